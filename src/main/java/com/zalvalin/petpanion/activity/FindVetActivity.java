/*
 * Guides the user through a fixed order: consultation type, date, time slot, vet, then continue.
 * Changing the type or the date clears the chosen slot and both vet lists, and reloads that day's
 * slots once both a type and a date are set. Picking a slot from the dialog at once asks for the
 * vets free in it and shows them in the list for the current type. Each network callback compares
 * the values its request was sent with to the current ones and ignores an answer that no longer
 * fits. Continue checks every step and forwards the first selected vet together with the type,
 * date, slot times and the immediate-advice flag.
 */
package com.zalvalin.petpanion.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.FindVetsAdapter;
import com.zalvalin.petpanion.model.AvailabilityTimeList;
import com.zalvalin.petpanion.model.FindVetData;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.FindVetsAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Schedules an online consultation: the user picks video or audio, a date and one of that day's
 * time slots, then a vet free in that slot, and continues to VetDetailActivity.
 */
public class FindVetActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, which has to run after setContentView so the views
     * exist.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.rv_vetListVideo)
    RecyclerView rvFindVideo;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_response)
    TextViewMedium tvNoResponse;
    @BindView(R.id.tv_continue)
    TextViewPetPanionRegular tvContinue;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;
    @BindView(R.id.tv_date_)
    TextView tvDate;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.rl_slots)
    RelativeLayout rlSlots;
    @BindView(R.id.tv_slot)
    TextViewPetPanionRegular tvSlot;
    @BindView(R.id.rv_vetListAudio)
    RecyclerView rvVetListAudio;

    /**
     * Consultation types as the rest of the app sends them: 1 audio, 2 video; 0 means none chosen.
     */
    private static final int AUDIO = 1;
    private static final int VIDEO = 2;
    /**
     * Stays 0 until a card is tapped; onViewSlots and openVetDetail refuse to go on while it is 0.
     */
    int consultationType = 0;
    /**
     * Read from the intent and only passed on to VetDetailActivity.
     */
    boolean isImmediateAdvice;
    /**
     * yyyy-MM-dd, as the appointment requests carry it.
     */
    String selectedDate;
    /**
     * Both times are set together from one slot and both are null until a slot is picked, so
     * openVetDetail checks only startTime.
     */
    String startTime;
    String endTime;
    /**
     * Slots for the current date and type. An empty list means they were not loaded yet or the day
     * has none. The list is cleared and refilled in place rather than replaced.
     */
    List<AvailabilityTimeList> timeList = new ArrayList<>();
    /**
     * Only the adapter for consultationType ever holds vets; the other is always empty.
     */
    FindVetsAdapter videoAdapter;
    FindVetsAdapter audioAdapter;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_vet);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        // Defaults to false when the extra is absent.
        isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);

        tvTitle.setText(R.string.fv_title);
        progressbar.setVisibility(View.GONE);
        llLoadmore.setVisibility(View.GONE);
        tvNoResponse.setVisibility(View.GONE);

        rvFindVideo.setLayoutManager(new LinearLayoutManager(this));
        rvVetListAudio.setLayoutManager(new LinearLayoutManager(this));
        // Two empty lists hide both recycler views until a vet search returns results.
        setVetLists(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * New adapters each time, because a FindVetsAdapter keeps its tapped vet across setVetData.
     */
    private void setVetLists(ArrayList<FindVetData> videoVets, ArrayList<FindVetData> audioVets) {
        videoAdapter = new FindVetsAdapter(this, videoVets);
        rvFindVideo.setAdapter(videoAdapter);
        audioAdapter = new FindVetsAdapter(this, audioVets);
        rvVetListAudio.setAdapter(audioAdapter);
        // An empty list hides its recycler view, so tvNoResponse is the only thing shown when no
        // vets are found.
        rvFindVideo.setVisibility(videoVets.isEmpty() ? View.GONE : View.VISIBLE);
        rvVetListAudio.setVisibility(audioVets.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.tv_continue, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                showDatePicker();
                break;
            case R.id.tv_continue:
                openVetDetail();
                break;
        }
    }

    @OnClick(R.id.ll_video)
    public void onViewvideo() {
        selectType(VIDEO);
    }

    @OnClick(R.id.ll_audio)
    public void onViewAudio() {
        selectType(AUDIO);
    }

    @OnClick(R.id.rl_slots)
    public void onViewSlots() {
        // The checks follow the steps in order, so the message names the first step still missing.
        if (consultationType == 0) {
            Toast.makeText(this, "Please select any service", Toast.LENGTH_SHORT).show();
        } else if (selectedDate == null) {
            Toast.makeText(this, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (timeList.isEmpty()) {
            Toast.makeText(this, "No slot available on this date", Toast.LENGTH_SHORT).show();
        } else {
            showSlotChooser();
        }
    }

    @OnClick(R.id.iv_calendar_vet)
    public void onView() {
        showDatePicker();
    }

    /**
     * Highlights the chosen card as ImmediateServicesActivity does. Times and vets depend on the
     * type, so a change clears the slot and reloads the day's times.
     */
    private void selectType(int type) {
        // The highlight is redrawn even when the same card is tapped again, but the slot is
        // cleared and reloaded only when the type actually changes.
        if (type == VIDEO) {
            llVideo.setBackground(getResources().getDrawable(R.drawable.bg_rounded_blue));
            ivVideo.setImageResource(R.mipmap.ic_video_white);
            tvVideo.setTextColor(getResources().getColor(R.color.white));
            llAudio.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
            ivAudio.setImageResource(R.mipmap.ic_audio_black);
            tvAudio.setTextColor(getResources().getColor(R.color.black));
        } else {
            llAudio.setBackground(getResources().getDrawable(R.drawable.bg_rounded_blue));
            ivAudio.setImageResource(R.mipmap.ic_audio_white);
            tvAudio.setTextColor(getResources().getColor(R.color.white));
            llVideo.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
            ivVideo.setImageResource(R.mipmap.ic_video);
            tvVideo.setTextColor(getResources().getColor(R.color.black));
        }
        if (consultationType != type) {
            consultationType = type;
            clearSlot();
            // Without a date the reload waits; picking a date later loads the slots.
            if (selectedDate != null)
                callAvailableTimesApi();
        }
    }

    /**
     * Today or later.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month starts at 0. Month 2 with day 5 becomes "-03-05" at the end
                // of selectedDate and "05/03/" at the start of the text on screen.
                selectedDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                tvDate.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
                // Any date pick clears the slot, even when the same day is picked again.
                clearSlot();
                if (consultationType != 0)
                    callAvailableTimesApi();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Today is the earliest day the picker offers.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    private void clearSlot() {
        startTime = null;
        endTime = null;
        timeList.clear();
        tvSlot.setText(R.string.fv_select_slot);
        // Fresh empty adapters also drop the vet tapped earlier, which a reused adapter would
        // keep.
        setVetLists(new ArrayList<>(), new ArrayList<>());
        tvNoResponse.setVisibility(View.GONE);
    }

    private void showSlotChooser() {
        // Labels keep the same index as timeList, so the chosen item's position picks the matching
        // slot.
        String[] labels = new String[timeList.size()];
        for (int i = 0; i < timeList.size(); i++) {
            labels[i] = Util.convertSecHourFormat(timeList.get(i).getAvailabilityStartTime()) + " - "
                    + Util.convertSecHourFormat(timeList.get(i).getAvailabilityEndTime());
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.fv_select_slot)
                .setItems(labels, (dialogInterface, which) -> {
                    startTime = timeList.get(which).getAvailabilityStartTime();
                    endTime = timeList.get(which).getAvailabilityEndTime();
                    tvSlot.setText(labels[which]);
                    // Choosing a slot asks for vets right away, without waiting for Continue.
                    callFindVetApi();
                })
                .show();
    }

    /**
     * The day's bookable slots for the chosen consultation type.
     */
    private void callAvailableTimesApi() {
        progressbar.setVisibility(View.VISIBLE);
        Map<String, Object> body = new HashMap<>();
        body.put("date", selectedDate);
        body.put("consultation_type", consultationType);
        // Kept so the response can be checked against the current state. If the user switches from
        // video (2) to audio (1) before the answer arrives, type 2 no longer matches and the
        // answer is ignored. The progress bar is left to the newer request.
        final String date = selectedDate;
        final int type = consultationType;
        apiInterface.callForGetAvailableTimes(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!date.equals(selectedDate) || type != consultationType) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                if (response.body() != null) {
                    try {
                        JSONObject jsonBody = new JSONObject(response.body().string());
                        if (jsonBody.optBoolean("success")) {
                            // Cleared before refilling so a second successful answer does not add
                            // its slots on top of the first.
                            timeList.clear();
                            JSONObject responseObject = jsonBody.optJSONObject("response");
                            // A missing "response" or "data" leaves the list empty, which shows
                            // the no-slot message.
                            JSONArray data = responseObject != null ? responseObject.optJSONArray("data") : null;
                            if (data != null) {
                                Gson gson = new Gson();
                                for (int i = 0; i < data.length(); i++) {
                                    timeList.add(gson.fromJson(data.getJSONObject(i).toString(), AvailabilityTimeList.class));
                                }
                            }
                            if (timeList.isEmpty()) {
                                tvNoResponse.setVisibility(View.VISIBLE);
                                tvNoResponse.setText(R.string.fv_no_slot);
                            }
                        } else {
                            // On failure only the server's message is shown; timeList keeps
                            // whatever it held.
                            Toast.makeText(FindVetActivity.this, jsonBody.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(FindVetActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Vets free in the chosen slot; they fill the list of the chosen consultation type.
     */
    private void callFindVetApi() {
        progressbar.setVisibility(View.VISIBLE);
        tvNoResponse.setVisibility(View.GONE);
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharedPreference.getInstance(this).getString("user_id"));
        body.put("date", selectedDate);
        body.put("start_time", startTime);
        body.put("end_time", endTime);
        body.put("consultation_type", consultationType);
        // All four values the request was sent with are captured for the staleness check in the
        // response.
        final int type = consultationType;
        final String date = selectedDate;
        final String start = startTime;
        final String end = endTime;
        apiInterface.findVets(body).enqueue(new Callback<FindVetsAllRes>() {
            @Override
            public void onResponse(Call<FindVetsAllRes> call, Response<FindVetsAllRes> response) {
                // Any change to the type, date or slot since the request was sent makes this
                // answer outdated, so it is ignored.
                if (type != consultationType || !date.equals(selectedDate)
                        || !start.equals(startTime) || !end.equals(endTime)) {
                    return;
                }
                progressbar.setVisibility(View.GONE);
                FindVetsAllRes res = response.body();
                // With no body the progress bar is hidden but the vet lists stay empty.
                if (res == null) {
                    return;
                }
                if (res.getSuccess()) {
                    // A null vet list from the server is treated as empty.
                    ArrayList<FindVetData> vets = res.getResponse() != null ? new ArrayList<>(res.getResponse()) : new ArrayList<>();
                    // Both adapters are recreated: the vets go to the list for this type and the
                    // other list is empty.
                    if (type == VIDEO) {
                        setVetLists(vets, new ArrayList<>());
                    } else {
                        setVetLists(new ArrayList<>(), vets);
                    }
                    if (vets.isEmpty()) {
                        tvNoResponse.setVisibility(View.VISIBLE);
                        tvNoResponse.setText(R.string.fv_no_vet);
                    }
                } else {
                    // A server failure shows its message in the empty-result text view.
                    tvNoResponse.setVisibility(View.VISIBLE);
                    tvNoResponse.setText(res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FindVetsAllRes> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                // Logged and also shown in the empty-result text view.
                Log.e("error", t.getMessage() + "===");
                tvNoResponse.setVisibility(View.VISIBLE);
                tvNoResponse.setText(t.getMessage());
            }
        });
    }

    private void openVetDetail() {
        if (consultationType == 0) {
            Toast.makeText(this, "Please select any service", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedDate == null) {
            Toast.makeText(this, "Please select date", Toast.LENGTH_SHORT).show();
            return;
        }
        if (startTime == null) {
            Toast.makeText(this, "Please select slot", Toast.LENGTH_SHORT).show();
            return;
        }
        // The vet comes from the adapter for the current type, and only the first selected entry
        // is used.
        ArrayList<FindVetData> selected = consultationType == VIDEO ? videoAdapter.getSelectedVetData() : audioAdapter.getSelectedVetData();
        if (selected.isEmpty()) {
            Toast.makeText(this, "Please select vet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Everything VetDetailActivity needs to book the slot goes along as extras, including the
        // date as yyyy-MM-dd and the slot times exactly as the server sent them.
        startActivity(new Intent(this, VetDetailActivity.class)
                .putExtra("vet_data", selected.get(0))
                .putExtra("consultationType", consultationType)
                .putExtra("selectedDate", selectedDate)
                .putExtra("startTime", startTime)
                .putExtra("endTime", endTime)
                .putExtra("isImmediateAdvice", isImmediateAdvice));
    }
}

/*
 * Shows a pet's clinical notes as a list for the signed-in user. onCreate reads the pet id from
 * the Intent, creates the Retrofit interface and starts callConsultationHistory. That call posts
 * pet_id, apiFrom and user_id, parses the raw JSON body by hand and uses Gson to turn each entry
 * of response.data into a PetClinicalNotesData before building the adapter. A second request path
 * fetches the user's appointments and keeps past ones not marked old, showing the not-found text
 * when none remain. The activity is also the adapter's scroll listener, which repeats the notes
 * request while offset is below totalCount.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.ConsultationHistoryAdapter;
import com.zalvalin.petpanion.model.ConsultationHistoryData;
import com.zalvalin.petpanion.model.PetClinicalNotesData;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.UpcomingAppointmentList;
import com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes.UpcomingAppointmentAllRes;
import com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes.UpcomingAppointmentRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultationHistoryActivity extends AppCompatActivity implements ConsultationHistoryAdapter.ScrollListener {

    @BindView(R.id.tv_not_found)
    TextView tvNotFound;
    @BindView(R.id.rv_consultation_history)
    RecyclerView rvConsultationHistory;
    ConsultationHistoryAdapter consultationHistoryAdapter;
    /**
     * upcomingAppointmentList holds the list last returned by the server, while
     * _upcomingAppointmentList collects the entries that pass filterUpcomingList and is only ever
     * added to.
     */
    List<ConsultationHistoryData> historyDataArrayList = new ArrayList<>();
    ArrayList<UpcomingAppointmentList> upcomingAppointmentList = new ArrayList<>();
    ArrayList<UpcomingAppointmentList> _upcomingAppointmentList = new ArrayList<>();
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    List<PetClinicalNotesData> petClinicalNotesDataList = new ArrayList<>();
    SharedPreference sharedPreference;
    ApiInterface apiInterface;
    /**
     * Paging counters read by onScroll; offset grows by 10 per step.
     */
    int offset = 0;
    int totalCount = 0;
    int petId;
    PetClinicalNotesData petClinicalNotesData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_history);
        ButterKnife.bind(this);
        sharedPreference = SharedPreference.getInstance(this);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent, and 0 is then sent as pet_id.
            petId = getIntent().getIntExtra("petId", 0);
        }
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        callConsultationHistory();
    }

    private void callConsultationHistory() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Integer> stringIntegerMap= new HashMap<>();
        stringIntegerMap.put("pet_id", petId);
        stringIntegerMap.put("apiFrom", 1);
        // Reads user_id through a fresh SharedPreference lookup; it must parse as an int, or
        // Integer.valueOf throws before the request starts.
        stringIntegerMap.put("user_id", Integer.valueOf(SharedPreference.getInstance(this).getString("user_id")));
        apiInterface.callForPetClinicalNotes(stringIntegerMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // Non-2xx responses and empty bodies only hide the progress bar; nothing else is
                // shown.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() reads and closes the body, so it can be consumed only once; all
                        // later parsing works on this copy.
                        String responseData = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseData);
                        // optBoolean and optString return false and an empty string for missing
                        // keys, so a body without success is treated as a failure with a blank
                        // toast.
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            JSONObject result = jsonObject.optJSONObject("response");
                            if (result != null) {
                                JSONArray jsonArray = result.optJSONArray("data");
                                // An absent or empty data array leaves any existing adapter in
                                // place and shows no not-found text.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        petClinicalNotesData = gson.fromJson(object.toString(), PetClinicalNotesData.class);
                                        // Entries are appended and never cleared, so each repeated
                                        // request adds to the same list.
                                        petClinicalNotesDataList.add(petClinicalNotesData);
                                    }
                                    // Runs once per successful, non-empty page and builds a new
                                    // adapter over the shared list.
                                    addDataOnAdapter();
                                }
                            }
                        } else {
                            Toast.makeText(ConsultationHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    private void addDataOnAdapter() {
        // A new adapter and layout manager are set each time rather than notifying the old
        // adapter, so the list returns to the top.
        consultationHistoryAdapter = new ConsultationHistoryAdapter(this, petClinicalNotesDataList, this);
        rvConsultationHistory.setLayoutManager(new LinearLayoutManager(this));
        rvConsultationHistory.setAdapter(consultationHistoryAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    void callAppointmentApi() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // user_id is sent here as the stored string, unlike the integer map used for the notes
        // request.
        params.put("user_id", sharedPreference.getString("user_id"));
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        apiInterface.getUpcomingAppointment(params).enqueue(new Callback<UpcomingAppointmentAllRes>() {
            @Override
            public void onResponse(Call<UpcomingAppointmentAllRes> call, Response<UpcomingAppointmentAllRes> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    UpcomingAppointmentAllRes upcomingAppointmentAllRes = response.body();
                    // A 2xx with a null body, or any non-2xx, only hides the progress bar.
                    if (upcomingAppointmentAllRes != null) {
                        if (upcomingAppointmentAllRes.getSuccess()) {
                            UpcomingAppointmentRes upcomingAppointmentRes = upcomingAppointmentAllRes.getUpcomingAppointmentRes();
                            upcomingAppointmentList = upcomingAppointmentRes.getUpcomingAppointmentList();
                            // The server's list replaces the previous reference before filtering.
                            filterUpcomingList();
                        } else {
                            tvNotFound.setVisibility(View.VISIBLE);
                            Log.e("dashboard", upcomingAppointmentAllRes.getMessage() + "===");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpcomingAppointmentAllRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    private void filterUpcomingList() {
        // The current time is read once, so every entry is compared against the same instant.
        Date currentDate = Calendar.getInstance().getTime();
        for (int i = 0; i < upcomingAppointmentList.size(); i++) {
            Date date = Util.convertToDateObject(upcomingAppointmentList.get(i).getAppointmentDate());
            // Keeps entries dated strictly before now whose isOldAppointment flag is false; for
            // example, one dated yesterday with the flag false is kept, and one dated tomorrow is
            // skipped.
            if (date.before(currentDate) && !upcomingAppointmentList.get(i).isOldAppointment()) {
                _upcomingAppointmentList.add(upcomingAppointmentList.get(i));
            }
        }
        // The not-found text appears only when no entry passed the filter.
        if (_upcomingAppointmentList.size() == 0) {
            tvNotFound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onScroll() {
        // Called by the adapter through ScrollListener; it advances offset by 10 and repeats the
        // notes request only while offset is below totalCount.
        if (offset < totalCount) {
            offset += 10;
            callConsultationHistory();
        }
    }
}

/*
 * Collects when and where a pet was last seen and reports the pet as lost to the server. onCreate
 * reads the PetsList passed as "petData" and fills the pet summary. Tapping the last-seen-on field
 * opens a date picker that stores the chosen date, and the report button runs validation before
 * posting. On a successful reply it records a Segment track event and opens LostPetDetailActivity
 * with the pet and the entered details. The date string, the last-seen-from text and the remark
 * reach the validator, the request and the next screen through shared fields and views.
 */
package com.zalvalin.petpanion.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetColors;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LostPetActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_last_seen_on)
    TextViewPetPanionRegular tvLastSeenOn;
    /**
     * Although named like a label, this is an editable field: validation and the request read its
     * typed text.
     */
    @BindView(R.id.tv_last_seen_from)
    EditText tvLastSeenFrom;

    @BindView(R.id.tv_report)
    TextViewPetPanionRegular tvReport;
    @BindView(R.id.iv_pet)
    RoundedImageView ivPet;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.tv_breed)
    TextViewPetPanionRegular tvBreed;
    @BindView(R.id.tv_color)
    TextViewPetPanionRegular tvColor;
    @BindView(R.id.tv_gender)
    TextViewPetPanionRegular tvGender;

    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;

    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;
    @BindView(R.id.et_last_seen_phone)
    TextView et_last_seen_phone;
    @BindView(R.id.tv_pet_is)
    TextViewMedium tvPetIs;

    Calendar calendar;
    int mDay;
    int mMonth;
    int mYear, mHour, mMinute;
    int mCount = 1;
    int position = 0;
    /**
     * Stays empty until a date is picked; validation treats the empty string as "no date chosen".
     * Once picked, it holds year-month-day without zero padding, the form sent as last_seen_on.
     */
    String lastSeenOn = "";
    String lastSeenFrom = "";
    PetsList petsList;
    SharedPreference sharedPreference;
    String monthDay = "";

    @BindView(R.id.et_remark)
    EditText etRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_lost);
        ButterKnife.bind(this);
        sharedPreference = SharedPreference.getInstance(this);
        tvTitle.setText("Lost");
        // Two screen events are recorded each time the screen opens.
        SegmentUtils.getInstance().callScreen(this, "lostPetDetail");
        SegmentUtils.getInstance().callScreen(this, "lostPetInfo");


        // If the extra is missing, petsList is null, and setPetData leaves through its catch with
        // the summary unfilled.
        petsList = (PetsList) getIntent().getSerializableExtra("petData");
        setPetData();
    }

    /**
     * Fills the pet summary from petsList. Any exception stops filling at that point and is
     * swallowed, so later fields such as gender and phone stay unset.
     */
    void setPetData() {
        try {
            // A null image URL loads nothing and keeps the layout's image; only an empty string
            // falls back to the img_pet placeholder.
            if (petsList.getPetImage() != null){
                if (!petsList.getPetImage().isEmpty()) {
                    Glide.with(this).load(petsList.getPetImage()).into(ivPet);
                } else {
                    Glide.with(this).load(R.drawable.img_pet).into(ivPet);
                }
            }
            tvName.setText(petsList.getPetName());
            tvBreed.setText(petsList.getBreedName());
            // Colour names are joined with commas by appending to the view's current text, e.g.
            // Black then White gives "Black,White". An empty colour list leaves the view
            // untouched.
            for (int i = 0; i < petsList.getPetColours().size(); i++) {
                if (i == 0) {
                    tvColor.setText(((PetColors) petsList.getPetColours().get(i)).getColourName());
                } else {
                    tvColor.setText(tvColor.getText().toString() + "," + ((PetColors) petsList.getPetColours().get(i)).getColourName());
                }
            }
            tvPetIs.setText(petsList.getPetName() + " is");
            // Only 1 maps to "Male"; every other value, including 0, shows "Female".
            if (petsList.getGender() == 1) {
                tvGender.setText("Male");
            } else {
                tvGender.setText("Female");
            }
            // Prefills the phone view from the saved "user_contact" value, and only when it is
            // non-empty.
            String phone = sharedPreference.getString("user_contact");
            if (!TextUtils.isEmpty(phone)){
                et_last_seen_phone.setText(phone);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens a date picker on today's date; choosing a date updates both the stored server value
     * and the visible text.
     */
    public void fetchLastSeenOn() {
        // Get Current Date
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // DatePicker months are zero-based, hence the +1 in both forms. For example,
                // monthOfYear 0 and day 9 show as "9/1/<year>" and are stored as "<year>-1-9".
                String dated = "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                lastSeenOn = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                Log.e("serverdate", "===" + lastSeenOn);
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth); // Note that month is 0-based in calendar
                // The weekday is computed only for the log line below.
                int day = cal.get(Calendar.DAY_OF_WEEK);
                tvLastSeenOn.setText("" + dated);
                Log.e("day of week ===  ", day + "");

            }
        }, mYear, mMonth, mDay);
        // Capping at the current time stops a last-seen date from lying in the future.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Same picker flow as fetchLastSeenOn, but the result goes into lastSeenFrom and the
     * tvLastSeenFrom field.
     */
    public void fetchLastSeenFrom() {
        // Get Current Date
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String dated = "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                lastSeenFrom = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                Log.e("serverdate", "===" + lastSeenOn);
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth); // Note that month is 0-based in calendar
                int day = cal.get(Calendar.DAY_OF_WEEK);
                tvLastSeenFrom.setText("" + dated);
                Log.e("day of week ===  ", day + "");

            }
        }, mYear, mMonth, mDay);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }


    /**
     * Handles three ids; the picker opens from tv_last_seen_on only.
     */
    @OnClick({R.id.iv_back, R.id.tv_report, R.id.tv_last_seen_on})
    public void onViewClicked(View view) {
        // Report is sent only after validation passes, so no request leaves with a missing date,
        // location or remark.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report:
                if (validation()) {
                    callAddPetReportApi();
                }
                break;
            case R.id.tv_last_seen_on:
                fetchLastSeenOn();
                break;
        }
    }

    /**
     * Checks run in order, and only the first missing item is toasted. Returns true only when a
     * date was picked and both the last-seen-from and remark texts are non-blank after trimming.
     */
    boolean validation() {
        boolean value = false;
        if (lastSeenOn.equalsIgnoreCase("")) {
            Toast.makeText(this, "Select last seen on", Toast.LENGTH_SHORT).show();
            value = false;
        } else if (tvLastSeenFrom.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter last seen from", Toast.LENGTH_SHORT).show();
            value = false;
        } else if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
            Toast.makeText(this, "Enter remark", Toast.LENGTH_SHORT).show();
            value = false;
        } else {
            value = true;
        }
        return value;
    }

    void callAddPetReportApi() {
        // petId is captured here so the success callback can attach it to the analytics event.
        int petId = petsList.getPetId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPreference.getString("user_id"));
        params.put("pet_id", petsList.getPetId());
        params.put("last_seen_on", lastSeenOn);
        // The location is sent trimmed, while the remark below is sent as typed, even though
        // validation trims it.
        params.put("last_from", tvLastSeenFrom.getText().toString().trim());
        params.put("notes", etRemark.getText().toString());
        // prepare call in Retrofit
        Call<CommonRes> call = ApiClient.getClient(this).create(ApiInterface.class).reportLostPet(params);
        //asynchronous call
        call.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                // A null body, as with an error status, ends the callback silently with no
                // message.
                CommonRes res = response.body();
                if (res == null) {
                    return;
                }
                if (res.getSuccess()) {

                    Properties pro =new Properties();
                    // The reported pet's id is attached to the PET_REPORTED track event.
                    pro.put("pet_id",petId);
                    SegmentUtils.getInstance().callTrack(LostPetActivity.this, SegmentUtils.TRACK.PET_REPORTED,pro);
                    // The detail screen receives the same values that were sent, plus the
                    // displayed gender and colour text.
                    Intent intent = new Intent(LostPetActivity.this, LostPetDetailActivity.class);
                    intent.putExtra("petData", petsList);
                    intent.putExtra("lastSeenOn", lastSeenOn);
                    intent.putExtra("lastSeenFrom", tvLastSeenFrom.getText().toString().trim());
                    intent.putExtra("notes", etRemark.getText().toString());
                    intent.putExtra("petGender", tvGender.getText().toString());
                    intent.putExtra("petColor", tvColor.getText().toString());
                    intent.putExtra("petData", petsList);
                    // The microchip company URL comes from the pet's additional details.
                    intent.putExtra("MicroCompanyChipUrl", petsList.getPetAdditionalDetails().getMicrochipCompanyUrl());
                    startActivity(intent);

                } else {
                    Toast.makeText(LostPetActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                // A network failure is only logged; the user sees no message and stays on this
                // screen.
                Log.e("report_pet_error", String.valueOf(t.getMessage()));

            }
        });
    }

}

/*
 * Second step of a symptom questionnaire: it shows the chosen pet and asks the user to pick a past
 * date, displayed as a count of days ago. onCreate reads the extras from the first step. All of
 * them, plus the displayed day count, are passed on to ThirdQuestionSymptomActivity when next is
 * tapped. The picker caps dates at today. selectedDate only records that a choice was made; the
 * text in tvDate is the answer forwarded.
 */
package com.zalvalin.petpanion.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SecondQuestionSymptomActivity extends AppCompatActivity {


    @BindView(R.id.iv_profile)
    ImageView ivProfile;
    @BindView(R.id.tv_name)
    TextView tvPetName;
    @BindView(R.id.tv_petbreed)
    TextView tvPetbreed;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    String firstAnswer;
    boolean isImmediateAdvice;
    int consulationType;
    PetsList petsListModel;
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;
    String selectedDate;
    int isShowPaymentPage;
    int userSubscriptionId;
    private int mDay;
    private int mMonth;
    private int mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_question_symptom);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());

        if (getIntent() != null) {
            try {
                firstAnswer = getIntent().getStringExtra("firstAnswer");
                isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);
                consulationType = getIntent().getIntExtra("consultationType", 0);
                // The scheduling request is read only when isImmediateAdvice is false. Otherwise
                // it stays null and is forwarded as null.
                if (!isImmediateAdvice)
                    scheduleNewAppointmentRequest = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
                petsListModel = (PetsList) getIntent().getSerializableExtra("pet_model");
                isShowPaymentPage = getIntent().getIntExtra("isShowPaymentPage", 0);
                userSubscriptionId = getIntent().getIntExtra("userSubscriptionId", 0);
            } catch (Exception e) {

            }
        }
        // Without a pet model the header keeps the layout's own content.
        if (null != petsListModel) {
            setData();
        }

    }

    private void setData() {
        tvPetbreed.setText(petsListModel.getBreedName());
        tvPetName.setText(petsListModel.getPetName());
        // Glide is skipped for a null or empty image URL, which keeps the layout's image.
        // Otherwise rounded_corner_dog shows until loading finishes.
        if (petsListModel.getPetImage() != null && !petsListModel.getPetImage().isEmpty()) {
            Glide.with(this)
                    .load(petsListModel.getPetImage())
                    .placeholder(R.mipmap.rounded_corner_dog)
                    .into(ivProfile);
        }
    }

    @OnClick(R.id.tv_action)
    public void onViewNext() {
        // Only the picker sets selectedDate, so next is refused until a date has been chosen.
        if (selectedDate == null) {
            Toast.makeText(this, "Select a date", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent sqs = new Intent(this, ThirdQuestionSymptomActivity.class);
        sqs.putExtra("firstAnswer", firstAnswer);
        sqs.putExtra("isShowPaymentPage", isShowPaymentPage);
        sqs.putExtra("userSubscriptionId", userSubscriptionId);
        // The answer passed on is the displayed day count, e.g. "3 day(s)", not selectedDate.
        sqs.putExtra("secondAnswer", tvDate.getText().toString().trim());
        sqs.putExtra("isImmediateAdvice", isImmediateAdvice);
        sqs.putExtra("consultationType", consulationType);
        sqs.putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest);
        sqs.putExtra("pet_model", petsListModel);
        startActivity(sqs);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.iv_calendar)
    public void onView() {
        // Sets the process-wide default locale to English before the dialog opens, so the picker
        // and any later default-locale formatting use English.
        Locale.setDefault(Locale.ENGLISH);
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        // The picker opens on today's date.
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {

                    Long l = Util.convertToMillis(dayOfMonth, monthOfYear, year);
                    // selectDate is the picked day formatted by Util; here only whether it is
                    // non-null matters.
                    String selectDate = Util.convertDate(l);
                    Date currentTime = Calendar.getInstance().getTime();
                    Calendar calendar = Calendar.getInstance();
                    // calendar.set moves the picked day to 00:00 but keeps the current seconds and
                    // milliseconds.
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0);
                    Date oldTime = calendar.getTime();
                    long diff = currentTime.getTime() - oldTime.getTime();
                    // TimeUnit.DAYS.convert truncates. Picking the 7th at 15:00 on the 10th gives
                    // 3 days 15 hours, shown as "3 day(s)", and picking today gives "0 day(s)".
                    long input = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    tvDate.setText(input + " day(s)");
                    selectedDate = selectDate;

                }, mYear, mMonth, mDay);
        // Future dates cannot be picked, so the count starts at 0 for today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}

/*
 * Opens the symptom checker: a screen with a title, a back button and a check button. onCreate
 * reads from the intent whether this is immediate advice, the consultation type and, for scheduled
 * visits, a serialized appointment request. The check button starts PetListActivity with these
 * values and a flag marking that the pet list was opened from the symptom checker.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class SymptomChekerActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_check)
    TextViewMedium tvCheck;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_response)
    TextViewMedium tvNoResponse;
    /**
     * Read once in onCreate and passed unchanged to the next screen.
     */
    boolean isImmediateAdvice;
    int consulationType;
    /**
     * Null for immediate advice, and also when the intent lacks the extra; it is forwarded even
     * when null.
     */
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_cheker);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        ButterKnife.bind(this);
        if (getIntent() != null) {
            isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);
            consulationType = getIntent().getIntExtra("consultationType", 0);

            if (!isImmediateAdvice) {
                // Only a scheduled visit carries an appointment request, so the extra is read only
                // when isImmediateAdvice is false.
                scheduleNewAppointmentRequest = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
            }

        }

        tvTitle.setText("Symptom Checker");
    }

    @OnClick({R.id.iv_back, R.id.tv_check})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id chooses the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check:
                // This screen stays on the back stack, so returning from the pet list comes back
                // here.
                startActivity(new Intent(this, PetListActivity.class)
                        .putExtra("isFromSymptomChecker", true)
                        .putExtra("isImmediateAdvice", isImmediateAdvice)
                        .putExtra("consultationType", consulationType)
                        .putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest)
                );
                break;
        }
    }
}

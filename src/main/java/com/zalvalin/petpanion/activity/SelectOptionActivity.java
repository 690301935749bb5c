/*
 * Lets the user pick one of three options shown as radio-style images and then routes to the next
 * screen. onCreate reads the consultation type and the immediate-advice flag from the launching
 * intent, and reads a serialized appointment request only for scheduled consultations. Each option
 * click sets its own flag, clears the other two and swaps the images so exactly one looks
 * selected. The continue click then opens DashboardActvity for the first option, or
 * CardListActivity for either of the other two, forwarding the data read from the intent.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;

public class SelectOptionActivity extends AppCompatActivity {
    @BindView(R.id.iv_addPet)
    ImageView ivAddPet;
    @BindView(R.id.iv_dontHave)
    ImageView ivDontHave;
    @BindView(R.id.iv_haveRabbit)
    ImageView ivHaveRabbit;
    /**
     * At most one of these is true at a time. All start false, so continue does nothing until an
     * option has been clicked.
     */
    boolean addPet, dontHave, haveRabit;
    boolean isFromSymptomChecker;

    boolean isImmediateAdvice;
    int consultationType;
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Defaults to 0 when the launching intent carries no consultationType extra.
            consultationType = getIntent().getIntExtra("consultationType", 0);
            isFromSymptomChecker = getIntent().getBooleanExtra("isFromSymptomChecker", false);
            isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);

            // Read only for scheduled consultations. In the immediate-advice flow it stays null
            // and the continue handler does not forward it.
            if (!isImmediateAdvice)
                scheduleNewAppointmentRequest = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
        }
    }

    @OnClick(R.id.iv_addPet)
    public void onViewadd(View view) {
        addPet = true;
        dontHave = false;
        haveRabit = false;
        ivAddPet.setImageResource(R.mipmap.pink_radio_selected);
        ivDontHave.setImageResource(R.mipmap.pink_radio_unselected);
        ivHaveRabbit.setImageResource(R.mipmap.pink_radio_unselected);

    }

    @OnClick(R.id.iv_dontHave)
    public void onViewdont(View view) {
        addPet = false;
        dontHave = true;
        haveRabit = false;
        ivDontHave.setImageResource(R.mipmap.pink_radio_selected);
        ivHaveRabbit.setImageResource(R.mipmap.pink_radio_unselected);
        ivAddPet.setImageResource(R.mipmap.pink_radio_unselected);
    }

    @OnClick(R.id.iv_back)
    public void onback(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_continue)
    public void onViewcon(View view) {
        // The flags are checked in this order, but the click handlers leave only one of them set,
        // so the order never changes which screen opens.
        if (addPet) {
            startActivity(new Intent(SelectOptionActivity.this, DashboardActvity.class));
        } else if (dontHave) {
            if (isImmediateAdvice) {
                startActivity(new Intent(this, CardListActivity.class).putExtra("from", "selectOption")
                        .putExtra("isImmediateAdvice", isImmediateAdvice)
                        .putExtra("consultationType", consultationType));
            } else {
                startActivity(new Intent(this, CardListActivity.class).putExtra("from", "selectOption")
                        .putExtra("isImmediateAdvice", isImmediateAdvice)
                        .putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest)
                        .putExtra("consultationType", consultationType));
            }
        } else if (haveRabit) {
            if (isImmediateAdvice) {
                startActivity(new Intent(this, CardListActivity.class).putExtra("from", "selectOption")
                        .putExtra("isImmediateAdvice", isImmediateAdvice)
                        .putExtra("consultationType", consultationType));
            } else {
                startActivity(new Intent(this, CardListActivity.class).putExtra("from", "selectOption")
                        .putExtra("isImmediateAdvice", isImmediateAdvice)
                        .putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest)
                        .putExtra("consultationType", consultationType));
            }
        }
    }

    @OnClick(R.id.iv_haveRabbit)
    public void onViewhave(View view) {
        addPet = false;
        dontHave = false;
        haveRabit = true;
        ivHaveRabbit.setImageResource(R.mipmap.pink_radio_selected);
        ivDontHave.setImageResource(R.mipmap.pink_radio_unselected);
        ivAddPet.setImageResource(R.mipmap.pink_radio_unselected);

    }

}

/*
 * Shows the details of a just-booked appointment, passed in the intent as a serialized
 * ScheduleNewAppointmentResponse, and sends the user to the dashboard when they leave. onCreate
 * logs the screen view and reads the response. If the response is present, it fills each TextView
 * from its vet, payment, specialist, service type, appointment time and user parts. All three
 * exits set the isConfirmBooking preference to true, finish this activity and start
 * DashboardActvity with NEW_TASK and CLEAR_TOP.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentResponse;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.Util;

public class ConfirmBookingActivity extends AppCompatActivity {
    @BindView(R.id.tv_vetName)
    TextView tvVetName;
    @BindView(R.id.tv_bookingNumber)
    TextView tvBookingNumber;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_communication_type)
    TextView tvCommunicationType;
    @BindView(R.id.tv_dateTime)
    TextView tvDateTime;
    @BindView(R.id.tv_paymentMode)
    TextView tvPaymentMode;
    @BindView(R.id.tv_paymentStatus)
    TextView tvPaymentStatus;
    SharedPreference sharedPreference;
    ScheduleNewAppointmentResponse scheduleNewAppointmentResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_booking);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());

        sharedPreference = SharedPreference.getInstance(this);

        if (getIntent() != null) {
            scheduleNewAppointmentResponse = (ScheduleNewAppointmentResponse) getIntent().getSerializableExtra("scheduleAppointmentResponse");
        }

        // Only the top-level response is null-checked; each nested object read below is assumed
        // present. With no extra, every TextView keeps its layout text.
        if (scheduleNewAppointmentResponse != null) {
            tvVetName.setText(scheduleNewAppointmentResponse.getVet().getFName() + " " + scheduleNewAppointmentResponse.getVet().getLName());
            tvBookingNumber.setText(String.valueOf(scheduleNewAppointmentResponse.getNewAppointmentId()));

            // Status values other than 1, 2 and 3, such as 0, leave the status text at its layout
            // default.
            int status = scheduleNewAppointmentResponse.getPayment().getPaymentStatus();
            if (status == 1) {
                tvPaymentStatus.setText("Done");
            }
            else if (status == 2) {
                tvPaymentStatus.setText("Refund Initiated to you");
            }
            else if (status == 3) {
                tvPaymentStatus.setText("Payout to vet");
            }
            // Payment mode: 1 is credit, anything else is shown as debit

            if (scheduleNewAppointmentResponse.getPayment().getPaymentType() == 1) {
                tvPaymentMode.setText("Credit payment");
            }
            else {
                tvPaymentMode.setText("Debit payment");
            }
            tvServiceType.setText(String.valueOf(scheduleNewAppointmentResponse.getSpecialist().getSpecialistName()));

            /* serviceType 1 is an audio call,
             * anything else is shown as video
             */
            if (scheduleNewAppointmentResponse.getServiceType()==1){
                tvCommunicationType.setText("audio");
            }
            else{
                tvCommunicationType.setText("video");
            }

            // Produces "<date> at <start>-<end>", with each part formatted by the Util helpers.
            tvDateTime.setText((Util.convertServerDate(scheduleNewAppointmentResponse.getAppointmentDate()) +
                    " at " + Util.convertSecHourFormat(scheduleNewAppointmentResponse.getAppointmentTime().getAvailabilityStartTime()) +
                    "-" + Util.convertSecHourFormat(scheduleNewAppointmentResponse.getAppointmentTime().getAvailabilityEndTime())));

            tvClientName.setText(scheduleNewAppointmentResponse.getUser().getFName() + " " + scheduleNewAppointmentResponse.getUser().getLName());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewBAck() {
        // The preference is written before the dashboard is started.
        sharedPreference.putBoolean("isConfirmBooking", true);
        finish();

        Intent intent = new Intent(ConfirmBookingActivity.this, DashboardActvity.class);
        // CLEAR_TOP closes any activities above an existing DashboardActvity in the task, so this
        // booking screen is not left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.tv_continue_)
    public void onViewContinue() {
        sharedPreference.putBoolean("isConfirmBooking", true);
        finish();
        Intent intent = new Intent(ConfirmBookingActivity.this, DashboardActvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Runs the default back handling first, then the same exit steps as the two buttons.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sharedPreference.putBoolean("isConfirmBooking", true);
        finish();
        Intent intent = new Intent(ConfirmBookingActivity.this, DashboardActvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

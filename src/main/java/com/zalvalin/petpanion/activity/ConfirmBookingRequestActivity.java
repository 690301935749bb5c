/*
 * Shows a summary of a pending appointment request (clinic name, address, contact, email, notes,
 * date and time) and, on confirm, posts it to the booking API. onCreate binds the views, reads the
 * request object, the clinic object and a display time string from the launching Intent, reads the
 * stored user id, then fills the views through setRequestInfo. Tapping confirm puts the user id on
 * the request and sends it through Retrofit while a progress dialog shows. On a success flag it
 * records a Segment track event and shows a congratulation dialog whose button closes this screen
 * and any referenced pet-list and booking screens. Other outcomes show a dialog, a toast or a log
 * line.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.Clinic;
import com.zalvalin.petpanion.model.reqDTO.BookAppointmentReq;
import com.zalvalin.petpanion.model.respDTO.appointmentRes.AppointmentDto;
import com.zalvalin.petpanion.model.respDTO.appointmentRes.AppointmentRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmBookingRequestActivity extends AppCompatActivity {
    /**
     * Static references the success path uses to close earlier screens; each is finished and reset
     * to null only when non-null, so closing is skipped for a screen that was not set.
     */
    public static PetListActivity petListActivity;
    public static BookAppointmentActivity bookAppointmentActivity;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_confirm)
    TextViewPetPanionRegular tvConfirm;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.riv_vet)
    RoundedImageView rivVet;
    @BindView(R.id.tv_vet_name)
    TextViewPetPanionBold tvVetName;
    @BindView(R.id.tv_address)
    TextViewPetPanionRegular tvAddress;
    @BindView(R.id.tv_contact_no)
    TextViewMedium tvContactNo;
    @BindView(R.id.tv_email)
    TextViewMedium tvEmail;
    @BindView(R.id.tv_note)
    TextViewPetPanionRegular tvNote;
    @BindView(R.id.tv_appointment_date)
    TextViewMedium tvAppointmentDate;
    @BindView(R.id.tv_appointment_time)
    TextViewMedium tvAppointmentTime;
    WhiteProgressDialog progressDialog;
    Clinic vetInfo;
    /**
     * Request read from the "object" extra; it becomes the request body once the user id is filled
     * in.
     */
    BookAppointmentReq bookAppointmentReq;
    SharedPreference sharedPreference;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_booking_request);
        // Must run before any view field is used; until binding, every @BindView field is null.
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        tvTitle.setText("Confirm Request");
        bookAppointmentReq = (BookAppointmentReq) getIntent().getSerializableExtra("object");
        progressDialog = new WhiteProgressDialog(this, R.string.mandatoryS);
        sharedPreference = SharedPreference.getInstance(this);
        // Kept as the stored string and parsed to an int only when the request is sent.
        userId = sharedPreference.getString("user_id");
        vetInfo = (Clinic) getIntent().getSerializableExtra("clinic");
        // Runs after both Intent extras are read because it dereferences vetInfo and
        // bookAppointmentReq; if an extra is missing, that field is null and this call fails.
        setRequestInfo();
    }

    void setRequestInfo() {
        tvVetName.setText(vetInfo.getVetClinicName());
        tvAddress.setText(vetInfo.getVetClinicAddress());
        tvContactNo.setText(vetInfo.getClinicContact());
        tvEmail.setText(vetInfo.getClinicEmail());
        tvNote.setText(bookAppointmentReq.getNotes());
        tvAppointmentDate.setText(bookAppointmentReq.getAppointmentDate());
        // The displayed time comes from a separate string extra, not from the request object, so
        // it shows whatever text the caller passed.
        tvAppointmentTime.setText(getIntent().getStringExtra("appointmentTime"));

    }

    /**
     * Both ids share one handler: back only finishes, while confirm starts the network call.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                callBookingRequest();
                break;
        }
    }

    private void callBookingRequest() {
        SegmentUtils.getInstance().callScreen(this, "confirmRequest");
        // Shown before the call and dismissed at the top of both callbacks, so every outcome
        // closes it.
        progressDialog.show();
        // user_id must hold a decimal integer string, otherwise Integer.valueOf throws
        // NumberFormatException before any request is sent.
        bookAppointmentReq.setUserId(Integer.valueOf(userId));
        Log.e("sddfds", "=>" + new Gson().toJson(bookAppointmentReq));
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        // On Android, enqueue runs the call off the main thread and delivers the callbacks on it,
        // so views and dialogs can be touched directly inside them.
        apiInterface.bookAppointment(bookAppointmentReq).enqueue(new Callback<AppointmentRes>() {
            @Override
            public void onResponse(Call<AppointmentRes> call, Response<AppointmentRes> response) {

                progressDialog.dismiss();
                // Three outcomes: a 2xx with success true shows the congratulation dialog, a 2xx
                // with success false shows the server message in an OK dialog, and a non-2xx shows
                // the HTTP status message as a toast.
                if (response.isSuccessful()) {
                    AppointmentRes appointmentRes = response.body();
                    if (appointmentRes.getSuccess()) {
                        AppointmentDto appointmentDto = appointmentRes.getResponse().getAppointment();
                        // The tracking properties come from the appointment the server returned,
                        // not from the request sent, so ids and timestamps are the server's
                        // values.
                        Properties properties = new Properties();
                        properties.put("appointment_id", appointmentDto.getAppointmentId());
                        properties.put("appointment_type_id", appointmentDto.getAppointmentTypeId());
                        properties.put("appointment_start_time", appointmentDto.getAppointmentStartTime());
                        properties.put("appointment_end_time", appointmentDto.getAppointmentEndTime());
                        properties.put("notes", appointmentDto.getNotes());
                        properties.put("vet_clinic_id", appointmentDto.getVetClinicId());
                        properties.put("last_updated_date", appointmentDto.getUpdatedAt());
                        properties.put("appointment_status", appointmentDto.getAppointmentStatus());
                        SegmentUtils.getInstance().callTrack(ConfirmBookingRequestActivity.this,
                                SegmentUtils.TRACK.APPOINTMENT_REQUESTED, properties);
                        SegmentUtils.getInstance().callScreen(ConfirmBookingRequestActivity.this, "bookAppointment");
                        DialogUtil.congratulationDialog(ConfirmBookingRequestActivity.this, getString(R.string.your_appoinment_succe), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clicked view's tag must hold the Dialog to dismiss; this
                                // cast depends on DialogUtil setting that tag.
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                if (petListActivity != null) {
                                    petListActivity.finish();
                                    petListActivity = null;
                                }
                                if (bookAppointmentActivity != null) {
                                    bookAppointmentActivity.finish();
                                    bookAppointmentActivity = null;
                                }
                                // Earlier screens are finished first and then this one, so one tap
                                // takes the user out of the whole booking flow.
                                finish();
                            }
                        });
                    } else {
                        DialogUtil.showOkClickDialogDismiss(ConfirmBookingRequestActivity.this, response.body().getMessage());
                    }
                } else {
                    Toast.makeText(ConfirmBookingRequestActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<AppointmentRes> call, Throwable t) {
                progressDialog.dismiss();
                // Network and conversion failures land here; the message is logged and a fixed
                // retry toast is shown.
                Log.e("error", t.getMessage() + "===");
                Toast.makeText(ConfirmBookingRequestActivity.this, "Booking request failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

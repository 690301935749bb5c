/*
 * Sends a quick-advice appointment to a vet and, while waiting, runs a 30-second timer whose end
 * swaps the loading view for a retry panel or, after a retry, a refund panel. onCreate reads the
 * appointment id from the intent, posts it once, starts the timer, and sets up a link to schedule
 * a regular appointment. Retry repeats the post and the timer with isRetry set. Both refund
 * buttons post the same id to the refund endpoint, and a successful refund opens a bottom sheet
 * leading to the dashboard. Each navigation away writes a boolean flag into SharedPreference
 * before clearing back to the dashboard or the vet search.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendRequestToVetActivity extends AppCompatActivity {

    @BindView(R.id.tv_retry)
    TextView tv_retry;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_retry_)
    RelativeLayout rl_retry_;
    @BindView(R.id.rl_retry_refund)
    RelativeLayout rl_retryRefund;
    @BindView(R.id.rl_refund)
    RelativeLayout rl_refund;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.gifview)
    GifImageView gifImageView;
    @BindView(R.id.tv_initiate_refund)
    TextView tvInitiateRefund;

    /**
     * Appointment id from the intent extra; it is 0 when the extra is absent, and 0 is then what
     * both requests send.
     */
    int quickAppoitmentId;
    /**
     * False until the first retry; the timer's onFinish reads it to pick a panel, so the second
     * timeout offers a refund instead of another retry.
     */
    boolean isRetry;
    SharedPreference sharedPreference;
    /**
     * Latest timer; a retry replaces it with a new one, and onDestroy cancels whichever is
     * current.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from changing the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_request_to_vet);
        SegmentUtils.getInstance().callScreen(this, "SendRequestToVet");
        // Binding must come before callForRequestToVet, which touches progressbar at once.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            quickAppoitmentId = getIntent().getIntExtra("quickAdviceAppointmentId", 0);
        }
        // The request and the timer run independently, so the panels switch after 30 s whatever
        // the reply is.
        callForRequestToVet();
        timerForMinute();
        // Assigned after the request and timer start; neither of them uses it, only the navigation
        // handlers do.
        sharedPreference=SharedPreference.getInstance(this);

        String simpleText = "Would you like to Schedule an appointment with us?";

        SpannableString spannableString = new SpannableString(simpleText);

        // The span covers characters 18 to 25: counting from 0, "Would you like to " is 18
        // characters, so 18 is the S of "Schedule" and the exclusive end 26 falls just after its
        // last letter.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // The span's click only shows a toast; navigation comes from the listener set on
                // the whole TextView below.
                Toast.makeText(SendRequestToVetActivity.this, "on click", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the word in colorPrimaryDark and underlined, so it reads as a link.
                ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
                ds.setUnderlineText(true);
            }
        }, 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tv_schedule.setText(spannableString);

        // A click anywhere on the text, not only on the styled word, opens the vet search.
        tv_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToFindVet();
            }
        });

    }

    private void navigateToFindVet() {
        // Records in SharedPreference that the user left this screen through scheduling.
        sharedPreference.putBoolean("isInitiateRefund", true);
        finish();
        // FindVetActivity opens with isImmediateAdvice false; CLEAR_TOP closes any activities
        // above an existing instance of it in the task.
        Intent intent = new Intent(this, FindVetActivity.class);
        intent.putExtra("isImmediateAdvice", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Posts the appointment id as quick_advice_appointment_id and only reports problems: a
     * successful reply changes nothing on screen, because the timer drives the panels.
     */
    private void callForRequestToVet() {
        progressbar.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        Map<String, Object> postParam = new HashMap<String, Object>();
        postParam.put("quick_advice_appointment_id", quickAppoitmentId);
        Call<ResponseBody> call = apiService.callForQuickAdviceTovet(postParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply has a null body(); the else branch then hides the progress bar
                // and reports the status.
                if (response.body() != null) {
                    try {
                        progressbar.setVisibility(View.GONE);
                        // string() consumes the body, which is then parsed as JSON; a missing
                        // "success" key reads as false through optBoolean, so the message toast
                        // appears, empty if "message" is missing too.
                        String jsonData = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonData);
                        boolean status = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (!status) {
                            Toast.makeText(SendRequestToVetActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Bodies that are unreadable or not JSON are only logged; the progress bar
                        // was already hidden above.
                        e.printStackTrace();
                    }
                } else {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(SendRequestToVetActivity.this, "Request failed (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors or responses that cannot be converted end up here; the toast
                // shows the throwable's message.
                progressbar.setVisibility(View.GONE);
                Toast.makeText(SendRequestToVetActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The toolbar back icon, system back, and the refund sheet's OK button all set
        // isConfirmBooking and clear back to the dashboard.
        sharedPreference.putBoolean("isConfirmBooking", true);
        finish();
        Intent intent = new Intent(this, DashboardActvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sharedPreference.putBoolean("isConfirmBooking", true);
        finish();
        Intent intent = new Intent(this, DashboardActvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.tv_retry)
    public void onViewRetry() {
        // Hides the retry/refund panel and shows the loading view again before repeating the
        // request.
        rl_retryRefund.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        callForRequestToVet();
        timerForMinute();
        // Set after the new timer starts but long before its onFinish reads it 30 s later, so the
        // next timeout shows the refund panel.
        isRetry = true;
    }

    @OnClick(R.id.tv_initiate_refund)
    public void onViewRefund() {
        // Restyles the two buttons to mark refund as the chosen option, then requests the refund.
        tvInitiateRefund.setBackground(getResources().getDrawable(R.drawable.bg_pink_rounded));
        tvInitiateRefund.setTextColor(getResources().getColor(R.color.white));

        tv_retry.setBackgroundColor(getResources().getColor(R.color.white));
        tv_retry.setTextColor(getResources().getColor(R.color.black));

        callApiForRefund();
    }

    @OnClick(R.id.tv_refund)
    public void onViewRefun() {
        callApiForRefund();
    }

    /**
     * Same request shape as callForRequestToVet but to the refund endpoint; success opens the
     * bottom sheet, and failure shows the server message or the HTTP status code.
     */
    private void callApiForRefund() {
        progressbar.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        Map<String, Object> postParam = new HashMap<String, Object>();
        postParam.put("quick_advice_appointment_id", quickAppoitmentId);
        Call<ResponseBody> call = apiService.callForQuickAdviceRefund(postParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        progressbar.setVisibility(View.GONE);
                        String jsonData = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonData);
                        boolean status = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (status) {
                            alertDialog(message);
                        } else {
                            Toast.makeText(SendRequestToVetActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(SendRequestToVetActivity.this, "Refund failed (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(SendRequestToVetActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Bottom sheet showing the server's message, with an OK button that leads on to the dashboard.
     * findViewById returns null if the layout lacks an id, so both lookups are checked.
     */
    private void alertDialog(String message) {
        final BottomSheetDialog bottomSheetDialog;

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.alert_dialog_layout);

        TextView tvMessage = bottomSheetDialog.findViewById(R.id.tv_message);
        if (tvMessage != null) {
            tvMessage.setText(message);
        }

        TextView tvOk = bottomSheetDialog.findViewById(R.id.tv_ok);
        if (tvOk != null) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exit as the back handlers: set isConfirmBooking, then clear back to the
                    // dashboard.
                    sharedPreference.putBoolean("isConfirmBooking", true);
                    finish();
                    Intent intent = new Intent(SendRequestToVetActivity.this, DashboardActvity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }

        bottomSheetDialog.show();
    }

    private void timerForMinute() {
        // Runs 30000 ms in total with a 2000 ms tick; onTick is empty, so only onFinish matters,
        // and it fires once after 30 s.
        countDownTimer = new CountDownTimer(30000, 2000) { // adjust the milli seconds here

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                // On the first timeout (isRetry false), rl_retry_ is shown and rl_refund hidden;
                // after a retry the two swap. Both cases show the outer rl_retryRefund and hide
                // the loading view.
                if (isRetry) {
                    rl_retry_.setVisibility(View.GONE);
                    rl_refund.setVisibility(View.VISIBLE);
                    rl_retryRefund.setVisibility(View.VISIBLE);

                    llLoading.setVisibility(View.GONE);
                } else {
                    rl_retry_.setVisibility(View.VISIBLE);
                    rl_refund.setVisibility(View.GONE);
                    rl_retryRefund.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }

            }
        }.start();
    }
}

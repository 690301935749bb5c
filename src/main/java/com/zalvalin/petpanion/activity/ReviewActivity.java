/*
 * Screen shown after a vet appointment: on open it reports the appointment's duration to the
 * server, then lets the user rate and review the vet. Extras from the launching Intent fill
 * vetName, vetId, totalTime and newAppointmentId before callForUpdateDuration runs, so onCreate
 * must read them first. Submitting sends the RatingBar value and the trimmed review text with the
 * stored user id. A successful reply hides the submit controls and opens a dialog whose OK button,
 * like both back paths, clears the task and starts DashboardActvity. Both requests share
 * progressReview, so whichever reply arrives first hides it.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewActivity extends AppCompatActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_vet)
    RatingBar rb_vet;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ed_review)
    EditText edReview;
    @BindView(R.id.progress_review)
    ProgressBar progressReview;
    String vetName;
    /**
     * Stays 0 when the Intent lacks "vetId", and 0 is then sent as vet_user_id.
     */
    int vetId = 0;
    String totalTime;
    String newAppointmentId;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        // Binding has to happen before callForUpdateDuration, because that method shows
        // progressReview straight away.
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        sharedPreference = SharedPreference.getInstance(this);
        if (getIntent() != null) {
            vetName = getIntent().getStringExtra("vetName");
            vetId = getIntent().getIntExtra("vetId", 0);
            totalTime = getIntent().getStringExtra("totalTime");
            newAppointmentId = getIntent().getStringExtra("newAppointmentId");
        }
        // Runs on every onCreate, including re-creation after a configuration change, so the
        // duration is posted again each time the activity is rebuilt.
        callForUpdateDuration();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finishAffinity();
        finish();
        Intent intent = new Intent(this, DashboardActvity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and finishAffinity then closes the activities
        // below it, so back lands on a fresh dashboard instead of the previous screens.
        super.onBackPressed();
        finishAffinity();
        Intent intent = new Intent(this, DashboardActvity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_submit)
    public void onViewSubmit() {
        float rating = rb_vet.getRating();
        callForSubmitRatingApi(rating);
    }

    private void callForSubmitRatingApi(float rating) {
        progressReview.setVisibility(View.VISIBLE);
        Map<String, Object> req = new HashMap<>();
        ApiInterface apiInterface = ApiClient.getClient(ReviewActivity.this).create(ApiInterface.class);
        String userId = sharedPreference.getString("user_id");
        // A missing user_id sends 0. A stored value is parsed to an int, e.g. "42" becomes 42, so
        // the server receives a number rather than a string.
        req.put("user_id", userId != null ? Integer.parseInt(userId) : 0);
        req.put("vet_user_id", vetId);
        req.put("review", edReview.getText().toString().trim());
        req.put("rating", rating);
        apiInterface.callForRating(req).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressReview.setVisibility(View.GONE);
                // Retrofit leaves body() null for non-2xx replies, so such a reply only hides the
                // spinner.
                if (response.body() != null) {
                    try {
                        // string() consumes the body, so it is read once and parsed from that
                        // copy.
                        String responseBean = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBean);
                        // optBoolean and optString fall back to false and "" when a key is absent.
                        // A reply holding only {"message":"Bad"} is therefore treated as a failure
                        // and toasts Bad.
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            showAlert("Thank you!!");
                            // Hiding the submit text and the bar stops a second review being sent
                            // from this screen.
                            tvSubmit.setVisibility(View.GONE);
                            rb_vet.setVisibility(View.GONE);
                        } else
                            Toast.makeText(ReviewActivity.this, message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressReview.setVisibility(View.GONE);
                // t.getMessage() is the network or conversion error text, shown as-is.
                Toast.makeText(ReviewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callForUpdateDuration() {
        progressReview.setVisibility(View.VISIBLE);
        Map<String, Object> req = new HashMap<>();
        ApiInterface apiInterface = ApiClient.getClient(ReviewActivity.this).create(ApiInterface.class);
        // Both values are the strings taken from the Intent; either is null when its extra was
        // absent.
        req.put("duration", totalTime);
        req.put("new_appointment_id", newAppointmentId);
        Log.e("TAG", "onResponse: " + totalTime + " " + newAppointmentId);
        apiInterface.callForUpdateDuration(req).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressReview.setVisibility(View.GONE);
                // This call also checks isSuccessful. Only a failure flag in the reply produces a
                // toast; a success is silent.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseBean = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBean);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        Log.e("TAG", "onResponse: " + message);

                        if (!success) {
                            Toast.makeText(ReviewActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressReview.setVisibility(View.GONE);
                Toast.makeText(ReviewActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showAlert(String text) {
        // Builds a modal, untitled dialog from dialog_ok with a transparent window, so the
        // layout's own shape shows. Back presses and outside taps cannot dismiss it, so OK is the
        // only way out.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_data = dialog.findViewById(R.id.tv_title);
        tv_data.setVisibility(View.GONE);
        tv_data.setText(text);
        // The text ends up in title_tv, while tv_title in the same layout stays hidden.
        tv_data = dialog.findViewById(R.id.title_tv);
        TextView ok_btn = dialog.findViewById(R.id.ok_btn);
        tv_data.setVisibility(View.VISIBLE);
        tv_data.setText(text);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                finish();
                Intent intent = new Intent(ReviewActivity.this, DashboardActvity.class);
                // After finishAffinity, NEW_TASK with CLEAR_TOP starts the dashboard fresh at the
                // top of the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        dialog.show();
    }
}

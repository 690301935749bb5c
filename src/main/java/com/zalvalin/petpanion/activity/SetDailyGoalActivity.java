/*
 * Edits the daily goal of the pet passed as a serialized PetsDetail under "object". The screen
 * loads the current goal into the radio buttons and the input field, and the radio buttons switch
 * the unit label. Save accepts only a positive number. It then calls addUpdatePetGoal with the
 * goal id when the pet has one, plus the user, the pet, goal_type, and either the distance or the
 * time, with the other sent as 0. On success the parsed PetGoalDetails is returned with RESULT_OK
 * and the screen finishes; failures are shown as toasts.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetGoalDetails;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits a pet's daily activity goal: a distance in miles (goal_type 1) or a time in minutes
 * (goal_type 2), as TrackActivity measures them. The saved goal goes back as the "object" result.
 */
public class SetDailyGoalActivity extends AppCompatActivity {

    /**
     * saveGoal reads this without a null check, so the screen can save only when the "object"
     * extra was passed.
     */
    PetsDetail petsDetail;
    RadioButton rbDistance;
    RadioButton rbTime;
    EditText etGoal;
    TextView tvUnit;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_daily_goal);

        petsDetail = (PetsDetail) getIntent().getSerializableExtra("object");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPetName = findViewById(R.id.tv_pet_name);
        rbDistance = findViewById(R.id.rb_distance);
        rbTime = findViewById(R.id.rb_time);
        etGoal = findViewById(R.id.et_goal);
        tvUnit = findViewById(R.id.tv_unit);
        progressBar = findViewById(R.id.progress_bar);
        TextView tvSave = findViewById(R.id.tv_save);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.sdg_title);
        rbDistance.setOnClickListener(v -> tvUnit.setText(R.string.sdg_miles));
        rbTime.setOnClickListener(v -> tvUnit.setText(R.string.sdg_minutes));
        tvSave.setOnClickListener(v -> saveGoal());

        // Distance and miles are the default, so a pet with no goal yet starts with a distance
        // goal.
        rbDistance.setChecked(true);
        tvUnit.setText(R.string.sdg_miles);
        if (petsDetail != null) {
            tvPetName.setText(petsDetail.getPetName());
            PetGoalDetails goal = petsDetail.getPetGoalDetails();
            if (goal != null) {
                // Any goal type other than 2 is shown as a distance.
                if (goal.getGoalType() == 2) {
                    rbTime.setChecked(true);
                    tvUnit.setText(R.string.sdg_minutes);
                    etGoal.setText(String.valueOf(goal.getTime()));
                } else {
                    // "##.##" prints up to two decimals with no trailing zeros: 2.5 gives "2.5",
                    // 3.0 gives "3" and 1.236 gives "1.24".
                    etGoal.setText(new DecimalFormat("##.##").format(goal.getDistance()));
                }
            }
        }
    }

    private void saveGoal() {
        String value = etGoal.getText().toString().trim();
        double amount;
        try {
            // Empty or non-numeric text such as "abc" becomes 0 and fails the positive check
            // below, as do negative values.
            amount = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(this, "Please enter your goal", Toast.LENGTH_SHORT).show();
            return;
        }
        // There are only two choices, so anything other than time is saved as distance (1).
        int goalType = rbTime.isChecked() ? 2 : 1;

        JsonObject input = new JsonObject();
        // The goal id is sent only when the pet already has a goal with an id.
        if (petsDetail.getPetGoalDetails() != null && petsDetail.getPetGoalDetails().getPetGoalId() != null)
            input.addProperty("pet_goal_id", petsDetail.getPetGoalDetails().getPetGoalId());
        input.addProperty("user_id", SharedPreference.getInstance(this).getString("user_id"));
        input.addProperty("pet_id", petsDetail.getPetId());
        input.addProperty("goal_type", goalType);
        // Only the chosen measure is sent; for example, time with 45.7 sends time 45 (the cast
        // truncates) and distance 0, while distance with 2.5 sends distance 2.5 and time 0.
        input.addProperty("distance", goalType == 1 ? amount : 0);
        input.addProperty("time", goalType == 2 ? (int) amount : 0);

        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient(this).create(ApiInterface.class).addUpdatePetGoal(input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // A null body, as Retrofit gives for an unsuccessful HTTP status, hides the
                // spinner and keeps the screen open.
                if (response.body() == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.optBoolean("success")) {
                        JSONObject goalObject = jsonObject.optJSONObject("response");
                        // If the reply has no "response" object, the caller receives null as the
                        // "object" extra.
                        PetGoalDetails saved = goalObject != null ? new Gson().fromJson(goalObject.toString(), PetGoalDetails.class) : null;
                        Intent intent = new Intent();
                        intent.putExtra("object", saved);
                        // A result is set only on success; leaving with back gives the caller the
                        // default RESULT_CANCELED.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(SetDailyGoalActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SetDailyGoalActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

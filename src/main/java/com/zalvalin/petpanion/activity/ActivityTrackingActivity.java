/*
 * Lets the user pick pets and a goal, saves that goal for each chosen pet, then opens
 * TrackActivity. onCreate loads the user's pets into a multi-select list. Start checks the input,
 * copies the selection into selectedPets and saves the goals through a chain of saveGoal calls,
 * one pet after another. Each call sends one request and starts the next only from its success
 * callback. After the last pet, callUserPetListApi(true) reloads the pets so the copies passed to
 * TrackActivity carry the saved goal. The Start button stays disabled while this runs, and every
 * path that stops the chain enables it again.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SelectPetAdapter;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts a walk: the user picks the pets that come along and today's goal (miles, km or
 * minutes). The goal is saved as each chosen pet's daily goal, then TrackActivity opens with the
 * refreshed pets, whose goal it measures.
 */
public class ActivityTrackingActivity extends AppCompatActivity {

    /**
     * Its getPetList() is read as the user's current selection when Start is tapped.
     */
    SelectPetAdapter adapter;
    EditText etGoal;
    RadioButton rbMiles;
    RadioButton rbKm;
    RadioButton rbTime;
    ProgressBar progressBar;
    TextView tvStart;
    ApiInterface apiInterface;
    SharedPreference sharedPreference;
    /**
     * Snapshot of the selection taken at Start, so taps in the list during the saves cannot change
     * which pets the chain iterates or the reload later matches.
     */
    List<PetsList> selectedPets = new ArrayList<>();
    /**
     * Whole-number goal shared by saveGoal, which sends it for each pet, and by the extras for
     * TrackActivity, which get it as a string.
     */
    int goal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_tracking);
        SegmentUtils.getInstance().callScreen(this, "petTracking");
        sharedPreference = SharedPreference.getInstance(this);
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        RecyclerView rvPetList = findViewById(R.id.rv_pet_list);
        etGoal = findViewById(R.id.et_goal);
        rbMiles = findViewById(R.id.rb_miles);
        rbKm = findViewById(R.id.rb_km);
        rbTime = findViewById(R.id.rb_time);
        progressBar = findViewById(R.id.progress_bar);
        tvStart = findViewById(R.id.tv_start);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.at_title);
        // Miles is pre-checked so one unit is always chosen; saveGoal treats any choice other than
        // time as a distance.
        rbMiles.setChecked(true);

        // Mode 2: several pets can walk together.
        adapter = new SelectPetAdapter(this, 2);
        rvPetList.setLayoutManager(new LinearLayoutManager(this));
        rvPetList.setAdapter(adapter);
        tvStart.setOnClickListener(v -> onStartClicked());

        // false only fills the list; the reload with true comes after the goals are saved.
        callUserPetListApi(false);
    }

    private void onStartClicked() {
        if (adapter.getPetList().isEmpty()) {
            Toast.makeText(this, "Please select pet first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty or non-numeric text such as "abc" throws and becomes 0, so the check below rejects
        // it together with zero and negative values such as "-3".
        try {
            goal = Integer.parseInt(etGoal.getText().toString().trim());
        } catch (NumberFormatException e) {
            goal = 0;
        }
        if (goal <= 0) {
            Toast.makeText(this, "Please enter your goal", Toast.LENGTH_SHORT).show();
            return;
        }
        // Copied so the list the chain walks stays fixed.
        selectedPets = new ArrayList<>(adapter.getPetList());
        // Disabled so a second tap cannot start a second chain of saves. showFailure or the
        // reload's callbacks enable it again.
        tvStart.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // A retry after a failure also starts again from the first pet.
        saveGoal(0);
    }

    /**
     * Saves the goal for the selected pets one after another. Distances are kept in miles, the
     * unit TrackActivity measures a walk in; time goals in minutes.
     */
    private void saveGoal(int index) {
        // End of the chain. With two pets the calls run saveGoal(0), saveGoal(1), saveGoal(2), and
        // that last call reloads the pets instead of sending a request.
        if (index >= selectedPets.size()) {
            callUserPetListApi(true);
            return;
        }
        PetsList pet = selectedPets.get(index);
        JsonObject input = new JsonObject();
        // The pet's existing goal id goes along only when the pet already has one.
        if (pet.getPetGoalDetail() != null && pet.getPetGoalDetail().getPetGoalId() != null)
            input.addProperty("pet_goal_id", pet.getPetGoalDetail().getPetGoalId());
        input.addProperty("user_id", sharedPreference.getString("user_id"));
        input.addProperty("pet_id", pet.getPetId());
        if (rbTime.isChecked()) {
            input.addProperty("goal_type", 2);
            input.addProperty("distance", 0);
            input.addProperty("time", goal);
        } else {
            input.addProperty("goal_type", 1);
            // Kilometres are converted to miles and miles are sent unchanged. For example, 5 km is
            // sent as 5 / 1.609 ≈ 3.11. Because the goal is an int, only whole numbers of units
            // can be entered.
            input.addProperty("distance", rbKm.isChecked() ? goal / 1.609 : goal);
            input.addProperty("time", 0);
        }
        apiInterface.addUpdatePetGoal(input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body is parsed as "{}", so "success" reads false and the code
                    // reports a failure, using the HTTP message as the fallback text.
                    JSONObject jsonObject = new JSONObject(response.body() != null ? response.body().string() : "{}");
                    if (jsonObject.optBoolean("success")) {
                        // The next pet is saved only after this one succeeds. A failure stops the
                        // chain, and pets saved before it keep their new goal.
                        saveGoal(index + 1);
                        return;
                    }
                    showFailure(jsonObject.optString("message", response.message()));
                } catch (Exception e) {
                    e.printStackTrace();
                    showFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showFailure(t.getMessage());
            }
        });
    }

    /**
     * Resets the progress bar and the button so the user can tap Start again.
     */
    private void showFailure(String message) {
        progressBar.setVisibility(View.GONE);
        tvStart.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the pets. After the goals are saved, the reload brings the selected pets back with
     * their new goal and starts the walk.
     */
    private void callUserPetListApi(boolean startTracking) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPreference.getString("user_id"));
        apiInterface.getUserPetList(map).enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                progressBar.setVisibility(View.GONE);
                UserPetListAllRes res = response.body();
                // Enabling Start here is harmless on the first load and needed after the saves.
                // The server's message is shown only when a body came back.
                if (res == null || !res.getSuccess() || res.getUserPetListRes() == null) {
                    tvStart.setEnabled(true);
                    if (res != null)
                        Toast.makeText(ActivityTrackingActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<PetsList> pets = res.getUserPetListRes().getPetsList();
                if (!startTracking) {
                    adapter.setData(pets, null);
                    return;
                }
                // The outer loop keeps the selection's order. The fresh objects from the reload
                // replace the snapshot, and a pet missing from the reload is dropped.
                ArrayList<PetsList> petListForGoal = new ArrayList<>();
                for (PetsList selected : selectedPets) {
                    for (PetsList pet : pets) {
                        if (pet.getPetId() != null && pet.getPetId().equals(selected.getPetId()))
                            petListForGoal.add(pet);
                    }
                }
                tvStart.setEnabled(true);
                // Only the first matched pet's goal detail is checked as a sign that the goals
                // were saved.
                if (petListForGoal.isEmpty() || petListForGoal.get(0).getPetGoalDetail() == null) {
                    Toast.makeText(ActivityTrackingActivity.this, "Unable to set the goal", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ActivityTrackingActivity.this, TrackActivity.class);
                intent.putExtra("petListForGoal", petListForGoal);
                // The unit goes as three booleans, exactly one of them true, because the radio
                // buttons are exclusive.
                intent.putExtra("goal", String.valueOf(goal));
                intent.putExtra("isMiles", rbMiles.isChecked());
                intent.putExtra("isKm", rbKm.isChecked());
                intent.putExtra("isTime", rbTime.isChecked());
                startActivity(intent);
                // The setup screen closes, so going back from TrackActivity does not return here.
                finish();
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                tvStart.setEnabled(true);
                // Only logged; no toast is shown here, unlike the failure branch above.
                Log.e("error", t.getMessage() + "===");
            }
        });
    }
}

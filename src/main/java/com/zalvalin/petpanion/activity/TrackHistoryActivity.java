/*
 * Shows one pet's tracking list. The pet comes in through the "object" extra and is handed to the
 * adapter, and its id goes out with the stored user_id in a single request made from onCreate. The
 * answer either fills the adapter and hides the empty-state text, or shows that text, carrying the
 * server's message when the server reports a failure.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.TrackHistoryAdapter;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.trackHistory.TrackHistoryRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pet's recorded walks, newest first as the server sends them; a row opens its detail.
 */
public class TrackHistoryActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and used both for the request and by the adapter.
     */
    PetsDetail petsDetail;
    TrackHistoryAdapter adapter;
    ProgressBar progressBar;
    TextView tvNoResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_history);

        petsDetail = (PetsDetail) getIntent().getSerializableExtra("object");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        RecyclerView rvTrackHistory = findViewById(R.id.rv_track_history);
        progressBar = findViewById(R.id.progress_bar);
        tvNoResponse = findViewById(R.id.tv_no_response);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.th_title);

        adapter = new TrackHistoryAdapter(this);
        adapter.setPetsDetail(petsDetail);
        rvTrackHistory.setLayoutManager(new LinearLayoutManager(this));
        rvTrackHistory.setAdapter(adapter);

        callTrackingListApi();
    }

    private void callTrackingListApi() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", SharedPreference.getInstance(this).getString("user_id"));
        // With no pet extra the key is still put, mapped to null.
        params.put("pet_id", petsDetail != null ? petsDetail.getPetId() : null);
        ApiClient.getClient(this).create(ApiInterface.class).trackingList(params).enqueue(new Callback<TrackHistoryRes>() {
            @Override
            public void onResponse(Call<TrackHistoryRes> call, Response<TrackHistoryRes> response) {
                // Hidden first in both callbacks so the spinner never stays after an answer.
                progressBar.setVisibility(View.GONE);
                TrackHistoryRes res = response.body();
                // Four conditions: a missing body, a refusal, a null list and an empty list all
                // fall through to the empty-state text.
                if (res != null && res.getSuccess() && res.getResponse() != null && !res.getResponse().isEmpty()) {
                    adapter.setData(res.getResponse());
                    tvNoResponse.setVisibility(View.GONE);
                } else {
                    tvNoResponse.setVisibility(View.VISIBLE);
                    // The text is replaced only for a refusal that has a message; success with an
                    // empty list keeps the layout's own text, e.g. success=true with [] leaves it
                    // unchanged.
                    if (res != null && res.getMessage() != null && !res.getSuccess())
                        tvNoResponse.setText(res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TrackHistoryRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
                // On a network failure the empty-state text shows with whatever it already says.
                tvNoResponse.setVisibility(View.VISIBLE);
            }
        });
    }
}

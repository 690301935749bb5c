/*
 * Loads the signed-in user's call recordings from the server and shows them as a scrolling list,
 * opening a per-vet recording screen when a row is tapped. onCreate binds the views, builds the
 * Retrofit service and starts the request. The asynchronous callback parses the JSON reply into
 * recordingList and then hands that list to a fresh adapter. recordingList is the one list shared
 * by the callback and the adapter, and the activity is passed to the adapter as its row-click
 * listener.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.AllCallRecordingAdapter;
import com.zalvalin.petpanion.model.AllCallRecordingListModel;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCallRecordingActivity extends AppCompatActivity implements AllCallRecordingAdapter.RecordingItemClickListener {

    @BindView(R.id.rv_call_recording_list)
    RecyclerView rvCallRecordingList;

    AllCallRecordingAdapter allCallRecordingAdapter;

    AllCallRecordingListModel allCallRecordingListModel;

    ApiInterface apiService;

    /**
     * Reused across loads: the callback clears it before parsing a reply, and the adapter is built
     * on this same instance.
     */
    List<AllCallRecordingListModel> recordingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_call_recording);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        // Must run after setContentView so ButterKnife can find the recording list and the back
        // button in the inflated layout.
        ButterKnife.bind(this);
        apiService = ApiClient.getClient(this).create(ApiInterface.class);

        getCallRecordingList();
    }

    /**
     * The request body holds userId from shared preferences and callFrom fixed at 2. user_id must
     * hold a decimal integer string, or parseInt throws here before any request and outside the
     * try block.
     */
    private void getCallRecordingList() {
        Map<String, Object> input = new HashMap<>();
        input.put("userId", Integer.parseInt(SharedPreference.getInstance(this).getString("user_id")));
        input.put("callFrom", 2);

        apiService.callForGetAllVoiceCallRecordingList(input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit leaves body() null for non-2xx replies, so those are dropped without
                // any message.
                if (response.body() != null) {
                    try {
                        // Cleared before parsing so a repeated load does not append duplicate
                        // rows.
                        if (recordingList != null && recordingList.size() > 0) {
                            recordingList.clear();
                        }
                        String myResponse = response.body().string();
                        JSONObject jsonObject = new JSONObject(myResponse);
                        // optBoolean yields false when success is missing, which takes the toast
                        // branch, and optString gives an empty message when message is missing.
                        boolean status = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");

                        if (status) {
                            JSONObject responseObject = jsonObject.optJSONObject("response");
                            if (responseObject != null) {
                                JSONArray jsonArray = responseObject.optJSONArray("data");
                                // An empty or missing data array leaves the list empty and sets no
                                // adapter, so the screen shows nothing and no message.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        // Each element is turned back into text and mapped onto
                                        // the model by Gson; a data array of three objects yields
                                        // three rows.
                                        allCallRecordingListModel = gson.fromJson(object.toString(), AllCallRecordingListModel.class);
                                        recordingList.add(allCallRecordingListModel);
                                    }

                                    addValuesOnAdapter();
                                }
                            }
                        } else {
                            Toast.makeText(AllCallRecordingActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures show the throwable's message in a toast.
                t.printStackTrace();
                Toast.makeText(AllCallRecordingActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call instead of notifying an existing
     * adapter.
     */
    private void addValuesOnAdapter() {
        allCallRecordingAdapter = new AllCallRecordingAdapter(recordingList, this);
        rvCallRecordingList.setLayoutManager(new LinearLayoutManager(this));
        rvCallRecordingList.setAdapter(allCallRecordingAdapter);
    }

    @OnClick(R.id.iv_back_)
    public void onClickback() {
        finish();
    }

    @Override
    public void onClickRecordItem(int vetId, String vetName, Object userModel) {
        startActivity(new Intent(this, RecordingListWithUserActivity.class).putExtra("vetId", vetId).putExtra("userName", vetName));
    }
}

/*
 * Fetches the recordings of calls between the signed-in user and one vet, given by the "vetId" and
 * "userName" extras, and lists them with RecordedWithUserAdapter, which reports taps back to this
 * activity. The request sends the stored user id, the vet id and callFrom 2. The reply is parsed
 * by hand, and Gson turns each item of "response.data" into a RecordedWithUserModel. Playback uses
 * one MediaPlayer at a time, and playingUrl records which URL it plays. stopPlayer clears both; it
 * runs on completion, on error, before each new tap is handled and in onStop.
 */
package com.zalvalin.petpanion.activity;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.RecordedWithUserAdapter;
import com.zalvalin.petpanion.model.RecordedWithUserModel;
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

/**
 * The recordings of the user's calls with one vet (extras "vetId", "userName"). Tapping a row
 * plays it; tapping the playing row again stops it.
 */
public class RecordingListWithUserActivity extends AppCompatActivity implements RecordedWithUserAdapter.RecordingItemClickListener {

    RecyclerView rvRecordings;
    ProgressBar progressBar;
    TextView tvNoResponse;
    /**
     * Cleared and refilled on each successful reply; the adapter is given this same list instance.
     */
    List<RecordedWithUserModel> recordingList = new ArrayList<>();
    /**
     * Falls back to 0 when the intent has no "vetId" extra.
     */
    int vetId;
    String userName;
    /**
     * Null whenever nothing is playing, and always set or cleared together with playingUrl.
     */
    MediaPlayer mediaPlayer;
    String playingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_list_with_user);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());

        vetId = getIntent().getIntExtra("vetId", 0);
        userName = getIntent().getStringExtra("userName");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        rvRecordings = findViewById(R.id.rv_recordings);
        progressBar = findViewById(R.id.progress_bar);
        tvNoResponse = findViewById(R.id.tv_no_response);

        ivBack.setOnClickListener(v -> finish());
        // The vet's name from the extras is the screen title; if that extra is missing the title
        // is empty.
        tvTitle.setText(userName);
        rvRecordings.setLayoutManager(new LinearLayoutManager(this));

        getRecordings();
    }

    private void getRecordings() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Object> input = new HashMap<>();
        // The stored user id must parse as an int; otherwise parseInt throws here, before the
        // request is made.
        input.put("userId", Integer.parseInt(SharedPreference.getInstance(this).getString("user_id")));
        input.put("vetId", vetId);
        input.put("callFrom", 2);
        ApiClient.getClient(this).create(ApiInterface.class).callForGetUserVoiceCallRecording(input).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit returns a null body for an unsuccessful HTTP status, so in that case
                // only the spinner is hidden.
                if (response.body() == null)
                    return;
                try {
                    // A response body can be read only once, so it is parsed into a JSONObject
                    // straight away.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // optBoolean gives false when "success" is missing, so a malformed reply ends
                    // in the message toast, which is empty if there is no "message".
                    if (jsonObject.optBoolean("success")) {
                        recordingList.clear();
                        JSONObject responseObject = jsonObject.optJSONObject("response");
                        // A missing "response" or "data" leaves the list empty, which shows the
                        // no-recordings text.
                        JSONArray data = responseObject != null ? responseObject.optJSONArray("data") : null;
                        if (data != null) {
                            Gson gson = new Gson();
                            for (int i = 0; i < data.length(); i++) {
                                recordingList.add(gson.fromJson(data.getJSONObject(i).toString(), RecordedWithUserModel.class));
                            }
                        }
                        // The vet's picture is not passed in, so the adapter shows its placeholder.
                        rvRecordings.setAdapter(new RecordedWithUserAdapter(recordingList, RecordingListWithUserActivity.this, userName, null));
                        // The empty-state text is shown exactly when no recordings were parsed.
                        tvNoResponse.setVisibility(recordingList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        Toast.makeText(RecordingListWithUserActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error is only logged, so the previous adapter and empty-state text
                    // stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RecordingListWithUserActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClickRecordItem(String callRecordingURL) {
        if (TextUtils.isEmpty(callRecordingURL)) {
            Toast.makeText(this, "Recording not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is checked before stopPlayer clears playingUrl. Example: tapping A plays A; tapping
        // A again stops it and returns; tapping B while A plays stops A and starts B.
        boolean sameRow = callRecordingURL.equals(playingUrl);
        stopPlayer();
        if (sameRow)
            return;
        try {
            mediaPlayer = new MediaPlayer();
            // Marks the stream as speech so the system treats the audio as voice.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mediaPlayer.setDataSource(callRecordingURL);
            // prepareAsync prepares without blocking the main thread, and start is called only
            // when preparation finishes, so the toast appears before the sound.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Releasing on completion also clears playingUrl, so a later tap on the same row plays
            // it again instead of counting as a stop.
            mediaPlayer.setOnCompletionListener(mp -> stopPlayer());
            mediaPlayer.prepareAsync();
            playingUrl = callRecordingURL;
            Toast.makeText(this, "Playing recording", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in setDataSource or in preparing releases the partly built player and
            // clears its URL.
            stopPlayer();
            Toast.makeText(this, "Unable to play recording", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            // A released MediaPlayer can no longer be used, so the reference is dropped right
            // after release.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingUrl = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the screen is no longer visible, and it does not resume when the
        // user comes back.
        stopPlayer();
    }
}

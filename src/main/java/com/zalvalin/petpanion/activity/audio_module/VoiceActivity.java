/*
 * Places an outgoing Twilio voice call from the signed-in user to a vet. onCreate reads the ids
 * and token from the intent, then starts the call once microphone permission is held, either at
 * once or from the permission result. startCall picks a token, fetching one from the server if
 * needed, and connect opens the call with the appointment ids as parameters. callListener turns
 * call events into status text, reports the call sid to the server once connected, and hands any
 * disconnect to endCall. The static vet and appointment ids are visible to other screens, and the
 * three overrides at the end feed CallActivity.
 */
package com.zalvalin.petpanion.activity.audio_module;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.Voice;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.CallActivity;
import com.zalvalin.petpanion.model.VoiceCallRecordingRequest;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice consultation: calls the vet (Twilio identity "vetUid") with the user's access token;
 * the call's screen, time and end are CallActivity's.
 */
public class VoiceActivity extends CallActivity {

    /**
     * Request code matched in onRequestPermissionsResult to pick out this permission answer.
     */
    private static final int REQUEST_RECORD_AUDIO = 41;

    /**
     * The call in progress; the dashboard resets both when it comes back.
     */
    public static int _vetId;
    /**
     * Null when the extra is absent; the request builders below send "" or null in that case.
     */
    public static String newAppointmentId;

    String vetUid;
    String quickAdviceAppointmentId;
    String accessToken;
    SharedPreference sharedPreference;
    Call activeCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCallScreen(R.layout.activity_voice);
        sharedPreference = SharedPreference.getInstance(this);

        // vetId comes as an int from most screens and as a String from the notification list.
        Object vetIdExtra = getIntent().getExtras() != null ? getIntent().getExtras().get("vetId") : null;
        // Reset first so a value left by an earlier call does not carry over when the extra is
        // missing. A non-numeric string would make parseInt throw.
        _vetId = 0;
        if (vetIdExtra instanceof Integer) {
            _vetId = (Integer) vetIdExtra;
        } else if (vetIdExtra instanceof String && !((String) vetIdExtra).isEmpty()) {
            _vetId = Integer.parseInt((String) vetIdExtra);
        }
        newAppointmentId = getIntent().getStringExtra("newAppointmentId");
        vetUid = getIntent().getStringExtra("vetUid");
        quickAdviceAppointmentId = getIntent().getStringExtra("quickAdviceAppointmentId");
        // May be null or empty; startCall then falls back to the stored token.
        accessToken = getIntent().getStringExtra("audio_token");

        // The call may only start with microphone access. Otherwise the start waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startCall();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // An empty result array, as after an interrupted request, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCall();
            } else {
                Toast.makeText(this, "Microphone permission is needed for the call", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * The token comes with the intent (notification), else the one the dashboard stored, else
     * from the server.
     */
    private void startCall() {
        if (TextUtils.isEmpty(accessToken))
            accessToken = sharedPreference.getString("audioAcessToken");
        if (TextUtils.isEmpty(accessToken)) {
            fetchAccessToken();
        } else {
            connect();
        }
    }

    /**
     * Posts the user's uid and the appointment id, then expects JSON of the form
     * {"success":true,"response":{"token":"..."}}. A non-empty token leads to connect; anything
     * else goes to failCall.
     */
    private void fetchAccessToken() {
        tvStatus.setText(R.string.call_connecting);
        Map<String, String> body = new HashMap<>();
        body.put("identity", sharedPreference.getString("uid"));
        body.put("new_appointment_id", newAppointmentId != null ? newAppointmentId : "");
        ApiClient.getClient(this).create(ApiInterface.class).callForvoicetoken(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body parses as "{}", which gives success false and an empty token,
                    // so that case also ends in failCall.
                    JSONObject jsonObject = new JSONObject(response.body() != null ? response.body().string() : "{}");
                    JSONObject responseObject = jsonObject.optJSONObject("response");
                    String token = responseObject != null ? responseObject.optString("token") : "";
                    if (jsonObject.optBoolean("success") && !token.isEmpty()) {
                        accessToken = token;
                        connect();
                    } else {
                        // Prefers the server's "message", falling back to the HTTP reason phrase.
                        failCall(jsonObject.optString("message", response.message()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failCall(e.getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                failCall(t.getMessage());
            }
        });
    }

    private void connect() {
        // The call may have ended while the token request was in flight; connecting then would
        // open a call nobody is on.
        if (isEnded)
            return;
        tvStatus.setText(R.string.call_connecting);
        Map<String, String> params = new HashMap<>();
        // Parameters travel with the call to the voice backend. Missing ids go as empty strings
        // because the map takes no nulls here.
        params.put("to", vetUid != null ? vetUid : "");
        params.put("from", sharedPreference.getString("uid"));
        params.put("new_appointment_id", newAppointmentId != null ? newAppointmentId : "");
        params.put("quick_advice_appointment_id", quickAdviceAppointmentId != null ? quickAdviceAppointmentId : "");
        ConnectOptions connectOptions = new ConnectOptions.Builder(accessToken).params(params).build();
        // Kept so leaveCall can disconnect it.
        activeCall = Voice.connect(this, connectOptions, callListener);
    }

    final Call.Listener callListener = new Call.Listener() {
        @Override
        public void onConnectFailure(@NonNull Call call, @NonNull CallException callException) {
            failCall(callException.getMessage());
        }

        @Override
        public void onRinging(@NonNull Call call) {
            tvStatus.setText(R.string.call_ringing);
        }

        @Override
        public void onConnected(@NonNull Call call) {
            // Reported from onConnected only, so a reconnect after a network drop does not report
            // the sid a second time.
            onCallConnected();
            recordCall(call.getSid());
        }

        @Override
        public void onReconnecting(@NonNull Call call, @NonNull CallException callException) {
            tvStatus.setText(R.string.call_reconnecting);
        }

        @Override
        public void onReconnected(@NonNull Call call) {
            tvStatus.setText(R.string.call_connected);
        }

        @Override
        public void onDisconnected(@NonNull Call call, @Nullable CallException callException) {
            // Every disconnect, with or without an error, ends the screen through endCall.
            endCall();
        }
    };

    /**
     * Tells the server the call's sid so the recording of the call is kept with the user's
     * recordings (call_type 1 audio; callFrom and recordingSidBelongsTo 2: the user's side).
     */
    private void recordCall(String callSid) {
        // Empty ids become 0 for the user and null for the appointments. For example,
        // newAppointmentId "57" with an empty quick-advice id sends 57 and null.
        String userId = sharedPreference.getString("user_id");
        VoiceCallRecordingRequest request = new VoiceCallRecordingRequest(1, callSid, "",
                TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId), 2, 1,
                TextUtils.isEmpty(newAppointmentId) ? null : Integer.parseInt(newAppointmentId),
                TextUtils.isEmpty(quickAdviceAppointmentId) ? null : Integer.parseInt(quickAdviceAppointmentId), 2, _vetId);
        ApiClient.getClient(this).create(ApiInterface.class).callForVoiceCallRecording(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // The result is only logged; the call goes on either way.
                Log.e("TAG", "recordVoiceCall: " + response.code());
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                Log.e("TAG", "recordVoiceCall: " + t.getMessage());
            }
        });
    }

    @Override
    protected void leaveCall() {
        // Before connect has run there is no call to disconnect.
        if (activeCall != null)
            activeCall.disconnect();
    }

    /**
     * The vet and appointment ids passed to CallActivity's review step.
     */
    @Override
    protected int reviewVetId() {
        return _vetId;
    }

    @Override
    protected String reviewAppointmentId() {
        return newAppointmentId;
    }
}

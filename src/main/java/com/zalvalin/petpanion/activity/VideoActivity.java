/*
 * Takes the call's token, room and review ids from the starting intent and makes sure both
 * microphone and camera are granted before it connects to the video room. Room events feed back
 * into CallActivity: a successful connection calls onCallConnected, a failed one calls failCall
 * with the exception's message, and any disconnect calls endCall. The base class calls back in
 * through leaveCall to drop the room, and through reviewVetId and reviewAppointmentId, which
 * return the intent values held here.
 */
package com.zalvalin.petpanion.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.twilio.video.ConnectOptions;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.zalvalin.petpanion.R;

/**
 * The video consultation: joins the appointment's room ("roomName") with the token the caller
 * passes ("video_token"); the call's screen, time and end are CallActivity's.
 */
public class VideoActivity extends CallActivity {

    /**
     * Request code that links the permission prompt in onCreate to its answer in
     * onRequestPermissionsResult; results with any other code are ignored here.
     */
    private static final int REQUEST_CALL_PERMISSIONS = 42;

    String accessToken;
    String roomName;
    String newAppointmentId;
    /**
     * Read with a default of 0, so a missing "vetId" extra reaches reviewVetId as 0.
     */
    int vetId;
    /**
     * Null until connect runs Video.connect, which is why leaveCall checks it before
     * disconnecting.
     */
    Room room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCallScreen(R.layout.activity_video);

        accessToken = getIntent().getStringExtra("video_token");
        roomName = getIntent().getStringExtra("roomName");
        newAppointmentId = getIntent().getStringExtra("newAppointmentId");
        vetId = getIntent().getIntExtra("vetId", 0);

        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        // Connects at once only when both permissions are already granted; otherwise the
        // connection waits for the user's answer.
        if (hasPermissions(permissions)) {
            connect();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CALL_PERMISSIONS);
        }
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // Any permission not granted fails the whole check, so both must be held.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSIONS) {
            // Re-checks the current grant state of the requested permissions instead of reading
            // grantResults; if either is refused, the screen closes with a message and no
            // connection is tried.
            if (hasPermissions(permissions)) {
                connect();
            } else {
                Toast.makeText(this, "Camera and microphone permissions are needed for the call", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    private void connect() {
        // Without a token there is nothing to connect with, so the call fails at once with the
        // generic call-failed text.
        if (TextUtils.isEmpty(accessToken)) {
            failCall(getString(R.string.call_failed));
            return;
        }
        tvStatus.setText(R.string.call_connecting);
        // The token authorizes the connection and roomName selects the room to join; the listener
        // below receives every outcome.
        ConnectOptions connectOptions = new ConnectOptions.Builder(accessToken).roomName(roomName).build();
        room = Video.connect(this, connectOptions, roomListener);
    }

    /**
     * Only connect, connect failure and disconnect are acted on; reconnection, participant and
     * recording events arrive here and are ignored.
     */
    final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(@NonNull Room room) {
            onCallConnected();
        }

        @Override
        public void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException) {
            failCall(twilioException.getMessage());
        }

        @Override
        public void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException) {
            // Also answers the room.disconnect() in leaveCall, so leaving from the base class ends
            // the call through this same path.
            endCall();
        }

        @Override
        public void onReconnecting(@NonNull Room room, @NonNull TwilioException twilioException) {
        }

        @Override
        public void onReconnected(@NonNull Room room) {
        }

        @Override
        public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
        }

        @Override
        public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
        }

        @Override
        public void onRecordingStarted(@NonNull Room room) {
        }

        @Override
        public void onRecordingStopped(@NonNull Room room) {
        }
    };

    @Override
    protected void leaveCall() {
        // Covers leaving before connect has run, for example while permissions are still being
        // asked for or after a missing token.
        if (room != null)
            room.disconnect();
    }

    @Override
    protected int reviewVetId() {
        return vetId;
    }

    @Override
    protected String reviewAppointmentId() {
        return newAppointmentId;
    }
}

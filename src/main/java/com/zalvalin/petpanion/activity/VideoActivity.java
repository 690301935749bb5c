package com.zalvalin.petpanion.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.twilio.video.ConnectOptions;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.zalvalin.petpanion.R;

import java.util.Locale;

/**
 * The video consultation: joins the appointment's room ("roomName") with the token the caller
 * passes ("video_token"), counts the call's time and, once the call ends, opens ReviewActivity.
 */
public class VideoActivity extends AppCompatActivity {

    private static final int REQUEST_CALL_PERMISSIONS = 42;

    String accessToken;
    String roomName;
    String vetName;
    String newAppointmentId;
    int vetId;
    TextView tvStatus;
    TextView tvTimer;
    Room room;
    boolean wasConnected;
    boolean isEnded;
    int seconds;
    final Handler timerHandler = new Handler(Looper.getMainLooper());
    final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tvTimer.setText(formatTime(seconds));
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        accessToken = getIntent().getStringExtra("video_token");
        roomName = getIntent().getStringExtra("roomName");
        vetName = getIntent().getStringExtra("vetName");
        newAppointmentId = getIntent().getStringExtra("newAppointmentId");
        vetId = getIntent().getIntExtra("vetId", 0);

        TextView tvVetName = findViewById(R.id.tv_vet_name);
        tvStatus = findViewById(R.id.tv_status);
        tvTimer = findViewById(R.id.tv_timer);
        tvVetName.setText(vetName);
        tvTimer.setText(formatTime(0));
        findViewById(R.id.tv_end_call).setOnClickListener(v -> hangUp());

        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        if (hasPermissions(permissions)) {
            connect();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CALL_PERMISSIONS);
        }
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSIONS) {
            if (hasPermissions(permissions)) {
                connect();
            } else {
                Toast.makeText(this, "Camera and microphone permissions are needed for the call", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    private void connect() {
        if (TextUtils.isEmpty(accessToken)) {
            failCall(getString(R.string.call_failed));
            return;
        }
        tvStatus.setText(R.string.call_connecting);
        ConnectOptions connectOptions = new ConnectOptions.Builder(accessToken).roomName(roomName).build();
        room = Video.connect(this, connectOptions, roomListener);
    }

    final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(@NonNull Room room) {
            wasConnected = true;
            tvStatus.setText(R.string.call_connected);
            timerHandler.postDelayed(timerTick, 1000);
        }

        @Override
        public void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException) {
            failCall(twilioException.getMessage());
        }

        @Override
        public void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException) {
            endCall();
        }
    };

    private void hangUp() {
        if (room != null)
            room.disconnect();
        endCall();
    }

    private void failCall(String message) {
        if (isEnded)
            return;
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.call_failed) : message, Toast.LENGTH_LONG).show();
        endCall();
    }

    /**
     * Runs once: a call that was answered goes on to the vet's review, any other just closes.
     */
    private void endCall() {
        if (isEnded)
            return;
        isEnded = true;
        timerHandler.removeCallbacks(timerTick);
        if (wasConnected) {
            Intent intent = new Intent(this, ReviewActivity.class);
            intent.putExtra("vetName", vetName);
            intent.putExtra("vetId", vetId);
            intent.putExtra("totalTime", formatTime(seconds));
            intent.putExtra("newAppointmentId", newAppointmentId);
            startActivity(intent);
        }
        finish();
    }

    static String formatTime(int totalSeconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacks(timerTick);
        if (!isEnded && room != null)
            room.disconnect();
        super.onDestroy();
    }
}

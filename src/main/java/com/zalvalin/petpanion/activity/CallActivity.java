package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalin.petpanion.R;

import java.util.Locale;

/**
 * What the video and the voice consultation share: the call screen (the vet's name, the status, the
 * timer and the hang-up button), the call's time counted once it is answered, and its end.
 */
public abstract class CallActivity extends AppCompatActivity {

    protected String vetName;
    protected TextView tvStatus;
    protected boolean isEnded;
    private TextView tvTimer;
    private boolean wasConnected;
    private int seconds;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            tvTimer.setText(formatTime(seconds));
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Leaves the call (the room or the call), if it was started.
     */
    protected abstract void leaveCall();

    /**
     * The vet and the appointment the review of an answered call is for.
     */
    protected abstract int reviewVetId();

    protected abstract String reviewAppointmentId();

    /**
     * Shows the call screen of the layout for the vet the intent names ("vetName").
     */
    protected void showCallScreen(int layout) {
        setContentView(layout);
        vetName = getIntent().getStringExtra("vetName");
        TextView tvVetName = findViewById(R.id.tv_vet_name);
        tvStatus = findViewById(R.id.tv_status);
        tvTimer = findViewById(R.id.tv_timer);
        tvVetName.setText(vetName);
        tvTimer.setText(formatTime(0));
        findViewById(R.id.tv_end_call).setOnClickListener(v -> hangUp());
    }

    /**
     * The call was answered: its time starts.
     */
    protected void onCallConnected() {
        wasConnected = true;
        tvStatus.setText(R.string.call_connected);
        timerHandler.postDelayed(timerTick, 1000);
    }

    private void hangUp() {
        leaveCall();
        endCall();
    }

    protected void failCall(String message) {
        if (isEnded)
            return;
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.call_failed) : message, Toast.LENGTH_LONG).show();
        endCall();
    }

    /**
     * Runs once: a call that was answered goes on to the vet's review, any other just closes.
     */
    protected void endCall() {
        if (isEnded)
            return;
        isEnded = true;
        timerHandler.removeCallbacks(timerTick);
        if (wasConnected) {
            Intent intent = new Intent(this, ReviewActivity.class);
            intent.putExtra("vetName", vetName);
            intent.putExtra("vetId", reviewVetId());
            intent.putExtra("totalTime", formatTime(seconds));
            intent.putExtra("newAppointmentId", reviewAppointmentId());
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
        if (!isEnded)
            leaveCall();
        super.onDestroy();
    }
}

// Plain stand-in for Twilio Video (video-android): rooms can't be had here (the SDK needs its
// native media engine and Twilio's servers). Joining a room with a token reports connected, and
// disconnected once the room is left. No audio or video flows.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

/** A joined (or joining) room. */
public class Room {

    enum State {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);

        // Events of a live room; nobody else joins and nothing is recorded here, so none is heard.
        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.listener = listener;
        final boolean valid = options.accessToken != null && !options.accessToken.isEmpty()
                && options.roomName != null && !options.roomName.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.CONNECTING) {
                    return;
                }
                if (valid) {
                    state = State.CONNECTED;
                    Room.this.listener.onConnected(Room.this);
                } else {
                    state = State.DISCONNECTED;
                    Room.this.listener.onConnectFailure(Room.this,
                            new TwilioException(Video.ERROR_INVALID_OPTIONS, "An access token and a room name are needed."));
                }
            }
        });
    }

    /** Leaves the room; the listener hears onDisconnected once, unless the room was already left. */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected(Room.this, null);
            }
        });
    }
}

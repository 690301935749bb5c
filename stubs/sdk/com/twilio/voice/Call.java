// Plain stand-in for Twilio Voice (voice-android): calls can't be had here (the SDK needs its
// native media engine and Twilio's servers). Registration answers the listener; a call reports
// connected, and disconnected once it is hung up. No audio flows.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/** An outgoing call. Its listener hears, on the main thread, how the call goes. */
public class Call {

    public enum State {
        CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED
    }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }

    private final Listener listener;
    private final String sid = "CA" + UUID.randomUUID().toString().replace("-", "");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.CONNECTING;

    Call(ConnectOptions options, Listener listener) {
        this.listener = listener;
        final String accessToken = options.getAccessToken();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.CONNECTING) {
                    return;
                }
                if (accessToken == null || accessToken.isEmpty()) {
                    state = State.DISCONNECTED;
                    Call.this.listener.onConnectFailure(Call.this, new CallException(Voice.ERROR_NO_ACCESS_TOKEN, "The access token is empty."));
                } else {
                    state = State.CONNECTED;
                    Call.this.listener.onConnected(Call.this);
                }
            }
        });
    }

    /** The call's unique id ("CA" and 32 hex digits). */
    public String getSid() {
        return sid;
    }

    public State getState() {
        return state;
    }

    /** Hangs up; the listener hears onDisconnected once, unless the call had already ended. */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected(Call.this, null);
            }
        });
    }
}

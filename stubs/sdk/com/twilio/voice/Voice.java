// Plain stand-in for Twilio Voice (voice-android): calls can't be had here (the SDK needs its
// native media engine and Twilio's servers). Registration answers the listener; a call reports
// connected, and disconnected once it is hung up. No audio flows.
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Voice {

    /** Error codes of this stand-in: a registration or call without an access token, a registration without a push token. */
    public static final int ERROR_NO_ACCESS_TOKEN = 1;
    public static final int ERROR_NO_PUSH_TOKEN = 2;

    public enum RegistrationChannel {
        FCM
    }

    private Voice() {
    }

    /** Answers the listener on the main thread: registered, or an error when a token is empty. */
    public static void register(final String accessToken, RegistrationChannel channel, final String fcmToken,
                                final RegistrationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || accessToken.isEmpty()) {
                    listener.onError(new RegistrationException(ERROR_NO_ACCESS_TOKEN, "The access token is empty."), accessToken, fcmToken);
                } else if (fcmToken == null || fcmToken.isEmpty()) {
                    listener.onError(new RegistrationException(ERROR_NO_PUSH_TOKEN, "The push token is empty."), accessToken, fcmToken);
                } else {
                    listener.onRegistered(accessToken, fcmToken);
                }
            }
        });
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        return new Call(options, listener);
    }
}

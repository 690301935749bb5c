// Plain stand-in for Twilio Voice (voice-android): calls can't be had here (the SDK needs its
// native media engine and Twilio's servers). Registration answers the listener; a call reports
// connected, and disconnected once it is hung up. No audio flows.
package com.twilio.voice;

import java.util.HashMap;
import java.util.Map;

/** What an outgoing call needs: the caller's access token and the parameters handed to the call. */
public final class ConnectOptions {

    private final String accessToken;
    private final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.params = builder.params;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public static final class Builder {

        private final String accessToken;
        private Map<String, String> params = new HashMap<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder params(Map<String, String> params) {
            this.params = new HashMap<>(params);
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}

// Plain stand-in for Twilio Video (video-android): rooms can't be had here (the SDK needs its
// native media engine and Twilio's servers). Joining a room with a token reports connected, and
// disconnected once the room is left. No audio or video flows.
package com.twilio.video;

/** What joining a room needs: the participant's access token and the room's name. */
public final class ConnectOptions {

    final String accessToken;
    final String roomName;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        roomName = builder.roomName;
    }

    public static final class Builder {

        private final String accessToken;
        private String roomName;

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}

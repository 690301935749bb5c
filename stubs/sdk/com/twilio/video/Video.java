// Plain stand-in for Twilio Video (video-android): rooms can't be had here (the SDK needs its
// native media engine and Twilio's servers). Joining a room with a token reports connected, and
// disconnected once the room is left. No audio or video flows.
package com.twilio.video;

import android.content.Context;

public final class Video {

    /** Error code of this stand-in: a join without an access token or a room name. */
    public static final int ERROR_INVALID_OPTIONS = 1;

    private Video() {
    }

    /** Joins the room the options name; the listener hears how it goes, on the main thread. */
    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        return new Room(options, listener);
    }
}

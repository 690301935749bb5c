// Plain stand-in for Twilio Video (video-android): rooms can't be had here (the SDK needs its
// native media engine and Twilio's servers). Joining a room with a token reports connected, and
// disconnected once the room is left. No audio or video flows.
package com.twilio.video;

/** Why joining a room failed or the room was left abnormally. */
public class TwilioException extends Exception {

    public TwilioException(int code, String message) {
        super(message);
    }
}

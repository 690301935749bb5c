// Plain stand-in for Twilio Voice (voice-android): calls can't be had here (the SDK needs its
// native media engine and Twilio's servers). Registration answers the listener; a call reports
// connected, and disconnected once it is hung up. No audio flows.
package com.twilio.voice;

/** Why a call failed or ended abnormally. */
public class CallException extends Exception {

    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Plain stand-in for Twilio Voice (voice-android): calls can't be had here (the SDK needs its
// native media engine and Twilio's servers). Registration answers the listener; a call reports
// connected, and disconnected once it is hung up. No audio flows.
package com.twilio.voice;

/** Receives the outcome of Voice.register. */
public interface RegistrationListener {

    void onRegistered(String accessToken, String fcmToken);

    void onError(RegistrationException registrationException, String accessToken, String fcmToken);
}

// Plain stand-in for Twilio Video (video-android): another participant of a room. Rooms here have
// no one else in them, so none is ever made.
package com.twilio.video;

public class RemoteParticipant {

    private RemoteParticipant() {
    }
}

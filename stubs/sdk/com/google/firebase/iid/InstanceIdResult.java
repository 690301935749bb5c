// Plain stand-in for Firebase Instance ID (firebase-iid): the push token comes from Google Play
// services, which can't be had here. It hands out one made-up token per process.
package com.google.firebase.iid;

/** The outcome of getInstanceId: the push token. */
public interface InstanceIdResult {

    String getToken();
}

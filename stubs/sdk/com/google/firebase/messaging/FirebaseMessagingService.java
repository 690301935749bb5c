// Plain stand-in for Firebase Cloud Messaging (firebase-messaging): push needs Google Play
// services and can't be had here, so nothing delivers messages; a test may hand one to the
// app's service by calling onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push receiver. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

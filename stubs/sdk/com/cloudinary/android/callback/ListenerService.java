// Stand-in for cloudinary-android-core (com.cloudinary.android): the served SDK queues each upload as a
// WorkManager job that never runs under Robolectric (its network constraint is never met) and keeps
// process-wide singletons bound to the first Application. Holds only the members this app calls.
package com.cloudinary.android.callback;

import android.app.Service;

/** A service that receives upload callbacks; the app passes one as a callback. */
public abstract class ListenerService extends Service implements UploadCallback {
}

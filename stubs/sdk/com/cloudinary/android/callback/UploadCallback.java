// Stand-in for cloudinary-android-core (com.cloudinary.android): the served SDK queues each upload as a
// WorkManager job that never runs under Robolectric (its network constraint is never met) and keeps
// process-wide singletons bound to the first Application. Holds only the members this app calls.
package com.cloudinary.android.callback;

import java.util.Map;

/** What an upload reports, on the main thread. */
public interface UploadCallback {
    void onStart(String requestId);

    void onProgress(String requestId, long bytes, long totalBytes);

    void onSuccess(String requestId, Map resultData);

    void onError(String requestId, ErrorInfo error);

    void onReschedule(String requestId, ErrorInfo error);
}

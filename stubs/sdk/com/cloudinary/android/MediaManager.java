// Stand-in for cloudinary-android-core (com.cloudinary.android): the served SDK queues each upload as a
// WorkManager job that never runs under Robolectric (its network constraint is never met) and keeps
// process-wide singletons bound to the first Application. Holds only the members this app calls.
package com.cloudinary.android;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the account settings (cloud_name, api_key, upload_prefix ...) and starts uploads to the
 * image host they name. A later init replaces the settings.
 */
public class MediaManager {

    private static MediaManager instance;

    final Context context;
    final Map<String, Object> config;

    private MediaManager(Context context, Map<String, Object> config) {
        this.context = context;
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public static synchronized void init(Context context, Map config) {
        instance = new MediaManager(context.getApplicationContext(), new HashMap<String, Object>(config));
    }

    public static synchronized MediaManager get() {
        if (instance == null) {
            throw new IllegalStateException("Must call init() before accessing Cloudinary.");
        }
        return instance;
    }

    /** An upload of the content a Uri points at (content:// or file://). */
    public UploadRequest upload(Uri uri) {
        return new UploadRequest(this, uri);
    }

    public UploadRequest upload(byte[] data) {
        return new UploadRequest(this, data);
    }

    /** An upload of the file at a path. */
    public UploadRequest upload(String path) {
        return new UploadRequest(this, path);
    }
}

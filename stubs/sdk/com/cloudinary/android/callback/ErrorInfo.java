// Stand-in for cloudinary-android-core (com.cloudinary.android): the served SDK queues each upload as a
// WorkManager job that never runs under Robolectric (its network constraint is never met) and keeps
// process-wide singletons bound to the first Application. Holds only the members this app calls.
package com.cloudinary.android.callback;

/** Why an upload failed: the HTTP status (0 when none came) and the host's answer or the error's message. */
public class ErrorInfo {

    private final int code;
    private final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", description='" + description + "'}";
    }
}

// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Routes the activity results of Facebook screens to the callbacks registered for their request codes. */
public final class CallbackManager {

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    private CallbackManager() {
    }

    /** Handles one activity result; returns false when no callback is registered for the code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}

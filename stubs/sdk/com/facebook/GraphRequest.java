// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/** A request for the signed-in user's own Graph object ("me"). */
public final class GraphRequest {

    /**
     * Tests only: the "me" object the Graph service answers with. Null (the default) makes the
     * request fail. Main code must never set it.
     */
    public static volatile JSONObject meForTests;

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread with the fields asked for in the "fields" parameter. */
    public void executeAsync() {
        final JSONObject me = meForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || me == null) {
                    callback.onCompleted(null, new GraphResponse(null, "The Graph service can't be reached here."));
                    return;
                }
                JSONObject answer = selectFields(me, parameters.getString("fields"));
                callback.onCompleted(answer, new GraphResponse(answer, null));
            }
        });
    }

    private static JSONObject selectFields(JSONObject me, String fields) {
        if (fields == null) {
            return me;
        }
        JSONObject selected = new JSONObject();
        for (String field : fields.split(",")) {
            String key = field.trim();
            try {
                if (me.has(key)) {
                    selected.put(key, me.get(key));
                }
            } catch (JSONException e) {
                // has(key) was true, so get(key) cannot fail
            }
        }
        return selected;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}

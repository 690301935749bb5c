// Stand-in for Fast Android Networking (com.androidnetworking): not served by any registry; holds only the members this app calls.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/** Receives a request's JSON object answer, or its error, on the main thread. */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}

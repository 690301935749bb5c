// Stand-in for Fast Android Networking (com.androidnetworking): not served by any registry; holds only the members this app calls.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Entry point: builds requests that are carried out by one shared OkHttp client. */
public class AndroidNetworking {

    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** The shared client, made on first use. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}

// Stand-in for Fast Android Networking (com.androidnetworking): not served by any registry; holds only the members this app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request. It is sent through OkHttp; the parsed answer or the error is delivered on
 * the main thread.
 */
public class ANRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        deliverError(listener, new ANError(response.code(), text));
                        return;
                    }
                    final JSONObject json = new JSONObject(text);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(json);
                        }
                    });
                } catch (IOException | JSONException e) {
                    deliverError(listener, new ANError(e));
                }
            }
        });
    }

    private static void deliverError(final JSONObjectRequestListener listener, final ANError error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    /** Builder of a GET request. */
    public static class GetRequestBuilder {
        private final Request.Builder builder;

        public GetRequestBuilder(String url) {
            builder = new Request.Builder().url(url).get();
        }

        public GetRequestBuilder setTag(Object tag) {
            // The tag only rides on the OkHttp request and nothing here reads it back, whereas the
            // library keeps tags so that AndroidNetworking.cancel(tag) can stop the matching
            // requests.
            builder.tag(Object.class, tag);
            return this;
        }

        /** Every priority is the same here: OkHttp's dispatcher sends requests in order. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.build());
        }
    }
}

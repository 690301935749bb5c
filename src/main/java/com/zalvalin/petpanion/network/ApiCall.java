/*
 * Sends a Retrofit call asynchronously and reports the raw response text, or an error message, to
 * a listener taken from the context given to the constructor. A body that arrives is read whole
 * into a string and passed to onSuccess. A missing body, a read failure or a transport failure
 * each go to onError, and t.getMessage() there may be null.
 */
package com.zalvalin.petpanion.network;

import android.content.Context;

import com.zalvalin.petpanion.interfaceListener.OnServerListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall {

    Context mContext;
    OnServerListener mCallback;

    public ApiCall(Context context_){
        this.mContext = context_ ;
        // The cast throws ClassCastException unless the context implements OnServerListener.
        mCallback = (OnServerListener) context_ ;
    }

    //Use to hit retrofit request
    public void onRequestM(Call<ResponseBody> call) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Error responses carry no body
                    if (body == null) {
                        mCallback.onError(response.message());
                        return;
                    }
                    String jsonString = body.string();
                    mCallback.onSuccess(jsonString);
                } catch (IOException e) {
                    e.printStackTrace();
                    mCallback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mCallback.onError(t.getMessage());
            }
        });

    }

}

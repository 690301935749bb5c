package com.zalvalin.petpanion.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface. The base URL is the system property
 * "petpanion.api.url"; the client is rebuilt when that property changes. Each request carries the
 * token the login stored ("authToken") as a Bearer Authorization header, when there is one.
 */
public class ApiClient {

    private static final String DEFAULT_BASE_URL = "https://api.petpanion.example/";
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static Context appContext;

    public static synchronized Retrofit getClient(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        String baseUrl = System.getProperty("petpanion.api.url", DEFAULT_BASE_URL);
        // Paths in ApiInterface are relative, so the base URL must end with a slash.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = appContext == null ? "" : SharedPreference.getInstance(appContext).getString("authToken");
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}

package com.zalvalin.petpanion.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cloudinary.android.MediaManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.stripe.android.PaymentConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the app context, the shared Volley queue and the analytics handles, and
 * sets up Cloudinary and Stripe's publishable key.
 */
public class AppAplication extends Application {

    public static final String TAG = AppAplication.class.getSimpleName();
    // Placeholders: the project's own Cloudinary account is not in the tree (Segment's write key
    // is the analytics_write_key resource, which Analytics.with() reads).
    private static final String CLOUDINARY_CLOUD_NAME = "petpanion";
    private static final String CLOUDINARY_API_KEY = "petpanion-api-key";
    private static final String CLOUDINARY_API_SECRET = "petpanion-api-secret";
    // Placeholder: the project's own Stripe account is not in the tree.
    private static final String STRIPE_PUBLISHABLE_KEY = "pk_test_petpanion_placeholder";

    public static FirebaseAnalytics mFirebaseAnalytics;
    private static AppAplication mInstance;
    private static Context mContext;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initCloudinary();
        PaymentConfiguration.init(this, STRIPE_PUBLISHABLE_KEY);
    }

    public static synchronized AppAplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mContext;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * The upload host comes from the system property "petpanion.cloudinary.url", so a run can
     * point uploads at a local server.
     */
    private void initCloudinary() {
        Map<String, Object> config = new HashMap<>();
        config.put("cloud_name", CLOUDINARY_CLOUD_NAME);
        config.put("api_key", CLOUDINARY_API_KEY);
        config.put("api_secret", CLOUDINARY_API_SECRET);
        config.put("upload_prefix", System.getProperty("petpanion.cloudinary.url", "https://api.cloudinary.com"));
        MediaManager.init(this, config);
    }
}

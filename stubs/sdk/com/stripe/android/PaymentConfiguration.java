// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android;

import android.content.Context;

/** Holds the publishable key the app sets once at start. */
public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized: call PaymentConfiguration.init()");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}

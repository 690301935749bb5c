// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

/** The outcome of a payment confirmation: the payment intent in its final state. */
public final class PaymentIntentResult {

    private final PaymentIntent intent;

    PaymentIntentResult(PaymentIntent intent) {
        this.intent = intent;
    }

    public PaymentIntent getIntent() {
        return intent;
    }
}

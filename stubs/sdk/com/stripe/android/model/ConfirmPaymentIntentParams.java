// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android.model;

/** What a payment confirmation needs: the card and the payment intent's client secret. */
public final class ConfirmPaymentIntentParams {

    private final PaymentMethodCreateParams paymentMethodCreateParams;
    private final String clientSecret;

    private ConfirmPaymentIntentParams(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        this.paymentMethodCreateParams = paymentMethodCreateParams;
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(
            PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmPaymentIntentParams(paymentMethodCreateParams, clientSecret);
    }

    public String getClientSecret() {
        return clientSecret;
    }
}

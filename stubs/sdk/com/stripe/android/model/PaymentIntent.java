// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android.model;

/** A payment intent as a confirmation leaves it. */
public final class PaymentIntent implements StripeIntent {

    private final String id;
    private final String clientSecret;
    private final Status status;
    private final Error lastPaymentError;

    public PaymentIntent(String clientSecret, Status status, Error lastPaymentError) {
        this.clientSecret = clientSecret;
        int cut = clientSecret == null ? -1 : clientSecret.indexOf("_secret");
        this.id = cut > 0 ? clientSecret.substring(0, cut) : clientSecret;
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    @Override
    public String toString() {
        return "PaymentIntent(id=" + id + ", status=" + status
                + (lastPaymentError != null ? ", lastPaymentError=" + lastPaymentError.getMessage() : "") + ")";
    }

    /** Why the last attempt to pay failed. */
    public static final class Error {

        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}

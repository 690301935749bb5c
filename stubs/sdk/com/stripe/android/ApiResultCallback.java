// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android;

/** Receives the outcome of a payment call. */
public interface ApiResultCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}

// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
// confirmPayment hands the host activity an onActivityResult (as the SDK's own relay screen
// would), and onPaymentResult then reports a payment intent that still requires a payment
// method. Only a test may make the next confirmation paid, through nextPaymentPaidForTests.
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Method;

public class Stripe {

    /**
     * Tests only: when true, the next confirmPayment answers paid (status Succeeded) and the flag
     * goes back to false. Main code must never set it.
     */
    public static volatile boolean nextPaymentPaidForTests;

    /** Request code of the result handed back to the activity that confirmed a payment. */
    public static final int PAYMENT_REQUEST_CODE = 0x5701;

    private static final String TAG = "Stripe";
    private static final String EXTRA_CLIENT_SECRET = "com.stripe.android.client_secret";
    private static final String EXTRA_PAID = "com.stripe.android.paid";

    public Stripe(android.content.Context context, String publishableKey) {
    }

    public void confirmPayment(final Activity activity, ConfirmPaymentIntentParams params) {
        boolean paid = nextPaymentPaidForTests;
        nextPaymentPaidForTests = false;
        final Intent data = new Intent()
                .putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret())
                .putExtra(EXTRA_PAID, paid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "could not hand the payment result back", e);
                }
            }
        });
    }

    /** Returns false (and calls nothing) when the result is not one of confirmPayment's. */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_CLIENT_SECRET)) {
            return false;
        }
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        PaymentIntent intent;
        if (data.getBooleanExtra(EXTRA_PAID, false)) {
            intent = new PaymentIntent(clientSecret, StripeIntent.Status.Succeeded, null);
        } else {
            intent = new PaymentIntent(clientSecret, StripeIntent.Status.RequiresPaymentMethod,
                    new PaymentIntent.Error("The payment was not taken: payments can't be made here."));
        }
        callback.onSuccess(new PaymentIntentResult(intent));
        return true;
    }
}

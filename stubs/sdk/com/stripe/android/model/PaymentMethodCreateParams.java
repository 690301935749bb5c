// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android.model;

/** The card details a payment method is made from. */
public final class PaymentMethodCreateParams {

    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;

    private PaymentMethodCreateParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public static PaymentMethodCreateParams createCard(String number, int expMonth, int expYear, String cvc) {
        return new PaymentMethodCreateParams(number, expMonth, expYear, cvc);
    }

    @Override
    public String toString() {
        String last4 = number.length() > 4 ? number.substring(number.length() - 4) : number;
        return "PaymentMethodCreateParams(card ****" + last4 + ", " + expMonth + "/" + expYear + ")";
    }
}

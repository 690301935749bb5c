// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
// The card form: holds the number, expiry and CVC the screen sets, and makes payment-method
// params from them only when they form a usable card. It draws an empty frame.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

public class CardInputWidget extends FrameLayout {

    private String cardNumber = "";
    private String cvcCode = "";
    private int expiryMonth;
    private int expiryYear;
    private boolean postalCodeRequired;

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber == null ? "" : cardNumber.replaceAll("[\\s-]", "");
    }

    public void setCvcCode(String cvcCode) {
        this.cvcCode = cvcCode == null ? "" : cvcCode.trim();
    }

    /** The year may be given with two digits (25) or four (2025). */
    public void setExpiryDate(int month, int year) {
        this.expiryMonth = month;
        this.expiryYear = year < 100 ? 2000 + year : year;
    }

    public void setPostalCodeRequired(boolean postalCodeRequired) {
        this.postalCodeRequired = postalCodeRequired;
    }

    /**
     * Null unless the number passes the Luhn check, the CVC has 3 or 4 digits and the card has not
     * expired; also null while a postal code is required, as this form has no postal code field.
     */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        if (postalCodeRequired || !validNumber(cardNumber) || !cvcCode.matches("\\d{3,4}")
                || expiryMonth < 1 || expiryMonth > 12 || expired(expiryMonth, expiryYear)) {
            return null;
        }
        return PaymentMethodCreateParams.createCard(cardNumber, expiryMonth, expiryYear, cvcCode);
    }

    private static boolean validNumber(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    private static boolean expired(int month, int year) {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1);
    }
}

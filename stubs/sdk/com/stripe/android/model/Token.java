// Plain stand-in for Stripe's Android SDK: billing can't be had here; answers unpaid.
package com.stripe.android.model;

/** A card token; this stand-in never issues one. */
public final class Token {

    private final String id;

    private Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

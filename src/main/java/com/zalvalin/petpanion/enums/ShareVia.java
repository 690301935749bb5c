package com.zalvalin.petpanion.enums;

/**
 * How the password of a shared pet record reaches the recipient; the value is sent as
 * "sharePasswordVia" (0 when neither is chosen).
 */
public enum ShareVia {
    SHARE_VIA_EMAIL(1),
    SHARE_VIA_PHONE(2),
    SHARE_VIA_BOTH(3);

    private final int value;

    ShareVia(int value) {
        this.value = value;
    }

    public int getVlaue() {
        return value;
    }
}

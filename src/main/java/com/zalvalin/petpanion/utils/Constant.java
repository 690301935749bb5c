package com.zalvalin.petpanion.utils;

/**
 * Sign-in types sent as "signin_type" on login; 1 matches the signup type sent for a normal
 * sign-up.
 */
public class Constant {
    public static final Integer SIGNIN_TYPE_NORMAL = 1;
    public static final Integer GOOGLE_SIGNIN_TYPE = 2;
    public static final Integer FACEBOOK_SIGNIN_TYPE = 3;
}

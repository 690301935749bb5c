// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * A successful login. The login screen's answer is an activity result whose extras hold
 * EXTRA_ACCESS_TOKEN and EXTRA_USER_ID (and EXTRA_NAME for the profile).
 */
public final class LoginResult {

    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.access_token";
    public static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    public static final String EXTRA_NAME = "com.facebook.login.name";

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

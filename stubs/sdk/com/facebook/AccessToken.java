// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook;

/** The token of a signed-in user; the current one is set by a successful login. */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook;

/** A failed Facebook call. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}

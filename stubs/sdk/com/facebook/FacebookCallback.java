// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook;

/** Receives the outcome of a Facebook operation. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

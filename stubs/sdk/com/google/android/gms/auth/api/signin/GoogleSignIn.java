// Plain stand-in for Google sign-in (play-services-auth): the sign-in service needs Google Play
// services and can't be had here. The sign-in screen's answer is read from the result Intent's
// extras (see GoogleSignInAccount), so a test plays the service; without them it is no success.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}

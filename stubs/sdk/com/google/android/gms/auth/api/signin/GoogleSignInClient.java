// Plain stand-in for Google sign-in (play-services-auth): the sign-in service needs Google Play
// services and can't be had here. The sign-in screen's answer is read from the result Intent's
// extras (see GoogleSignInAccount), so a test plays the service; without them it is no success.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Makes the Intent of the sign-in screen (carrying the options, the real served class); its
 * answer comes back as an activity result.
 */
public final class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SIGN_IN_OPTIONS = "com.google.android.gms.auth.signin.options";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SIGN_IN_OPTIONS, options);
    }
}

// Plain stand-in for Google sign-in (play-services-auth): the sign-in service needs Google Play
// services and can't be had here. The sign-in screen's answer is read from the result Intent's
// extras (see GoogleSignInAccount), so a test plays the service; without them it is no success.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Reads the sign-in screen's answer. */
public interface GoogleSignInApi {

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}

// Plain stand-in for Google sign-in (play-services-auth): the sign-in service needs Google Play
// services and can't be had here. The sign-in screen's answer is read from the result Intent's
// extras (see GoogleSignInAccount), so a test plays the service; without them it is no success.
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String id = data == null ? null : data.getStringExtra(GoogleSignInAccount.EXTRA_ID);
            if (TextUtils.isEmpty(id)) {
                return new GoogleSignInResult(null, Status.RESULT_CANCELED);
            }
            String photoUrl = data.getStringExtra(GoogleSignInAccount.EXTRA_PHOTO_URL);
            GoogleSignInAccount account = new GoogleSignInAccount(id,
                    data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL),
                    data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME),
                    photoUrl == null ? null : Uri.parse(photoUrl));
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }
    };

    private Auth() {
    }
}

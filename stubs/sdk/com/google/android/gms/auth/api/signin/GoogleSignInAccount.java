// Plain stand-in for Google sign-in (play-services-auth): the sign-in service needs Google Play
// services and can't be had here. The sign-in screen's answer is read from the result Intent's
// extras (see GoogleSignInAccount), so a test plays the service; without them it is no success.
// play-services-base also ships a class of this name, which only Play services can fill in (no
// public way to give it an id or a name); this one takes its place on the class path.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * A signed-in Google account. The sign-in screen answers with these extras: EXTRA_ID (required
 * for a success), EXTRA_EMAIL, EXTRA_DISPLAY_NAME and EXTRA_PHOTO_URL (Strings).
 */
public final class GoogleSignInAccount {

    public static final String EXTRA_ID = "com.google.android.gms.auth.signin.id";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.signin.email";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.signin.display_name";
    public static final String EXTRA_PHOTO_URL = "com.google.android.gms.auth.signin.photo_url";

    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}

// Plain stand-in for the Facebook login SDK: the sign-in service can't be had here. A test plays
// the service: it answers the login screen LoginButton starts (see LoginResult) and supplies the
// Graph "me" object (GraphRequest.meForTests); with nothing supplied the login is cancelled or fails.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A click starts the login screen for a result (request code LOGIN_REQUEST_CODE, action
 * ACTION_LOGIN). Its answer reaches the callback registered here once the activity hands it to
 * the CallbackManager: RESULT_OK with a token is a success, RESULT_OK without one an error, any
 * other result a cancel.
 */
public class LoginButton extends Button {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    public static final int LOGIN_REQUEST_CODE = 0xFACE;

    private static final String TAG = "LoginButton";

    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        super(context);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The SDK's button shows its own word; this plain button shows the same.
        setText("Log in with Facebook");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogin();
            }
        });
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return true;
                }
                String token = data == null ? null : data.getStringExtra(LoginResult.EXTRA_ACCESS_TOKEN);
                if (TextUtils.isEmpty(token)) {
                    callback.onError(new FacebookException("The login answered without an access token."));
                    return true;
                }
                String userId = data.getStringExtra(LoginResult.EXTRA_USER_ID);
                AccessToken accessToken = new AccessToken(token, userId);
                AccessToken.setCurrentAccessToken(accessToken);
                Profile.setCurrentProfile(new Profile(userId, data.getStringExtra(LoginResult.EXTRA_NAME)));
                callback.onSuccess(new LoginResult(accessToken));
                return true;
            }
        });
    }

    private void startLogin() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            Log.e(TAG, "a login needs an activity");
            return;
        }
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        try {
            activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no login screen on this device", e);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

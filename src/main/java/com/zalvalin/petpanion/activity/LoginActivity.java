/*
 * Runs the sign-in screen. A user can sign in with an email and password, with Google, or with
 * Facebook; each path sends a LoginRequest to the login endpoint through Retrofit, and a
 * successful reply is saved to SharedPreference before the app moves to the next screen. Email
 * login runs checkValidations then logInWithUserID. Google runs googlePlusLoginIn,
 * onActivityResult and handleSignInResult, then logInWithGoogle. Facebook runs facebookLogin, the
 * LoginButton click, onActivityResult and requestObjectUser, then callLoginApi. The social paths
 * pass the profile through the shared socialId, socialEmail and socialName fields, every request
 * carries the asynchronously fetched deviceToken, and every successful reply ends in
 * checkPetsRegistration.
 */
package com.zalvalin.petpanion.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.reqDTO.login.Appversion;
import com.zalvalin.petpanion.model.reqDTO.login.LoginRequest;
import com.zalvalin.petpanion.model.respDTO.respLogin.ResponsLogin;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppUtil;
import com.zalvalin.petpanion.utils.Constant;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = LoginActivity.class.getCanonicalName();
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.isRememberCheck)
    CheckBox isRememberCheck;
    @BindView(R.id.tv_forgot_password)
    TextViewPetPanionRegular tvForgotPassword;
    @BindView(R.id.tv_continue_with)
    TextView tvContinueWith;
    @BindView(R.id.iv_google)
    ImageView ivGoogle;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.tv_login)
    TextViewPetPanionRegular tvLogin;
    @BindView(R.id.tv_version)
    TextViewPetPanionRegular tvVersion;
    @BindView(R.id.tv_sign_in)
    Button tvSignIn;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    Context context;
    WhiteProgressDialog progressDialog;
    /**
     * email and password are overwritten from the text fields on each sign-in tap; logInWithGoogle
     * reads password as it stands and sends an empty string while it is still null, and
     * callLoginApi does the same with userPassword.
     */
    private String email = "", password = null, userPassword = null, deviceKey = "123456";
    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from the
     * Facebook results.
     */
    private static final int RC_SIGN_IN = 9001;
    SharedPreference sharedPreference;
    /**
     * Filled by handleSignInResult (Google) or requestObjectUser (Facebook) just before the
     * matching request is built, so they always hold the most recent social profile.
     */
    private String userId, socialEmail, socialId, socialName, socialContact, first_name, last_name, message;
    /**
     * Starts null and is set only when the Firebase instance-id task in getDeviceToken completes;
     * a sign-in sent before that sends a null device token.
     */
    String deviceToken;
    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInOptions googleSignInOptions;
    private GoogleSignInClient mGoogleSignInClient;
    //FacebookLogin
    CallbackManager callbackManager = CallbackManager.Factory.create();
    private LoginButton loginButton;
    String userImage = "";
    int PERMISSION_ALL = 1;
    /**
     * Requested together in init whenever hasPermissions reports that any one of them is not
     * granted.
     */
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE
    };
    /**
     * Mirrors the remember checkbox through the listener set in onCreate.
     */
    boolean checkTerms = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Clears the Segment analytics identity so events from this screen are not tied to a
        // previously signed-in user; the success handlers call identify again.
        Analytics.with(LoginActivity.this).reset();
        ButterKnife.bind(this);
        context = this;

        sharedPreference = SharedPreference.getInstance(this);
        // Synchronous token read; it is logged and stored under fcm_token even if it is null,
        // while the asynchronous getDeviceToken below fills deviceToken separately.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e("token", token + "==");
        sharedPreference.putString("fcm_token", token);

        progressDialog = new WhiteProgressDialog(this, 1);
        // Keeps checkTerms equal to the checkbox state on every toggle.
        isRememberCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {

                    checkTerms = true;
                } else {
                    checkTerms = false;
                }
            }
        });
        // init must run after ButterKnife.bind and after sharedPreference is set, because it uses
        // bound views and getHashKey writes to sharedPreference.
        init();
        getDeviceToken();
    }


    /**
     * Fetches the Firebase instance id in the background and copies its token into deviceToken
     * when the task succeeds; on failure it only logs, leaving deviceToken unchanged.
     */
    private void getDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        String token = task.getResult().getToken();
                        deviceToken = token;
                        Log.d(TAG, "token : " + token);
                    }
                });
    }

    private void init() {

        loginButton = (LoginButton) findViewById(R.id.login_button);
        intiGooglePlus();
        getHashKey();
        if (!hasPermissions(LoginActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, PERMISSION_ALL);
        }
        ivBack.setVisibility(View.GONE);
        tvVersion.setText("Version " + Util.getPackgeName(LoginActivity.this));
    }


    @Optional
    @OnClick({R.id.tv_login, R.id.tv_sign_in, R.id.iv_back, R.id.iv_google, R.id.iv_facebook, R.id.ll_sign_up, R.id.tv_forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password:
                startActivity(new Intent(context, ForgotPasswordActivity.class));
                break;
            case R.id.ll_sign_up:
                startActivity(new Intent(context, SignUpActivity.class));
                break;
            case R.id.tv_sign_in:
                checkValidations();
                break;
            case R.id.iv_facebook:
                boolean isLoggedIn = (AccessToken.getCurrentAccessToken() == null);
                if (!isLoggedIn) {
                    Log.d("TAG", "Username is: " + Profile.getCurrentProfile().getName());
                }
                // The permissions must be set and the callback registered before performClick, so
                // that the Facebook result reaching onActivityResult is routed to the fresh
                // callbackManager created in facebookLogin.
                loginButton.setPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_friends"));
                facebookLogin();
                loginButton.performClick();
                break;
            case R.id.iv_google:
                googlePlusLoginIn();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Returns false at the first permission that is not granted. It returns true when every
     * permission is granted, when the array is empty, or when context or permissions is null; for
     * example, with CAMERA granted and READ_EXTERNAL_STORAGE denied, it stops at the second entry
     * and returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads both fields fresh on every tap. The request is sent only when both are non-empty;
     * otherwise an inline error is shown on the email field first, or on the password field if
     * only that one is empty.
     */
    private void checkValidations() {
        email = etEmail.getText().toString();
        password = etPassword.getText().toString();
        if (!password.equalsIgnoreCase("") && !email.equalsIgnoreCase("")) {
            // The password text goes in as the third argument, which logInWithUserID hashes with
            // MD5 before sending.
            logInWithUserID(Constant.SIGNIN_TYPE_NORMAL, email, password);

        } else if (email.equalsIgnoreCase("")) {
            etEmail.setError("Email field is empty");
        } else if (password.equalsIgnoreCase("")) {
            etPassword.setError("Password field is empty");
        } else if (email.equalsIgnoreCase("") && password.equalsIgnoreCase("")) {
            Toast.makeText(LoginActivity.this, "Email and Password field is empty", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Computes a SHA digest of each signing certificate, Base64-encodes it, logs it, and stores it
     * under key_hash. With several signatures the last one wins, and Base64.DEFAULT ends the
     * string with a line break. A lookup or algorithm failure is swallowed and leaves key_hash as
     * it was.
     */
    public void getHashKey() {
        {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                    Log.e("KeyHash:", keyHash);
                    sharedPreference.putString("key_hash", keyHash);
                }
            } catch (PackageManager.NameNotFoundException e) {

            } catch (NoSuchAlgorithmException e) {

            }
        }

    }

    /**
     * Replaces callbackManager on every Facebook tap and registers the success callback on the
     * button; onActivityResult forwards every result to whichever manager is current. Cancel and
     * error are ignored, so the screen simply stays as it is.
     */
    private void facebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // Callback registration
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Login success only yields an access token; the profile fields needed for the
                // request come from the Graph call in requestObjectUser.
                requestObjectUser(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    /**
     * Opens the Google account chooser; the outcome comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private void googlePlusLoginIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * Default sign-in options plus the email scope, so that handleSignInResult can read
     * acct.getEmail() as socialEmail.
     */
    private void intiGooglePlus() {
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
    }

    /**
     * Builds and sends the email-login request. The third argument is hashed with AppUtil.getMd5
     * before it is set as the password. Any exception while filling the request is only logged,
     * and the request is still sent with whatever fields were set.
     */
    private void logInWithUserID(Integer signinType, String page_id, String profilePic) {
        TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        LoginRequest requestData = new LoginRequest();
        try {
            progressDialog.show();
            requestData.setEmailId(page_id);
            requestData.setPassword(AppUtil.getMd5(profilePic));
            // userType 2 and osType 1 are fixed values shared by all three login methods.
            requestData.setUserType(2);
            requestData.setSigninType(signinType);
            requestData.setDeviceToken(deviceToken);
            requestData.setOsType(1);
        } catch (Exception e) {
            Log.e("ErrorType", " : " + e);
        }
        // Device details are filled the same way in all three request builders: Build.MODEL goes
        // into brand, model name and device name, and Build.ID goes into uniqueid.
        Appversion appversion = new Appversion();
        appversion.setAppVersion(Util.getPackgeName(this));
        appversion.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        appversion.setBrand(Build.MODEL);
        appversion.setModelName(Build.MODEL);
        appversion.setDeviceName(Build.MODEL);
        appversion.setUniqueid(Build.ID);
        requestData.setAppversion(appversion);
        final ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        Call<ResponsLogin> call = apiInterface.callLoginApi(requestData);
        call.enqueue(new Callback<ResponsLogin>() {
            @Override
            public void onResponse(Call<ResponsLogin> call, Response<ResponsLogin> response) {
                // The dialog is dismissed before any check, so it never stays on screen after a
                // reply.
                progressDialog.dismiss();
                ResponsLogin resp = response.body();
                // A null body, for example from a non-2xx HTTP status, shows the generic dialog
                // and stops before any preference is written.
                if (resp == null) {
                    DialogUtil.showOkClickDialogDismiss(context, "No response from server.");
                    return;
                }
                // On success the user fields are copied into preferences. The authToken is written
                // before navigation, and later screens read it from preferences.
                if (resp.getSuccess()) {
                    SharedPreference.getInstance(LoginActivity.this).putString("authToken", resp.getResponse().getUser().getToken());
                    sharedPreference.putString("user_name", resp.getResponse().getUser().getFName() + " " + resp.getResponse().getUser().getLName());
                    sharedPreference.putString("user_email", resp.getResponse().getUser().getEmailId());
                    sharedPreference.putString("user_contact", resp.getResponse().getUser().getContact() != null ? String.valueOf(resp.getResponse().getUser().getContact()) : "");
                    sharedPreference.putString("user_id", String.valueOf(resp.getResponse().getUser().getUserId()));
                    sharedPreference.putBoolean("no-of_pet", resp.getResponse().getUser().getIsSetNumberOfPets());
                    sharedPreference.putInt("no_of_pets", resp.getResponse().getUser().getNoOfAddedPets());
                    // signin_type records which method was used: normal here, Google in
                    // logInWithGoogle, Facebook in callLoginApi.
                    sharedPreference.putInt("signin_type", Constant.SIGNIN_TYPE_NORMAL);
                    Traits traits = new Traits();
                    traits.putName(resp.getResponse().getUser().getFName());
                    traits.putEmail(resp.getResponse().getUser().getEmailId());
                    // The analytics user id is the numeric user id turned into a string, for
                    // example 42 becomes "42".
                    Analytics.with(context).identify(resp.getResponse().getUser().getUserId() + "", traits, null);
                    SegmentUtils.getInstance().callScreen(LoginActivity.this, LoginActivity.this.getClass().getSimpleName());
                    sharedPreference.putString("firstName", resp.getResponse().getUser().getFName());
                    // pets_added is only ever written as true here, so a true value stored by an
                    // earlier session stays in place when the count is 0.
                    if (resp.getResponse().getUser().getNoOfAddedPets() > 0) {
                        sharedPreference.putBoolean("pets_added", true);
                    }
                    // The login flag is set just before navigation, after all user fields are
                    // saved.
                    sharedPreference.putBoolean("login", true);
                    checkPetsRegistration();
                } else {
                    // A reply with success false shows the server message and leaves the user on
                    // this screen.
                    DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponsLogin> call, Throwable t) {
                // Network or parsing failures end here with a toast; nothing is stored.
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "No response from server.", Toast.LENGTH_SHORT).show();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Sends the Google login. The email comes from socialEmail and the name from socialName, both
     * set in handleSignInResult just before this call, and the Google account id is sent as
     * googleId. The password is the plain password field, or an empty string when it is null.
     */
    private void logInWithGoogle(Integer signinType, String googleId) {

        LoginRequest requestData = new LoginRequest();
        try {
            progressDialog.show();
            requestData.setEmailId(socialEmail);
            if (password == null) {
                requestData.setPassword("");
            } else {
                requestData.setPassword(password);
            }

            Log.e("name", socialName + "==");
            requestData.setfName(socialName);
            requestData.setUserType(2);
            requestData.setSigninType(signinType);
            requestData.setGoogleId(googleId);
            requestData.setDeviceToken(deviceToken);
        } catch (Exception e) {
            Log.e("ErrorType", " : " + e);
        }
        requestData.setOsType(1);
        Appversion appversion = new Appversion();
        appversion.setAppVersion(Util.getPackgeName(this));
        appversion.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        appversion.setBrand(Build.MODEL);
        appversion.setModelName(Build.MODEL);
        appversion.setDeviceName(Build.MODEL);
        appversion.setUniqueid(Build.ID);
        requestData.setAppversion(appversion);
        final ApiInterface apiInterface = ApiClient.getClient(LoginActivity.this).create(ApiInterface.class);
        Call<ResponsLogin> call = apiInterface.callLoginApi(requestData);
        call.enqueue(new Callback<ResponsLogin>() {
            @Override
            public void onResponse(Call<ResponsLogin> call, Response<ResponsLogin> response) {
                progressDialog.dismiss();
                ResponsLogin resp = response.body();
                if (resp == null) {
                    DialogUtil.showOkClickDialogDismiss(context, "No response from server.");
                    return;
                }
                if (resp.getSuccess()) {
                    Log.e(TAG, "onResponse: token received");

                    SharedPreference.getInstance(LoginActivity.this).putString("authToken", resp.getResponse().getUser().getToken());
                    // Unlike email login, the stored user_name is the Google display name, not the
                    // server's first and last name.
                    sharedPreference.putString("user_name", socialName);
                    sharedPreference.putString("user_email", resp.getResponse().getUser().getEmailId());
                    sharedPreference.putString("user_contact", resp.getResponse().getUser().getContact() != null ? String.valueOf(resp.getResponse().getUser().getContact()) : "");
                    sharedPreference.putString("user_id", String.valueOf(resp.getResponse().getUser().getUserId()));
                    sharedPreference.putBoolean("no-of_pet", resp.getResponse().getUser().getIsSetNumberOfPets());
                    sharedPreference.putInt("no_of_pets", resp.getResponse().getUser().getNoOfAddedPets());
                    sharedPreference.putInt("signin_type", Constant.GOOGLE_SIGNIN_TYPE);
                    Traits traits = new Traits();
                    traits.putName(resp.getResponse().getUser().getFName());
                    traits.putEmail(resp.getResponse().getUser().getEmailId());
                    Analytics.with(context).identify(resp.getResponse().getUser().getUserId() + "", traits, null);
                    if (resp.getResponse().getUser().getNoOfAddedPets() > 0) {
                        sharedPreference.putBoolean("pets_added", true);
                    }
                    sharedPreference.putBoolean("login", true);
                    checkPetsRegistration();

                } else {
                    DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponsLogin> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "No response from server.", Toast.LENGTH_SHORT).show();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }


    /**
     * Sends the Facebook login. Both facebookId and googleId are passed in; requestObjectUser
     * passes an empty googleId. A null socialEmail, which happens when Facebook returned no email,
     * is sent as an empty string.
     */
    private void callLoginApi(Integer signinType, String facebookId, String googleId) {

        TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        LoginRequest requestData = new LoginRequest();
        try {
            progressDialog.show();
            if (socialEmail == null) {
                requestData.setEmailId("");
            } else {
                requestData.setEmailId(socialEmail);
            }
            if (userPassword == null) {
                requestData.setPassword("");
            } else {
                requestData.setPassword(userPassword);
            }
            requestData.setfName(socialName);
            requestData.setUserType(2);
            requestData.setSigninType(signinType);
            requestData.setFacebookId(facebookId);
            requestData.setGoogleId(googleId);
            requestData.setDeviceToken(deviceToken);
        } catch (Exception e) {
            Log.e("ErrorType", " : " + e);
        }
        requestData.setOsType(1);
        Appversion appversion = new Appversion();
        appversion.setAppVersion(Util.getPackgeName(this));
        appversion.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        appversion.setBrand(Build.MODEL);
        appversion.setModelName(Build.MODEL);
        appversion.setDeviceName(Build.MODEL);
        appversion.setUniqueid(Build.ID);
        requestData.setAppversion(appversion);
        final ApiInterface apiInterface = ApiClient.getClient(LoginActivity.this).create(ApiInterface.class);
        Call<ResponsLogin> call = apiInterface.callLoginApi(requestData);
        call.enqueue(new Callback<ResponsLogin>() {
            @Override
            public void onResponse(Call<ResponsLogin> call, Response<ResponsLogin> response) {
                progressDialog.dismiss();
                ResponsLogin resp = response.body();
                if (resp == null) {
                    DialogUtil.showOkClickDialogDismiss(context, "No response from server.");
                    return;
                }
                if (resp.getSuccess()) {

                    SharedPreference.getInstance(LoginActivity.this).putString("authToken", resp.getResponse().getUser().getToken());
                    sharedPreference.putString("user_name", socialName);
                    sharedPreference.putString("user_email", resp.getResponse().getUser().getEmailId());
                    sharedPreference.putString("user_contact", resp.getResponse().getUser().getContact() != null ? String.valueOf(resp.getResponse().getUser().getContact()) : "");
                    sharedPreference.putString("user_id", String.valueOf(resp.getResponse().getUser().getUserId()));
                    sharedPreference.putBoolean("no-of_pet", resp.getResponse().getUser().getIsSetNumberOfPets());
                    sharedPreference.putInt("no_of_pets", resp.getResponse().getUser().getNoOfAddedPets());
                    sharedPreference.putInt("signin_type", Constant.FACEBOOK_SIGNIN_TYPE);
                    Traits traits = new Traits();
                    traits.putName(resp.getResponse().getUser().getFName());
                    traits.putEmail(resp.getResponse().getUser().getEmailId());
                    // Only this path adds the server's first and last name to the analytics traits
                    // as well as name and email.
                    traits.putFirstName(resp.getResponse().getUser().getFName());
                    traits.putLastName(resp.getResponse().getUser().getLName());
                    Analytics.with(context).identify(resp.getResponse().getUser().getUserId() + "", traits, null);

                    if (resp.getResponse().getUser().getNoOfAddedPets() > 0) {
                        sharedPreference.putBoolean("pets_added", true);
                    }
                    sharedPreference.putBoolean("login", true);
                    checkPetsRegistration();

                } else {
                    DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponsLogin> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "No response from server.", Toast.LENGTH_SHORT).show();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }


    /**
     * Asks the Graph API for the current user's id, name, email and picture with the Facebook
     * access token. When the answer arrives, it fills the social fields and starts callLoginApi.
     */
    private void requestObjectUser(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null object, meaning the Graph call failed, ends the flow silently with no
                // request and no message.
                if (object != null) {
                    try {
                        // This block is only logging; a JSON error here is caught so it cannot
                        // stop the profile parsing below.
                        Log.e("facebook json is", "====================>>>>>>" + object + "id==" + object.getString("id"));
                        Log.e("facebookProfile", object.getString("public_profile") + "===");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // A missing name or id throws and is caught below, so no login request is
                        // sent.
                        first_name = object.getString("name");

                        socialName = first_name;
                        Log.e("name", socialName + "==");
                        socialId = object.getString("id");
                        // Email is optional, so socialEmail keeps its previous value, possibly
                        // null, when Facebook leaves it out.
                        if (object.has("email")) {
                            socialEmail = object.getString("email");
                        }
                        // The from_facebook flag and user_name are saved before the request is
                        // sent, so they stay stored even if the login then fails.
                        SharedPreference.getInstance(LoginActivity.this).putBoolean("from_facebook", true);
                        SharedPreference.getInstance(LoginActivity.this).putString("user_name", socialName);
                        callLoginApi(Constant.FACEBOOK_SIGNIN_TYPE, socialId, "");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Error", e.getMessage() + "==");
                    }
                }
            }
        });
        // The fields parameter limits the Graph response to these four fields.
        Bundle bundle = new Bundle();
        bundle.putString("fields", "id, name, email, picture");
        request.setParameters(bundle);
        request.executeAsync();
    }

    /**
     * Every result goes to the Facebook callbackManager first, so a Facebook login completes even
     * though its request code is not checked here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass the activity result to the Facebook callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google chooser result is handled after that; other request codes are left to
        // the Facebook manager and the superclass.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // getSignInResultFromIntent can return null, for example when data is null, and the
            // flow ends there.
            if (result == null) {
                return;
            }
            Log.e("Google error code:", "=============>>>>>>" + result.getStatus().getStatusCode() + "===data " + data);
            handleSignInResult(result);
        }

    }

    /**
     * Only a successful result continues. A cancelled or failed Google sign-in is logged and the
     * user stays on this screen.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        Log.e("GoogleSignInResult:", "==================>>>>>" + result.isSuccess());
        if (result.isSuccess()) {

            Toast.makeText(getApplicationContext(), " Login Successfully ", Toast.LENGTH_LONG).show();

            GoogleSignInAccount acct = result.getSignInAccount();
            Log.e("Google display name:", "=============>>>>>>" + acct.getDisplayName() + "full email" + acct.getEmail());
            socialId = acct.getId();
            socialEmail = acct.getEmail();
            String given_name = acct.getDisplayName();

            Uri personPhoto = acct.getPhotoUrl();

            // userImage keeps its previous value, initially empty, when the account has no photo.
            if (personPhoto != null) {
                userImage = personPhoto.toString();
            }
            socialName = acct.getDisplayName();
            // user_name and from_google are stored before the server call, so they stay even if
            // the login request later fails.
            SharedPreference.getInstance(this).putString("user_name", socialName);
            SharedPreference.getInstance(this).putBoolean("from_google", true);

            logInWithGoogle(Constant.GOOGLE_SIGNIN_TYPE, socialId);

        }
    }

    /**
     * Chooses the next screen from the flags saved in the success handlers, in this order:
     * pets_added true goes to Dashboard, then no-of_pet false goes to Registration, and anything
     * else goes to AddPet. For example, getIsSetNumberOfPets true with getNoOfAddedPets 0, and no
     * earlier pets_added, leads to AddPetActivity. Each branch calls finish so back does not
     * return to login.
     */
    public void checkPetsRegistration() {
        if (sharedPreference.getBoolean("pets_added")) {
            Intent dashboard = new Intent(this, DashboardActvity.class);
            startActivity(dashboard);
            finish();
        } else if (!sharedPreference.getBoolean("no-of_pet")) {
            Intent registration = new Intent(this, RegistrationActivity.class);
            startActivity(registration);
            finish();
        } else {
            Intent intent = new Intent(this, AddPetActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Required by the OnConnectionFailedListener interface; a failed connection does nothing here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}

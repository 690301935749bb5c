/*
 * Runs the email sign-up screen. It collects a first name, last name, email and password, requires
 * the terms checkbox to be ticked, then sends a sign-up request. On success it stores the returned
 * user in SharedPreference and opens RegistrationActivity. onCreate starts two background tasks
 * whose results arrive later through fields: a terms-link fetch that rewrites lisnkS and the
 * checkbox text, and a Firebase token fetch that fills deviceToken. A tap on sign-up flows from
 * onViewClicked to signUpValidation to callSignUpApi, and the preference keys saved after sign-up
 * are the ones SplashActivity reads to route the next launch.
 */
package com.zalvalin.petpanion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.reqDTO.login.Appversion;
import com.zalvalin.petpanion.model.reqDTO.signUp.ReqSignUp;
import com.zalvalin.petpanion.model.respDTO.respLogin.ResponsLogin;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppUtil;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.ValidationUtils;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate. The network callbacks use it for preferences and dialogs.
     */
    Context context;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.et_First_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.isRememberCheck)
    CheckBox isRememberCheck;

    /**
     * Target of the terms link. It starts with the default set in onCreate and is replaced by the
     * server's url once callGetConstantUrl succeeds.
     */
    String lisnkS;

    @BindView(R.id.tv_sign_up)
    Button tvSignIn;


    @BindView(R.id.tv_forgot_password)
    TextViewPetPanionRegular tvForgotPassword;

    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;


    @BindView(R.id.tv_continue_with)
    TextView tvContinueWith;


    @BindView(R.id.iv_google)
    ImageView ivGoogle;

    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    WhiteProgressDialog progressDialog;
    SharedPreference sharedPreference;
    /**
     * Stays null until the Firebase task in getDeviceToken completes. A sign-up sent before that,
     * or after the task fails, carries a null token.
     */
    String deviceToken;
    private String fName;
    private String lName;

    private String email;
    private String password;
    private String contact;
    private String userId;
    private String message;
    private String address;
    private String deviceKey = "123456";

    /**
     * Mirrors the terms checkbox through its change listener. signUpValidation refuses to submit
     * while this is false.
     */
    boolean checkTerms = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Clears any Segment identity left by an earlier user, so the identify call after a
        // successful sign-up starts a fresh profile.
        Analytics.with(this).reset();
        // Must come after setContentView, because binding searches the window's decor view for the
        // layout's ids.
        ButterKnife.bind(this);
        context = this;
        sharedPreference = SharedPreference.getInstance(this);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());

        progressDialog = new WhiteProgressDialog(this, 1);

        // This listener is the only code that writes checkTerms, so the flag matches the checkbox
        // after every toggle.
        isRememberCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkTerms = true;
                } else {
                    checkTerms = false;
                }
            }
        });

        // The request is queued before the default link is set below. Retrofit delivers the reply
        // on the main thread only after onCreate returns, so the server url is applied last and
        // the default cannot overwrite it.
        callGetConstantUrl();
        lisnkS = "https://terms.example/website/#/Terms-Conditions";
        // Shows the checkbox text with the default link right away, so the screen works before the
        // server replies, or if it never does.
        setTermsCondition();

        getDeviceToken();
    }

    private void callGetConstantUrl() {

        HashMap<String, Object> map = new HashMap<>();
        // Chooses which constant url the server returns. The reply is read as raw JSON instead of
        // a typed model.
        map.put("urlFor", 4);

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).callForgetConstantUrl(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A null body, as on a non-2xx reply, leaves the default link in place and shows
                // no message.
                if (response.body() != null) {
                    try {

                        String responseString = response.body().string();
                        JSONObject obj = new JSONObject(responseString);
                        boolean status = obj.optBoolean("success");
                        obj.optString("message");
                        // Expects a reply shaped like {success, message, response:{data:{url}}}. A
                        // missing response, data or url makes the parser throw JSONException,
                        // which the catch below logs, and the current link stays.
                        JSONObject object = obj.getJSONObject("response");
                        if (status) {

                            JSONObject dataObject = object.getJSONObject("data");
                            // The url is saved to preferences and then read straight back, so
                            // lisnkS always matches the stored value.
                            sharedPreference.putString("termsAndCondition", dataObject.getString("url"));
                            lisnkS = SharedPreference.getInstance(context).getString("termsAndCondition");
                            setTermsCondition();

                        }


                    } catch (Exception e) {
                        Log.e("sdfsd", "" + e.getMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("sdfsd", "" + t.getMessage());
            }
        });


    }

    private void setTermsCondition() {
        // Wraps the link in an HTML anchor. The space at the start of the anchor text separates
        // the link from the word before it, and &amp; shows as a single ampersand.
        isRememberCheck.setText(Html.fromHtml("By proceeding you acknowledge that you have read and agree to the" + "<a href='" + lisnkS + "'> terms &amp; conditions</a>"));
        // Without LinkMovementMethod the anchor would still display but would not respond to taps.
        isRememberCheck.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Optional
    @OnClick({R.id.iv_back, R.id.tv_sign_up, R.id.ll_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_up:
                signUpValidation();
                break;
            case R.id.ll_sign_in:

                // Opens the login screen on top of this one without finishing it, so pressing back
                // returns here.
                startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }


    /**
     * Checks the fields in a fixed order and reports only the first failure, moving focus to that
     * field. For example, a first name of three spaces trims to empty and shows the first-name
     * message even if every later field is also wrong. The network call is made only when all five
     * checks pass.
     */
    public void signUpValidation() {
        fName = etFirstName.getText().toString().trim();
        lName = etLastName.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(fName)) {
            etFirstName.requestFocus();
            Toast.makeText(this, getString(R.string.firstname) + " " + getString(R.string.mandatoryS), Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(lName)) {
            etLastName.requestFocus();
            Toast.makeText(this, getString(R.string.lastname) + " " + getString(R.string.mandatoryS), Toast.LENGTH_LONG).show();
        } else if (!ValidationUtils.isValidEmail(email)) {
            etEmail.requestFocus();
            Toast.makeText(this, getString(R.string.emailNotVaildMsgS), Toast.LENGTH_LONG).show();
        } else if (!ValidationUtils.isValidPassword(password)) {
            etPassword.requestFocus();
            // A bad password is reported in a dialog that needs an OK tap, while the other
            // failures use toasts.
            AppUtil.okDialog(this, getString(R.string.passwordNotValidMsgS));
        } else if (!checkTerms) {
            Toast.makeText(this, "Agree to the terms & conditions", Toast.LENGTH_LONG).show();

        } else {
            callSignUpApi();
        }

    }

    /**
     * Fetches the Firebase instance ID token in the background. onComplete only writes
     * deviceToken, so callSignUpApi sends whatever value has arrived by the time it runs.
     */
    private void getDeviceToken() {
        // Get token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure deviceToken keeps its previous value, which is null on a
                        // fresh screen, and a warning is logged.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        deviceToken = token;
                        Log.d("TAG", "token received");

                    }
                });
    }


    private void callSignUpApi() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Shown before the request is built. Both callbacks dismiss it, so every outcome closes
        // the dialog.
        progressDialog.show();
        ReqSignUp reqSignUp = new ReqSignUp();

        reqSignUp.setEmailId(email);
        // The password is not sent as typed. The request carries the result of AppUtil.getMd5
        // applied to the trimmed input.
        reqSignUp.setPassword(AppUtil.getMd5(password));
        reqSignUp.setUserType("2");
        reqSignUp.setLName(lName);
        reqSignUp.setFName(fName);
        reqSignUp.setOsType("1");
        reqSignUp.setSignupType(1);
        reqSignUp.setDeviceToken(deviceToken);

        // Device details: the model string fills the brand, model and device name. The OS version
        // is SDK_INT as text, so 29 becomes "29", and uniqueid takes Build.ID.
        Appversion appversion = new Appversion();
        appversion.setAppVersion(Util.getPackgeName(SignUpActivity.this));
        appversion.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        appversion.setBrand(Build.MODEL);
        appversion.setModelName(Build.MODEL);
        appversion.setDeviceName(Build.MODEL);
        appversion.setUniqueid(Build.ID);
        reqSignUp.setAppversion(appversion);


        Call<ResponsLogin> call = ApiClient.getClient(this).create(ApiInterface.class).callSignUp(reqSignUp);
        call.enqueue(new Callback<ResponsLogin>() {
            @Override
            public void onResponse(Call<ResponsLogin> call, Response<ResponsLogin> response) {
                progressDialog.dismiss();
                ResponsLogin responsLogin = response.body();
                // Success needs both a parsed body and a true success flag. Otherwise the else
                // branch shows the server's message, or the HTTP status message when there is no
                // body.
                if (responsLogin != null && responsLogin.getSuccess()) {

                    SharedPreference.getInstance(SignUpActivity.this).putString("authToken", responsLogin.getResponse().getUser().getToken());
                    sharedPreference.putString("user_name", responsLogin.getResponse().getUser().getFName() + " " + responsLogin.getResponse().getUser().getLName());
                    sharedPreference.putString("user_email", responsLogin.getResponse().getUser().getEmailId());
                    // A null contact is stored as an empty string instead of the text "null".
                    sharedPreference.putString("user_contact", responsLogin.getResponse().getUser().getContact() != null ? String.valueOf(responsLogin.getResponse().getUser().getContact()) : "");
                    sharedPreference.putString("user_id", String.valueOf(responsLogin.getResponse().getUser().getUserId()));
                    // SplashActivity reads these flags. With the walkthrough flag also set, login
                    // true and pets_added false send the next launch to RegistrationActivity when
                    // no-of_pet is false, and to AddPetActivity when it is true.
                    sharedPreference.putBoolean("login", true);
                    sharedPreference.putBoolean("no-of_pet", responsLogin.getResponse().getUser().getIsSetNumberOfPets());
                    sharedPreference.putBoolean("pets_added", false);


                    Traits traits = new Traits();
                    traits.putEmail(responsLogin.getResponse().getUser().getEmailId());
                    traits.putFirstName(responsLogin.getResponse().getUser().getFName());
                    traits.putLastName(responsLogin.getResponse().getUser().getLName());
                    // The creation time comes from DateUtils' current timestamp, turned into text.
                    // It is not a value returned by the server.
                    traits.putCreatedAt(DateUtils.getCurrentTimeStamp() + "");
                    traits.putName(responsLogin.getResponse().getUser().getFName());
                    traits.putName(responsLogin.getResponse().getUser().getFName());

                    // The numeric user id becomes a string and serves as the Segment user id that
                    // the traits attach to.
                    Analytics.with(context).identify(responsLogin.getResponse().getUser().getUserId() + "", traits, null);


                    SegmentUtils.getInstance().callScreen(SignUpActivity.this, "register");
                    Intent intent = new Intent(SignUpActivity.this, RegistrationActivity.class);
                    startActivity(intent);

                    // Finishing removes sign-up from the back stack, so pressing back on the
                    // registration screen does not return to this form.
                    finish();
                } else {
                    DialogUtil.showOkClickDialogDismiss(context, responsLogin != null ? responsLogin.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponsLogin> call, Throwable t) {
                // Network and conversion failures arrive here. The user sees a fixed message and
                // the cause is only logged.
                progressDialog.dismiss();
                Log.e("error", t.getMessage() + "===");
                DialogUtil.showOkClickDialogDismiss(context, "Sign up failed. Please try again.");
            }
        });
    }


}

/*
 * Drives the settings screen. On creation it binds views, hides the password section for the two
 * social sign-in types, and starts a background fetch of the user's profile so the profile editor
 * can open prefilled. Every tap reaches onViewClicked, which opens another screen, opens a form
 * dialog, or asks for confirmation. Delete and log out share one OK/cancel dialog, so the choice
 * is parked in pendingAction before the dialog shows and read back in onClickOk. Form dialogs
 * validate locally and post through sendForm, which wraps send, and a successful delete or log out
 * ends in clearSessionAndOpenLogin.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.reqDTO.noOfPet.ReqNoOfPet;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfile;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfileAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppUtil;
import com.zalvalin.petpanion.utils.Constant;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.ValidationUtils;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The settings hub: profile, password, terms, privacy, contact us, reminders, archived pets, call
 * recordings, account deletion and log out.
 */
public class SettingActivity extends AppCompatActivity implements OnDialogClicklistener {

    /**
     * Request code for the profile editor; onActivityResult accepts a returned profile only under
     * this code.
     */
    private static final int REQUEST_PROFILE = 21;
    /**
     * The two values pendingAction takes while a confirmation is open; onClickCancel sets it to 0,
     * which matches neither, so an OK arriving after a cancel runs no request.
     */
    private static final int ACTION_DELETE_ACCOUNT = 1;
    private static final int ACTION_LOGOUT = 2;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_terms_of_use)
    RelativeLayout rlTermsOfUse;
    @BindView(R.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.rl_contact_us)
    RelativeLayout rlContactUs;
    @BindView(R.id.rl_delete_an_account)
    RelativeLayout rlDeleteAnAccount;
    @BindView(R.id.tv_logout)
    Button tvLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.rl_reminder)
    RelativeLayout rlReminder;

    SharedPreference sharedPreference;
    ApiInterface apiInterface;
    WhiteProgressDialog progressDialog;
    /**
     * Null until getUserProfile succeeds; afterwards replaced by a later fetch or by the profile
     * the editor returns.
     */
    UserProfile userProfile;
    /**
     * Which confirmation the shared OK/cancel dialog is answering: account deletion or log out.
     */
    int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "setting");

        sharedPreference = SharedPreference.getInstance(this);
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        progressDialog = new WhiteProgressDialog(this, 1);

        tvLogin.setText(R.string.setting_title);
        tvVersion.setText("Version " + Util.getPackgeName(this));

        // Google and Facebook accounts have no password of their own to change.
        Integer signinType = sharedPreference.getInt("signin_type");
        // Calling equals on each constant keeps a null signinType from throwing; it just leaves
        // the section visible.
        if (Constant.GOOGLE_SIGNIN_TYPE.equals(signinType) || Constant.FACEBOOK_SIGNIN_TYPE.equals(signinType)) {
            llChangePassword.setVisibility(View.GONE);
        }

        // Nothing waits for this answer, so a tap before it arrives sees userProfile as it was.
        getUserProfile();
    }

    @OnClick({R.id.iv_back, R.id.rl_profile, R.id.rl_change_password, R.id.rl_terms_of_use, R.id.rl_privacy_policy,
            R.id.rl_contact_us, R.id.rl_delete_an_account, R.id.tv_logout, R.id.rl_reminder, R.id.rl_archive, R.id.rl_recordings})
    public void onViewClicked(View view) {
        // Only ids listed in @OnClick reach here; an id added there without a case below is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_profile:
                // Without a loaded profile the edit screen starts with blank fields.
                Intent profileIntent = new Intent(this, EditUserProfileActivity.class);
                if (userProfile != null)
                    profileIntent.putExtra("profile_data", userProfile);
                // Started for a result so the saved profile comes back through onActivityResult
                // under REQUEST_PROFILE.
                startActivityForResult(profileIntent, REQUEST_PROFILE);
                break;
            case R.id.rl_change_password:
                showChangePasswordDialog();
                break;
            case R.id.rl_terms_of_use:
                startActivity(new Intent(this, TermOfUseActivity.class));
                break;
            case R.id.rl_privacy_policy:
                SegmentUtils.getInstance().callScreen(this, "privacyPolicy");
                // The URL is read from preferences under "privacyPolicy", so it is whatever an
                // earlier step stored there; clearSessionAndOpenLogin wipes it along with
                // everything else.
                startActivity(new Intent(this, WebViewActivity1.class)
                        .putExtra("title", getString(R.string.setting_privacy_policy))
                        .putExtra("url", sharedPreference.getString("privacyPolicy")));
                break;
            case R.id.rl_contact_us:
                showContactUsDialog();
                break;
            case R.id.rl_delete_an_account:
                // Set before the dialog shows because the OK callback carries no hint of which
                // question was asked.
                pendingAction = ACTION_DELETE_ACCOUNT;
                DialogUtil.showOkCancelCallbackDialog(this, getString(R.string.setting_delete_account_confirm), this);
                break;
            case R.id.tv_logout:
                pendingAction = ACTION_LOGOUT;
                DialogUtil.showOkCancelCallbackDialog(this, getString(R.string.setting_logout_confirm), this);
                break;
            case R.id.rl_reminder:
                startActivity(new Intent(this, ReminderActivity.class));
                break;
            case R.id.rl_archive:
                startActivity(new Intent(this, ArchiveActivity.class));
                break;
            case R.id.rl_recordings:
                startActivity(new Intent(this, AllCallRecordingActivity.class));
                break;
        }
    }

    @Override
    public void onClickOk() {
        if (pendingAction == ACTION_DELETE_ACCOUNT) {
            callDeleteAccountApi();
        } else if (pendingAction == ACTION_LOGOUT) {
            callLogoutApi();
        }
    }

    @Override
    public void onClickCancel() {
        pendingAction = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditUserProfileActivity hands back the saved profile.
        if (requestCode == REQUEST_PROFILE && resultCode == RESULT_OK && data != null) {
            // A cancelled edit, a missing extra or a null profile all leave the profile fetched at
            // creation in place.
            UserProfile saved = (UserProfile) data.getSerializableExtra("profile_data");
            if (saved != null)
                userProfile = saved;
        }
    }

    /**
     * Posts the stored user_id in a string map; it bypasses send, so no progress dialog shows and
     * a failure is only logged, never toasted.
     */
    void getUserProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sharedPreference.getString("user_id"));
        apiInterface.getUserProfile(params).enqueue(new Callback<UserProfileAllRes>() {
            @Override
            public void onResponse(Call<UserProfileAllRes> call, Response<UserProfileAllRes> response) {
                // body() is null on a non-2xx reply, which the check below treats like a refusal:
                // userProfile stays as it was.
                UserProfileAllRes res = response.body();
                if (res != null && res.getSuccess()) {
                    userProfile = res.getUserProfile();
                }
            }

            @Override
            public void onFailure(Call<UserProfileAllRes> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * A form dialog of the settings; its Cancel closes it.
     */
    private Dialog buildDialog(int layout) {
        // Shared by both form dialogs; each layout passed in must contain tv_cancel, or the lookup
        // below returns null and setting its listener throws.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Checks run in order and the first failure toasts and stops, leaving the dialog open with the
     * typed text so the user can correct it.
     */
    private void showChangePasswordDialog() {
        SegmentUtils.getInstance().callScreen(this, "changePassword");
        Dialog dialog = buildDialog(R.layout.dialog_setting_change_password);
        EditText etOldPassword = dialog.findViewById(R.id.et_old_password);
        EditText etNewPassword = dialog.findViewById(R.id.et_new_password);
        EditText etConfirmPassword = dialog.findViewById(R.id.et_confirm_password);
        dialog.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String oldPassword = etOldPassword.getText().toString();
            String newPassword = etNewPassword.getText().toString();
            String confirmPassword = etConfirmPassword.getText().toString();
            // The old password is only checked for presence here; whether it matches is left to
            // the server.
            if (TextUtils.isEmpty(oldPassword)) {
                Toast.makeText(this, "Please enter old password", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(newPassword)) {
                Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT).show();
            } else if (!ValidationUtils.isValidPassword(newPassword)) {
                // The same rule as at sign-up.
                Toast.makeText(this, getString(R.string.passwordNotValidMsgS), Toast.LENGTH_LONG).show();
            } else if (!newPassword.equals(confirmPassword)) {
                // Reached on an exact, case-sensitive mismatch of the untrimmed texts, so "abc1"
                // against "abc1 " counts as different.
                Toast.makeText(this, "Password do not match", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is passed along so sendForm can close it, but only once the server
                // reports success.
                callChangePasswordApi(oldPassword, newPassword, dialog);
            }
        });
        dialog.show();
    }

    /**
     * Passwords travel MD5-hashed, as at sign-up and login.
     */
    private void callChangePasswordApi(String oldPassword, String newPassword, Dialog dialog) {
        HashMap<String, Object> params = userParams();
        params.put("old_password", AppUtil.getMd5(oldPassword));
        params.put("new_password", AppUtil.getMd5(newPassword));
        sendForm(apiInterface.changePassword(params), dialog);
    }

    private void showContactUsDialog() {
        SegmentUtils.getInstance().callScreen(this, "contactUS");
        Dialog dialog = buildDialog(R.layout.dialog_setting_contact_us);
        EditText etSubject = dialog.findViewById(R.id.et_subject);
        EditText etMessage = dialog.findViewById(R.id.et_message);
        dialog.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimmed before the checks, so a subject made only of spaces becomes "" and is
            // rejected as empty.
            String subject = etSubject.getText().toString().trim();
            String message = etMessage.getText().toString().trim();
            if (subject.isEmpty()) {
                Toast.makeText(this, "Please enter subject", Toast.LENGTH_SHORT).show();
            } else if (message.isEmpty()) {
                Toast.makeText(this, "Please enter message", Toast.LENGTH_SHORT).show();
            } else {
                callContactUsApi(subject, message, dialog);
            }
        });
        dialog.show();
    }

    private void callContactUsApi(String subject, String message, Dialog dialog) {
        HashMap<String, Object> params = userParams();
        params.put("subject", subject);
        params.put("message", message);
        sendForm(apiInterface.contactUs(params), dialog);
    }

    private void callDeleteAccountApi() {
        // On success the server's message is toasted and then the session is cleared; any other
        // answer leaves the user signed in.
        send(apiInterface.deleteAccount(userParams()), (res, response) -> {
            if (res != null && res.getSuccess()) {
                toast(res.getMessage());
                clearSessionAndOpenLogin();
            } else {
                // A null body means nothing parseable came back, so the HTTP reason phrase from
                // response.message() is shown instead.
                toast(res != null ? res.getMessage() : response.message());
            }
        });
    }

    private void callLogoutApi() {
        ReqNoOfPet reqNoOfPet = new ReqNoOfPet();
        // Unlike the other calls, log out sends a typed body with the id as an int; the stored
        // user_id must be a decimal number or parseInt throws before any request goes out.
        reqNoOfPet.setUserId(Integer.parseInt(sharedPreference.getString("user_id")));
        send(apiInterface.callLogout(reqNoOfPet), (res, response) -> {
            if (res != null && res.getSuccess()) {
                clearSessionAndOpenLogin();
            } else {
                toast(res != null ? res.getMessage() : response.message());
            }
        });
    }

    private HashMap<String, Object> userParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPreference.getString("user_id"));
        return params;
    }

    /**
     * What a request does with the server's answer; the body is null when the server sent none.
     */
    private interface Answer<T> {
        /**
         * Receives both the parsed body and the raw response so a caller can fall back to
         * response.message() when the body is null.
         */
        void onAnswer(@Nullable T res, Response<T> response);
    }

    /**
     * Every request of the settings runs behind the progress dialog; one that fails is toasted.
     */
    private <T> void send(Call<T> request, Answer<T> answer) {
        // Shown before enqueue; both callbacks dismiss it first, so it never outlives the answer.
        progressDialog.show();
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progressDialog.dismiss();
                answer.onAnswer(response.body(), response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                progressDialog.dismiss();
                // A transport failure, such as no connection or an unreadable body, never reaches
                // the Answer, so an open form dialog stays open.
                toast(t.getMessage());
            }
        });
    }

    /**
     * A form dialog's request: once it succeeds the form closes and the server's message shows.
     */
    private void sendForm(Call<CommonRes> request, Dialog dialog) {
        send(request, (res, response) -> {
            // Three outcomes: no body toasts the HTTP reason, success closes the form and shows
            // the message in a dialog, and a refusal toasts the message with the form still open.
            if (res == null) {
                toast(response.message());
            } else if (res.getSuccess()) {
                dialog.dismiss();
                DialogUtil.showOkClickDialogDismiss(SettingActivity.this, res.getMessage());
            } else {
                toast(res.getMessage());
            }
        });
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears every stored preference, as the dashboard's forced logout does, and starts a fresh
     * task at LoginActivity. The walkthrough stays marked as seen.
     */
    private void clearSessionAndOpenLogin() {
        // clearData also wipes the walkthrough flag, so it is written back afterwards; swapping
        // these two lines would lose it.
        sharedPreference.clearData();
        sharedPreference.putBoolean("is_walk_through", true);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

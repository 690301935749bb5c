/*
 * Password-reset screen: the user enters an email, and tapping continue sends it with user type
 * "2" to the forgot-password endpoint through Retrofit while a progress dialog is shown. The
 * server's message is shown in a dialog whether its success flag is true or false. An empty body
 * or a network failure shows a generic retry message. An empty email field is rejected locally
 * before any request is made.
 */
package com.zalvalin.petpanion.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.reqDTO.signUp.ReqSignUp;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    WhiteProgressDialog progressDialog;
    Context context;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextViewPetPanionRegular tvLogin;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_continue)
    Button tvContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        SegmentUtils.getInstance().callScreen(this, "forgotPassword");
        ButterKnife.bind(this);
        context = this;
        // A single dialog instance is reused: shown before each request and dismissed in both
        // callbacks.
        progressDialog = new WhiteProgressDialog(context, 1);
    }


    /**
     * One handler serves three views and switches on the clicked id; the et_email case does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.et_email, R.id.tv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_email:
                break;
            case R.id.tv_continue:
                // Only a completely empty field is rejected; whitespace or an email without a
                // valid format is still sent.
                if (!etEmail.getText().toString().equalsIgnoreCase("")) {
                    callForgetPasword();
                } else
                    DialogUtil.okDialog(context, "Enter Email Id!");
                break;
        }
    }

    private void callForgetPasword() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        progressDialog.show();
        ReqSignUp reqSignUp = new ReqSignUp();
        reqSignUp.setEmailId(etEmail.getText().toString());
        reqSignUp.setUserType("2");
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        apiInterface.callForgetPassword(reqSignUp).enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                // The dialog is dismissed first so it disappears on every response outcome.
                progressDialog.dismiss();
                // A null body covers responses that could not be turned into RespCommon, such as
                // HTTP error codes.
                if (response.body() == null) {
                    DialogUtil.okDialog(context, "Something went wrong, please try again!");
                } else if (response.body().getSuccess()) {
                    DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                } else {
                    DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                // Logs the throwable's message before telling the user to retry.
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
                DialogUtil.okDialog(context, "Something went wrong, please try again!");
            }
        });
    }
}

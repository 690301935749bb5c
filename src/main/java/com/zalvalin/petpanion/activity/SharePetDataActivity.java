/*
 * Collects a password and the channels over which to send it, validates them, and posts a share
 * request for one pet and one share category. onCreate reads the category object and the pet id
 * from the intent. It also wires two switches that show or hide the email and phone fields and
 * record which channels are chosen. Tapping share runs the checks in a fixed order and calls
 * sharePetData only when all of them pass. A successful server reply sends an analytics event and
 * replaces this screen with ConfirmShareActivity; any other outcome shows a toast and keeps the
 * user here.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.enums.ShareVia;
import com.zalvalin.petpanion.model.ShareCategoryDto;
import com.zalvalin.petpanion.model.reqDTO.SharePetDataReq;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.ValidationUtils;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;
import com.suke.widget.SwitchButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SharePetDataActivity extends AppCompatActivity {

  /**
   * Pet id from the intent, 0 when absent; it is sent as is in both the request and the analytics
   * event.
   */
  int mPetId;

  @BindView(R.id.et_email)
  EditText etEmail;
  @BindView(R.id.switch_button_email)
  SwitchButton switchButtonEmail;
  @BindView(R.id.et_phone_number)
  EditText etPhoneNumber;
  @BindView(R.id.switch_button_password)
  SwitchButton switchButtonPassword;
  @BindView(R.id.tv_name)
  TextViewPetPanionRegular tvName;
  @BindView(R.id.tv_title)
  TextViewMedium tvTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.et_confirm_pass)
  EditText etConfirmPass;
  @BindView(R.id.tv_share)
  TextViewPetPanionRegular tvShare;

  /**
   * Read from the intent in onCreate; sharePetData takes the share category id for the request
   * from it.
   */
  ShareCategoryDto shareCategoryDto;

  /**
   * Filled from the text fields when share is tapped and read later by sharePetData, so they hold
   * the values that passed validation.
   */
  private String email, phoneNumber, pass, message;
  /**
   * Set by the switch listeners. isShareViaEmail is also read again from its switch on each share
   * tap, while isShareViaPass comes only from its listener.
   */
  private boolean isShareViaEmail;
  private boolean isShareViaPass;


  WhiteProgressDialog progressDialog;
  SharedPreference sharedPreference;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_pet_data);
    ButterKnife.bind(this);
    SegmentUtils.getInstance().callScreen(this, "confirmShare");
    progressDialog = new WhiteProgressDialog(SharePetDataActivity.this, 1);
    sharedPreference = SharedPreference.getInstance(this);
    shareCategoryDto = (ShareCategoryDto) getIntent().getSerializableExtra("share category model key");
    mPetId = getIntent().getIntExtra("pet id key", 0);
    tvTitle.setText("Share your pet's data");

    switchButtonEmail.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Stores the choice and shows the email field only while sharing by email is on.
        isShareViaEmail = isChecked;
        if (isChecked) {
          etEmail.setVisibility(View.VISIBLE);
        } else {
          etEmail.setVisibility(View.GONE);
        }
      }
    });

    switchButtonPassword.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Stores the choice and shows the phone field only while sharing by phone is on.
        isShareViaPass = isChecked;
        if (isChecked) {
          etPhoneNumber.setVisibility(View.VISIBLE);
        } else {
          etPhoneNumber.setVisibility(View.GONE);
        }
      }
    });

    // Starts with the email field visible and the phone field hidden.
    etEmail.setVisibility(View.VISIBLE);
    etPhoneNumber.setVisibility(View.GONE);
  }


  @OnClick({R.id.iv_back, R.id.tv_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_share:
        // The first failing check sets its error and stops. For example, a 5-character password
        // gets the length error and nothing is sent, even if the confirmation is also wrong.
        // Length counts any characters, not only digits.
        pass = etPassword.getText().toString();
        String confirmPass = etConfirmPass.getText().toString();
        email = etEmail.getText().toString();
        phoneNumber = etPhoneNumber.getText().toString();
        isShareViaEmail = switchButtonEmail.isChecked();

        if (pass.isEmpty()) {
          etPassword.setError("Please enter password");
        } else if (pass.length() < 6) {
          etPassword.setError("Please enter at least 6 digit password");
        } else if (confirmPass.isEmpty()) {
          etConfirmPass.setError("Please enter confirm password");
        } else if (confirmPass.length() < 6) {
          etConfirmPass.setError("Please enter at least 6 digit password");
        } else if (!pass.equals(confirmPass)) {
          etConfirmPass.setError("Password do not match");
        } else if (isShareViaEmail && (email.isEmpty()
                || !ValidationUtils.isValidEmail(email))) {
          etEmail.setError("Please enter valid email");
        } else if (isShareViaPass && (phoneNumber.isEmpty()
                || !ValidationUtils.isValidMobile(phoneNumber))) {
          etPhoneNumber.setError("Please enter phone number");
        } else if (!isShareViaEmail && !isShareViaPass) {
          // Reached only when both channel flags are false after the password checks have passed.
          Toast.makeText(this, "Please select at least any one option to share password", Toast.LENGTH_LONG).show();
        } else {
          sharePetData();
        }
        break;
    }
  }

  private void sharePetData() {
    progressDialog.show();
    SharePetDataReq sharePetDataReq = new SharePetDataReq();
    // The user id is kept as a string in preferences and is converted to an Integer here.
    sharePetDataReq.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
    sharePetDataReq.setPetId(mPetId);
    // Both contact values are sent whatever the switches say, so a field for an unused channel
    // still carries whatever was typed into it.
    sharePetDataReq.setShareContactNumber(phoneNumber);
    sharePetDataReq.setShareEmailId(email);
    sharePetDataReq.setPassword(pass);
    sharePetDataReq.setShare_category_id(shareCategoryDto.getShareCategoryId());

    // Later checks overwrite earlier ones. Email alone gives SHARE_VIA_EMAIL and phone alone gives
    // SHARE_VIA_PHONE; with both on, the third block replaces the phone value with SHARE_VIA_BOTH.
    // With neither on, the field is left unset.
    if (switchButtonEmail.isChecked()) {
      sharePetDataReq.setSharePasswordVia(ShareVia.SHARE_VIA_EMAIL.getVlaue());
    }

    if (switchButtonPassword.isChecked()) {
      sharePetDataReq.setSharePasswordVia(ShareVia.SHARE_VIA_PHONE.getVlaue());
    }

    if (switchButtonEmail.isChecked() && switchButtonPassword.isChecked()) {
      sharePetDataReq.setSharePasswordVia(ShareVia.SHARE_VIA_BOTH.getVlaue());
    }


    ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
    Call<RespCommon> call = apiInterface.callSharePetDataApi(sharePetDataReq);
    call.enqueue(new Callback<RespCommon>() {
      @Override
      public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
        progressDialog.dismiss();
        // Only a 2xx response that the server accepts moves on. Any other reply closes the dialog
        // and shows an error message.
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {

          // Analytics properties are read back from the request object, so they match what was
          // sent.
          Properties properties = new Properties();
          properties.put("pet_id", mPetId);
          properties.put("share_category_id", sharePetDataReq.getShare_category_id());
          properties.put("user_id", sharePetDataReq.getUserId());
          properties.put("share_email", sharePetDataReq.getShareEmailId());

          SegmentUtils.getInstance().callTrack(SharePetDataActivity.this,
                  SegmentUtils.TRACK.RECORD_SHARED, properties);

          Intent i = new Intent(SharePetDataActivity.this, ConfirmShareActivity.class);
          startActivity(i);
          // finish removes this screen, so pressing back from the confirmation does not return to
          // the filled-in form.
          finish();
        } else {
          Toast.makeText(SharePetDataActivity.this, "Unable to share pet data. Please try again.", Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<RespCommon> call, Throwable t) {
        // No response was received, so the dialog is closed and the same toast as for a refused
        // share is shown.
        Log.e("error", t.getMessage() + "===");
        progressDialog.dismiss();
        Toast.makeText(SharePetDataActivity.this, "Unable to share pet data. Please try again.", Toast.LENGTH_LONG).show();
      }
    });
  }
}

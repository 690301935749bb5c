/*
 * Lets the user edit their profile and send it to the server. onCreate binds the views, fills them
 * from a UserProfile passed in the "profile_data" extra, and prepares the country picker, after
 * which taps go through the two onViewClicked overloads. Picking a photo uploads it through
 * MediaManager and keeps the returned url in userImage, which a later save sends. A save runs
 * validation, builds an EditUserProfileReq from the fields, stored preferences and the loaded
 * profile, and on a successful reply stores the new name, email and contact in SharedPreference
 * and hands the updated profile back to the caller with RESULT_OK.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.reqDTO.EditUserProfileReq;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfile;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfileAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.ValidationUtils;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;
import com.ybs.countrypicker.CountryPicker;
import com.ybs.countrypicker.CountryPickerListener;

import gun0912.tedbottompicker.TedBottomPicker;
import gun0912.tedbottompicker.TedBottomSheetDialogFragment;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserProfileActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_email)
    EditText etUserEmail;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_state)
    EditText etState;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_save)
    TextViewPetPanionRegular tvSave;
    @BindView(R.id.iv_user_image)
    RoundedImageView ivUserImage;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_country_code)
    TextViewMedium tvCountryCode;

    WhiteProgressDialog progressDialog;
    SharedPreference sharedPreference;
    UserProfile userProfile;
    /**
     * Image url sent with a save. It starts empty, takes the loaded profile's image in
     * setProfileData and takes the uploaded url after a photo upload, so the earlier image is
     * resent unless a new one is uploaded.
     */
    String userImage = "";
    /**
     * Created once in showPicker and shown again on each tap of the country code.
     */
    CountryPicker countryPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_profile);
        // Binding must come before any bound view is touched, since tvTitle and the form fields
        // are null until then.
        ButterKnife.bind(this);

        // Records a screen view named "editProfile" through the analytics helper.
        SegmentUtils.getInstance().callScreen(this, "editProfile");

        // Dialog shown while a photo upload is running.
        progressDialog = new WhiteProgressDialog(this,0);
        tvTitle.setText(getString(R.string.edit_profile));

        sharedPreference = SharedPreference.getInstance(this);
        // Without a "profile_data" extra, userProfile stays null and the fields start blank.
        // A save sends its country, and a successful save response replaces it.
        if( (userProfile = (UserProfile)getIntent().getSerializableExtra("profile_data")) != null )
            setProfileData();

        // onViewClicked() shows countryPicker directly, so the picker has to be created here
        // before the user can tap the country code.
        showPicker();

    }

    /**
     * Creates the country dialog and its listener. Choosing a country closes the dialog and writes
     * only the dial code into tvCountryCode, which callEditProfileApi later reads as the country
     * code.
     */
    public void showPicker() {
        countryPicker = CountryPicker.newInstance("Select Country");  // dialog title
        countryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                countryPicker.dismiss();
                tvCountryCode.setText(dialCode);
            }
        });

    }


    /**
     * The no-argument overload is bound to the country code view and shows the picker under the
     * fragment tag "COUNTRY_PICKER".
     */
    @OnClick(R.id.tv_country_code)
    public void onViewClicked() {
        countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }
    /**
     * Copies the loaded profile into the form and is called only when userProfile is non-null.
     */
    void setProfileData() {
        // userImage is assigned from the profile as it is tested, so a save with no new upload
        // resends the existing url. An empty or null url shows the placeholder drawable instead.
        if(!TextUtils.isEmpty(userImage = userProfile.getUserImage()))
            Glide.with(this).load(userImage).into(ivUserImage);
        else
            ivUserImage.setImageResource(R.drawable.img_pet);

        // When the last name is null, the stored "user_name" preference is shown. Otherwise first
        // and last name are joined with one space, which callEditProfileApi splits again.
        if(userProfile.getLName() != null)
            etUserName.setText(userProfile.getFName()+" "+userProfile.getLName());
        else
            etUserName.setText(sharedPreference.getString("user_name"));
        etUserEmail.setText(userProfile.getEmailId());
        // The null check matters because ""+null would put the text "null" into the field. A null
        // postal code leaves the field as laid out.
        if(userProfile.getPostalCode() != null)
            etPostalCode.setText(""+userProfile.getPostalCode());
        etCity.setText(userProfile.getCity());
        etState.setText(userProfile.getState());
        etAddress.setText(userProfile.getAddress());
        // Contact is written only when non-empty, so an empty value never overwrites the layout's
        // initial content.
        if(!TextUtils.isEmpty(userProfile.getContact())){
            etContact.setText(""+userProfile.getContact());
        }
    }

    /**
     * Handles back, save and the profile image by view id. Back finishes without calling
     * setResult, so the caller receives the default canceled result.
     */
    @OnClick({R.id.iv_back, R.id.iv_user_image, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // The request is sent only when every check in validation passes.
                if(validation())
                    callEditProfileApi();
                break;
            case R.id.iv_user_image:
                showSingleImage();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, setting an error on that
     * field alone. It returns true only when name, email (non-empty and passing
     * ValidationUtils.isValidEmail), postal code, city and state are all filled. Values are
     * trimmed first, so input made only of spaces counts as empty. Address and contact are not
     * checked.
     */
    boolean validation() {
        boolean valid = false;
        if (TextUtils.isEmpty(etUserName.getText().toString().trim()))
            etUserName.setError(getString(R.string.enter_name));
        else if (TextUtils.isEmpty(etUserEmail.getText().toString().trim()))
            etUserEmail.setError(getString(R.string.enter_email));
        else if (!ValidationUtils.isValidEmail(etUserEmail.getText().toString().trim()))
            etUserEmail.setError(getString(R.string.enter_valid_email));
        else if (TextUtils.isEmpty(etPostalCode.getText().toString().trim()))
            etPostalCode.setError(getString(R.string.enter_postal_code));
        else if (TextUtils.isEmpty(etCity.getText().toString().trim()))
            etCity.setError(getString(R.string.enter_city));
        else if (TextUtils.isEmpty(etState.getText().toString().trim()))
            etState.setError(getString(R.string.enter_county));
        else
            valid = true;
        return valid;
    }

    //To get single image
    private void showSingleImage() {

        // Opens a bottom sheet for picking one image. On selection both the progress bar and the
        // dialog are shown, then the Uri is uploaded.
        TedBottomPicker.with(EditUserProfileActivity.this)

                .show(new TedBottomSheetDialogFragment.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressDialog.show();
                        Log.e("image","show url");
                        // The upload runs asynchronously after dispatch(). Success and error both
                        // hide the indicators, but only success changes userImage, so after a
                        // failed upload the previous url is what gets saved.
                        MediaManager.get().upload(uri).callback(new UploadCallback() {
                            @Override
                            public void onStart(String requestId) {
                                Log.e("image","on start");
                            }

                            @Override
                            public void onProgress(String requestId, long bytes, long totalBytes) {
                                Double progress = (double) bytes/totalBytes;
                            }

                            @Override
                            public void onSuccess(String requestId, Map resultData) {
                                Log.e("image","on sucess");
                                progressDialog.dismiss();
                                progressBar.setVisibility(View.GONE);
                                // The "url" entry of the upload result becomes the image sent on
                                // the next save and is shown at once in ivUserImage.
                                userImage = (String) resultData.get("url");
                                Glide.with(EditUserProfileActivity.this).load(userImage).into(ivUserImage);
                            }

                            @Override
                            public void onError(String requestId, ErrorInfo error) {
                                progressDialog.dismiss();
                                progressBar.setVisibility(View.GONE);

                            }

                            @Override
                            public void onReschedule(String requestId, ErrorInfo error) {

                            }
                        }).dispatch();
                    }
                });
    }


    /**
     * Builds the request from the form and sends it. The screen stays open unless the server
     * reports success.
     */
    void callEditProfileApi() {
        EditUserProfileReq editUserProfileReq = new EditUserProfileReq();
        // Splits the name on single spaces. "first last" gives fName "first" and lName "last". A
        // single word "first" gives lName "". With "first middle last" only "first" and "middle"
        // are sent.
        String name[] = etUserName.getText().toString().split(" ");
        if(name.length > 0)
            editUserProfileReq.setfName(name[0]);
        if(name.length > 1)
            editUserProfileReq.setlName(name[1]);
        else
            editUserProfileReq.setlName("");
        // The stored "user_id" must be an integer string, or Integer.parseInt throws
        // NumberFormatException before anything is sent.
        editUserProfileReq.setUserId(Integer.parseInt(sharedPreference.getString("user_id")));
        String countryCode = tvCountryCode.getText().toString().trim();
        // Falls back to "+44" when the country code view holds no text.
        editUserProfileReq.setCountryCode(TextUtils.isEmpty(countryCode) ? "+44" : countryCode);
        // The user type is fixed at 2 for every save.
        editUserProfileReq.setUserType(2);
        editUserProfileReq.setEmailId(etUserEmail.getText().toString());
        editUserProfileReq.setPostalCode(etPostalCode.getText().toString());
        editUserProfileReq.setCity(etCity.getText().toString());
        editUserProfileReq.setState(etState.getText().toString());
        // The country and location are the user's own: the loaded profile's country and the
        // last stored position. Fields left null are not sent.
        if (userProfile != null)
            editUserProfileReq.setCountry(userProfile.getCountry());
        editUserProfileReq.setAddress(etAddress.getText().toString());
        editUserProfileReq.setContact(etContact.getText().toString());
        // Latitude and longitude are sent only when a latitude is stored. In that case the stored
        // longitude must also parse as a number, or Double.parseDouble throws.
        if (!sharedPreference.getString("latitude").isEmpty()) {
            editUserProfileReq.setLat(Double.parseDouble(sharedPreference.getString("latitude")));
            editUserProfileReq.setLon(Double.parseDouble(sharedPreference.getString("longitude")));
        }
        editUserProfileReq.setUserImage(userImage);

        // Sent asynchronously through Retrofit, which delivers the callbacks on the Android main
        // thread, so views can be touched inside them.
        ApiClient.getClient(this).create(ApiInterface.class).editProfile(editUserProfileReq).enqueue(new Callback<UserProfileAllRes>() {
            @Override
            public void onResponse(Call<UserProfileAllRes> call, Response<UserProfileAllRes> response) {
                UserProfileAllRes res = response.body();
                // A null body, which Retrofit gives for non-2xx replies, or success false does
                // nothing at all: no message is shown and the form stays open.
                if(res != null && res.getSuccess()) {



                    // The analytics event carries the user id and names as sent in the request,
                    // not as returned by the server.
                    Properties properties = new Properties();
                    properties.put("user_id", editUserProfileReq.getUserId());
                    properties.put("f_name", editUserProfileReq.getfName());
                    properties.put("l_name", editUserProfileReq.getlName());

                    SegmentUtils.getInstance().callTrack(EditUserProfileActivity.this, SegmentUtils.TRACK.UPDATE_PROFILE, properties);
                    // The server's profile replaces the local one. Its name, email and contact are
                    // saved to preferences, with a null contact stored as "".
                    userProfile = res.getUserProfile();
                    sharedPreference.putString("user_name", userProfile.getFName()+" "+userProfile.getLName());
                    sharedPreference.putString("user_email", userProfile.getEmailId());
                    sharedPreference.putString("user_contact", userProfile.getContact() != null ? String.valueOf(userProfile.getContact()) : "");
                    // Returns the updated profile under the same "profile_data" key this activity
                    // reads on open, then closes.
                    Intent i = new Intent();
                    i.putExtra("profile_data", userProfile);
                    setResult(RESULT_OK, i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UserProfileAllRes> call, Throwable t) {
                // Network or conversion failures show a toast. The form keeps its input, so the
                // user can save again.
                Toast.makeText(EditUserProfileActivity.this, "Could not save profile. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Runs the post-sign-up screen where the user picks how many pets they have and whether they are a
 * new or experienced owner, then submits both choices to the server. onCreate greets the user by
 * first name, fills the horizontal number picker and selects "new" by default. Picker taps and the
 * two toggle buttons only update the petNo and isExperienced fields; nothing is sent until submit.
 * callAddNoOfPEt then posts them with the stored user id. On success a dialog leads either to
 * adding a pet, which also sets a stored flag, or to the dashboard.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.RegistrationAdapter;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;
import com.zalvalin.petpanion.model.reqDTO.noOfPet.ReqNoOfPet;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_new)
    TextViewPetPanionRegular tvNew;
    @BindView(R.id.tv_experienced)
    TextView tvExperienced;
    @BindView(R.id.rv_pets)
    RecyclerView rvPets;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.heyNameTv)
    TextView heyNameTv;
    @BindView(R.id.considerTv)
    TextView considerTv;


    /**
     * Kept for the async callbacks, which run after onCreate and use it to show dialogs.
     */
    Context context;
    /**
     * Picker labels in display order; the tapped index, not the label, becomes the pet count.
     */
    List<String> petList =
            new ArrayList<String>(Arrays.asList("1", "2", "3", "4", "More"));
    RegistrationAdapter registrationAdapter;
    WhiteProgressDialog progressDialog;
    /**
     * Pet count sent on submit, from 1 to 5: position + 1, so "More" at index 4 gives 5. Stays 1
     * if the picker is never tapped.
     */
    int petNo = 1;
    /**
     * Sent unchanged on submit: 1 after onClickNew, 2 after onClickExperienced.
     */
    int isExperienced = 1;
    SharedPreference sharedPreference;
    /**
     * Stays null when no stored name exists; the greeting below substitutes an empty string.
     */
    String userName;

    /**
     * Only records the choice; the adapter is given this listener in setPetNumberView and calls it
     * with the tapped index, e.g. index 2 ("3") gives petNo 3.
     */
    OnClickPosition onClickPosition = new OnClickPosition() {
        @Override
        public void onSelectitem(int position, String item) {
            petNo = position + 1;
            Log.e("positionSelect", " " + position);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        context = this;
        // Built once here and reused for every submit, so show and dismiss always act on the same
        // dialog.
        progressDialog = new WhiteProgressDialog(context, 1);
        sharedPreference = SharedPreference.getInstance(context);

        // A name like "ab cd" is cut at the first space and greets as "ab".
        String username = sharedPreference.getString("user_name");
        if (username != null && !username.isEmpty()) {
            int indexOf = username.indexOf(" ");
            // first name only; a single-word name is used as it is
            userName = indexOf >= 0 ? username.substring(0, indexOf) : username;
        }

        // Fills the string's placeholder; the fallback keeps the text from showing "null" when no
        // name was stored.
        heyNameTv.setText(getString(R.string.heyWelcomeS, userName != null ? userName : ""));

        SegmentUtils.getInstance().callScreen(this, "registerPet");
        // The picker must be set up before any tap can reach onClickPosition.
        setPetNumberView();
        // Applies the "new owner" styling and text at start, matching isExperienced's default of
        // 1.
        onClickNew();
    }

    private void setPetNumberView() {

        registrationAdapter = new RegistrationAdapter(context, petList, onClickPosition);
        // Horizontal and not reversed, so "1" sits at the left edge.
        rvPets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPets.setAdapter(registrationAdapter);
        rvPets.getLayoutManager().scrollToPosition(0);
    }

    @OnClick({R.id.tv_new, R.id.tv_experienced, R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // One handler serves all four bound views; it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_new:
                onClickNew();
                break;
            case R.id.tv_experienced:
                onClickExperienced();
                break;

            case R.id.tv_submit:
                callAddNoOfPEt();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Selects "new owner": sets the flag, rewrites the prompt text and swaps the blue/white
     * backgrounds and text colours of the two toggles.
     */
    public void onClickNew() {
        isExperienced = 1;
        // The phrase is inserted into the string resource and then partly bolded by
        // getSpannedText.
        String text = getString(R.string.consideringA, "a new");
        getSpannedText(text);
        tvNew.setBackgroundResource(R.drawable.bg_blue_round);
        tvExperienced.setBackgroundResource(R.drawable.bg_white_round);
        tvNew.setTextColor(getResources().getColor(R.color.colorWhite));
        tvExperienced.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Bolds the words between the last "yourself" and the first "pet" in str and shows the result
     * in considerTv. The start index adds 8, the length of "yourself", so the bold run begins
     * right after that word; e.g. with "a new" inserted, "a new" is bolded. Both words must appear
     * in that order, or setSpan gets a bad range.
     */
    private void getSpannedText(String str) {

        SpannableStringBuilder spannable = new SpannableStringBuilder(str);

        // bold the text between "yourself" and "pet"
        spannable.setSpan(new StyleSpan(Typeface.BOLD), str.lastIndexOf("yourself") + 8, str.indexOf("pet"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        considerTv.setText(spannable);
    }

    /**
     * Mirror of onClickNew: sets the flag to 2 and gives the highlighted styling to the
     * experienced toggle.
     */
    public void onClickExperienced() {

        isExperienced = 2;
        String text = getString(R.string.consideringA, "an experienced");

        getSpannedText(text);
        tvExperienced.setBackgroundResource(R.drawable.bg_blue_round);
        tvNew.setBackgroundResource(R.drawable.bg_white_round);
        tvExperienced.setTextColor(getResources().getColor(R.color.colorWhite));
        tvNew.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Sends the current isExperienced and petNo with the stored user id. The progress dialog is
     * shown before the async call and is dismissed in both callbacks.
     */
    private void callAddNoOfPEt() {

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        progressDialog.show();

        ReqNoOfPet reqNoOfPet = new ReqNoOfPet();
        reqNoOfPet.setIsExperienced(isExperienced);
        reqNoOfPet.setNoOfPets(petNo);
        // The user id is stored as a string and parsed here, so it must be a decimal integer or
        // parsing throws before the request is sent.
        reqNoOfPet.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        ApiInterface apiInterface = ApiClient.getClient(RegistrationActivity.this).create(ApiInterface.class);
        apiInterface.callAddNoPet(reqNoOfPet).enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                progressDialog.dismiss();

                // A missing body (for example an HTTP error) shows Retrofit's status message
                // instead of the server's own message.
                if (response.body() == null) {
                    DialogUtil.showOkClickDialogDismiss(context, response.message());
                } else if (response.body().getSuccess()) {
                    // Both branches build the same two-button dialog; only the headline differs,
                    // with the "one at a time" wording used whenever petNo is above 1.
                    if (petNo == 1) {
                        DialogUtil.addPetNoDialog(context, "Let’s bring your pet onboard!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Saving this flag only on the add-pet path lets later
                                        // code tell whether the user went on to add a pet. The
                                        // cast below expects DialogUtil to put the Dialog in the
                                        // button's tag.
                                        sharedPreference.putBoolean("no-of_pet", true);
                                        ((Dialog) v.getTag()).dismiss();

                                        // This screen is finished after starting the next one, so
                                        // Back does not return to registration.
                                        Intent intent = new Intent(RegistrationActivity.this, AddPetActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ((Dialog) v.getTag()).dismiss();
                                        RegistrationActivity.this.finish();
                                        // Skip path: goes to the dashboard without setting the
                                        // "no-of_pet" flag.
                                        Intent intent = new Intent(RegistrationActivity.this, DashboardActvity.class);
                                        RegistrationActivity.this.startActivity(intent);
                                    }
                                });

                    } else {
                        DialogUtil.addPetNoDialog(context, "Let’s bring your pet onboard, one at a time!",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sharedPreference.putBoolean("no-of_pet", true);
                                        ((Dialog) v.getTag()).dismiss();

                                        Intent intent = new Intent(RegistrationActivity.this, AddPetActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                        RegistrationActivity.this.finish();
                                        Intent intent = new Intent(RegistrationActivity.this, DashboardActvity.class);
                                        RegistrationActivity.this.startActivity(intent);
                                    }
                                });
                    }

                } else {
                    // Server replied but reported failure; its own message is shown.
                    DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
                // Some throwables have no message, so toString() is used to avoid showing an empty
                // or "null" dialog.
                DialogUtil.showOkClickDialogDismiss(context, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }
}

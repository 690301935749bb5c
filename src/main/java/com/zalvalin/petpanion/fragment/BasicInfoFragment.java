/*
 * Shows one pet's basic profile (photo, type icon, name, breed, colours, age, birth date, gender,
 * neutered state, vet clinic and plan) and lets the user request or open medical records. The host
 * passes a PetsDetail to setPetData, which stores it and fills the views bound in onCreateView.
 * The click handlers later read that same stored object. Tapping the records label either confirms
 * a consent note and posts a request through Retrofit, or opens ViewUploadActivity, depending on
 * the label text setBasicData chose. Tapping the plan title opens a dialog with the subscription's
 * dates and offerings.
 */
package com.zalvalin.petpanion.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ViewUploadActivity;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicInfoFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding sets
     * every bound view field below back to null.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_vet)
    RoundedImageView ivVet;
    @BindView(R.id.tv_vet_name)
    TextViewMedium tvVetName;
    @BindView(R.id.tv_req_medical_records)
    TextViewMedium tvReqMedicalRecords;
    @BindView(R.id.iv_pet_big)
    RoundedImageView ivPetBig;
    @BindView(R.id.iv_pet_small)
    RoundedImageView ivPetSmall;
    @BindView(R.id.tv_pet_name)
    TextViewMedium tvPetName;
    @BindView(R.id.tv_pet_type)
    TextViewPetPanionRegular tvPetType;
    @BindView(R.id.tv_breed)
    TextViewMedium tvBreed;
    @BindView(R.id.tv_color)
    TextViewMedium tvColor;
    @BindView(R.id.tv_age)
    TextViewMedium tvAge;
    @BindView(R.id.tv_dob)
    TextViewMedium tvDob;
    @BindView(R.id.tv_gender)
    TextViewMedium tvGender;
    @BindView(R.id.tv_neutered)
    TextViewMedium tvNeutered;
    @BindView(R.id.tv_plan_title)
    TextViewMedium tvPlanTitle;
    /**
     * Last pet given to setPetData, read by setBasicData, onViewClicked and the plan dialog; it
     * stays null until setPetData runs, and onViewClicked expects it to be set.
     */
    PetsDetail petsDetail;
    /**
     * Obtained in onCreate; supplies the user_id sent with the records request and the user_name
     * written into the consent note.
     */
    SharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference=SharedPreference.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_basic_info, container, false);
        // Binding has to happen before any setBasicData call, because until then every view field
        // is null.
        unbinder= ButterKnife.bind(this,view);
        // Passes this screen's name to SegmentUtils each time the view is created, not once per
        // fragment.
        SegmentUtils.getInstance().callScreen(getActivity(),"basicInfo");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view destroyed without onCreateView having stored an unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * A null argument still replaces the stored pet but leaves the views showing what they had.
     */
    public void setPetData(PetsDetail petsDetail){
        this.petsDetail=petsDetail;
        if (petsDetail!=null){
            setBasicData();
        }
    }

    /**
     * Every step sits in one try block, so the first exception (for example views not yet bound, a
     * null colour list or a birth date shorter than five characters) stops the remaining updates
     * and is only printed; views already set keep their new values.
     */
    public void setBasicData() {
        try {
            if(petsDetail.getPetsAdditionalDetail()!=null) {
                // A value of 1 shows the clinic name and offers to request records; any other
                // value hides the name and offers view-and-upload. With no additional detail, the
                // label keeps its current text.
                if (petsDetail.getPetsAdditionalDetail().getIsRegWithVetClinic() == 1) {
                    tvVetName.setVisibility(View.VISIBLE);
                    tvVetName.setText(petsDetail.getPetsAdditionalDetail().getVetClinicName());
                    tvReqMedicalRecords.setText(getString(R.string.request_medical_records));
                }  else {
                    tvVetName.setVisibility(View.GONE);
                    tvReqMedicalRecords.setText(getString(R.string.view_and_upload));
                }
            }
            // Runs after the clinic check, so a value of 1 replaces either label; onViewClicked
            // then no longer matches the request string and opens ViewUploadActivity.
            if (petsDetail!=null && petsDetail.getViewMedicalRecord()==1){
                tvReqMedicalRecords.setText("VIEW MEDICAL RECORDS");
            }
            // The plan title only appears when there is a subscription; tapping it opens the plan
            // dialog.
            if (petsDetail.getUserSubscription()!=null) {
                tvPlanTitle.setVisibility(View.VISIBLE);
                tvPlanTitle.setText(petsDetail.getUserSubscription().getPlanName());
            }else {
                tvPlanTitle.setVisibility(View.GONE);
            }
            // The same placeholder is shown while the photo loads and when loading fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_place_holder);
            requestOptions.error(R.drawable.ic_place_holder);
            Glide.with(getActivity()).setDefaultRequestOptions(requestOptions).load(petsDetail.getPetImage()).into(ivPetBig);
            // Type 1 is treated as a dog and every other value as a cat, both here and for the
            // type label below.
            if (petsDetail.getPetType()==1) {
                ivPetSmall.setImageResource(R.mipmap.ic_dog_icon);
            } else {
                ivPetSmall.setImageResource(R.mipmap.ic_cat_icon);
            }
            tvPetName.setText(petsDetail.getPetName());
            tvBreed.setText(petsDetail.getBreedName());
            if (petsDetail.getAge()!=null){
                String age= petsDetail.getAge();
                try {
                    // Commas become dots, so an age of "2,5" shows as "2.5 Years".
                    age=age.replaceAll(",",".");
                }catch (Exception e){
                }
                tvAge.setText(age+" Years");
            }else {
                tvAge.setText("NA");
            }
            // Null and the all-zero date both show NA.
            if (petsDetail.getDateOfBirth()!=null) {
                if (!petsDetail.getDateOfBirth().equalsIgnoreCase("0000-00-00")){
                    String dataOfBirth = petsDetail.getDateOfBirth();

                    // A dash at index 4 marks the yyyy-MM-dd form, which is rewritten as
                    // dd-MM-yyyy with the day first; any other string is shown unchanged. A parse
                    // failure is printed and leaves the previous text.
                    if (dataOfBirth.charAt(4) == '-') {
                        SimpleDateFormat src = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat dest = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            Date date = src.parse(dataOfBirth);
                            tvDob.setText(dest.format(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        tvDob.setText(petsDetail.getDateOfBirth());
                    }
                }else {
                    tvDob.setText("NA");
                }
            }else {
                tvDob.setText("NA");
            }
            // Gender 1 is Male and every other value Female; below, neutered 1 is Yes and every
            // other value No.
            if (petsDetail.getGender() == 1) {
                tvGender.setText("Male");
            } else {
                tvGender.setText("Female");
            }
            if (petsDetail.getPetType() == 1) {
                tvPetType.setText("Dog");
            } else {
                tvPetType.setText("Cat");
            }
            if (petsDetail.getIsNeutered() == 1) {
                tvNeutered.setText("Yes");
            } else {
                tvNeutered.setText("No");
            }
            // Colour names are joined with two spaces, so Black then White gives "Black  White";
            // an empty list leaves the current text as it was.
            if (petsDetail.getPetColours().size()>0){
                for (int i=0;i<petsDetail.getPetColours().size();i++){
                    if (i==0) {
                            tvColor.setText(petsDetail.getPetColours().get(i).getColourName());
                    }else {
                        tvColor.setText(tvColor.getText().toString() + "  " + petsDetail.getPetColours().get(i).getColourName());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user id and the pet id. On success it logs the screen event and shows the
     * congratulation dialog; otherwise it shows the server message. A response without a body and
     * a network failure are only logged.
     */
    public void requestMedicalRecord(int pet_id) {
        // The map is handed to ApiInterface.requestMedicalRecord as the request parameters:
        // user_id as the string read from SharedPreference and pet_id as the int passed in.
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", sharedPreference.getString("user_id"));
        param.put("pet_id", pet_id);
        ApiInterface apiCalls = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespCommon> call = apiCalls.requestMedicalRecord(param);
        // enqueue runs the call off the main thread and Retrofit delivers the callbacks back on
        // it, so the dialogs below can be shown directly.
        call.enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                if (response.body() == null) {
                    Log.e("error", response.code() + "===");
                    return;
                }
                if (response.body().getSuccess()) {
                    SegmentUtils.getInstance().callScreen(getActivity(),"requestClinicalRecord");

                    // The close listener expects the clicked view's tag to hold the Dialog; any
                    // other tag would fail the cast.
                    DialogUtil.congratulationDialog(getActivity(), response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Dialog) view.getTag()).dismiss();
                        }
                    });
                }else{
                    DialogUtil.showOkClickDialogDismiss(getActivity(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }
        });

    }

    @OnClick(R.id.tv_req_medical_records)
    public void onViewClicked() {
        if (tvReqMedicalRecords.getText().toString().equalsIgnoreCase(getString(R.string.request_medical_records))) {
            // The consent note combines the stored user name, the pet name and the clinic name
            // from the pet's additional detail.
            String note = "I, " + sharedPreference.getString("user_name")
                    + ", hereby certify that I am the owner or authorised agent of the pet owner of "
                    + petsDetail.getPetName() + ". I request and authorise "+petsDetail.getPetsAdditionalDetail().getVetClinicName()+" to "
                    + "release the medical records for the below pet(s) to Sample Animal Services Ltd (trading as Furbuddy). I release the Veterinary Entity and staff from any legal responsibility and liability for the release of information to the extent indicated as authorised herein.";
            // The first listener confirms: it closes the dialog, then sends the request with the
            // stored pet's id. The second listener only closes it.
            DialogUtil.dialogMedical(getActivity(), note, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Dialog) view.getTag()).dismiss();
                    requestMedicalRecord(petsDetail.getPetId());
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Dialog) view.getTag()).dismiss();
                }
            });
        } else {
           // Opens ViewUploadActivity, passing the stored PetsDetail under the "petsDetail" extra
           // key.
           if (petsDetail.getViewMedicalRecord()==1) {
               startActivity(new Intent(getActivity(), ViewUploadActivity.class).putExtra("petsDetail", petsDetail));
           }else {
               startActivity(new Intent(getActivity(), ViewUploadActivity.class).putExtra("petsDetail",petsDetail));
           }
        }
    }

    @OnClick(R.id.tv_plan_title)
    public void onView() {
        showDialogOfPlanDetail();
    }

    /**
     * Builds a new dialog on every tap; any exception while building it is printed and no dialog
     * appears.
     */
    private void showDialogOfPlanDetail() {
        try {
            Dialog dialog = new Dialog(getContext());
            // requestWindowFeature must come before setContentView, as Android requires; the
            // transparent drawable replaces the window's default background.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.plan_details_dialog);
            TextView tv_plan = dialog.findViewById(R.id.tv_plan);
            TextView tv_purchase_on = dialog.findViewById(R.id.tv_purchase_on);
            TextView tv_expired_on = dialog.findViewById(R.id.tv_expired_on);
            TextView tv_offerings = dialog.findViewById(R.id.tv_offerings);
            ImageView iv_cross = dialog.findViewById(R.id.iv_cross);
            iv_cross.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // Without a pet or a subscription, the dialog still opens with the layout's own texts.
            if (petsDetail != null) {

                if (petsDetail.getUserSubscription()!=null) {
                    tv_plan.setText(petsDetail.getUserSubscription().getPlanName());
                    tv_purchase_on.setText(Util.convertServerDate1(petsDetail.getUserSubscription().getPurchasedOn()));
                    tv_expired_on.setText(Util.convertServerDate1(petsDetail.getUserSubscription().getExpiredOn()));
                    String offer="";
                    // Each offering gets a trailing newline and "- ". Dropping the last two
                    // characters and prefixing "- " gives a dash list, so ["Vet", "Groom"] becomes
                    // "- Vet\n- Groom\n". An empty list shows just "- ".
                    for (int i=0;i<petsDetail.getUserSubscription().getOfferings().size();i++){
                        offer+=petsDetail.getUserSubscription().getOfferings().get(i)+"\n- ";
                    }
                    if (offer.length()>2) {
                        offer = offer.substring(0, offer.length() - 2);
                    }
                    tv_offerings.setText("- "+offer);
                }
            }

            // Back presses and outside touches are both disabled, so only the cross icon closes
            // the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

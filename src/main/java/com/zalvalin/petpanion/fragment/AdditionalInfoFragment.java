/*
 * Shows a read-only summary of a pet's additional details: vet clinic, insurance, preferred doctor
 * and microchip. onCreateView inflates the layout, binds the views with ButterKnife and reports a
 * screen event named "additionalInfo". setPetData stores the model and fills the views at once, so
 * it must be called after onCreateView and before onDestroyView, while the bound fields are
 * non-null. Each section shows its details only when its flag equals 1, and "None" otherwise.
 */
package com.zalvalin.petpanion.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;

public class AdditionalInfoFragment extends Fragment {
    @BindView(R.id.tv_vet_clinic)
    TextViewMedium tvVetClinic;
    @BindView(R.id.tv_insured_with)
    TextViewMedium tvInsuredWith;
    @BindView(R.id.tv_preferred_dr)
    TextViewMedium tvPreferredDr;
    @BindView(R.id.tv_microchip)
    TextViewMedium tvMicrochip;
    @BindView(R.id.iv_pet)
    RoundedImageView ivPet;
    @BindView(R.id.tv_policy_number)
    TextViewMedium tvPolicyNumber;
    @BindView(R.id.tv_microchip_database)
    TextViewMedium tvMicrochipDatabase;
    /**
     * The binding returned by ButterKnife.bind. It is kept so the bound views can be released in
     * onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The last model passed to setPetData. It is held only in memory and is never restored from
     * the saved state.
     */
    PetsDetail petsDetail;

    /**
     * This needs the views already bound, because it fills them straight away through
     * setAdditionalData.
     */
    public void setPetData(PetsDetail model) {
        petsDetail = model;
        setAdditionalData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_additional_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        SegmentUtils.getInstance().callScreen(getActivity(), "additionalInfo");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after unbinding stops a later pass from unbinding twice, which
        // the binding class rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setAdditionalData() {
        // Glide is tied to the host activity, so the fragment has to be attached when this runs.
        Glide.with(getActivity()).load(petsDetail.getPetImage()).into(ivPet);
        int isVatClinic = petsDetail.getPetsAdditionalDetail().getIsRegWithVetClinic();
        Log.e("isVatClinic", petsDetail.getPetsAdditionalDetail().getIsRegWithVetClinic() + "");
        int isPersonalVet = petsDetail.getPetsAdditionalDetail().getIsPersonalVetDoctor();
        int isInsuranceApplicable = petsDetail.getPetsAdditionalDetail().getIsPetsInsurance();
        int isMicrochipApplicable = petsDetail.getPetsAdditionalDetail().getIsRegMicrochip();


        // Only a flag of exactly 1 counts as present. For example, 0 or 2 both show "None".
        if (isVatClinic == 1) {
            tvVetClinic.setText(petsDetail.getPetsAdditionalDetail().getVetClinicName());
        } else {
            tvVetClinic.setText("None");

        }

        // The insurance flag controls two views, the company name and the policy number, and both
        // fall back to "None" together.
        if (isInsuranceApplicable == 1) {
            tvInsuredWith.setText(petsDetail.getPetsAdditionalDetail().getInsuranceCompanyName());
            tvPolicyNumber.setText(petsDetail.getPetsAdditionalDetail().getInsurancePolicyNumber());

        } else {
            tvInsuredWith.setText("None");
            tvPolicyNumber.setText("None");

        }

        if (isPersonalVet == 1) {
            tvPreferredDr.setText(petsDetail.getPetsAdditionalDetail().getVetDoctorName());
        } else {
            tvPreferredDr.setText("None");

        }

        // The microchip flag also controls two views, the chip number and the company name, and
        // both fall back together.
        if (isMicrochipApplicable == 1) {
            tvMicrochip.setText(petsDetail.getPetsAdditionalDetail().getMicrochipNumber());
            tvMicrochipDatabase.setText(petsDetail.getPetsAdditionalDetail().getMicrochipCampanyName());

        } else {
            tvMicrochip.setText("None");
            tvMicrochipDatabase.setText("None");

        }
    }


}

/*
 * Connects an AdditionalInfoFragment to its layout. The constructor finds seven required views by
 * id, casts them and assigns them to the fragment's fields. unbind() nulls all of them once. No
 * click listeners are attached, so the fragment gets display-only views.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;

public class AdditionalInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It becomes null after unbind(), which marks the binding as spent.
     */
    private AdditionalInfoFragment target;

    /**
     * Every id must exist in source with the stated type, otherwise the lookup throws and the
     * remaining fields stay unset.
     */
    public AdditionalInfoFragment_ViewBinding(AdditionalInfoFragment target, View source) {
        this.target = target;

        target.tvVetClinic = Utils.findRequiredViewAsType(source, R.id.tv_vet_clinic, "field 'tvVetClinic'", TextViewMedium.class);
        target.tvInsuredWith = Utils.findRequiredViewAsType(source, R.id.tv_insured_with, "field 'tvInsuredWith'", TextViewMedium.class);
        target.tvPreferredDr = Utils.findRequiredViewAsType(source, R.id.tv_preferred_dr, "field 'tvPreferredDr'", TextViewMedium.class);
        target.tvMicrochip = Utils.findRequiredViewAsType(source, R.id.tv_microchip, "field 'tvMicrochip'", TextViewMedium.class);
        target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", RoundedImageView.class);
        target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextViewMedium.class);
        target.tvMicrochipDatabase = Utils.findRequiredViewAsType(source, R.id.tv_microchip_database, "field 'tvMicrochipDatabase'", TextViewMedium.class);
    }

    @Override
    public void unbind() {
        AdditionalInfoFragment target = this.target;
        // A second unbind() call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment drops its view references so the old view tree can be collected after
        // onDestroyView.
        target.tvVetClinic = null;
        target.tvInsuredWith = null;
        target.tvPreferredDr = null;
        target.tvMicrochip = null;
        target.ivPet = null;
        target.tvPolicyNumber = null;
        target.tvMicrochipDatabase = null;
    }
}

/*
 * Connects BasicInfoFragment's annotated fields and click methods to its inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. It also gives the records label and the plan title listeners that forward to
 * onViewClicked and onView. unbind reverses this by nulling every field and removing both
 * listeners. It may run once per binding, since a second call throws.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private BasicInfoFragment target;

  /**
   * Holds the records label so that unbind can remove its click listener.
   */
  private View view7f0a05ea;

  /**
   * Holds the plan title for the same reason.
   */
  private View view7f0a05d1;

  public BasicInfoFragment_ViewBinding(final BasicInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted description when the
    // id is absent or the view has another type.
    target.ivVet = Utils.findRequiredViewAsType(source, R.id.iv_vet, "field 'ivVet'", RoundedImageView.class);
    target.tvVetName = Utils.findRequiredViewAsType(source, R.id.tv_vet_name, "field 'tvVetName'", TextViewMedium.class);
    // Fetching and casting are split because the same view serves both as a field and as the owner
    // of a listener.
    view = Utils.findRequiredView(source, R.id.tv_req_medical_records, "field 'tvReqMedicalRecords' and method 'onViewClicked'");
    target.tvReqMedicalRecords = Utils.castView(view, R.id.tv_req_medical_records, "field 'tvReqMedicalRecords'", TextViewMedium.class);
    view7f0a05ea = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivPetBig = Utils.findRequiredViewAsType(source, R.id.iv_pet_big, "field 'ivPetBig'", RoundedImageView.class);
    target.ivPetSmall = Utils.findRequiredViewAsType(source, R.id.iv_pet_small, "field 'ivPetSmall'", RoundedImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextViewMedium.class);
    target.tvPetType = Utils.findRequiredViewAsType(source, R.id.tv_pet_type, "field 'tvPetType'", TextViewPetPanionRegular.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextViewMedium.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextViewMedium.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextViewMedium.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDob'", TextViewMedium.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextViewMedium.class);
    target.tvNeutered = Utils.findRequiredViewAsType(source, R.id.tv_neutered, "field 'tvNeutered'", TextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle' and method 'onView'");
    target.tvPlanTitle = Utils.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'", TextViewMedium.class);
    view7f0a05d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView();
      }
    });
  }

  @Override
  public void unbind() {
    BasicInfoFragment target = this.target;
    // Stops a second unbind from running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVet = null;
    target.tvVetName = null;
    target.tvReqMedicalRecords = null;
    target.ivPetBig = null;
    target.ivPetSmall = null;
    target.tvPetName = null;
    target.tvPetType = null;
    target.tvBreed = null;
    target.tvColor = null;
    target.tvAge = null;
    target.tvDob = null;
    target.tvGender = null;
    target.tvNeutered = null;
    target.tvPlanTitle = null;

    // Removing the listeners means the views no longer reference the fragment after unbinding.
    view7f0a05ea.setOnClickListener(null);
    view7f0a05ea = null;
    view7f0a05d1.setOnClickListener(null);
    view7f0a05d1 = null;
  }
}

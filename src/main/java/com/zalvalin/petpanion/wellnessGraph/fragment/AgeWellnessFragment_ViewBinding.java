/*
 * Fills the age screen's four text-view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and checks its type. unbind nulls the fields
 * and can run only once per binding object.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class AgeWellnessFragment_ViewBinding implements Unbinder {
  private AgeWellnessFragment target;

  @UiThread
  public AgeWellnessFragment_ViewBinding(AgeWellnessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // error message names the field.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextViewMedium.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextViewMedium.class);
    target.petNameLabel = Utils.findRequiredViewAsType(source, R.id.pet_name_label, "field 'petNameLabel'", TextViewPetPanionBold.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label_2, "field 'label2'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    AgeWellnessFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvAge = null;
    target.petNameLabel = null;
    target.label2 = null;
  }
}

/*
 * Attaches the views of HappinessQuestionFragment4's layout to its fields by id and detaches them
 * again. The fragment gets this object from ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HappinessQuestionFragment4_ViewBinding implements Unbinder {
  private HappinessQuestionFragment4 target;

  @UiThread
  public HappinessQuestionFragment4_ViewBinding(HappinessQuestionFragment4 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated view or the view is not of the
    // expected class, so the layout and the field types must match.
    target.rvDentalAnswer = Utils.findRequiredViewAsType(source, R.id.rv_dental_answer, "field 'rvDentalAnswer'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextViewPetPanionBold.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    HappinessQuestionFragment4 target = this.target;
    // A second unbind is rejected. Clearing target and then each field drops the fragment's
    // references to views that are no longer shown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDentalAnswer = null;
    target.tvBack = null;
    target.tvNext = null;
    target.label = null;
    target.tvQuestion = null;
  }
}

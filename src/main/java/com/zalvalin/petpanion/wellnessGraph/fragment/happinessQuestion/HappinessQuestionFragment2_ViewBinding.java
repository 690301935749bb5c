/*
 * Connects the five view fields of HappinessQuestionFragment2 to views in its inflated layout, and
 * sets them back to null on unbind.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HappinessQuestionFragment2_ViewBinding implements Unbinder {
  private HappinessQuestionFragment2 target;

  @UiThread
  public HappinessQuestionFragment2_ViewBinding(HappinessQuestionFragment2 target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has a different type, which
    // surfaces a layout mismatch as soon as the view is created.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
    target.tvBehaviourIssue = Utils.findRequiredViewAsType(source, R.id.tv_behaviour_issue, "field 'tvBehaviourIssue'", TextViewPetPanionRegular.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextViewMedium.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    HappinessQuestionFragment2 target = this.target;
    // A second unbind throws here, which is why the fragment drops its Unbinder reference after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvNext = null;
    target.tvBehaviourIssue = null;
    target.tvUpdate = null;
    target.tvQuestion = null;
  }
}

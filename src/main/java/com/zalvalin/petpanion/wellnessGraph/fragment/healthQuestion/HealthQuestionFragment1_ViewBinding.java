/*
 * Attaches the views of HealthQuestionFragment1's layout to its fields by id and detaches them
 * again. The fragment keeps this object as its Unbinder and calls unbind from onDestroyView.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HealthQuestionFragment1_ViewBinding implements Unbinder {
  private HealthQuestionFragment1 target;

  @UiThread
  public HealthQuestionFragment1_ViewBinding(HealthQuestionFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // keep these five ids with matching types.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextViewMedium.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextViewPetPanionRegular.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    HealthQuestionFragment1 target = this.target;
    // A second unbind is rejected. Clearing target and then each field drops the references to the
    // destroyed view's children.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvNext = null;
    target.tvUpdate = null;
    target.tvRequest = null;
    target.tvQuestion = null;
  }
}

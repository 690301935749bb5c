/*
 * Attaches the views of HappinessQuestionFragment3's layout to its fields by id and detaches them
 * again. ButterKnife.bind in the fragment creates this object, and the fragment keeps it as its
 * Unbinder until onDestroyView.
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

public class HappinessQuestionFragment3_ViewBinding implements Unbinder {
  private HappinessQuestionFragment3 target;

  @UiThread
  public HappinessQuestionFragment3_ViewBinding(HappinessQuestionFragment3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated view or the view is not of the
    // expected class, so the layout and the field types must stay in step.
    target.rvDentalAnswer = Utils.findRequiredViewAsType(source, R.id.rv_dental_answer, "field 'rvDentalAnswer'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextViewPetPanionBold.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    HappinessQuestionFragment3 target = this.target;
    // A second unbind is rejected. Clearing target first and then the fields drops the fragment's
    // references to the old views once its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDentalAnswer = null;
    target.tvBack = null;
    target.tvNext = null;
    target.label = null;
    target.tvQuestion = null;
  }
}

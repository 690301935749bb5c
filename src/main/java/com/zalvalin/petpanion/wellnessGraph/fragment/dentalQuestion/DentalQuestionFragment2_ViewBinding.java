/*
 * Connects the three view fields of DentalQuestionFragment2 to views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.dentalQuestion;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;

public class DentalQuestionFragment2_ViewBinding implements Unbinder {
  private DentalQuestionFragment2 target;

  @UiThread
  public DentalQuestionFragment2_ViewBinding(DentalQuestionFragment2 target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has the wrong type.
    target.rvDentalAnswer = Utils.findRequiredViewAsType(source, R.id.rv_dental_answer, "field 'rvDentalAnswer'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    DentalQuestionFragment2 target = this.target;
    // Unbinding twice throws here, which is why the fragment sets its Unbinder field to null
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDentalAnswer = null;
    target.tvBack = null;
    target.tvNext = null;
  }
}

/*
 * Connects the three view fields of DentalQuestionFragment1 to views in its inflated layout, and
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

public class DentalQuestionFragment1_ViewBinding implements Unbinder {
  private DentalQuestionFragment1 target;

  @UiThread
  public DentalQuestionFragment1_ViewBinding(DentalQuestionFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so a layout mismatch shows up when the view is created.
    target.rvDentalAnswer = Utils.findRequiredViewAsType(source, R.id.rv_dental_answer, "field 'rvDentalAnswer'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    DentalQuestionFragment1 target = this.target;
    // A second unbind finds target already null and throws, which is why the fragment drops its
    // Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDentalAnswer = null;
    target.tvBack = null;
    target.tvNext = null;
  }
}

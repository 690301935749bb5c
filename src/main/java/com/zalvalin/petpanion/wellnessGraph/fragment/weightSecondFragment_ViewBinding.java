/*
 * Binds and releases weightSecondFragment's chart, back text, weight text and name label. The
 * constructor finds each id in the inflated view and stores it in the typed field. unbind nulls
 * those fields, and that is what lets setWeight detect that the view is gone.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class weightSecondFragment_ViewBinding implements Unbinder {
  private weightSecondFragment target;

  public weightSecondFragment_ViewBinding(weightSecondFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
    target.tvWeightPet = Utils.findRequiredViewAsType(source, R.id.tv_weight_pet, "field 'tvWeightPet'", TextViewMedium.class);
    target.petNameLabel = Utils.findRequiredViewAsType(source, R.id.pet_name_label, "field 'petNameLabel'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    weightSecondFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvBack = null;
    target.tvWeightPet = null;
    target.petNameLabel = null;
  }
}

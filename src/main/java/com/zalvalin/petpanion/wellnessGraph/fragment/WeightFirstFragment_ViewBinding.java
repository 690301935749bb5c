/*
 * Binds and releases WeightFirstFragment's annotated views. The constructor finds each id in the
 * inflated view and assigns it to the typed field, and unbind clears those fields so the fragment
 * holds no views afterwards.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class WeightFirstFragment_ViewBinding implements Unbinder {
  private WeightFirstFragment target;

  public WeightFirstFragment_ViewBinding(WeightFirstFragment target, View source) {
    this.target = target;

    target.ivScoreLabel = Utils.findRequiredViewAsType(source, R.id.iv_score_label, "field 'ivScoreLabel'", ImageView.class);
    target.petNameLabel = Utils.findRequiredViewAsType(source, R.id.pet_name_label, "field 'petNameLabel'", TextViewPetPanionRegular.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    WeightFirstFragment target = this.target;
    // The first call sets target to null, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScoreLabel = null;
    target.petNameLabel = null;
    target.tvScore = null;
  }
}

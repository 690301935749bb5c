/*
 * Connects the three views of the health wellness layout to the fragment's fields and clears them
 * again on unbind. The fragment gets it through ButterKnife.bind and keeps it as its Unbinder.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;

public class HealthWellnessFragment_ViewBinding implements Unbinder {
  private HealthWellnessFragment target;

  public HealthWellnessFragment_ViewBinding(HealthWellnessFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. If the view
    // is missing or of another type, it fails with an error that names the quoted field.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextViewMedium.class);
    target.ivScoreLabel = Utils.findRequiredViewAsType(source, R.id.iv_score_label, "field 'ivScoreLabel'", ImageView.class);
    target.tvStartDental = Utils.findRequiredViewAsType(source, R.id.tv_start_dental, "field 'tvStartDental'", TextViewPetPanionBold.class);
  }

  @Override
  public void unbind() {
    HealthWellnessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, so the fragment must unbind only
    // once.
    this.target = null;

    target.tvScore = null;
    target.ivScoreLabel = null;
    target.tvStartDental = null;
  }
}

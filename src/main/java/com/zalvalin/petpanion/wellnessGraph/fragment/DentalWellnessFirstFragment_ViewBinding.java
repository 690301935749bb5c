/*
 * Fills the dental screen's score text, score image and start button fields from the inflated
 * layout, and clears them on unbind. Each lookup checks the view's id and type. unbind may be
 * called only once.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;

public class DentalWellnessFirstFragment_ViewBinding implements Unbinder {
  private DentalWellnessFirstFragment target;

  @UiThread
  public DentalWellnessFirstFragment_ViewBinding(DentalWellnessFirstFragment target,
      View source) {
    this.target = target;

    // Throws if R.id.tv_score is missing or is not a TextViewMedium, naming the field in the
    // message.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextViewMedium.class);
    target.ivScoreLabel = Utils.findRequiredViewAsType(source, R.id.iv_score_label, "field 'ivScoreLabel'", ImageView.class);
    target.tvStartDental = Utils.findRequiredViewAsType(source, R.id.tv_start_dental, "field 'tvStartDental'", TextViewPetPanionBold.class);
  }

  @Override
  public void unbind() {
    DentalWellnessFirstFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.ivScoreLabel = null;
    target.tvStartDental = null;
  }
}

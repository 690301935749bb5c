/*
 * Connects the seven views of the parasite wellness layout to the fragment's fields and sets them
 * back to null on unbind. The fragment gets it through ButterKnife.bind in onCreateView and calls
 * unbind from onDestroyView.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ParasiteWellnessFragment_ViewBinding implements Unbinder {
  private ParasiteWellnessFragment target;

  public ParasiteWellnessFragment_ViewBinding(ParasiteWellnessFragment target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the field's type. If the view is
    // missing or of another type, the error it raises names the quoted field.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextViewMedium.class);
    target.ivScoreLabel = Utils.findRequiredViewAsType(source, R.id.iv_score_label, "field 'ivScoreLabel'", ImageView.class);
    target.tvAttentionLabel = Utils.findRequiredViewAsType(source, R.id.tv_attention_label, "field 'tvAttentionLabel'", TextViewPetPanionBold.class);
    target.tvFleaDate = Utils.findRequiredViewAsType(source, R.id.tv_flea_date, "field 'tvFleaDate'", TextViewPetPanionRegular.class);
    target.tvFleaUpdate = Utils.findRequiredViewAsType(source, R.id.tv_flea_update, "field 'tvFleaUpdate'", TextViewPetPanionBold.class);
    target.tvWormingDate = Utils.findRequiredViewAsType(source, R.id.tv_worming_date, "field 'tvWormingDate'", TextViewPetPanionRegular.class);
    target.tvWormingUpdate = Utils.findRequiredViewAsType(source, R.id.tv_worming_update, "field 'tvWormingUpdate'", TextViewPetPanionBold.class);
  }

  @Override
  public void unbind() {
    ParasiteWellnessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    this.target = null;

    target.tvScore = null;
    target.ivScoreLabel = null;
    target.tvAttentionLabel = null;
    target.tvFleaDate = null;
    target.tvFleaUpdate = null;
    target.tvWormingDate = null;
    target.tvWormingUpdate = null;
  }
}

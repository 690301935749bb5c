/*
 * Connects the seven views of the vaccination wellness layout to the fragment's fields and clears
 * them on unbind. The fragment creates it through ButterKnife.bind and releases it in
 * onDestroyView.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class VaccinationWellnessFragment_ViewBinding implements Unbinder {
  private VaccinationWellnessFragment target;

  public VaccinationWellnessFragment_ViewBinding(VaccinationWellnessFragment target,
      View source) {
    this.target = target;

    // Every lookup finds the view by id under source and casts it to the field's type. If the view
    // is missing or of another type, it raises an error that names the quoted field, so the layout
    // must hold all seven ids.
    target.ivScoreLabel = Utils.findRequiredViewAsType(source, R.id.iv_score_label, "field 'ivScoreLabel'", ImageView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextViewPetPanionBold.class);
    target.etVaccinationDate = Utils.findRequiredViewAsType(source, R.id.et_vaccination_date, "field 'etVaccinationDate'", EditText.class);
    target.tvAttentionLabel = Utils.findRequiredViewAsType(source, R.id.tv_attention_label, "field 'tvAttentionLabel'", TextViewPetPanionBold.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextViewMedium.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextViewMedium.class);
    target.petNameLabel = Utils.findRequiredViewAsType(source, R.id.pet_name_label, "field 'petNameLabel'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    VaccinationWellnessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null first, so a second unbind call throws the IllegalStateException above.
    this.target = null;

    target.ivScoreLabel = null;
    target.tvUpdate = null;
    target.etVaccinationDate = null;
    target.tvAttentionLabel = null;
    target.tvStatus = null;
    target.tvScore = null;
    target.petNameLabel = null;
  }
}

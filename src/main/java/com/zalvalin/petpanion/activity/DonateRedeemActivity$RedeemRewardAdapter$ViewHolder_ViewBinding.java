/*
 * Connects one charity row's view holder to its name text, logo image and donate button inside the
 * row view, and clears those references on unbind; `ButterKnife.bind(this, itemView)` in the
 * holder's constructor creates it.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class DonateRedeemActivity$RedeemRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DonateRedeemActivity.RedeemRewardAdapter.ViewHolder target;

  public DonateRedeemActivity$RedeemRewardAdapter$ViewHolder_ViewBinding(
      DonateRedeemActivity.RedeemRewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from the row or the view has another
    // type; the quoted text names the field in that error.
    target.charityName = Utils.findRequiredViewAsType(source, R.id.charityName, "field 'charityName'", TextView.class);
    target.donateImage = Utils.findRequiredViewAsType(source, R.id.donateImage, "field 'donateImage'", ImageView.class);
    target.donateBtn = Utils.findRequiredViewAsType(source, R.id.donateBtn, "field 'donateBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    DonateRedeemActivity.RedeemRewardAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charityName = null;
    target.donateImage = null;
    target.donateBtn = null;
  }
}

/*
 * Copies the four row views of a reward list item into a ViewHolder's fields, and later clears
 * them. The constructor looks up each view by id in the given row and casts it to the field's
 * type. unbind drops those references and marks the binding as spent, so a second unbind throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class RedeemRewardActivity$RedeemRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedeemRewardActivity.RedeemRewardAdapter.ViewHolder target;

  @UiThread
  public RedeemRewardActivity$RedeemRewardAdapter$ViewHolder_ViewBinding(RedeemRewardActivity.RedeemRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, so the
    // layout and the field types must match.
    target.charityTypeName = Utils.findRequiredViewAsType(source, R.id.charityTypeName, "field 'charityTypeName'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.donateBtn = Utils.findRequiredViewAsType(source, R.id.donateBtn, "field 'donateBtn'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemRewardActivity.RedeemRewardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charityTypeName = null;
    target.tv_reward = null;
    target.donateBtn = null;
    target.iv_image = null;
  }
}

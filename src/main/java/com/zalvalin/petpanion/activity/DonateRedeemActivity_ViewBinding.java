/*
 * Connects `DonateRedeemActivity`'s fields to its layout views and routes back-arrow taps to
 * `onViewClicked`; `ButterKnife.bind(this)` in `onCreate` creates it, and `unbind` clears both the
 * fields and the click listener.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class DonateRedeemActivity_ViewBinding implements Unbinder {
  private DonateRedeemActivity target;

  private View ivBackClickView;

  public DonateRedeemActivity_ViewBinding(DonateRedeemActivity target) {
    // With only an activity, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public DonateRedeemActivity_ViewBinding(DonateRedeemActivity target, View source) {
    this.target = target;

    View view;
    // `iv_back` is looked up once and kept both as the field and as the click target, so `unbind`
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // `DebouncingOnClickListener` ignores rapid repeat taps, so a double tap calls `onViewClicked`
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.rvRedeem = Utils.findRequiredViewAsType(source, R.id.rv_redeem, "field 'rvRedeem'", RecyclerView.class);
    target.redeemRewardProgress = Utils.findRequiredViewAsType(source, R.id.redeemRewardProgress, "field 'redeemRewardProgress'", ProgressBar.class);
    target.creditTv = Utils.findRequiredViewAsType(source, R.id.creditTv, "field 'creditTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DonateRedeemActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.rvRedeem = null;
    target.redeemRewardProgress = null;
    target.creditTv = null;

    // Removing the listener stops the view from calling back into the activity once unbound.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}

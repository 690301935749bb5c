/*
 * Binds RewardDetailActivity's five annotated view fields from its layout and routes taps on
 * iv_back to onViewClicked; unbind reverses both. When only the activity is given, lookups go
 * through its decor view. A lookup fails at once with the quoted description if an id is missing
 * or has another type.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  /**
   * Held only so that unbind can clear the back button's listener.
   */
  private View view2131362295;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    // iv_back serves as both the ivBack field and the click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.rvRewardDetail = Utils.findRequiredViewAsType(source, R.id.rv_reward_detail, "field 'rvRewardDetail'", RecyclerView.class);
    target.rewardDetailProgress = Utils.findRequiredViewAsType(source, R.id.rewardDetailProgress, "field 'rewardDetailProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.rvRewardDetail = null;
    target.rewardDetailProgress = null;

    // Clearing the listener breaks the view's link to the activity, which the anonymous listener
    // captured.
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
  }
}

/*
 * Connects SendRequestToVetActivity's annotated fields and click methods to views found by id, and
 * disconnects them again. The constructor looks up each required view under a root view and casts
 * it into the activity's field. For the four clickable views it also keeps a reference and
 * installs a DebouncingOnClickListener that calls the matching handler. unbind clears the target,
 * nulls every bound field and removes those four listeners; a second call throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

import pl.droidsonroids.gif.GifImageView;

public class SendRequestToVetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SendRequestToVetActivity target;

  /**
   * Each of these four view fields holds one clickable view, so unbind can remove its listener
   * later.
   */
  private View view7f0a00d6;

  private View view7f0a00ca;

  private View view7f0a00cd;

  private View view7f0a0083;

  public SendRequestToVetActivity_ViewBinding(SendRequestToVetActivity target) {
    // With no root given, the search starts from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SendRequestToVetActivity_ViewBinding(final SendRequestToVetActivity target, View source) {
    this.target = target;

    View view;
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rl_retryRefund = Utils.findRequiredViewAsType(source, R.id.rl_retry_refund, "field 'rl_retryRefund'", RelativeLayout.class);
    target.rl_retry_ = Utils.findRequiredViewAsType(source, R.id.rl_retry_, "field 'rl_retry_'", RelativeLayout.class);
    target.rl_refund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rl_refund'", RelativeLayout.class);
    // findRequiredView fails with the given description if the id is missing; castView then
    // rejects a view of the wrong type with a similar message.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewRefun'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRefun();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initiate_refund, "field 'tvInitiateRefund' and method 'onViewRefund'");
    target.tvInitiateRefund = Utils.castView(view, R.id.tv_initiate_refund, "field 'tvInitiateRefund'", TextView.class);
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tv_retry' and method 'onViewRetry'");
    target.tv_retry = Utils.castView(view, R.id.tv_retry, "field 'tv_retry'", TextView.class);
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRetry();
      }
    });
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifImageView'", GifImageView.class);
    // iv_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendRequestToVetActivity target = this.target;
    // Throws on a second unbind, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoading = null;
    target.rl_retryRefund = null;
    target.rl_retry_ = null;
    target.rl_refund = null;
    target.tv_refund = null;
    target.tvInitiateRefund = null;
    target.tv_retry = null;
    target.tv_schedule = null;
    target.progressbar = null;
    target.gifImageView = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}

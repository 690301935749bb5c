/*
 * Connects a notification row's views to the fields of NotificationActivity's adapter ViewHolder
 * by resource id, and clears those fields again on unbind.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class NotificationActivity$NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationActivity.NotificationAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row layout or the view has another type, so
   * the row layout must contain all four views.
   */
  public NotificationActivity$NotificationAdapter$ViewHolder_ViewBinding(
      NotificationActivity.NotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so unbind works once per binding.
    NotificationActivity.NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_notification = null;
    target.tv_date = null;
    target.rlMain = null;
    target.tvCancel = null;
  }
}

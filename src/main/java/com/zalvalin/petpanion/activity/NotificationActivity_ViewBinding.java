/*
 * Binds NotificationActivity's header, list and progress views by id and wires the back arrow to
 * onViewClicked. unbind reverses both steps.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Holds the back-arrow view so unbind can detach its click listener.
   */
  private View view7f0a01f7;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    // Taps go through a debouncing listener before reaching onViewClicked, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the view is absent or has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.notiProgress = Utils.findRequiredViewAsType(source, R.id.notiProgress, "field 'notiProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.rvNotification = null;
    target.notiProgress = null;

    // Detaching the listener stops later taps from reaching an activity whose fields are now null.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}

/*
 * Connects a VetBookingConfirmActivity's annotated fields to the views in its layout and routes
 * back and continue taps to its onViewClicked. The constructor fills the target's fields from the
 * source view tree and keeps the two clickable views. Keeping them lets unbind detach their
 * listeners later. unbind clears the fields and listeners and must run only once, since a second
 * call throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class VetBookingConfirmActivity_ViewBinding implements Unbinder {
  private VetBookingConfirmActivity target;

  private View ivBackView;

  private View tvContinueView;

  @UiThread
  public VetBookingConfirmActivity_ViewBinding(VetBookingConfirmActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VetBookingConfirmActivity_ViewBinding(final VetBookingConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent from
    // the layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextViewPetPanionRegular.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.archiveProgress = Utils.findRequiredViewAsType(source, R.id.archiveProgress, "field 'archiveProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VetBookingConfirmActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContinue = null;
    target.archiveProgress = null;

    // Removing the listeners drops the anonymous classes, and with them their reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}

/*
 * Binds ConfirmShareActivity's back arrow, title, name and done views by id and routes clicks on
 * the back arrow and the done button to its onViewClicked, each through a debouncing listener.
 * unbind nulls the fields and listeners and throws if it is called twice.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ConfirmShareActivity_ViewBinding implements Unbinder {
  private ConfirmShareActivity target;

  private View ivBackView;

  private View tvDoneView;

  public ConfirmShareActivity_ViewBinding(ConfirmShareActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmShareActivity_ViewBinding(final ConfirmShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing id in the layout reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextViewPetPanionRegular.class);
    tvDoneView = view;
    // Like the back arrow, done gets a debouncing listener, so clicks arriving before the current
    // one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmShareActivity target = this.target;
    // Guards against a second unbind; the target reference is the marker that bindings are still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDone = null;

    // Clearing both listeners releases the target held by the anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}

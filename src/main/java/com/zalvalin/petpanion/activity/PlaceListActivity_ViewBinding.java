/*
 * Connects PlaceListActivity's back icon, title, progress bar and address views found in a layout
 * tree, and releases them again. Only the back icon gets a debouncing click listener, which calls
 * onBack. That view is held in a field so unbind can remove the listener after nulling the
 * activity's view fields, and a second unbind throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class PlaceListActivity_ViewBinding implements Unbinder {
  private PlaceListActivity target;

  private View view7f0a01f7;

  /**
   * Searches the window's decor view, so it must be called after setContentView in onCreate.
   */
  public PlaceListActivity_ViewBinding(PlaceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceListActivity_ViewBinding(final PlaceListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The title, progress bar and address views are bound as fields only and get no listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    PlaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvAddress = null;

    // Detaching the listener stops the back view from keeping the finished activity reachable.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}

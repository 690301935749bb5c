/*
 * Binds PathDrawActivity's back arrow and title by id, routing back taps to onViewClicked, and
 * undoes this on unbind.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class PathDrawActivity_ViewBinding implements Unbinder {
  private PathDrawActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back arrow.
   */
  private View view7f0a01f7;

  /**
   * Uses the window's decor view, so it must run after setContentView.
   */
  public PathDrawActivity_ViewBinding(PathDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PathDrawActivity_ViewBinding(final PathDrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    PathDrawActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLogin = null;

    // Removing the listener keeps a late tap from reaching the activity after its fields are set
    // to null.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}

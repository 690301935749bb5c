/*
 * Binds AddPetActivity's annotated view fields to views found in its window and routes clicks on
 * iv_back and ll to onViewClicked. It keeps the two clicked views so unbind can remove their
 * listeners and null every bound field.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class AddPetActivity_ViewBinding implements Unbinder {
  private AddPetActivity target;

  private View ivBackClickView;
  private View llClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public AddPetActivity_ViewBinding(AddPetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPetActivity_ViewBinding(final AddPetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent from the layout, and castView throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can later detach this listener.
    ivBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are found and type-checked in one call; any missing or
    // mistyped view fails here, at bind time.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextViewPetPanionRegular.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPagerVp = Utils.findRequiredViewAsType(source, R.id.viewPager_vp, "field 'viewPagerVp'", CostomViewPagar.class);
    target.viewProgressBasic = Utils.findRequiredViewAsType(source, R.id.view_progress_basic, "field 'viewProgressBasic'", TextView.class);
    target.viewProgressHealth = Utils.findRequiredViewAsType(source, R.id.view_progress_health, "field 'viewProgressHealth'", TextView.class);
    target.viewProgressActivity = Utils.findRequiredViewAsType(source, R.id.view_progress_activity, "field 'viewProgressActivity'", TextView.class);
    target.viewProgressAddition = Utils.findRequiredViewAsType(source, R.id.view_progress_addition, "field 'viewProgressAddition'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextViewPetPanionRegular.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextViewPetPanionRegular.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextViewPetPanionRegular.class);
    target.tvAdditional = Utils.findRequiredViewAsType(source, R.id.tv_additional, "field 'tvAdditional'", TextViewPetPanionRegular.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so using them after unbind
    // raises NullPointerException.
    target.ivBack = null;
    target.tvLogin = null;
    target.tabLayout = null;
    target.ll = null;
    target.viewPagerVp = null;
    target.viewProgressBasic = null;
    target.viewProgressHealth = null;
    target.viewProgressActivity = null;
    target.viewProgressAddition = null;
    target.tvBasic = null;
    target.tvHealth = null;
    target.tvActivity = null;
    target.tvAdditional = null;
    target.tvContinue = null;

    // Removing the listeners stops the kept views from calling back into the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
  }
}

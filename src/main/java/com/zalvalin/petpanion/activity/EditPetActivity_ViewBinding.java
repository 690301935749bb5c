/*
 * Wires EditPetActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view in source, casts it and assigns the field. Six views (back, ll and the
 * four step labels) get a debouncing listener that forwards to onViewClicked. unbind clears every
 * field and listener and can succeed only once.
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

public class EditPetActivity_ViewBinding implements Unbinder {
  private EditPetActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View ivBackView;

  private View llView;

  private View tvBasicView;

  private View tvHealthView;

  private View tvActivityView;

  private View tvAdditionalView;

  /**
   * It binds against the window's decor view, so setContentView must already have run. onCreate
   * calls ButterKnife.bind after it.
   */
  public EditPetActivity_ViewBinding(EditPetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPetActivity_ViewBinding(final EditPetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvLogin and tabLayout are bound as fields only; taps on them reach no handler here.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextViewPetPanionRegular.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPagerVp = Utils.findRequiredViewAsType(source, R.id.viewPager_vp, "field 'viewPagerVp'", CostomViewPagar.class);
    target.viewProgressBasic = Utils.findRequiredViewAsType(source, R.id.view_progress_basic, "field 'viewProgressBasic'", TextView.class);
    target.viewProgressHealth = Utils.findRequiredViewAsType(source, R.id.view_progress_health, "field 'viewProgressHealth'", TextView.class);
    target.viewProgressActivity = Utils.findRequiredViewAsType(source, R.id.view_progress_activity, "field 'viewProgressActivity'", TextView.class);
    target.viewProgressAddition = Utils.findRequiredViewAsType(source, R.id.view_progress_addition, "field 'viewProgressAddition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basic, "field 'tvBasic' and method 'onViewClicked'");
    target.tvBasic = Utils.castView(view, R.id.tv_basic, "field 'tvBasic'", TextViewPetPanionRegular.class);
    tvBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health, "field 'tvHealth' and method 'onViewClicked'");
    target.tvHealth = Utils.castView(view, R.id.tv_health, "field 'tvHealth'", TextViewPetPanionRegular.class);
    tvHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
    target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextViewPetPanionRegular.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_additional, "field 'tvAdditional' and method 'onViewClicked'");
    target.tvAdditional = Utils.castView(view, R.id.tv_additional, "field 'tvAdditional'", TextViewPetPanionRegular.class);
    tvAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The continue layout is bound only as a field; no click listener is attached to it here.
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from keeping references to the activity through the
    // forwarding callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llView.setOnClickListener(null);
    llView = null;
    tvBasicView.setOnClickListener(null);
    tvBasicView = null;
    tvHealthView.setOnClickListener(null);
    tvHealthView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvAdditionalView.setOnClickListener(null);
    tvAdditionalView = null;
  }
}

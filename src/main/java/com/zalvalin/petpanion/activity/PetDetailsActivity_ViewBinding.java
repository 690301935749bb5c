/*
 * Binds PetDetailsActivity's annotated fields to views in its layout and routes clicks on six of
 * them to onViewClicked. It is the binding ButterKnife finds by the _ViewBinding name. The
 * constructor looks up each id in the source view, failing when a view is missing or has the wrong
 * type. It also keeps the clickable views in fields of its own. unbind undoes this by nulling the
 * activity's fields and removing the six click listeners, and it can succeed only once.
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

public class PetDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private PetDetailsActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View imBackView;

  private View tvBasicView;

  private View tvHealthView;

  private View tvActivityView;

  private View tvAdditionalView;

  private View ivPopMenuView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole layout.
   */
  public PetDetailsActivity_ViewBinding(PetDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PetDetailsActivity_ViewBinding(final PetDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent; the found view
    // becomes both the ivBack field and a click source.
    view = Utils.findRequiredView(source, R.id.imBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.imBack, "field 'ivBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one step.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextViewPetPanionRegular.class);
    target.viewProgressBasic = Utils.findRequiredViewAsType(source, R.id.view_progress_basic, "field 'viewProgressBasic'", TextView.class);
    target.viewProgressHealth = Utils.findRequiredViewAsType(source, R.id.view_progress_health, "field 'viewProgressHealth'", TextView.class);
    target.viewProgressActivity = Utils.findRequiredViewAsType(source, R.id.view_progress_activity, "field 'viewProgressActivity'", TextView.class);
    target.viewProgressAddition = Utils.findRequiredViewAsType(source, R.id.view_progress_addition, "field 'viewProgressAddition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basic, "field 'tvBasic' and method 'onViewClicked'");
    target.tvBasic = Utils.castView(view, R.id.tv_basic, "field 'tvBasic'", TextViewPetPanionRegular.class);
    tvBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health, "field 'tvHealth' and method 'onViewClicked'");
    target.tvHealth = Utils.castView(view, R.id.tv_health, "field 'tvHealth'", TextViewPetPanionRegular.class);
    tvHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
    target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextViewPetPanionRegular.class);
    tvActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_additional, "field 'tvAdditional' and method 'onViewClicked'");
    target.tvAdditional = Utils.castView(view, R.id.tv_additional, "field 'tvAdditional'", TextViewPetPanionRegular.class);
    tvAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.viewPagerVp = Utils.findRequiredViewAsType(source, R.id.viewPager_vp, "field 'viewPagerVp'", CostomViewPagar.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", RelativeLayout.class);
    // The menu icon is bound last; its click goes to onViewClicked, which opens the popup.
    view = Utils.findRequiredView(source, R.id.iv_pop_menu, "field 'ivPopMenu' and method 'onViewClicked'");
    target.ivPopMenu = Utils.castView(view, R.id.iv_pop_menu, "field 'ivPopMenu'", ImageView.class);
    ivPopMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before the fields are
   * nulled.
   */
  @Override
  public void unbind() {
    PetDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLogin = null;
    target.viewProgressBasic = null;
    target.viewProgressHealth = null;
    target.viewProgressActivity = null;
    target.viewProgressAddition = null;
    target.tvBasic = null;
    target.tvHealth = null;
    target.tvActivity = null;
    target.tvAdditional = null;
    target.tabLayout = null;
    target.ll = null;
    target.viewPagerVp = null;
    target.tvContinue = null;
    target.ivPopMenu = null;

    // Listeners are removed through the held views and not through target, since the target fields
    // were nulled just above.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvBasicView.setOnClickListener(null);
    tvBasicView = null;
    tvHealthView.setOnClickListener(null);
    tvHealthView = null;
    tvActivityView.setOnClickListener(null);
    tvActivityView = null;
    tvAdditionalView.setOnClickListener(null);
    tvAdditionalView = null;
    ivPopMenuView.setOnClickListener(null);
    ivPopMenuView = null;
  }
}

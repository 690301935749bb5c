/*
 * Binds the dashboard activity's views by resource id into its fields, and wires the action button
 * and the four tab rows to its onViewClicked handler. The constructor looks up each view, casts it
 * to the field's type and attaches click listeners. unbind later clears every field and listener,
 * so the views no longer reference the activity. Binding must happen after the content view is
 * set, because every lookup is required to succeed.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akshay.library.CurveBottomBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class DashboardActvity_ViewBinding implements Unbinder {
  private DashboardActvity target;

  /**
   * Kept so that unbind can detach the click listeners it attached.
   */
  private View fabView;
  private View llPetView;
  private View llVetView;
  private View llSearchView;
  private View llFeedView;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView, or the
   * required lookups fail.
   */
  public DashboardActvity_ViewBinding(DashboardActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActvity_ViewBinding(final DashboardActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap cannot switch tabs
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that have no click handler are looked up and cast in one step.
    target.cbb = Utils.findRequiredViewAsType(source, R.id.customBottomBar, "field 'cbb'", CurveBottomBar.class);
    target.vpDashboard = Utils.findRequiredViewAsType(source, R.id.vp_dashboard, "field 'vpDashboard'", CostomViewPagar.class);
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.tv_pet, "field 'tvPet'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.ll_pet, "field 'llPet' and method 'onViewClicked'");
    target.llPet = Utils.castView(view, R.id.ll_pet, "field 'llPet'", LinearLayout.class);
    llPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivVet = Utils.findRequiredViewAsType(source, R.id.iv_vet, "field 'ivVet'", ImageView.class);
    target.tvVet = Utils.findRequiredViewAsType(source, R.id.tv_vet, "field 'tvVet'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.ll_vet, "field 'llVet' and method 'onViewClicked'");
    target.llVet = Utils.castView(view, R.id.ll_vet, "field 'llVet'", LinearLayout.class);
    llVetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivFeed = Utils.findRequiredViewAsType(source, R.id.iv_feed, "field 'ivFeed'", ImageView.class);
    target.tvFeed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tvFeed'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.ll_feed, "field 'llFeed' and method 'onViewClicked'");
    target.llFeed = Utils.castView(view, R.id.ll_feed, "field 'llFeed'", LinearLayout.class);
    llFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * May be called only once. A second call throws, because the target is set to null on the first
   * call.
   */
  @Override
  public void unbind() {
    DashboardActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.cbb = null;
    target.vpDashboard = null;
    target.ivPet = null;
    target.tvPet = null;
    target.llPet = null;
    target.ivVet = null;
    target.tvVet = null;
    target.llVet = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.ivFeed = null;
    target.tvFeed = null;
    target.llFeed = null;

    // Removing the listeners drops their captured reference to the activity, along with the field
    // references cleared above.
    fabView.setOnClickListener(null);
    fabView = null;
    llPetView.setOnClickListener(null);
    llPetView = null;
    llVetView.setOnClickListener(null);
    llVetView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llFeedView.setOnClickListener(null);
    llFeedView = null;
  }
}

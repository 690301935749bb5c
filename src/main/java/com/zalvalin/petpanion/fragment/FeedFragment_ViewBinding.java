/*
 * Connects FeedFragment's nine view fields to its inflated layout and routes clicks on the four
 * tab labels to onViewClicked; unbind reverses both. Each tab label is looked up as a plain view,
 * cast to the custom text view type and given a debouncing click listener. The same views are kept
 * in the four click-view fields only so unbind can remove those listeners. A missing id or a wrong
 * view type throws during binding, with a message naming the field.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  /**
   * Kept after binding so unbind can detach the tab listeners; null once unbind has run.
   */
  private View forYouClickView;
  private View eventsClickView;
  private View newsClickView;
  private View lostClickView;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    View view;
    target.viewProgressForyou = Utils.findRequiredViewAsType(source, R.id.view_progress_foryou, "field 'viewProgressForyou'", TextView.class);
    target.viewProgressEvents = Utils.findRequiredViewAsType(source, R.id.view_progress_events, "field 'viewProgressEvents'", TextView.class);
    target.viewProgressNews = Utils.findRequiredViewAsType(source, R.id.view_progress_news, "field 'viewProgressNews'", TextView.class);
    target.viewProgressLost = Utils.findRequiredViewAsType(source, R.id.view_progress_lost, "field 'viewProgressLost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_for_you, "field 'tvForYou' and method 'onViewClicked'");
    target.tvForYou = Utils.castView(view, R.id.tv_for_you, "field 'tvForYou'", TextViewPetPanionRegular.class);
    forYouClickView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_events, "field 'tvEvents' and method 'onViewClicked'");
    target.tvEvents = Utils.castView(view, R.id.tv_events, "field 'tvEvents'", TextViewPetPanionRegular.class);
    eventsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextViewPetPanionRegular.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lost, "field 'tvLost' and method 'onViewClicked'");
    target.tvLost = Utils.castView(view, R.id.tv_lost, "field 'tvLost'", TextViewPetPanionRegular.class);
    lostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPagerVp = Utils.findRequiredViewAsType(source, R.id.viewPager_vp, "field 'viewPagerVp'", CostomViewPagar.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProgressForyou = null;
    target.viewProgressEvents = null;
    target.viewProgressNews = null;
    target.viewProgressLost = null;
    target.tvForYou = null;
    target.tvEvents = null;
    target.tvNews = null;
    target.tvLost = null;
    target.viewPagerVp = null;

    // Removing the listeners from the tab views stops them from calling into the fragment after
    // unbind.
    forYouClickView.setOnClickListener(null);
    forYouClickView = null;
    eventsClickView.setOnClickListener(null);
    eventsClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    lostClickView.setOnClickListener(null);
    lostClickView = null;
  }
}

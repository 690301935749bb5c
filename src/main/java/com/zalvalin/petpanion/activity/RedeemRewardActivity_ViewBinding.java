/*
 * Connects RedeemRewardActivity's view fields and click methods to its layout, and undoes that on
 * unbind. The constructor finds each view by id and casts the ones that fill fields. For the four
 * clickable views it keeps a reference and sets a DebouncingOnClickListener that calls the
 * matching activity method. unbind clears the fields, removes those listeners and leaves the
 * binding spent.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class RedeemRewardActivity_ViewBinding implements Unbinder {
  private RedeemRewardActivity target;

  private View ivBackView;

  private View tvPlantTreeView;

  private View ivAddView;

  private View ivMinusView;

  @UiThread
  public RedeemRewardActivity_ViewBinding(RedeemRewardActivity target) {
    // This form searches the activity's whole window, through its decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemRewardActivity_ViewBinding(final RedeemRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method, so the error says which one was missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread's next turn,
    // so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.redeemRewardProgress = Utils.findRequiredViewAsType(source, R.id.redeemRewardProgress, "field 'redeemRewardProgress'", ProgressBar.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plant_tree, "field 'tvPlantTree' and method 'onViewPlant'");
    target.tvPlantTree = Utils.castView(view, R.id.tv_plant_tree, "field 'tvPlantTree'", TextView.class);
    tvPlantTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPlant();
      }
    });
    target.tvTreesCount = Utils.findRequiredViewAsType(source, R.id.tv_trees_count, "field 'tvTreesCount'", TextView.class);
    target.tvMutiplyWith = Utils.findRequiredViewAsType(source, R.id.tv_mutiply_with, "field 'tvMutiplyWith'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tv_coins_count, "field 'tvCoinsCount'", TextView.class);
    target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'edCount'", EditText.class);
    // iv_add and iv_minus have no field in the activity, so this binding holds the only reference
    // and needs it to clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewAdd'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onViewMinus'");
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMinus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemRewardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.redeemRewardProgress = null;
    target.rlMain = null;
    target.tvResult = null;
    target.tvPlantTree = null;
    target.tvTreesCount = null;
    target.tvMutiplyWith = null;
    target.tvCount = null;
    target.tvCoinsCount = null;
    target.edCount = null;

    // Removing the listeners stops views that outlive the activity from calling back into it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPlantTreeView.setOnClickListener(null);
    tvPlantTreeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
  }
}

/*
 * Binds a VetFragment's view fields to views in an inflated layout and sends taps on the continue
 * view to the fragment's onViewClicked. The constructor looks up each required id in source, casts
 * the view to the field's declared type and assigns it on target, so the layout must contain every
 * listed id. unbind reverses this: it clears each field it set and detaches the one listener, and
 * it may run only once per binding.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.suke.widget.SwitchButton;

public class VetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the binding as already
   * cleared.
   */
  private VetFragment target;

  /**
   * Kept apart from target.tvContinue so unbind can still reach the view and remove its listener
   * after the fragment's fields are nulled.
   */
  private View tvContinueClick;

  @UiThread
  public VetFragment_ViewBinding(VetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted field description if the id is missing or the view
    // is of another class, rather than leaving a null field.
    target.rbMyVets = Utils.findRequiredViewAsType(source, R.id.rb_my_vets, "field 'rbMyVets'", RadioButton.class);
    target.rbVetsNearMe = Utils.findRequiredViewAsType(source, R.id.rb_vets_near_me, "field 'rbVetsNearMe'", RadioButton.class);
    target.rgTabs = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'rgTabs'", RadioGroup.class);
    target.rvVets = Utils.findRequiredViewAsType(source, R.id.rv_vets, "field 'rvVets'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.switchButtonUk = Utils.findRequiredViewAsType(source, R.id.switch_button_uk, "field 'switchButtonUk'", SwitchButton.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.tvUkLabel = Utils.findRequiredViewAsType(source, R.id.tv_uk_label, "field 'tvUkLabel'", TextViewPetPanionRegular.class);
    // Found as a plain View first because the same object serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextViewPetPanionRegular.class);
    tvContinueClick = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBar'", ProgressBar.class);
    target.rvFindVets = Utils.findRequiredViewAsType(source, R.id.rv_findVets, "field 'rvFindVets'", RecyclerView.class);
    target.rbFindVets = Utils.findRequiredViewAsType(source, R.id.rb_findVets, "field 'rbFindVets'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VetFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMyVets = null;
    target.rbVetsNearMe = null;
    target.rgTabs = null;
    target.rvVets = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.switchButtonUk = null;
    target.llSwitch = null;
    target.tvUkLabel = null;
    target.tvContinue = null;
    target.progressBar = null;
    target.rvFindVets = null;
    target.rbFindVets = null;

    // Removing the listener stops the view, which may outlive the binding, from calling back into
    // the fragment.
    tvContinueClick.setOnClickListener(null);
    tvContinueClick = null;
  }
}

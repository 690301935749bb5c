/*
 * Links SymptomChekerActivity's fields to views in its layout and routes clicks on the back and
 * check views to onViewClicked. The constructor looks up and casts each required view; unbind
 * clears the fields and detaches both listeners. A missing view or a view of another type throws
 * during binding.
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

public class SymptomChekerActivity_ViewBinding implements Unbinder {
  private SymptomChekerActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view7f0a01f7;

  /**
   * Kept only so unbind can detach the check view's listener.
   */
  private View view7f0a0527;

  public SymptomChekerActivity_ViewBinding(SymptomChekerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SymptomChekerActivity_ViewBinding(final SymptomChekerActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because it serves as both a field and a click source, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    // Both listeners pass the clicked view on, so onViewClicked can switch on its id; the
    // debouncing listener drops a click that comes before the last one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    // Same pattern as the back view: one lookup feeds the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextViewMedium.class);
    view7f0a0527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    SymptomChekerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCheck = null;
    target.progressbar = null;
    target.tvNoResponse = null;

    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}

/*
 * Connects ForgotPasswordActivity's fields to the views in its layout and routes clicks on
 * iv_back, et_email and tv_continue to the single onViewClicked method, passing the clicked view
 * so it can switch on the id. unbind nulls the fields and removes the three listeners; a second
 * call throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view7f0a01f7;

  private View view7f0a0169;

  private View view7f0a0539;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the search root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click sources, the view is looked up once, cast to the
    // field type, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin and ll are bound as fields only and get no click listener.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextViewPetPanionRegular.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onViewClicked'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    view7f0a0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", Button.class);
    view7f0a0539 = view;
    // Every listener passes its view p0, which onViewClicked uses to tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLogin = null;
    target.ll = null;
    target.etEmail = null;
    target.tvContinue = null;

    // Listeners are removed before the references are cleared so the views stop pointing back at
    // the activity.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a0169.setOnClickListener(null);
    view7f0a0169 = null;
    view7f0a0539.setOnClickListener(null);
    view7f0a0539 = null;
  }
}

/*
 * Binds LoginActivity's fields to views in its layout and sends clicks from seven views to a
 * single onViewClicked(View) handler, which can tell them apart by the view it receives. Except
 * for the back button, every view is looked up as optional. If the layout lacks an id, that field
 * stays null and no listener is attached, so one binding serves layouts that leave some of these
 * views out. unbind nulls every field and detaches listeners only from views found at bind time.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each stored view records a view that received a click listener, so unbind can remove it. It
   * stays null when the view was not found.
   */
  private View view7f0a0591;

  private View view7f0a0605;

  private View view7f0a0576;

  private View view7f0a0222;

  private View view7f0a021e;

  private View view7f0a02a0;

  private View view7f0a01f7;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById returns null for an id the layout lacks, so the listener below is
    // attached only inside the null check.
    view = source.findViewById(R.id.tv_login);
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextViewPetPanionRegular.class);
    if (view != null) {
      view7f0a0591 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view itself, letting the shared handler branch on which view was
          // tapped.
          target.onViewClicked(p0);
        }
      });
    }
    // Optional lookups leave the field null when the id is absent, with no listener involved.
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.isRememberCheck = Utils.findOptionalViewAsType(source, R.id.isRememberCheck, "field 'isRememberCheck'", CheckBox.class);
    view = source.findViewById(R.id.tv_sign_in);
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", Button.class);
    if (view != null) {
      view7f0a0605 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_forgot_password);
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextViewPetPanionRegular.class);
    if (view != null) {
      view7f0a0576 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // tvContinueWith is bound for display only and gets no click handler.
    target.tvContinueWith = Utils.findOptionalViewAsType(source, R.id.tv_continue_with, "field 'tvContinueWith'", TextView.class);
    view = source.findViewById(R.id.iv_google);
    target.ivGoogle = Utils.castView(view, R.id.iv_google, "field 'ivGoogle'", ImageView.class);
    if (view != null) {
      view7f0a0222 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_facebook);
    target.ivFacebook = Utils.castView(view, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    if (view != null) {
      view7f0a021e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_sign_up);
    target.llSignUp = Utils.castView(view, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    if (view != null) {
      view7f0a02a0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The back button alone is required: a missing id throws here, which is why this listener is
    // set without a null check.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion is optional and display-only.
    target.tvVersion = Utils.findOptionalViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.etEmail = null;
    target.etPassword = null;
    target.isRememberCheck = null;
    target.tvSignIn = null;
    target.tvForgotPassword = null;
    target.tvContinueWith = null;
    target.ivGoogle = null;
    target.ivFacebook = null;
    target.llSignUp = null;
    target.ivBack = null;
    target.tvVersion = null;

    // These null checks mirror the optional lookups, because only views found during binding had
    // listeners to remove.
    if (view7f0a0591 != null) {
      view7f0a0591.setOnClickListener(null);
      view7f0a0591 = null;
    }
    if (view7f0a0605 != null) {
      view7f0a0605.setOnClickListener(null);
      view7f0a0605 = null;
    }
    if (view7f0a0576 != null) {
      view7f0a0576.setOnClickListener(null);
      view7f0a0576 = null;
    }
    if (view7f0a0222 != null) {
      view7f0a0222.setOnClickListener(null);
      view7f0a0222 = null;
    }
    if (view7f0a021e != null) {
      view7f0a021e.setOnClickListener(null);
      view7f0a021e = null;
    }
    if (view7f0a02a0 != null) {
      view7f0a02a0.setOnClickListener(null);
      view7f0a02a0 = null;
    }
    // The required back view is always set during binding, so no check is needed.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}

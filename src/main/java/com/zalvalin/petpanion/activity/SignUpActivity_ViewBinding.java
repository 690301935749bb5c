/*
 * Connects SignUpActivity's fields and click handlers to whatever views the given root contains.
 * Every lookup here tolerates a missing id: a missing view leaves its field null and gets no
 * listener, so the activity must handle null fields when the layout leaves one out. Three views,
 * the back arrow, the sign-up button and the sign-in row, send their taps to the activity's
 * onViewClicked, which picks an action by view id. unbind clears all fields but only the listeners
 * that were actually set, and it can run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View ivBackView;

  private View tvSignUpView;

  private View llSignInView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findViewById returns null for a missing id instead of throwing, and castView then stores
    // that null in the field.
    view = source.findViewById(R.id.iv_back);
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The listener and the saved view reference are set only when the view exists, which is why
    // unbind checks them for null.
    if (view != null) {
      ivBackView = view;
      // Rapid repeat taps are merged into a single onViewClicked call, so one quick double tap on
      // sign-up does not run validation twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    // Returns null when the id is missing, but still throws when the view found is not of the
    // declared type.
    target.rlMain = Utils.findOptionalViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvLogin = Utils.findOptionalViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.etFirstName = Utils.findOptionalViewAsType(source, R.id.et_First_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findOptionalViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.isRememberCheck = Utils.findOptionalViewAsType(source, R.id.isRememberCheck, "field 'isRememberCheck'", CheckBox.class);
    view = source.findViewById(R.id.tv_sign_up);
    target.tvSignIn = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignIn'", Button.class);
    if (view != null) {
      tvSignUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    target.tvForgotPassword = Utils.findOptionalViewAsType(source, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextViewPetPanionRegular.class);
    view = source.findViewById(R.id.ll_sign_in);
    target.llSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    if (view != null) {
      llSignInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
    target.tvContinueWith = Utils.findOptionalViewAsType(source, R.id.tv_continue_with, "field 'tvContinueWith'", TextView.class);
    target.ivGoogle = Utils.findOptionalViewAsType(source, R.id.iv_google, "field 'ivGoogle'", ImageView.class);
    target.ivFacebook = Utils.findOptionalViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlMain = null;
    target.tvLogin = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.isRememberCheck = null;
    target.tvSignIn = null;
    target.tvForgotPassword = null;
    target.llSignIn = null;
    target.tvContinueWith = null;
    target.ivGoogle = null;
    target.ivFacebook = null;

    // This is null when the layout had no iv_back, because no listener was attached in that case.
    if (ivBackView != null) {
      ivBackView.setOnClickListener(null);
      ivBackView = null;
    }
    if (tvSignUpView != null) {
      tvSignUpView.setOnClickListener(null);
      tvSignUpView = null;
    }
    if (llSignInView != null) {
      llSignInView.setOnClickListener(null);
      llSignInView = null;
    }
  }
}

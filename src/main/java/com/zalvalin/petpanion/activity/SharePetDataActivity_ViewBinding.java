/*
 * Connects SharePetDataActivity's fields and click handling to the views in its layout. The
 * constructor finds each view by id under a root view and stores it in the activity, and unbind
 * releases the views again. Every lookup here is required, so a layout that lacks any of these ids
 * makes construction throw rather than leave a field null. The back arrow and the share text both
 * send their taps to the activity's single onViewClicked, which has to tell them apart by view id.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.suke.widget.SwitchButton;

public class SharePetDataActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It is set to null there, which also marks
   * this binding as released.
   */
  private SharePetDataActivity target;

  private View ivBackView;

  private View tvShareView;

  public SharePetDataActivity_ViewBinding(SharePetDataActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SharePetDataActivity_ViewBinding(final SharePetDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps results in a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", EditText.class);
    target.switchButtonEmail = Utils.findRequiredViewAsType(source, R.id.switch_button_email, "field 'switchButtonEmail'", SwitchButton.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.switchButtonPassword = Utils.findRequiredViewAsType(source, R.id.switch_button_password, "field 'switchButtonPassword'", SwitchButton.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextViewPetPanionRegular.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SharePetDataActivity target = this.target;
    // A second call to unbind fails here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.etPassword = null;
    target.etConfirmPass = null;
    target.switchButtonEmail = null;
    target.etEmail = null;
    target.switchButtonPassword = null;
    target.etPhoneNumber = null;
    target.tvShare = null;

    // The listeners capture the target activity, so they are removed to stop the views from
    // keeping that activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}

/*
 * Connects SettingActivity to its layout: each view is looked up under the given root, cast to its
 * declared type and stored in the activity's field, and every clickable view gets a listener that
 * forwards to the activity's single onViewClicked(View). The clickable views are also kept in
 * private fields so that unbind can later detach their listeners. Construction needs the
 * activity's content view to be set already, because a missing id makes the lookup throw. unbind
 * may run only once; a second call throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SettingActivity target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener. The
   * rl_archive and rl_recordings views are held only here, since the activity has no field for
   * them.
   */
  private View view7f0a01f7;

  private View view7f0a03cd;

  private View view7f0a03bc;

  private View view7f0a03d7;

  private View view7f0a03cc;

  private View view7f0a03c0;

  private View view7f0a03c2;

  private View view7f0a0592;

  private View view7f0a03d0;

  private View view7f0a03ba;

  private View view7f0a03ce;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity layout is searched;
   * setContentView must have run first.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text is
    // what appears in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the given description if
    // it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share onViewClicked(View), so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onViewClicked'");
    target.rlProfile = Utils.castView(view, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    view7f0a03cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onViewClicked'");
    target.rlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    view7f0a03bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terms_of_use, "field 'rlTermsOfUse' and method 'onViewClicked'");
    target.rlTermsOfUse = Utils.castView(view, R.id.rl_terms_of_use, "field 'rlTermsOfUse'", RelativeLayout.class);
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy' and method 'onViewClicked'");
    target.rlPrivacyPolicy = Utils.castView(view, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    view7f0a03cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "field 'rlContactUs' and method 'onViewClicked'");
    target.rlContactUs = Utils.castView(view, R.id.rl_contact_us, "field 'rlContactUs'", RelativeLayout.class);
    view7f0a03c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_an_account, "field 'rlDeleteAnAccount' and method 'onViewClicked'");
    target.rlDeleteAnAccount = Utils.castView(view, R.id.rl_delete_an_account, "field 'rlDeleteAnAccount'", RelativeLayout.class);
    view7f0a03c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    // The tv_logout element must be a Button or a subclass of it in the layout, otherwise castView
    // throws.
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", Button.class);
    view7f0a0592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_reminder, "field 'rlReminder' and method 'onViewClicked'");
    target.rlReminder = Utils.castView(view, R.id.rl_reminder, "field 'rlReminder'", RelativeLayout.class);
    view7f0a03d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // There is no activity field for this row; only the click listener is attached, so the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.rl_archive, "method 'onViewClicked'");
    view7f0a03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recordings, "method 'onViewClicked'");
    view7f0a03ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before clearing, so the activity's fields can still be reset after
    // this.target becomes null.
    SettingActivity target = this.target;
    // A null target means unbind already ran, and calling it twice is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old view tree.
    target.ivBack = null;
    target.tvLogin = null;
    target.ll = null;
    target.rlProfile = null;
    target.rlChangePassword = null;
    target.rlTermsOfUse = null;
    target.rlPrivacyPolicy = null;
    target.rlContactUs = null;
    target.rlDeleteAnAccount = null;
    target.tvLogout = null;
    target.tvVersion = null;
    target.llChangePassword = null;
    target.rlReminder = null;

    // Listeners are removed because each anonymous listener holds the activity; the view
    // references are then released.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a03cd.setOnClickListener(null);
    view7f0a03cd = null;
    view7f0a03bc.setOnClickListener(null);
    view7f0a03bc = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
    view7f0a03cc.setOnClickListener(null);
    view7f0a03cc = null;
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
    view7f0a03c2.setOnClickListener(null);
    view7f0a03c2 = null;
    view7f0a0592.setOnClickListener(null);
    view7f0a0592 = null;
    view7f0a03d0.setOnClickListener(null);
    view7f0a03d0 = null;
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;
    view7f0a03ce.setOnClickListener(null);
    view7f0a03ce = null;
  }
}

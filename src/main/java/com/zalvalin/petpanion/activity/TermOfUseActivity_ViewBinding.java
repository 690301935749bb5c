/*
 * The constructor fills six of the activity's fields from the layout and hooks the back icon;
 * unbind later nulls those fields and detaches the listener, and may run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

/**
 * Binds TermOfUseActivity's views and its back button, as ButterKnife's processor would.
 */
public class TermOfUseActivity_ViewBinding implements Unbinder {
  private TermOfUseActivity target;

  private View viewBack;

  public TermOfUseActivity_ViewBinding(TermOfUseActivity target) {
    // With no root given, the activity's decor view is searched, which holds its whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TermOfUseActivity_ViewBinding(final TermOfUseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or its view
    // has another type, so a layout change surfaces here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.linear_error, "field 'linearLayoutError'", LinearLayout.class);
    // Kept in its own field so unbind can still reach the view after target.ivBack is set to null.
    viewBack = target.ivBack;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a double tap calls onViewClicked once.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TermOfUseActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.webView = null;
    target.progressBar = null;
    target.linearLayoutError = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Connects ReviewActivity's annotated fields and click handlers to the views in its layout, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view. Each
 * lookup by id fails at once, using the quoted field or method description, if the view is missing
 * or has the wrong type.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * Kept so that unbind can detach the submit click listener.
   */
  private View view2131363350;

  private View view2131362295;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rb_vet = Utils.findRequiredViewAsType(source, R.id.rb_vet, "field 'rb_vet'", RatingBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // tv_submit is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131363350 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives while a previous click is still
    // being handled, so a fast double tap sends one rating request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSubmit();
      }
    });
    target.edReview = Utils.findRequiredViewAsType(source, R.id.ed_review, "field 'edReview'", EditText.class);
    target.progressReview = Utils.findRequiredViewAsType(source, R.id.progress_review, "field 'progressReview'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rb_vet = null;
    target.tv = null;
    target.tvSubmit = null;
    target.edReview = null;
    target.progressReview = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views no
    // longer hold the activity.
    view2131363350.setOnClickListener(null);
    view2131363350 = null;
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
  }
}

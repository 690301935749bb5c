/*
 * Links SymptomCheckerAnswerActivity's fields to views in its layout and wires the back button to
 * onClickEdit. The constructor looks up each view under the given root and stores it on the
 * activity; unbind later clears those fields and removes the click listener. A lookup throws if a
 * view is missing or has the wrong type, so the layout must contain every listed id.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class SymptomCheckerAnswerActivity_ViewBinding implements Unbinder {
  private SymptomCheckerAnswerActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the activity holds no field for
   * that view.
   */
  private View view7f0a01f7;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before
   * binding.
   */
  public SymptomCheckerAnswerActivity_ViewBinding(SymptomCheckerAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SymptomCheckerAnswerActivity_ViewBinding(final SymptomCheckerAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is absent or of
    // another type.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_petname, "field 'tvPetName'", TextView.class);
    target.tvPetbreed = Utils.findRequiredViewAsType(source, R.id.tv_petbreed, "field 'tvPetbreed'", TextView.class);
    target.tvPetSymptoms = Utils.findRequiredViewAsType(source, R.id.tv_petSymptoms, "field 'tvPetSymptoms'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvNeutered = Utils.findRequiredViewAsType(source, R.id.tv_neutered, "field 'tvNeutered'", TextView.class);
    target.tvFirstAnswer = Utils.findRequiredViewAsType(source, R.id.tv_first_answer, "field 'tvFirstAnswer'", TextView.class);
    target.tvSecondAnswer = Utils.findRequiredViewAsType(source, R.id.tv_second_answer, "field 'tvSecondAnswer'", TextView.class);
    target.tvThirdAnswer = Utils.findRequiredViewAsType(source, R.id.tv_third_answer, "field 'tvThirdAnswer'", TextView.class);
    target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
    target.tvAttach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tvAttach'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View, since only the click handler, not a field, needs it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickEdit'");
    view7f0a01f7 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so onClickEdit does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    SymptomCheckerAnswerActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvPetName = null;
    target.tvPetbreed = null;
    target.tvPetSymptoms = null;
    target.tvAge = null;
    target.tvNeutered = null;
    target.tvFirstAnswer = null;
    target.tvSecondAnswer = null;
    target.tvThirdAnswer = null;
    target.rv_attachments = null;
    target.tvAttach = null;
    target.ivGender = null;
    target.tvGender = null;
    target.llMain = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}

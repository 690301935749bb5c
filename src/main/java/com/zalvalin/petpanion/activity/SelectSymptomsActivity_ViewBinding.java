/*
 * Binds SelectSymptomsActivity's search box, symptom list and progress bar to its fields. It
 * routes clicks on the done and back views through debouncing listeners to onClickDoneSpeciality
 * and onViewBack. Lookups run against a root view and fail at bind time when a required id is
 * missing. The two clicked views are kept here only so unbind can detach their listeners, and
 * unbind nulls the activity's fields and throws if called twice.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class SelectSymptomsActivity_ViewBinding implements Unbinder {
  private SelectSymptomsActivity target;

  private View tvDoneView;

  private View ivBackView;

  public SelectSymptomsActivity_ViewBinding(SelectSymptomsActivity target) {
    // Uses the window's decor view as root, so binding must follow setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSymptomsActivity_ViewBinding(final SelectSymptomsActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerViewAnswers = Utils.findRequiredViewAsType(source, R.id.recyclerview_symptoms, "field 'recyclerViewAnswers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClickDoneSpeciality'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoneSpeciality();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBack();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSymptomsActivity target = this.target;
    // The first unbind clears target, so any later call fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.recyclerViewAnswers = null;
    target.progressBar = null;

    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

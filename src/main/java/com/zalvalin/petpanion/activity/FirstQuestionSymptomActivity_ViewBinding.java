/*
 * Connects FirstQuestionSymptomActivity's @BindView fields to the views in its layout, and routes
 * clicks on iv_back, rl_ and tv_next_ to onViewClicked, onView and onViewNext through debouncing
 * listeners. unbind reverses this by nulling the fields and detaching the three listeners; calling
 * it a second time throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.zalvalin.petpanion.R;

public class FirstQuestionSymptomActivity_ViewBinding implements Unbinder {
  private FirstQuestionSymptomActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a01f7;

  private View view7f0a03b8;

  private View view7f0a05b0;

  public FirstQuestionSymptomActivity_ViewBinding(FirstQuestionSymptomActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public FirstQuestionSymptomActivity_ViewBinding(final FirstQuestionSymptomActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // error names the quoted field.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvPetName'", TextView.class);
    target.tvPetbreed = Utils.findRequiredViewAsType(source, R.id.tv_petbreed, "field 'tvPetbreed'", TextView.class);
    target.tvQue = Utils.findRequiredViewAsType(source, R.id.tv_que, "field 'tvQue'", TextView.class);
    target.recyclerViewAnswers = Utils.findRequiredViewAsType(source, R.id.recyclerview_answers, "field 'recyclerViewAnswers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.cgPreviousSymptoms = Utils.findRequiredViewAsType(source, R.id.cgPreviousSymptoms, "field 'cgPreviousSymptoms'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01f7 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on back calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // rl_ opens the symptom picker through onView.
    view = Utils.findRequiredView(source, R.id.rl_, "method 'onView'");
    view7f0a03b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView();
      }
    });
    // tv_next_ runs validation and navigation through onViewNext.
    view = Utils.findRequiredView(source, R.id.tv_next_, "method 'onViewNext'");
    view7f0a05b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNext();
      }
    });
  }

  @Override
  public void unbind() {
    FirstQuestionSymptomActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvPetName = null;
    target.tvPetbreed = null;
    target.tvQue = null;
    target.recyclerViewAnswers = null;
    target.progressBar = null;
    target.tvSymptom = null;
    target.cgPreviousSymptoms = null;

    // Listeners are cleared before the references are dropped so the views no longer point back at
    // the activity.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a03b8.setOnClickListener(null);
    view7f0a03b8 = null;
    view7f0a05b0.setOnClickListener(null);
    view7f0a05b0 = null;
  }
}

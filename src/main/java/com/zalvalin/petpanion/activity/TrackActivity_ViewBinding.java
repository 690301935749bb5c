/*
 * Each of the three button views is looked up once and used twice: it is cast into its ImageView
 * field and given a listener that forwards the tapped view, so the handler must tell them apart by
 * id. unbind nulls all six fields and then detaches each of the three listeners.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

/**
 * Binds TrackActivity's timer, distance, buttons and progress bar, in the form ButterKnife
 * generates (no annotation processor runs in this build). Back, start and end go to
 * onViewClicked.
 */
public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  private View viewBack;

  private View viewStart;

  private View viewEnd;

  public TrackActivity_ViewBinding(TrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    // Reused for each of the three lookups; each result is copied to its own field before the next
    // one overwrites it.
    View view;
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextViewPetPanionRegular.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextViewPetPanionRegular.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_btn, "field 'ivStartBtn' and method 'onViewClicked'");
    target.ivStartBtn = Utils.castView(view, R.id.iv_start_btn, "field 'ivStartBtn'", ImageView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_btn, "field 'ivEndBtn' and method 'onViewClicked'");
    target.ivEndBtn = Utils.castView(view, R.id.iv_end_btn, "field 'ivEndBtn'", ImageView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the buttons; the order does not matter here since this view gets no
    // listener.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvMiles = null;
    target.ivBack = null;
    target.ivStartBtn = null;
    target.ivEndBtn = null;
    target.progressBar = null;

    // Detaching each listener before dropping the reference stops the views from pointing at the
    // finished activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}

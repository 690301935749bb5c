/*
 * Connects the activity's annotated view fields and its click handler to the views in its layout,
 * and releases them again. The constructor looks up each view by id under a root view, casts it to
 * the field's type and stores it on the activity. The four clickable views also get a debouncing
 * listener that forwards to onViewClicked. Those views are kept here so that unbind can detach
 * their listeners, and after unbind this object cannot be used again.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ImmediateServicesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker for a second unbind call.
   */
  private ImmediateServicesActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners.
   */
  private View ivBackView;

  private View tvContinueView;

  private View cvVideoView;

  private View cvAudioView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have been called
   * before binding.
   */
  public ImmediateServicesActivity_ViewBinding(ImmediateServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImmediateServicesActivity_ViewBinding(final ImmediateServicesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap on a card,
    // continue or back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextViewMedium.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewMedium.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.cv_video, "field 'cvVideo' and method 'onViewClicked'");
    target.cvVideo = Utils.castView(view, R.id.cv_video, "field 'cvVideo'", CardView.class);
    cvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.cv_audio, "field 'cvAudio' and method 'onViewClicked'");
    target.cvAudio = Utils.castView(view, R.id.cv_audio, "field 'cvAudio'", CardView.class);
    cvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.tvAudioUser = Utils.findRequiredViewAsType(source, R.id.tv_audio_user, "field 'tvAudioUser'", TextViewMedium.class);
    target.tvVideoUser = Utils.findRequiredViewAsType(source, R.id.tv_video_user, "field 'tvVideoUser'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    ImmediateServicesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later access to them
    // from the activity finds no view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvContinue = null;
    target.progressbar = null;
    target.tvNoResponse = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.cvVideo = null;
    target.ivAudio = null;
    target.tvAudio = null;
    target.cvAudio = null;
    target.llVideo = null;
    target.llAudio = null;
    target.tvAudioUser = null;
    target.tvVideoUser = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the forwarding callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    cvVideoView.setOnClickListener(null);
    cvVideoView = null;
    cvAudioView.setOnClickListener(null);
    cvAudioView = null;
  }
}

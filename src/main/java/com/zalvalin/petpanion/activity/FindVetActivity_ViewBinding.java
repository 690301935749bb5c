/*
 * Connects FindVetActivity's fields to the views of a layout and routes clicks to its handlers.
 * Each required view is found by id in the given root, cast to the field's type and assigned.
 * Seven views get debouncing click listeners that lead to five handlers: onViewClicked(View) for
 * back, continue and the date row, plus onViewvideo, onViewAudio, onViewSlots and onView. unbind
 * nulls the fields, detaches all seven listeners and throws IllegalStateException if called a
 * second time.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class FindVetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to refuse a second call.
   */
  private FindVetActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. The date row and calendar
   * icon have no activity field, so these are the only references to them.
   */
  private View viewIvBack;

  private View viewTvContinue;

  private View viewLlVideo;

  private View viewLlAudio;

  private View viewRlSlots;

  private View viewRlDate;

  private View viewIvCalendarVet;

  public FindVetActivity_ViewBinding(FindVetActivity target) {
    // Searches the activity's decor view, so ids anywhere in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public FindVetActivity_ViewBinding(final FindVetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the description string in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    // The field rvFindVideo is bound to id rv_vetListVideo, so searching for the field name in
    // layouts will not find it.
    target.rvFindVideo = Utils.findRequiredViewAsType(source, R.id.rv_vetListVideo, "field 'rvFindVideo'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextViewPetPanionRegular.class);
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoadmore = Utils.findRequiredViewAsType(source, R.id.ll_loadmore, "field 'llLoadmore'", LinearLayout.class);
    // tvDate is bound to the id tv_date_, which has a trailing underscore.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_, "field 'tvDate'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // The video row calls its own no-argument handler rather than the shared onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewvideo'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewvideo();
      }
    });
    // The audio row is bound the same way to the no-argument onViewAudio.
    view = Utils.findRequiredView(source, R.id.ll_audio, "field 'llAudio' and method 'onViewAudio'");
    target.llAudio = Utils.castView(view, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    viewLlAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAudio();
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    // rlSlots is both assigned and wired to onViewSlots, so the activity can change the row and
    // also react to taps on it.
    view = Utils.findRequiredView(source, R.id.rl_slots, "field 'rlSlots' and method 'onViewSlots'");
    target.rlSlots = Utils.castView(view, R.id.rl_slots, "field 'rlSlots'", RelativeLayout.class);
    viewRlSlots = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSlots();
      }
    });
    target.tvSlot = Utils.findRequiredViewAsType(source, R.id.tv_slot, "field 'tvSlot'", TextViewPetPanionRegular.class);
    target.rvVetListAudio = Utils.findRequiredViewAsType(source, R.id.rv_vetListAudio, "field 'rvVetListAudio'", RecyclerView.class);
    // The date row has a click binding but no field. Its taps share onViewClicked(View) with back
    // and continue and pass the tapped view along.
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
    viewRlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The calendar icon likewise has no field and calls onView with no argument.
    view = Utils.findRequiredView(source, R.id.iv_calendar_vet, "method 'onView'");
    viewIvCalendarVet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onView();
      }
    });
  }

  @Override
  public void unbind() {
    FindVetActivity target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvFindVideo = null;
    target.progressbar = null;
    target.tvNoResponse = null;
    target.tvContinue = null;
    target.llLoadmore = null;
    target.tvDate = null;
    target.ivAudio = null;
    target.tvVideo = null;
    target.llVideo = null;
    target.llAudio = null;
    target.ivVideo = null;
    target.tvAudio = null;
    target.rlSlots = null;
    target.tvSlot = null;
    target.rvVetListAudio = null;

    // Detaches the listeners of all seven click views, including the two bound only for clicks.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewLlAudio.setOnClickListener(null);
    viewLlAudio = null;
    viewRlSlots.setOnClickListener(null);
    viewRlSlots = null;
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewIvCalendarVet.setOnClickListener(null);
    viewIvCalendarVet = null;
  }
}

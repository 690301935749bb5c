/*
 * ButterKnife view binding for the appointments activity: it finds each bound view by id, stores
 * it in the matching activity field, and attaches debounced click handlers to the back arrow and
 * both tabs. unbind reverses all of this and can run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class UpcommingUppointmentActivity_ViewBinding implements Unbinder {
  private UpcommingUppointmentActivity target;

  /**
   * Kept so unbind can detach the click listeners these views received.
   */
  private View ivBackView;

  private View tvAppointmentView;

  private View tvRemindersView;

  /**
   * Binds against the activity window's decor view, so the layout must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public UpcommingUppointmentActivity_ViewBinding(UpcommingUppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpcommingUppointmentActivity_ViewBinding(final UpcommingUppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores repeat clicks in quick succession, so a double tap on back
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.rvUpcomingAppntmnt = Utils.findRequiredViewAsType(source, R.id.rv_upcoming_appntmnt, "field 'rvUpcomingAppntmnt'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvReminders = Utils.findRequiredViewAsType(source, R.id.rv_reminders, "field 'rvReminders'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
    // Passing the clicked view selects the onViewClicked(View) tab handler, not the no-argument
    // back handler of the same name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reminders, "field 'tvReminders' and method 'onViewAttachment'");
    target.tvReminders = Utils.castView(view, R.id.tv_reminders, "field 'tvReminders'", TextView.class);
    tvRemindersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAttachment(p0);
      }
    });
  }

  /**
   * Clears every bound field and listener; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpcommingUppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.rvUpcomingAppntmnt = null;
    target.progressBar = null;
    target.rvReminders = null;
    target.tvAppointment = null;
    target.tvReminders = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    tvRemindersView.setOnClickListener(null);
    tvRemindersView = null;
  }
}

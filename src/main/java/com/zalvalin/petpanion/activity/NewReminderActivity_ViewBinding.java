/*
 * Connects NewReminderActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and assigns it. Six of those views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and they are kept in fields so unbind can detach the listeners. unbind nulls
 * every bound field and listener and may run only once per binding.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

/**
 * This is the Unbinder that ButterKnife.bind(this) creates in the activity's onCreate.
 */
public class NewReminderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private NewReminderActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View ivBackView;

  private View tvCalenderView;

  private View tvClockView;

  private View tvRepeatDaysView;

  private View tvSaveReminderView;

  private View tvAlertView;

  public NewReminderActivity_ViewBinding(NewReminderActivity target) {
    // Binds against the window's decor view, which contains the layout, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewReminderActivity_ViewBinding(final NewReminderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calender, "field 'tvCalender' and method 'onViewClicked'");
    target.tvCalender = Utils.castView(view, R.id.tv_calender, "field 'tvCalender'", TextViewPetPanionRegular.class);
    tvCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onViewClicked'");
    target.tvClock = Utils.castView(view, R.id.tv_clock, "field 'tvClock'", TextViewPetPanionRegular.class);
    tvClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat_days, "field 'tv_repeat_days' and method 'onViewClicked'");
    target.tv_repeat_days = Utils.castView(view, R.id.tv_repeat_days, "field 'tv_repeat_days'", EditText.class);
    tvRepeatDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_reminder, "field 'tvSaveReminder' and method 'onViewClicked'");
    target.tvSaveReminder = Utils.castView(view, R.id.tv_save_reminder, "field 'tvSaveReminder'", Button.class);
    tvSaveReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.category_speener, "field 'categorySpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClicked'");
    target.tvAlert = Utils.castView(view, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    tvAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", RoundedImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextViewPetPanionRegular.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
  }

  @Override
  public void unbind() {
    NewReminderActivity target = this.target;
    // A second unbind throws instead of silently working on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCalender = null;
    target.tvClock = null;
    target.tv_repeat_days = null;
    target.tvSaveReminder = null;
    target.categorySpinner = null;
    target.tvAlert = null;
    target.ivPet = null;
    target.tvPetName = null;
    target.etNotes = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCalenderView.setOnClickListener(null);
    tvCalenderView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;
    tvRepeatDaysView.setOnClickListener(null);
    tvRepeatDaysView = null;
    tvSaveReminderView.setOnClickListener(null);
    tvSaveReminderView = null;
    tvAlertView.setOnClickListener(null);
    tvAlertView = null;
  }
}

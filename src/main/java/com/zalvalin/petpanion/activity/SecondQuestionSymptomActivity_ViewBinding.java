/*
 * Wires SecondQuestionSymptomActivity's views to its fields and click handlers, and undoes that
 * wiring in unbind. The constructor looks up five views under a root view, stores them in the
 * activity's fields, and attaches click listeners that call onView, onViewNext and onViewClicked.
 * The three clicked views are also kept here so unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class SecondQuestionSymptomActivity_ViewBinding implements Unbinder {
  private SecondQuestionSymptomActivity target;

  /**
   * Kept only so unbind can remove the calendar icon's listener; the next two fields serve the
   * same purpose for their views.
   */
  private View ivCalendarView;

  private View tvNextView;

  private View ivBackView;

  public SecondQuestionSymptomActivity_ViewBinding(SecondQuestionSymptomActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SecondQuestionSymptomActivity_ViewBinding(final SecondQuestionSymptomActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvPetName'", TextView.class);
    target.tvPetbreed = Utils.findRequiredViewAsType(source, R.id.tv_petbreed, "field 'tvPetbreed'", TextView.class);
    // The calendar icon is both a bound field and a click target, so it is found once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onView'");
    target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_, "method 'onViewNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondQuestionSymptomActivity target = this.target;
    // A second call throws rather than doing nothing, because target is cleared just below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvPetName = null;
    target.tvPetbreed = null;
    target.ivCalendar = null;
    target.tvDate = null;

    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Connects BookAppointmentActivity to its layout. It looks up each view in a root view, stores it
 * in the activity's field, and sends clicks on four of the views to onViewClicked. unbind reverses
 * this by clearing the fields and detaching those listeners. The target reference is kept so that
 * a second unbind can be detected.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class BookAppointmentActivity_ViewBinding implements Unbinder {
  private BookAppointmentActivity target;

  /**
   * The four views that get click listeners are kept so unbind can detach those listeners later.
   */
  private View viewTvDate;

  private View viewLlDate;

  private View viewIvBack;

  private View viewTvBookAppointment;

  /**
   * Uses the window's decor view as the root, so every view looked up must be in the activity's
   * content.
   */
  public BookAppointmentActivity_ViewBinding(BookAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookAppointmentActivity_ViewBinding(final BookAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class. The quoted text names the
    // field in that error message.
    target.seekbarTime = Utils.findRequiredViewAsType(source, R.id.seekbar_time, "field 'seekbarTime'", RangeSeekBar.class);
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'tvSelectedDate'", TextViewMedium.class);
    target.spinnerAppointment = Utils.findRequiredViewAsType(source, R.id.spinner_appointment, "field 'spinnerAppointment'", Spinner.class);
    // Looked up as a plain View first because the same view gets both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_book_appointment, "field 'tvBookAppointment' and method 'onViewClicked'");
    target.tvBookAppointment = Utils.castView(view, R.id.tv_book_appointment, "field 'tvBookAppointment'", TextViewPetPanionRegular.class);
    viewTvBookAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextViewPetPanionRegular.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextViewPetPanionRegular.class);
  }

  /**
   * Clears each bound field and listener so the activity stops referring to its views.
   */
  @Override
  public void unbind() {
    BookAppointmentActivity target = this.target;
    // A second call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbarTime = null;
    target.tvSelectedDate = null;
    target.spinnerAppointment = null;
    target.tvDate = null;
    target.llDate = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rl = null;
    target.etNotes = null;
    target.tvBookAppointment = null;
    target.tvAddress = null;
    target.tvContactNo = null;

    // Listeners are removed before the held views are dropped.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBookAppointment.setOnClickListener(null);
    viewTvBookAppointment = null;
  }
}

/*
 * Connects ConfirmBookingActivity's eight TextView fields and its two click handlers to layout
 * views, and clears them in unbind. The back arrow and continue button get debouncing listeners
 * that call onViewBAck and onViewContinue. Both views are kept in fields only so unbind can remove
 * those listeners.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class ConfirmBookingActivity_ViewBinding implements Unbinder {
  private ConfirmBookingActivity target;

  private View ivBackClick;
  private View continueClick;

  public ConfirmBookingActivity_ViewBinding(ConfirmBookingActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmBookingActivity_ViewBinding(final ConfirmBookingActivity target, View source) {
    this.target = target;

    View view;
    target.tvVetName = Utils.findRequiredViewAsType(source, R.id.tv_vetName, "field 'tvVetName'", TextView.class);
    target.tvBookingNumber = Utils.findRequiredViewAsType(source, R.id.tv_bookingNumber, "field 'tvBookingNumber'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvCommunicationType = Utils.findRequiredViewAsType(source, R.id.tv_communication_type, "field 'tvCommunicationType'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_paymentMode, "field 'tvPaymentMode'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_paymentStatus, "field 'tvPaymentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBAck'");
    ivBackClick = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap runs the exit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBAck();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_, "method 'onViewContinue'");
    continueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewContinue();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmBookingActivity target = this.target;
    // Clearing twice throws IllegalStateException, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVetName = null;
    target.tvBookingNumber = null;
    target.tvClientName = null;
    target.tvServiceType = null;
    target.tvCommunicationType = null;
    target.tvDateTime = null;
    target.tvPaymentMode = null;
    target.tvPaymentStatus = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    continueClick.setOnClickListener(null);
    continueClick = null;
  }
}

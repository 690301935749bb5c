/*
 * Wires ConfirmBookingRequestActivity's view fields and click handling for ButterKnife. The
 * constructor finds each required view by id under the given root, casts it to the field's type
 * and assigns it. It also attaches debouncing click listeners that forward taps on iv_back and
 * tv_confirm to onViewClicked. unbind clears those fields and listeners and may be called only
 * once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ConfirmBookingRequestActivity_ViewBinding implements Unbinder {
  private ConfirmBookingRequestActivity target;

  private View ivBackView;

  private View tvConfirmView;

  public ConfirmBookingRequestActivity_ViewBinding(ConfirmBookingRequestActivity target) {
    // With only an activity, the window's decor view is the search root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmBookingRequestActivity_ViewBinding(final ConfirmBookingRequestActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the current one, so a rapid double tap on these views is not handled twice in the same pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextViewPetPanionRegular.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.rivVet = Utils.findRequiredViewAsType(source, R.id.riv_vet, "field 'rivVet'", RoundedImageView.class);
    target.tvVetName = Utils.findRequiredViewAsType(source, R.id.tv_vet_name, "field 'tvVetName'", TextViewPetPanionBold.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextViewPetPanionRegular.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextViewMedium.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextViewMedium.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextViewPetPanionRegular.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextViewMedium.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    ConfirmBookingRequestActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.rivVet = null;
    target.tvVetName = null;
    target.tvAddress = null;
    target.tvContactNo = null;
    target.tvEmail = null;
    target.tvNote = null;
    target.tvAppointmentDate = null;
    target.tvAppointmentTime = null;

    // Removing the listeners drops the views' hold on the target through the anonymous classes, so
    // the activity can be freed after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

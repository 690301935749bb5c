/*
 * Binds a VetFragment_'s view fields to views in an inflated layout and sends taps on six views to
 * the fragment's handlers, each of which receives the tapped view. The constructor looks up every
 * id in source, casts the view to the declared type and assigns it on target. The clickable views
 * also get a debouncing listener and are kept in this binding's own fields. unbind clears each
 * fragment field, then uses those kept references to remove all six listeners, and it must be
 * called at most once after construction.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.suke.widget.SwitchButton;

public class VetFragment__ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to tell whether clearing has already happened.
   */
  private VetFragment_ target;

  /**
   * This and the five click fields below each hold the exact view given a listener, so unbind can
   * detach it without reading the fragment's nulled fields.
   */
  private View tvDigitalMobileClick;

  private View tvMyVetsClick;

  private View tvPracticeClick;

  private View tvConsultationHistoryClick;

  private View cardViewImmediateAdviceClick;

  private View cardViewScheduleAppointmentClick;

  /**
   * Runs on the main thread, as marked, because it reads views and sets their listeners.
   */
  @UiThread
  public VetFragment__ViewBinding(VetFragment_ target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, fails here with the quoted field description
    // instead of leaving a null field for the fragment to hit later.
    target.rvVetsPractice = Utils.findRequiredViewAsType(source, R.id.rv_vets_practice, "field 'rvVetsPractice'", RecyclerView.class);
    target.rv_myVets = Utils.findRequiredViewAsType(source, R.id.rv_my_vets, "field 'rv_myVets'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.switchButtonUk = Utils.findRequiredViewAsType(source, R.id.switch_button_uk, "field 'switchButtonUk'", SwitchButton.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    // Each clickable view follows one pattern: find it as a View, cast it into the fragment field,
    // remember the same object here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_digitalMobile, "field 'tvDigitalMobile' and method 'onViewDigital'");
    target.tvDigitalMobile = Utils.castView(view, R.id.tv_digitalMobile, "field 'tvDigitalMobile'", TextViewPetPanionBold.class);
    tvDigitalMobileClick = view;
    // Debouncing drops a repeat tap that comes before the first tap is handled, so a quick double
    // tap runs onViewDigital once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view through; here it is the same object as target.tvDigitalMobile.
        target.onViewDigital(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myVets, "field 'tvMyVets' and method 'onViewMyvet'");
    target.tvMyVets = Utils.castView(view, R.id.tv_myVets, "field 'tvMyVets'", TextViewPetPanionBold.class);
    tvMyVetsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewMyvet(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice, "field 'tvPractice' and method 'onViewPractice'");
    target.tvPractice = Utils.castView(view, R.id.tv_practice, "field 'tvPractice'", TextViewPetPanionBold.class);
    tvPracticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewPractice(clickedView);
      }
    });
    target.tvUkLabel = Utils.findRequiredViewAsType(source, R.id.tv_uk_label, "field 'tvUkLabel'", TextViewPetPanionRegular.class);
    target.llPractice = Utils.findRequiredViewAsType(source, R.id.ll_practice, "field 'llPractice'", LinearLayout.class);
    target.ll_digital = Utils.findRequiredViewAsType(source, R.id.ll_digital, "field 'll_digital'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBar'", ProgressBar.class);
    target.rlSeekAdvice = Utils.findRequiredViewAsType(source, R.id.rl_seekAdvice, "field 'rlSeekAdvice'", RelativeLayout.class);
    target.rlScheduleApp = Utils.findRequiredViewAsType(source, R.id.rl_schedule_app, "field 'rlScheduleApp'", RelativeLayout.class);
    target.tvSorry = Utils.findRequiredViewAsType(source, R.id.tv_sorry, "field 'tvSorry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consultation_history, "field 'tvConsultationHistory' and method 'onViewHistory'");
    // Cast to a plain TextView, unlike the three labels above, which are cast to
    // TextViewPetPanionBold.
    target.tvConsultationHistory = Utils.castView(view, R.id.tv_consultation_history, "field 'tvConsultationHistory'", TextView.class);
    tvConsultationHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewHistory(clickedView);
      }
    });
    target.tvSorrySchedule = Utils.findRequiredViewAsType(source, R.id.tv_sorry_schedule, "field 'tvSorrySchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardview_immediate_advice, "field 'cardViewImmediateAdvice' and method 'onViewCardImm'");
    // The two cards are themselves the tap targets, while the checkbox images found after them get
    // no listener.
    target.cardViewImmediateAdvice = Utils.castView(view, R.id.cardview_immediate_advice, "field 'cardViewImmediateAdvice'", CardView.class);
    cardViewImmediateAdviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewCardImm(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_schedule_appointment, "field 'cardViewScheduleAppointment' and method 'onViewCardSchedule'");
    target.cardViewScheduleAppointment = Utils.castView(view, R.id.cardview_schedule_appointment, "field 'cardViewScheduleAppointment'", CardView.class);
    cardViewScheduleAppointmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewCardSchedule(clickedView);
      }
    });
    // Views with no listener need only this lookup and a null in unbind.
    target.checkBoxImmediateAdvice = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_immediate_advice, "field 'checkBoxImmediateAdvice'", ImageView.class);
    target.checkBoxScheduleAppointment = Utils.findRequiredViewAsType(source, R.id.iv_checkbox_schedule_appointment, "field 'checkBoxScheduleAppointment'", ImageView.class);
  }

  @Override
  public void unbind() {
    VetFragment_ target = this.target;
    // Throwing before any field is cleared means a repeated unbind leaves the fragment as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVetsPractice = null;
    target.rv_myVets = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.switchButtonUk = null;
    target.llSwitch = null;
    target.tvDigitalMobile = null;
    target.tvMyVets = null;
    target.tvPractice = null;
    target.tvUkLabel = null;
    target.llPractice = null;
    target.ll_digital = null;
    target.progressBar = null;
    target.rlSeekAdvice = null;
    target.rlScheduleApp = null;
    target.tvSorry = null;
    target.tvConsultationHistory = null;
    target.tvSorrySchedule = null;
    target.cardViewImmediateAdvice = null;
    target.cardViewScheduleAppointment = null;
    target.checkBoxImmediateAdvice = null;
    target.checkBoxScheduleAppointment = null;

    // Listeners are removed last, through the saved views, because the fragment's own references
    // were nulled above.
    tvDigitalMobileClick.setOnClickListener(null);
    tvDigitalMobileClick = null;
    tvMyVetsClick.setOnClickListener(null);
    tvMyVetsClick = null;
    tvPracticeClick.setOnClickListener(null);
    tvPracticeClick = null;
    tvConsultationHistoryClick.setOnClickListener(null);
    tvConsultationHistoryClick = null;
    cardViewImmediateAdviceClick.setOnClickListener(null);
    cardViewImmediateAdviceClick = null;
    cardViewScheduleAppointmentClick.setOnClickListener(null);
    cardViewScheduleAppointmentClick = null;
  }
}

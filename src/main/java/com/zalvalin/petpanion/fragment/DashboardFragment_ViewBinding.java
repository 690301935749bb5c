/*
 * Binds DashboardFragment's view fields to its inflated layout and routes taps on the add-pet
 * button to onViewClicked, passing the tapped view along. The constructor looks up each id, checks
 * its type and assigns it to the matching target field. Any missing or mistyped view makes it
 * throw before the fragment can use the fields. unbind nulls every field, detaches the button's
 * listener and drops the target, so a second call throws IllegalStateException.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null means the binding has been released.
   */
  private DashboardFragment target;

  /**
   * Keeps the add-pet button, which has no field on the fragment, so unbind can still remove its
   * listener.
   */
  private View view7f0a004b;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if the id is missing or
    // the view is not of the given class, so the layout must contain every view listed here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.btnCheckDetails = Utils.findRequiredViewAsType(source, R.id.btn_check_details, "field 'btnCheckDetails'", Button.class);
    target.btnReedem = Utils.findRequiredViewAsType(source, R.id.btn_reedem, "field 'btnReedem'", Button.class);
    target.tvRewardPoints = Utils.findRequiredViewAsType(source, R.id.tv_reward_points, "field 'tvRewardPoints'", TextViewPetPanionBold.class);
    // Some field names differ from their ids, such as pvCoinsProgressBar from progressBar and
    // horizontalScrollview from scroll; the id, not the field name, decides which view is taken.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tvSeeAllAppointment = Utils.findRequiredViewAsType(source, R.id.tv_see_all_upcoming_appointment, "field 'tvSeeAllAppointment'", TextViewPetPanionRegular.class);
    target.rvUpcomingAppointment = Utils.findRequiredViewAsType(source, R.id.rv_upcoming_appointment, "field 'rvUpcomingAppointment'", RecyclerView.class);
    target.tvNotifiCount = Utils.findRequiredViewAsType(source, R.id.tv_notifi_count, "field 'tvNotifiCount'", TextView.class);
    target.flNotification = Utils.findRequiredViewAsType(source, R.id.fl_notification, "field 'flNotification'", RelativeLayout.class);
    target.pvCoinsProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pvCoinsProgressBar'", ProgressBar.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'horizontalScrollview'", HorizontalScrollView.class);
    target.rlInviteFriends = Utils.findRequiredViewAsType(source, R.id.rl_invite_friends, "field 'rlInviteFriends'", LinearLayout.class);
    target.rlActivityTracking = Utils.findRequiredViewAsType(source, R.id.rl_activity_tracking, "field 'rlActivityTracking'", LinearLayout.class);
    target.rvRemindersList = Utils.findRequiredViewAsType(source, R.id.rv_reminders_list, "field 'rvRemindersList'", RecyclerView.class);
    target.ivAddReminder = Utils.findRequiredViewAsType(source, R.id.iv_add_reminder, "field 'ivAddReminder'", ImageView.class);
    target.tvActivityTracking = Utils.findRequiredViewAsType(source, R.id.tv_activity_tracking, "field 'tvActivityTracking'", TextView.class);
    target.audioBtn = Utils.findRequiredViewAsType(source, R.id.audioBtn, "field 'audioBtn'", Button.class);
    target.rlPet = Utils.findRequiredViewAsType(source, R.id.rl_pet, "field 'rlPet'", RelativeLayout.class);
    target.rlWheelView = Utils.findRequiredViewAsType(source, R.id.rl_wheel_view, "field 'rlWheelView'", RelativeLayout.class);
    target.upcommingRl = Utils.findRequiredViewAsType(source, R.id.upcommingRl, "field 'upcommingRl'", RelativeLayout.class);
    // Only the method is bound here, so findRequiredView checks that the view exists without
    // casting it.
    view = Utils.findRequiredView(source, R.id.addPet_btn, "method 'onViewClicked'");
    view7f0a004b = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind fails here instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSetting = null;
    target.ivNotification = null;
    target.tvName = null;
    target.btnCheckDetails = null;
    target.btnReedem = null;
    target.tvRewardPoints = null;
    target.ll = null;
    target.tvSeeAllAppointment = null;
    target.rvUpcomingAppointment = null;
    target.tvNotifiCount = null;
    target.flNotification = null;
    target.pvCoinsProgressBar = null;
    target.horizontalScrollview = null;
    target.rlInviteFriends = null;
    target.rlActivityTracking = null;
    target.rvRemindersList = null;
    target.ivAddReminder = null;
    target.tvActivityTracking = null;
    target.audioBtn = null;
    target.rlPet = null;
    target.rlWheelView = null;
    target.upcommingRl = null;

    // Removing the listener drops the button's reference to the fragment once the bindings are
    // cleared.
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}

/*
 * Connects the fragment's fields to views in an inflated layout and releases them later. The
 * constructor looks up each view by id in the given root and assigns it to the matching field;
 * findRequiredViewAsType fails with a message naming the field when a view is absent or of the
 * wrong type. unbind nulls the same fields and can run only once.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ActivityInfoFragment_ViewBinding implements Unbinder {
  private ActivityInfoFragment target;

  /**
   * Every lookup runs inside the source view passed in, so the layout given to ButterKnife.bind
   * must contain all of these ids.
   */
  public ActivityInfoFragment_ViewBinding(ActivityInfoFragment target, View source) {
    this.target = target;

    target.tvActiveness = Utils.findRequiredViewAsType(source, R.id.tv_activeness, "field 'tvActiveness'", TextViewMedium.class);
    target.tvTrendType = Utils.findRequiredViewAsType(source, R.id.tv_trend_type, "field 'tvTrendType'", TextViewMedium.class);
    target.tvBehaviourIssue = Utils.findRequiredViewAsType(source, R.id.tv_behaviour_issue, "field 'tvBehaviourIssue'", TextViewMedium.class);
    target.tvNameWithIssue = Utils.findRequiredViewAsType(source, R.id.tv_name_with_issue, "field 'tvNameWithIssue'", TextViewPetPanionRegular.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.rbDaily = Utils.findRequiredViewAsType(source, R.id.rb_daily, "field 'rbDaily'", RadioButton.class);
    target.rbWeekly = Utils.findRequiredViewAsType(source, R.id.rb_weekly, "field 'rbWeekly'", RadioButton.class);
    target.rbMonthly = Utils.findRequiredViewAsType(source, R.id.rb_monthly, "field 'rbMonthly'", RadioButton.class);
    target.rgGraph = Utils.findRequiredViewAsType(source, R.id.rg_graph, "field 'rgGraph'", RadioGroup.class);
    target.tvEditGoal = Utils.findRequiredViewAsType(source, R.id.tv_edit_goal, "field 'tvEditGoal'", TextViewPetPanionRegular.class);
    target.tvTrackHistory = Utils.findRequiredViewAsType(source, R.id.tv_track_history, "field 'tvTrackHistory'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    ActivityInfoFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself also stops referencing the
    // fragment.
    this.target = null;

    target.tvActiveness = null;
    target.tvTrendType = null;
    target.tvBehaviourIssue = null;
    target.tvNameWithIssue = null;
    target.chart = null;
    target.rbDaily = null;
    target.rbWeekly = null;
    target.rbMonthly = null;
    target.rgGraph = null;
    target.tvEditGoal = null;
    target.tvTrackHistory = null;
  }
}

/*
 * Finds the views that HealthInfoFragment shows by ID, stores them in its fields, and wires one
 * view, tv_update_weight, to the fragment's no-argument onViewClicked(). unbind nulls every field
 * and removes that single listener. As in the other binding class, any missing ID or mismatched
 * view type throws while the constructor runs.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HealthInfoFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being bound. unbind sets it to null, and that null is how a repeated
     * unbind is detected and rejected.
     */
    private HealthInfoFragment target;

    /**
     * This is the only clickable view, kept here so unbind can clear its listener after nulling
     * tvUpdateWeight on the fragment.
     */
    private View boundTvUpdateWeightView;

    public HealthInfoFragment_ViewBinding(final HealthInfoFragment target, View source) {
        this.target = target;

        View view;
        // The cast checks the exact declared class. For example, a plain ImageView at iv_body_type
        // fails the RoundedImageView check even though RoundedImageView extends ImageView.
        target.ivBodyType = Utils.findRequiredViewAsType(source, R.id.iv_body_type, "field 'ivBodyType'", RoundedImageView.class);
        target.tvBodyType = Utils.findRequiredViewAsType(source, R.id.tv_body_type, "field 'tvBodyType'", TextViewMedium.class);
        target.ivBodyType2 = Utils.findRequiredViewAsType(source, R.id.iv_body_type2, "field 'ivBodyType2'", ImageView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextViewMedium.class);
        target.tvDisability = Utils.findRequiredViewAsType(source, R.id.tv_disability, "field 'tvDisability'", TextViewMedium.class);
        target.tvHealthIssue = Utils.findRequiredViewAsType(source, R.id.tv_health_issue, "field 'tvHealthIssue'", TextViewMedium.class);
        target.tvPetHave = Utils.findRequiredViewAsType(source, R.id.tv_pet_have, "field 'tvPetHave'", TextViewPetPanionRegular.class);
        target.tvEatType = Utils.findRequiredViewAsType(source, R.id.tv_eat_type, "field 'tvEatType'", TextViewMedium.class);
        target.tvEatStyle = Utils.findRequiredViewAsType(source, R.id.tv_eat_style, "field 'tvEatStyle'", TextViewMedium.class);
        target.tvEatPerDay = Utils.findRequiredViewAsType(source, R.id.tv_eat_per_day, "field 'tvEatPerDay'", TextViewMedium.class);
        target.tvFleaControlDate = Utils.findRequiredViewAsType(source, R.id.tv_flea_control_date, "field 'tvFleaControlDate'", TextViewMedium.class);
        target.tvAllergicIssue = Utils.findRequiredViewAsType(source, R.id.tv_allergic_issue, "field 'tvAllergicIssue'", TextView.class);
        target.tvNextVaccination = Utils.findRequiredViewAsType(source, R.id.tv_next_vaccination, "field 'tvNextVaccination'", TextViewMedium.class);
        target.tvNextWarming = Utils.findRequiredViewAsType(source, R.id.tv_next_warming, "field 'tvNextWarming'", TextViewMedium.class);
        target.tvTreatPerDay = Utils.findRequiredViewAsType(source, R.id.tv_treat_per_day, "field 'tvTreatPerDay'", TextViewMedium.class);
        target.tvChart = Utils.findRequiredViewAsType(source, R.id.tvChart, "field 'tvChart'", TextView.class);
        target.tvList = Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvList'", TextView.class);
        target.textviewCurrentWeight = Utils.findRequiredViewAsType(source, R.id.textview_current_weight, "field 'textviewCurrentWeight'", TextViewPetPanionRegular.class);
        target.tvTopCurrentWeight = Utils.findRequiredViewAsType(source, R.id.tv_top_current_weight, "field 'tvTopCurrentWeight'", TextViewMedium.class);
        // The raw View is fetched first because it is used twice, once cast into tvUpdateWeight
        // and once given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_update_weight, "field 'tvUpdateWeight' and method 'onViewClicked'");
        target.tvUpdateWeight = Utils.castView(view, R.id.tv_update_weight, "field 'tvUpdateWeight'", TextViewMedium.class);
        boundTvUpdateWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded. onViewClicked takes no argument, and this is
                // the only view in this class that calls it.
                target.onViewClicked();
            }
        });
        // The chart is an MPAndroidChart LineChart. Any layout element at this ID must be that
        // class or a subclass, or the cast throws.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.svChart = Utils.findRequiredViewAsType(source, R.id.svChart, "field 'svChart'", ScrollView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HealthInfoFragment target = this.target;
        // Calling unbind twice throws IllegalStateException. Callers must call it exactly once per
        // binding, after the view is no longer used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBodyType = null;
        target.tvBodyType = null;
        target.ivBodyType2 = null;
        target.tvWeight = null;
        target.tvDisability = null;
        target.tvHealthIssue = null;
        target.tvPetHave = null;
        target.tvEatType = null;
        target.tvEatStyle = null;
        target.tvEatPerDay = null;
        target.tvFleaControlDate = null;
        target.tvAllergicIssue = null;
        target.tvNextVaccination = null;
        target.tvNextWarming = null;
        target.tvTreatPerDay = null;
        target.tvChart = null;
        target.tvList = null;
        target.textviewCurrentWeight = null;
        target.tvTopCurrentWeight = null;
        target.tvUpdateWeight = null;
        target.chart = null;
        target.svChart = null;
        target.rv_list = null;

        // The listener holds target, so it is removed from the view itself. A view that outlives
        // unbind then no longer calls into the fragment.
        boundTvUpdateWeightView.setOnClickListener(null);
        boundTvUpdateWeightView = null;
    }
}

/*
 * Shows a pet's activity profile: activity and training levels as text, behaviour issue names, and
 * a line chart of activity data that the radio group switches between daily (24 hourly points),
 * weekly (7 points) and monthly (30 points). onCreateView binds the views and installs the click
 * and radio listeners. setPetData must be called only after that, because it stores the
 * PetsDetail, selects the daily button and fills the text and the daily chart. The same PetsDetail
 * is passed to the goal and history screens. Goal details returned by the goal screen are written
 * back into it.
 */
package com.zalvalin.petpanion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.SetDailyGoalActivity;
import com.zalvalin.petpanion.activity.TrackHistoryActivity;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.DayAverage;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.MonthAverage;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetGoalDetails;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.WeekAverage;
import com.zalvalin.petpanion.model.respDTO.respBehaviour.BehaviourDto;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class ActivityInfoFragment extends Fragment {

    @BindView(R.id.tv_activeness)
    TextViewMedium tvActiveness;
    @BindView(R.id.tv_trend_type)
    TextViewMedium tvTrendType;
    @BindView(R.id.tv_behaviour_issue)
    TextViewMedium tvBehaviourIssue;
    @BindView(R.id.tv_name_with_issue)
    TextViewPetPanionRegular tvNameWithIssue;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.rb_daily)
    RadioButton rbDaily;
    @BindView(R.id.rb_weekly)
    RadioButton rbWeekly;
    @BindView(R.id.rb_monthly)
    RadioButton rbMonthly;
    @BindView(R.id.rg_graph)
    RadioGroup rgGraph;
    @BindView(R.id.tv_edit_goal)
    TextViewPetPanionRegular tvEditGoal;
    @BindView(R.id.tv_track_history)
    TextViewPetPanionRegular tvTrackHistory;
    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the view was never
     * created, hence the null check there.
     */
    Unbinder unbinder;
    /**
     * Shared state: set by setPetData, read by both click listeners and the radio listener, and
     * updated in place by onActivityResult.
     */
    PetsDetail petsDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so the fragment does not keep views after its
        // view hierarchy is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_info, container, false);

        // Must run before any bound field is touched below; until then the @BindView fields are
        // null.
        unbinder = ButterKnife.bind(this, view);

        SegmentUtils.getInstance().callScreen(getActivity(),getClass().getSimpleName());

        // Request code 50 ties this launch to the check in onActivityResult, which reads back the
        // edited goal.
        tvEditGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SetDailyGoalActivity.class);
                intent.putExtra("isFromPetDetail", true);
                intent.putExtra("object", petsDetail);
                startActivityForResult(intent, 50);

            }
        });
        // Installed here so the check() call in setPetData can already trigger a redraw through
        // the listener.
        setRadioGraph();

        tvTrackHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrackHistoryActivity.class);
                intent.putExtra("object", petsDetail);
                startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Called from outside once the view exists, since it writes straight to bound views.
     */
    public void setPetData(PetsDetail petsDetail) {
        this.petsDetail = petsDetail;

        // RadioGroup only notifies its listener when the checked id changes, so the listener
        // redraws only if another button was selected; setActivityData draws the daily graph
        // itself to cover the case where daily was already checked.
        rgGraph.check(R.id.rb_daily);
        // The edit link is offered only when the pet already has goal details.
        if (petsDetail.getPetGoalDetails() != null) {
            tvEditGoal.setVisibility(View.VISIBLE);
        } else {
            tvEditGoal.setVisibility(View.GONE);
        }
        setActivityData();
    }

    public void setActivityData() {

        // Without activity data, the text views and chart keep whatever they showed before.
        if (petsDetail.getPetsActivityBehaviour() == null) {
            return;
        }
        setDailyGraph((ArrayList<DayAverage>) petsDetail.getPetsActivityBehaviour().getGoalGraph().getDayAverage());

        int active = petsDetail.getPetsActivityBehaviour().getActiveType();
        int trainedType = petsDetail.getPetsActivityBehaviour().getTrainedType();

        // Each issue name is followed by three spaces, so two issues "A" and "B" give "A   B   ";
        // without an issue array the view keeps its old text.
        if (petsDetail.getPetsActivityBehaviour() != null && petsDetail.getPetsActivityBehaviour().getBehaviourIssueArray() != null) {
            String issue = "";
            Iterator iterator = petsDetail.getPetsActivityBehaviour().getBehaviourIssueArray().iterator();
            while (iterator.hasNext()) {
                issue = issue + ((BehaviourDto) iterator.next()).getBehaviourIssueName() + "   ";
            }
            tvBehaviourIssue.setText(issue);
        }

        // Codes 1 to 4 map to increasing activity levels; any other value leaves the text
        // unchanged.
        switch (active) {
            case 1:
                tvActiveness.setText(getResources().getString(R.string.sedentary));
                break;
            case 2:
                tvActiveness.setText(getResources().getString(R.string.moderately));
                break;

            case 3:
                tvActiveness.setText(getResources().getString(R.string.active));
                break;

            case 4:
                tvActiveness.setText(getResources().getString(R.string.full_of_energy));
                break;

        }

        // Same 1 to 4 scale for training level; other values leave the text unchanged.
        switch (trainedType) {
            case 1:
                tvTrendType.setText(getResources().getString(R.string.basic));
                break;
            case 2:
                tvTrendType.setText(getResources().getString(R.string.moderate));
                break;

            case 3:
                tvTrendType.setText(getResources().getString(R.string.good));
                break;

            case 4:
                tvTrendType.setText(getResources().getString(R.string.expert));
                break;

        }

    }

    /**
     * Always plots exactly 30 points at x = 0..29; items beyond the 30th are ignored.
     */
    public void setMonthlyGraph(ArrayList<MonthAverage> monthAverages) {
        ArrayList<Entry> values = new ArrayList<>();
        float monthValue = 0;
        for (int i = 0; i < 30; i++) {

            // Positions past the end of the list, and null items, are plotted as 0, so a list of
            // 10 gives 10 real points followed by 20 zeros.
            if (monthAverages.size() > i) {
                if (monthAverages.get(i) != null) {
                    // Rounds to at most two decimals before plotting, e.g. 3.14159 becomes "3.14"
                    // and then 3.14f. US symbols keep the decimal point a dot; with a
                    // comma-decimal locale the string would be "3,14" and Float.parseFloat would
                    // throw.
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    String dx = df.format(monthAverages.get(i).getDayAverage());
                    Log.e("month", dx);
                    monthValue = Float.parseFloat(dx);
                    Log.e("month after", monthValue + "====");
                } else {
                    monthValue = 0;
                }
            } else {
                monthValue = 0;
            }
            values.add(new Entry(i, monthValue));

        }
        LineDataSet set1;

        set1 = new LineDataSet(values, "");

        set1.setValueFormatter(new CustomFormatter());
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.weight_graph_bg_gredient));
        set1.setDrawFilled(true);
        set1.setValueTextSize(12f);
        set1.setCircleSize(4f);
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        // This later call replaces the colour set above, so point values are drawn in black.
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        String[] values1 = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fr", "Sat"};

        // X labels are the plain point index, so the axis reads 0 to 29.
        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                return String.valueOf((int) value);
            }
        };

        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);

        // The Y axis starts at 0 even when every value is larger, so heights compare against zero.
        leftAxis.setAxisMinValue(0f);

        LineData data = new LineData(set1);
        chart.setData(data);
        chart.animateX(2000);
        chart.getDescription().setText("");
        // Redraws the chart with the new data set.
        chart.invalidate();

    }

    /**
     * Same steps as the monthly graph, but with seven points at x = 0..6.
     */
    public void setWeeklyGraph(ArrayList<WeekAverage> weekAverages) {
        ArrayList<Entry> values = new ArrayList<>();
        float monthValue = 0;
        for (int i = 0; i < 7; i++) {

            if (weekAverages.size() > i) {
                if (weekAverages.get(i) != null) {
                    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                    String dx = df.format(weekAverages.get(i).getDayAverage());
                    monthValue = Float.parseFloat(dx);
                } else {
                    monthValue = 0;
                }
            } else {
                monthValue = 0;
            }
            values.add(new Entry(i, monthValue));

        }
        LineDataSet set1;

        set1 = new LineDataSet(values, "");

        set1.setValueFormatter(new CustomFormatter());
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.weight_graph_bg_gredient));
        set1.setDrawFilled(true);
        set1.setValueTextSize(12f);
        set1.setCircleSize(4f);
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        String[] values1 = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fr", "Sat"};

        // Maps each x index to a day label, e.g. x = 0 gives "Sun" and x = 6 gives "Sat".
        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                return values1[(int) value];
            }
        };

        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);

        leftAxis.setAxisMinValue(0f);

        LineData data = new LineData(set1);
        chart.setData(data);
        chart.animateX(2000);
        chart.getDescription().setText("");
        chart.invalidate();

    }


    /**
     * Buckets entries by the hour of their start time and plots one point per hour of the day.
     */
    public void setDailyGraph(ArrayList<DayAverage> dayAverages) {

        // Sums the travelled distance per hour of the day
        HashMap<Integer, Double> hours = new HashMap<>();
        float monthValue = 0;
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < dayAverages.size(); i++) {
            // Only the text before the first colon is used, so "14:30" falls into hour 14. A start
            // time whose first part is not a number makes parseInt throw.
            String[] value = dayAverages.get(i).getStartTime().split(":");
            int hour = Integer.parseInt(value[0]);

            if (hours.get(hour) != null) {
                // Entries in the same hour add up, e.g. "08:00" with 1.5 and "08:30" with 2.25
                // give 3.75 for hour 8.
                Double distanceTravel = hours.get(hour) + dayAverages.get(i).getDistanceTravel();
                hours.put(hour, distanceTravel);
            } else {
                hours.put(hour, dayAverages.get(i).getDistanceTravel());
            }

        }
        Log.e("final value", hours.toString());

        // Plots hours 0 to 23; hours with no entry are 0, and parsed hours outside that range
        // never reach the chart.
        for (int i = 0; i < 24; i++) {

            if (hours.get(i) != null) {
                DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                String dx = df.format(hours.get(i));
                monthValue = Float.parseFloat(dx);

            } else {
                monthValue = 0;
            }
            values.add(new Entry(i, monthValue));
        }

        Log.e("fia=", values.toString());
        LineDataSet set1;

        set1 = new LineDataSet(values, "");

        set1.setValueFormatter(new CustomFormatter());
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.weight_graph_bg_gredient));
        set1.setDrawFilled(true);
        set1.setValueTextSize(12f);
        set1.setCircleSize(4f);
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        String[] values1 = {"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};

        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                return String.valueOf((int) value);
            }
        };

        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);

        leftAxis.setAxisMinValue(0f);

        LineData data = new LineData(set1);
        chart.setData(data);
        // Scaling is switched off only here; the weekly and monthly graphs do not switch it back
        // on, so it stays off once the daily graph has been drawn.
        chart.setScaleEnabled(false);
        chart.animateX(2000);
        chart.getDescription().setText("");
        chart.invalidate();
    }

    /**
     * Redraws the chart for whichever button becomes checked.
     */
    private void setRadioGraph() {
        rgGraph.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View rb = rgGraph.findViewById(i);
                // The graph is picked by the button's position in the group, not its id, so the
                // daily, weekly and monthly buttons must stay the group's first three children in
                // that order.
                int index = rgGraph.indexOfChild(rb);
                Log.e("radio", "called");
                // Changing buttons does nothing when the pet has no activity data.
                if (petsDetail.getPetsActivityBehaviour() == null) {
                    return;
                }
                switch (index) {
                    case 0:
                        setDailyGraph((ArrayList<DayAverage>) petsDetail.getPetsActivityBehaviour().getGoalGraph().getDayAverage());
                        break;
                    case 1:
                        setWeeklyGraph((ArrayList<WeekAverage>) petsDetail.getPetsActivityBehaviour().getGoalGraph().getWeekAverage());
                        break;
                    case 2:
                        setMonthlyGraph((ArrayList<MonthAverage>) petsDetail.getPetsActivityBehaviour().getGoalGraph().getMonthAverage());
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the goal screen launched with code 50 is handled, and only when it returns
        // RESULT_OK.
        if (requestCode == 50) {
            if (resultCode == Activity.RESULT_OK) {

                PetGoalDetails petGoalDetails = (PetGoalDetails) data.getSerializableExtra("object");

                if (petGoalDetails != null) {
                    // Just the held PetsDetail is updated, so later launches carry the new goal;
                    // nothing on screen is redrawn here.
                    petsDetail.setPetGoalDetails(petGoalDetails);
                }
            }
        }
    }

    /**
     * Labels each plotted point with its value, using at most two decimals.
     */
    private class CustomFormatter extends ValueFormatter {

        private final DecimalFormat mFormat;

        CustomFormatter() {
            // Built with default-locale symbols, unlike the US-symbol formats used for parsing,
            // because this output is only displayed.
            mFormat = new DecimalFormat("##.##");
        }

        @Override
        public String getFormattedValue(float value) {
            Log.e("custom value", "" + value);
            // The absolute value is shown, so a point at -2.5 would be labelled "2.5".
            return mFormat.format(Math.abs(value));
        }
    }
}

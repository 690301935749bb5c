/*
 * Shows a pet's current weight and a line chart of up to eight weight readings, and sends a back
 * tap to the host through SwitchWeightListener. The host may call setWeight, setPetName and
 * setWeightGraph before or after the view exists. Values are kept in fields for onViewCreated to
 * apply, and the setters also refresh the screen at once when the views are already present.
 * setChart trims and reverses the readings, places them on fixed x positions from setXAxisData,
 * and sizes the y axis from the largest reading. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.WeightGraph;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class weightSecondFragment extends Fragment implements View.OnClickListener {

    SwitchWeightListener switchWeightListener;
    @BindView(R.id.tv_weight_pet)
    TextViewMedium tvWeightPet;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.pet_name_label)
    TextViewPetPanionRegular petNameLabel;
    TextView tvUpdate, tvSummary;
    double weight;
    String petName;
    List<WeightGraph> weightGraphList;
    /**
     * Selects the column that is plotted: 1 plots getWeight_kg, and any other value, including the
     * default 0, plots getWeight_lbs.
     */
    int weightType = 0;
    /**
     * X positions for the current chart, rebuilt by setXAxisData on each setChart call; setChart
     * indexes it in step with the readings.
     */
    List<Float> alXAxis;
    /**
     * Largest plotted reading plus headroom; reset to 0 at the start of every setChart so an
     * earlier chart's maximum does not carry over.
     */
    float yAxisMax = 0;
    private Unbinder unbinder;

    public weightSecondFragment() {
        // Required empty public constructor
    }

    public void setSwitchWeightListener(SwitchWeightListener switchWeightListener) {
        this.switchWeightListener = switchWeightListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_weight_second, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views; after that tvWeightPet is
        // null again, which setWeight relies on.
        unbinder = ButterKnife.bind(this, view);
        tvBack.setOnClickListener(this);

        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvWeightPet.setText(weight + " Kg");
        petNameLabel.setText(petName + "'s Current Weight");
        // A list set before the view existed is drawn now; with no list the chart stays empty.
        if (weightGraphList != null)
            setChart(weightGraphList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Spreads the given number of points evenly across the x range 1..10
    private void setXAxisData(int count) {
        // Positions roughly follow 1 + k*9/(n-1) for n points; for example, n=4 gives a step of 3
        // and so 1, 4, 7, 10, while a single point sits at 5. A count outside 1..10, including 0,
        // leaves the list empty.
        alXAxis = new ArrayList<Float>();
        switch (count) {
            case 1:
                alXAxis.add(5f);
                break;
            case 2:
                alXAxis.add(1f);
                alXAxis.add(10f);
                break;
            case 3:
                alXAxis.add(1f);
                alXAxis.add(5.5f);
                alXAxis.add(10f);
                break;
            case 4:
                alXAxis.add(1f);
                alXAxis.add(4f);
                alXAxis.add(7f);
                alXAxis.add(10f);
                break;
            case 5:
                alXAxis.add(1f);
                alXAxis.add(3.25f);
                alXAxis.add(5.5f);
                alXAxis.add(7.75f);
                alXAxis.add(10f);
                break;
            case 6:
                alXAxis.add(1f);
                alXAxis.add(2.8f);
                alXAxis.add(4.6f);
                alXAxis.add(6.4f);
                alXAxis.add(8.2f);
                alXAxis.add(10f);
                break;
            case 7:
                alXAxis.add(1f);
                alXAxis.add(2.5f);
                alXAxis.add(4f);
                alXAxis.add(5.5f);
                alXAxis.add(7f);
                alXAxis.add(8.5f);
                alXAxis.add(10f);
                break;
            case 8:
                alXAxis.add(1f);
                alXAxis.add(2.29f);
                alXAxis.add(3.58f);
                alXAxis.add(4.87f);
                alXAxis.add(6.16f);
                alXAxis.add(7.45f);
                alXAxis.add(8.74f);
                alXAxis.add(10f);
                break;
            case 9:
                alXAxis.add(1f);
                alXAxis.add(2.125f);
                alXAxis.add(3.25f);
                alXAxis.add(4.375f);
                alXAxis.add(5.5f);
                alXAxis.add(6.625f);
                alXAxis.add(7.75f);
                alXAxis.add(8.875f);
                alXAxis.add(10f);
                break;
            case 10:
                alXAxis.add(1f);
                alXAxis.add(2.0f);
                alXAxis.add(3.0f);
                alXAxis.add(4.0f);
                alXAxis.add(5.0f);
                alXAxis.add(6.0f);
                alXAxis.add(7.0f);
                alXAxis.add(8.0f);
                alXAxis.add(9.0f);
                alXAxis.add(10f);
                break;
        }

    }

    /**
     * Each weight string must parse as a float, or Float.parseFloat throws and the chart is not
     * updated.
     */
    public void setChart(List<WeightGraph> list) {
        yAxisMax = 0;
        List<Entry> entries = new ArrayList<Entry>();
        ArrayList<WeightGraph> weightGraphArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            weightGraphArrayList.add(list.get(i));

            // Breaking after index 7 caps the copy at eight readings, so setXAxisData gets at most
            // 8.
            if (i == 7) break;
        }

        // Puts the list's first reading last; for example, readings A, B, C plot as C at x=1, B at
        // 5.5 and A at 10.
        Collections.reverse(weightGraphArrayList);

        setXAxisData(weightGraphArrayList.size());

        if (weightType == 1) {
            for (int i = 0; i < weightGraphArrayList.size(); i++) {
                entries.add(new Entry(alXAxis.get(i), Float.parseFloat(weightGraphArrayList.get(i).getWeight_kg())));
                if (yAxisMax < Float.parseFloat(weightGraphArrayList.get(i).getWeight_kg()))
                    yAxisMax = Float.parseFloat(weightGraphArrayList.get(i).getWeight_kg());
                if (i == 7) break;
            }
        } else {
            for (int i = 0; i < weightGraphArrayList.size(); i++) {
                entries.add(new Entry(alXAxis.get(i), Float.parseFloat(weightGraphArrayList.get(i).getWeight_lbs())));
                if (yAxisMax < Float.parseFloat(weightGraphArrayList.get(i).getWeight_lbs()))
                    yAxisMax = Float.parseFloat(weightGraphArrayList.get(i).getWeight_lbs());
                if (i == 7) break;
            }
        }

        // Adds five units of headroom above the highest point, so a maximum of 12.4 gives an axis
        // top of 17.4; with no readings the axis spans 0 to 5.
        yAxisMax = yAxisMax + 5;


        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.weight_graph_bg_gredient));
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(12f);
        dataSet.setCircleRadius(4f);
        dataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
        // This later call replaces the value text colour set above, so values render in black.
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.black));


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The 0..11 range leaves one unit of space on each side of the 1..10 positions from
        // setXAxisData.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawLabels(false);
        xAxis.setAxisMaximum(11f);
        xAxis.setGranularity(1f);


        YAxis rightaxis = chart.getAxisRight();
        rightaxis.setEnabled(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(yAxisMax);
        yAxis.setDrawGridLines(false);

        // All touch handling is turned off, so the chart is for display only.
        chart.setFocusable(false);
        chart.setPinchZoom(false);
        chart.setDragEnabled(false);
        chart.setClickable(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(false);
        chart.getLegend().setEnabled(false);

        LineData lineData = new LineData(dataSet);

        chart.setData(lineData);
        // An empty Description replaces the chart's default description text.
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.invalidate();
    }

    @Override
    public void onClick(View view) {
        // Any click goes to pressBack; only tvBack is registered, and the listener must be set
        // before it is tapped.
        switchWeightListener.pressBack();
    }

    /**
     * Stores the list and unit for onViewCreated; if the view already exists, the chart is redrawn
     * at once.
     */
    public void setWeightGraph(List<WeightGraph> list, int weightType) {
        weightGraphList = list;
        this.weightType = weightType;
        if (getView() != null)
            setChart(list);
        Log.e("setWeight", "called");
    }

    public void setWeight(double weight) {
        this.weight = weight;
        // tvWeightPet is null before binding and after onDestroyView, so the text changes only
        // while the view exists; otherwise onViewCreated shows the stored value.
        if (tvWeightPet != null)
            tvWeightPet.setText(weight + " Kg");
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public interface SwitchWeightListener {
        void pressBack();
    }
}

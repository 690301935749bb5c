/*
 * Shows a pet's health profile and keeps its weight history in step with the server. setPetData
 * stores the PetsDetail, fills the text views and builds the weight chart and the list, and the
 * Chart and List tabs switch which of the two is visible. The update-weight dialog posts a new
 * reading and puts the returned entry at the front of the shared weight list. A left swipe on a
 * row asks for confirmation, deletes that entry on the server and redraws the chart. Both network
 * paths share one progress dialog, and their callbacks do nothing once the fragment is no longer
 * added.
 */
package com.zalvalin.petpanion.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.HealthListAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.AllergicIssueName;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.HealthIssueName;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsHealth;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.WeightGraph;
import com.zalvalin.petpanion.model.updatedWeightRes.UpdatedWeightRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.RecyclerItemTouchHelper;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthInfoFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    @BindView(R.id.tv_weight)
    TextViewMedium tvWeight;
    @BindView(R.id.textview_current_weight)
    TextViewPetPanionRegular textviewCurrentWeight;
    @BindView(R.id.tv_health_issue)
    TextViewMedium tvHealthIssue;
    @BindView(R.id.tv_allergic_issue)
    TextView tvAllergicIssue;
    @BindView(R.id.tv_flea_control_date)
    TextViewMedium tvFleaControlDate;
    @BindView(R.id.tv_next_vaccination)
    TextViewMedium tvNextVaccination;
    @BindView(R.id.tv_next_warming)
    TextViewMedium tvNextWarming;
    @BindView(R.id.tv_body_type)
    TextViewMedium tvBodyType;
    @BindView(R.id.tv_disability)
    TextViewMedium tvDisability;
    @BindView(R.id.tv_eat_type)
    TextViewMedium tvEatType;
    @BindView(R.id.tv_eat_style)
    TextViewMedium tvEatStyle;
    @BindView(R.id.tv_eat_per_day)
    TextViewMedium tvEatPerDay;
    @BindView(R.id.tv_treat_per_day)
    TextViewMedium tvTreatPerDay;
    @BindView(R.id.tv_update_weight)
    TextViewMedium tvUpdateWeight;


    Unbinder unbinder;

    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Rebuilt on each setList call. The swipe-delete path reads it, so setList must have run
     * before a row can be swiped.
     */
    HealthListAdapter healthListAdapter;
    /**
     * Set only by setPetData. Every later method reads through it, so none of them can run before
     * setPetData.
     */
    PetsDetail petsDetail;

    @BindView(R.id.iv_body_type)
    RoundedImageView ivBodyType;
    @BindView(R.id.tv_top_current_weight)
    TextViewMedium tvTopCurrentWeight;
    @BindView(R.id.tv_pet_have)
    TextViewPetPanionRegular tvPetHave;
    @BindView(R.id.iv_body_type2)
    ImageView ivBodyType2;
    /**
     * X positions for the chart points, filled by setXAxisData. Index i of this list is the x
     * value for the i-th oldest plotted reading.
     */
    List<Float> alXAxis;


    @BindView(R.id.tvChart)
    TextView tvChart;
    @BindView(R.id.tvList)
    TextView tvList;

    @BindView(R.id.svChart)
    ScrollView svChart;


    /**
     * One dialog instance is created per view and reused by the update and delete requests. Each
     * request shows it before it starts.
     */
    WhiteProgressDialog progressBar;

    /**
     * Reset to 0 at the start of each setChart call, then raised to the largest plotted weight
     * plus 5. It becomes the top of the left axis.
     */
    float yAxisMax = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_info, container, false);
        // Binding has to come before the listeners below, because they are attached to bound views
        // such as tvChart and rv_list.
        unbinder = ButterKnife.bind(this, view);
        // Reports this screen by its simple class name through SegmentUtils each time the view is
        // created.
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());

        progressBar = new WhiteProgressDialog(getActivity(), 1);
        progressBar.setCanceledOnTouchOutside(false);

        // Passes 0 and ItemTouchHelper.LEFT, with this fragment as the listener. Swiping a row to
        // the left ends up in onSwiped below.
        RecyclerItemTouchHelper itemTouchHelper = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);

        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(rv_list);


        // The tabs act as a two-way toggle. The active tab gets a white tint and black text, and
        // the other gets a blue tint and white text. Choosing Chart also scrolls the list back to
        // the first row before hiding it, so it opens at the top next time.
        tvChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_list.scrollToPosition(0);
                tvChart.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                tvList.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));

                svChart.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
                tvChart.setTextColor(getResources().getColor(R.color.black));
                tvList.setTextColor(getResources().getColor(R.color.white));
            }
        });
        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the chart's scroll view to the top before hiding it, the same way the
                // Chart tab resets the list.
                svChart.fullScroll(ScrollView.FOCUS_UP);
                tvList.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                tvChart.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.blue)));

                svChart.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                tvChart.setTextColor(getResources().getColor(R.color.white));
                tvList.setTextColor(getResources().getColor(R.color.black));
            }
        });
        return view;
    }


    /**
     * Takes at most the first eight entries of a newest-first list and plots them oldest to newest
     * at fixed x positions. Example: a list of 10 readings keeps indices 0 to 7, reverses them,
     * and plots them at the eight positions from 1 to 10 that setXAxisData gives for size 8. An
     * empty list adds no points and leaves the y range at 0 to 5.
     */
    public void setChart(ArrayList<WeightGraph> weightGraphs) {
        yAxisMax = 0;

        List<Entry> entries = new ArrayList<>();
        ArrayList<WeightGraph> reverseWeightgraoh = new ArrayList<>();
        // Only the newest eight entries are plotted, oldest first
        for (int i = 0; i < weightGraphs.size(); i++) {
            WeightGraph pet_weight_stat = weightGraphs.get(i);
            reverseWeightgraoh.add(pet_weight_stat);

            if (i == 7) {
                break;
            }
        }

        Collections.reverse(reverseWeightgraoh);

        setXAxisData(reverseWeightgraoh.size());
        // Weight type 1 plots the kilogram strings, and any other value plots the pound strings.
        // This matches the Kg/Lb suffix chosen in setHealthData. Float.parseFloat throws on a
        // string that is not a number, and nothing here catches it.
        if (petsDetail.getPetsHealth().getWeightType() == 1) {
            for (int i = 0; i < reverseWeightgraoh.size(); i++) {
                WeightGraph pet_weight_stat = reverseWeightgraoh.get(i);
                entries.add(new Entry(alXAxis.get(i), Float.parseFloat(pet_weight_stat.getWeight_kg())));
                if (yAxisMax < Float.parseFloat(pet_weight_stat.getWeight_kg())) {
                    yAxisMax = Float.parseFloat(pet_weight_stat.getWeight_kg());
                }

                // reverseWeightgraoh holds at most eight items here, so the loop ends on its size
                // before this check matters.
                if (i == 7) {
                    break;
                }
            }
        } else {
            for (int i = 0; i < reverseWeightgraoh.size(); i++) {
                WeightGraph pet_weight_stat = reverseWeightgraoh.get(i);
                entries.add(new Entry(alXAxis.get(i), Float.parseFloat(pet_weight_stat.getWeight_lbs())));
                if (yAxisMax < Float.parseFloat(pet_weight_stat.getWeight_lbs())) {
                    yAxisMax = Float.parseFloat(pet_weight_stat.getWeight_lbs());
                }
                if (i == 7) {
                    break;
                }
            }
        }
        // Adds 5 units of headroom above the highest reading. Example: readings 12.5, 14 and 13
        // give a maximum of 14, so the axis runs from 0 to 19.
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
        dataSet.setValueTextColor(R.color.black);


        // The x range is fixed at 0 to 11, so the positions from 1 to 10 keep a margin at both
        // ends. The labels are off because x values only space the points and carry no date or
        // index meaning.
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawLabels(false);
        xAxis.setAxisMaximum(11f);
        xAxis.setGranularity(1f);

        // Only the left axis is drawn, and it always starts at 0, so changes in weight appear
        // relative to zero rather than zoomed in.
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(yAxisMax);
        yAxis.setDrawGridLines(false);

        // Every touch, zoom and drag feature is switched off, so the chart is a static picture
        // inside the scroll view and does not take its scroll gestures.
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

        // An empty Description replaces the chart library's default description text.
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        // Forces a redraw so that the new data shows when setChart is called again after an update
        // or a delete.
        chart.invalidate();
    }

    // Spreads the given number of points evenly between x = 1 and x = 10
    private void setXAxisData(int size) {
        // Spreads size points evenly from 1 to 10 with a step of 9 / (size - 1). Example: size 4
        // gives a step of 3, so 1, 4, 7, 10, and size 8 uses a step of about 1.29. A single point
        // sits at 5. For any size outside 1 to 10 the list stays empty, and setChart then indexes
        // into it.
        alXAxis = new ArrayList<Float>();
        switch (size) {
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
                alXAxis.add(2f);
                alXAxis.add(3f);
                alXAxis.add(4f);
                alXAxis.add(5f);
                alXAxis.add(6f);
                alXAxis.add(7f);
                alXAxis.add(8f);
                alXAxis.add(9f);
                alXAxis.add(10f);
                break;
        }

    }

    /**
     * petsDetail has to be assigned first, because setHealthData and setList read it. The bound
     * views must already exist, so this only works after onCreateView. The weight is copied into
     * currentWeight for the update dialog, and getWeight() must not be null.
     */
    public void setPetData(PetsDetail data) {
        petsDetail = data;
        setHealthData();
        setList(petsDetail.getWeightGraphList());

        currentWeight = petsDetail.getPetsHealth().getWeight().toString();
    }

    private void setList(ArrayList<WeightGraph> data) {

        // The adapter gets the pet's weight list itself and its weight type. Positions reported by
        // swipes therefore line up with indices in petsDetail.getWeightGraphList().
        healthListAdapter = new HealthListAdapter(getContext(), data, petsDetail.getPetsHealth().getWeightType());

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(healthListAdapter);

    }

    /**
     * Writes every health field into its view. Fields whose code or format falls outside the
     * handled cases keep the text they had before.
     */
    public void setHealthData() {
        PetsHealth petsHealth = petsDetail.getPetsHealth();

        // The chart is drawn only when there is at least one reading. With none it is left as it
        // was.
        if (petsDetail.getWeightGraphList().size() > 0) {
            setChart(petsDetail.getWeightGraphList());
        }

        textviewCurrentWeight.setText(petsDetail.getPetName() + "'s Current Weight");

        // Type 1 means kilograms and shows the bag icon with a " Kg" suffix. Any other value shows
        // the lbs icon with " Lb". The same rule is repeated after a weight update.
        int weightType = petsHealth.getWeightType();
        String weight = String.valueOf(petsHealth.getWeight());
        if (weightType == 1) {
            Glide.with(getContext()).load(R.mipmap.ic_beg).into(ivBodyType2);
            tvWeight.setText(weight + " Kg");
            tvTopCurrentWeight.setText(weight + " Kg");
        } else {
            Glide.with(getContext()).load(R.mipmap.lbs).into(ivBodyType2);
            tvWeight.setText(weight + " Lb");
            tvTopCurrentWeight.setText(weight + " Lb");
        }

        // A flag of 1 joins the issue names, each followed by three spaces. If building the text
        // throws, for example because the list is null, the exception is swallowed and the view
        // keeps its earlier text.
        if (petsHealth.getIsHealthIssues() == 1) {
            try {
                String text = "";
                for (HealthIssueName healthIssuesList : petsHealth.getHealthIssuesList()) {
                    text = text + healthIssuesList.getHealthIssueName() + "   ";
                }
                tvHealthIssue.setText(text);
            } catch (Exception e) {

            }

        } else {
            tvHealthIssue.setText(getString(R.string.no_health_issues));
        }

        if (petsHealth.getIsAllergicIssues() == 1) {
            try {
                String text = "";
                for (AllergicIssueName allergicIssueName : petsHealth.getAllericIssueArray()) {
                    text = text + allergicIssueName.getAllergicIssueName() + "   ";
                }
                tvAllergicIssue.setText(text);
            } catch (Exception e) {

            }
        } else {
            tvAllergicIssue.setText(getString(R.string.none));
        }


        // A '-' at index 4 is taken to mean the string is yyyy-MM-dd, and it is shown as
        // dd-MM-yyyy. Other strings are shown unchanged. A string shorter than five characters
        // throws on charAt, the outer catch swallows it, and the view keeps its old text.
        if (petsHealth.getFleaControlDate() != null) {
            try {

                String dateOfBirth = petsHealth.getFleaControlDate();
                if (dateOfBirth.charAt(4) == '-') {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = null;
                    try {
                        date = sdf.parse(dateOfBirth);
                        String dob = format2.format(date);
                        tvFleaControlDate.setText(dob);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvFleaControlDate.setText(petsHealth.getFleaControlDate());
                }
            } catch (Exception e) {

            }

        } else {
            tvFleaControlDate.setText(getString(R.string.none));
        }


        // Uses the same check and conversion as the flea control date: yyyy-MM-dd is shown as
        // dd-MM-yyyy, and null shows the "none" string.
        if (petsHealth.getNextVaccinationDate() != null) {
            try {

                String dateOfBirth = petsHealth.getNextVaccinationDate();
                if (dateOfBirth.charAt(4) == '-') {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = null;
                    try {
                        date = sdf.parse(dateOfBirth);
                        String dob = format2.format(date);
                        tvNextVaccination.setText(dob);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvNextVaccination.setText(petsHealth.getNextVaccinationDate());
                }
            } catch (Exception e) {

            }
        } else {
            tvNextVaccination.setText(getString(R.string.none));
        }


        // The worming treatment date follows the same rule again and is written into
        // tvNextWarming.
        if (petsHealth.getWormingTreatmentDate() != null) {
            try {

                String dateOfBirth = petsHealth.getWormingTreatmentDate();
                if (dateOfBirth.charAt(4) == '-') {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = null;
                    try {
                        date = sdf.parse(dateOfBirth);
                        String dob = format2.format(date);
                        tvNextWarming.setText(dob);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvNextWarming.setText(petsHealth.getWormingTreatmentDate());
                }
            } catch (Exception e) {

            }
        } else {
            tvNextWarming.setText(getString(R.string.none));
        }

        // The remaining health fields are integer codes. Each helper below maps them to display
        // text.
        bodyType(petsHealth.getHealthType());
        petDisability(petsHealth.getPetDisability());
        eatType(petsHealth.getEatType());
        eatStyle(petsHealth.getEatingStyle());
        eaPerDay(petsHealth.getEatPerDay());
        treatPerDat(petsHealth.getSnacksPerDay());

    }


    /**
     * Maps codes 1 to 4 to the four body-shape strings. Any other code leaves tvBodyType
     * unchanged.
     */
    void bodyType(int value) {
        switch (value) {
            case 1:
                tvBodyType.setText(getString(R.string.too_skinny));
                break;
            case 2:
                tvBodyType.setText(getString(R.string.just_right));
                break;
            case 3:
                tvBodyType.setText(getString(R.string.rounded));
                break;
            case 4:
                tvBodyType.setText(getString(R.string.chunky));
                break;
        }
    }

    /**
     * Code 1 means no disability, and codes 2 to 4 map to amputation, deaf and blind. Other codes
     * change nothing.
     */
    void petDisability(int value) {
        switch (value) {
            case 1:
                tvDisability.setText(getString(R.string.none));
                break;
            case 2:
                tvDisability.setText(getString(R.string.amputation));
                break;
            case 3:
                tvDisability.setText(getString(R.string.deaf));
                break;
            case 4:
                tvDisability.setText(getString(R.string.blind));
                break;
        }
    }

    /**
     * Maps codes 1 to 6 to the six food-type strings. Other codes leave the view as it is.
     */
    void eatType(int value) {
        switch (value) {
            case 1:
                tvEatType.setText(getString(R.string.dry_food));
                break;
            case 2:
                tvEatType.setText(getString(R.string.wet_food));
                break;
            case 3:
                tvEatType.setText(getString(R.string.raw_food));
                break;
            case 4:
                tvEatType.setText(getString(R.string.fresh_food));
                break;
            case 5:
                tvEatType.setText(getString(R.string.freeze_dried));
                break;
            case 6:
                tvEatType.setText(getString(R.string.homemade));
                break;
        }
    }

    /**
     * Maps codes 1 to 4 to the eating-style strings, from very picky up to eats anything.
     */
    void eatStyle(int value) {
        switch (value) {
            case 1:
                tvEatStyle.setText(getString(R.string.very_picky));
                break;
            case 2:
                tvEatStyle.setText(getString(R.string.can_be_picky));
                break;
            case 3:
                tvEatStyle.setText(getString(R.string.good_eater));
                break;
            case 4:
                tvEatStyle.setText(getString(R.string.anything));
                break;
        }
    }

    /**
     * Maps codes 1 to 4 to the string resources for one to four meals a day.
     */
    void eaPerDay(int value) {
        switch (value) {
            case 1:
                tvEatPerDay.setText(getString(R.string.one));
                break;
            case 2:
                tvEatPerDay.setText(getString(R.string.two));
                break;
            case 3:
                tvEatPerDay.setText(getString(R.string.three));
                break;
            case 4:
                tvEatPerDay.setText(getString(R.string.four));
                break;
        }
    }

    /**
     * Maps codes 1 to 3 to the buckets "0", "1-3" and "4+". Note that code 1 means zero treats,
     * not one.
     */
    void treatPerDat(int value) {
        switch (value) {
            case 1:
                tvTreatPerDay.setText("0");
                break;
            case 2:
                tvTreatPerDay.setText("1-3");
                break;
            case 3:
                tvTreatPerDay.setText("4+");
                break;
        }
    }

    /**
     * The weight handed to the update dialog. It is seeded by setPetData and replaced with the
     * entered text only after the server confirms an update.
     */
    String currentWeight;

    /**
     * The confirm listener expects the clicked view's tag to hold the Dialog. It dismisses the
     * dialog, hides the keyboard and sends the raw text from et_weight_updated without checking it
     * here.
     */
    @OnClick(R.id.tv_update_weight)
    public void onViewClicked() {

        DialogUtil.dialogWeightUpdate(getActivity(), petsDetail, currentWeight, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = (Dialog) view.getTag();
                dialog.dismiss();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                EditText et_weight_updated = (EditText) dialog.findViewById(R.id.et_weight_updated);
                String weight = et_weight_updated.getText().toString();
                callUpdateWeightApi(weight);
            }
        });

    }

    /**
     * Sends the weight in the pet's own unit, taken from weight_unit, so the entered number is
     * read as kilograms or pounds to match the display. On success the returned entry is inserted
     * at index 0, because the list is newest first. That is how setChart's first-eight rule and
     * the list both show it as the latest reading.
     */
    private void callUpdateWeightApi(String weight) {
        progressBar.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pet_id", petsDetail.getPetId());
        map.put("user_id", petsDetail.getUserId());
        map.put("weight", weight);
        map.put("weight_unit", petsDetail.getPetsHealth().getWeightType());
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        apiInterface.getUpdatedWeight(map).enqueue(new Callback<UpdatedWeightRes>() {
            @Override
            public void onResponse(Call<UpdatedWeightRes> call, Response<UpdatedWeightRes> response) {
                // The reply can arrive after the fragment has been detached. Returning early
                // avoids touching getContext() and views that are no longer available.
                if (!isAdded())
                    return;
                progressBar.dismiss();
                if (response.isSuccessful()) {
                    UpdatedWeightRes updatedWeightRes = response.body();
                    if (updatedWeightRes.getSuccess()) {
                        WeightGraph weightGraph = updatedWeightRes.getWeightGraph();
                        petsDetail.getWeightGraphList().add(0, weightGraph);

                        setChart(petsDetail.getWeightGraphList());
                        setList(petsDetail.getWeightGraphList());
                        // currentWeight and the labels take the text the user typed, not a value
                        // from the response.
                        currentWeight = weight;
                        if (petsDetail.getPetsHealth().getWeightType() == 1) {
                            Glide.with(getContext()).load(R.mipmap.ic_beg).into(ivBodyType2);
                            tvWeight.setText(weight + " Kg");
                            tvTopCurrentWeight.setText(weight + " Kg");
                        } else {
                            Glide.with(getContext()).load(R.mipmap.lbs).into(ivBodyType2);
                            tvWeight.setText(weight + " Lb");
                            tvTopCurrentWeight.setText(weight + " Lb");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UpdatedWeightRes> call, Throwable t) {
                if (!isAdded())
                    return;
                Log.e("weight_update_error", "" + t.getMessage());
                progressBar.dismiss();
            }
        });
    }


    /**
     * Asks for confirmation before deleting. Cancel calls notifyItemChanged on the swiped row,
     * which redraws it back into place because the swipe has already moved it off screen.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        DialogUtil.showOkCancelCallbackDialog(getContext(), getString(R.string.are_sure_you_want_to_delte), new OnDialogClicklistener() {
            @Override
            public void onClickOk() {
                ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
                HashMap<String, Object> map = new HashMap<>();
                // position indexes petsDetail's list directly. This relies on the adapter having
                // been built from that same list in setList.
                map.put("pet_weight_stat_id", petsDetail.getWeightGraphList().get(position).getPet_weight_stat_id());
                // The position is saved to the pos field so that the asynchronous response can
                // find which row to remove.
                pos = position;
                progressBar.show();
                apiInterface.deletePetWeight(map).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!isAdded())
                            return;
                        progressBar.dismiss();
                        // The raw body is parsed by hand. optBoolean returns false when "success"
                        // is missing, so a reply without that key is treated as a failed delete
                        // and nothing is removed.
                        if (response.body() != null) {
                            try {
                                String responseString = response.body().string();
                                JSONObject jsonObject = new JSONObject(responseString);
                                boolean success = jsonObject.optBoolean("success");
                                String message = jsonObject.optString("message");
                                // On success, the row is removed through the adapter, and the
                                // chart is redrawn from petsDetail's list.
                                if (success) {
                                    healthListAdapter.removeWeight(pos);
                                    setChart(petsDetail.getWeightGraphList());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isAdded())
                            return;
                        t.printStackTrace();
                        progressBar.dismiss();
                    }
                });
            }

            @Override
            public void onClickCancel() {
                healthListAdapter.notifyItemChanged(position);
            }
        });


    }

    /**
     * The position of the last confirmed delete. It is written just before the request is sent and
     * read in its response.
     */
    int pos;
}

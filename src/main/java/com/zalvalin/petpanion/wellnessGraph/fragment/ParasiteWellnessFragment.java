/*
 * Shows a parasite score and the pet's next flea and worming treatment dates, and lets the user
 * pick a new date for either one. Host code supplies the pet name, score, dates and a
 * ParasiteListner through setters before the view is created, and onViewCreated draws them. A
 * picked date goes back out through onUpdateFleaWorm with type code 2 for flea or 3 for worming.
 * After the host stores new dates with the setters, updateValues redraws the two date texts, as
 * long as the view still exists.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.Calendar;

public class ParasiteWellnessFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    @BindView(R.id.tv_attention_label)
    TextViewPetPanionBold tvAttentionLabel;
    @BindView(R.id.tv_flea_date)
    TextViewPetPanionRegular tvFleaDate;
    @BindView(R.id.tv_flea_update)
    TextViewPetPanionBold tvFleaUpdate;
    @BindView(R.id.tv_worming_date)
    TextViewPetPanionRegular tvWormingDate;
    @BindView(R.id.tv_worming_update)
    TextViewPetPanionBold tvWormingUpdate;
    /**
     * These four values are read only in onViewCreated and updateValues. They must be set before
     * the view is created or before updateValues is called.
     */
    String petName;
    String fleaDate;
    String wormingDate;
    int score;
    ParasiteListner parasiteListner;
    private Unbinder unbinder;

    public ParasiteWellnessFragment() {
        // Required empty public constructor
    }

    public void setParasiteListner(ParasiteListner parasiteListner){
        this.parasiteListner = parasiteListner;
    }


    public void setPetName(String petName) {
        this.petName = petName;

    }

    public void setScore(int score) {
        this.score = score;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parasite_wellness, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        tvFleaUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 marks the picked date as the flea treatment when it reaches the listener.
                fetchDate(2);
            }
        });
        tvWormingUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 marks the picked date as the worming treatment.
                fetchDate(3);

            }
        });
        return view;
    }

    /**
     * Opens a date picker set to today and reports the choice to parasiteListner, passing value
     * through unchanged as the type. Nothing on screen changes here, so the host must call the
     * setters and updateValues to show the new date.
     */
    public void fetchDate(int value) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based and no part is padded, so month 2 and day 5
                    // give a string ending in "-3-5".
                    String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                    parasiteListner.onUpdateFleaWorm(date, value);

                }
            }, year, month, day);
            // The minimum is set one second before now, so days before today cannot be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setScoreLabel(score);
        tvFleaDate.setText(petName + "'s next flea treatment date is " + DateUtils.formateDateInDateMonth(fleaDate));
        tvWormingDate.setText(petName + "'s next worming treatment date is " + DateUtils.formateDateInDateMonth(wormingDate));
    }

    /**
     * Builds the same text as onViewCreated. It needs the view to exist, because unbind sets these
     * fields to null.
     */
    public void updateValues(){
        tvFleaDate.setText(petName + "'s next flea treatment date is " + DateUtils.formateDateInDateMonth(fleaDate));
        tvWormingDate.setText(petName + "'s next worming treatment date is " + DateUtils.formateDateInDateMonth(wormingDate));

    }

    /**
     * Matches exact values. 10 gives a primary-coloured "Well done !" with a green badge. 5 and
     * every other value, such as 0, give a red "Attention!" with an orange badge. It reads
     * resources through getActivity, so the fragment must be attached.
     */
    public void setScoreLabel(int score) {

        tvScore.setText("Score "+score);

        if (score == 10){
            tvAttentionLabel.setText("Well done !");
            tvAttentionLabel.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_green_active);
        }else if(score == 5 )  {
            tvAttentionLabel.setText("Attention!");
            tvAttentionLabel.setTextColor(getActivity().getResources().getColor(R.color.red));
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        }else{
            tvAttentionLabel.setText("Attention!");
            tvAttentionLabel.setTextColor(getActivity().getResources().getColor(R.color.red));
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        }
    }

    public void setFleaDate(String fleaDate) {
        this.fleaDate = fleaDate;
    }

    public void setWormingDate(String wormingDate) {
        this.wormingDate = wormingDate;
    }

    public  interface ParasiteListner{
        public void onUpdateFleaWorm(String  date, int type);

    }

    @Override
    public void onClick(View view) {

    }
}

/*
 * Shows the pet's next vaccination date with an Overdue or Upcoming status and a score badge, and
 * lets the user pick a new date. Host code sets the pet name, score, stored date and a
 * VaccinatonListner before the view is created. onViewCreated parses the stored date, fills the
 * texts and creates the two date formats that the picker callback also uses. A picked date updates
 * the screen at once and is passed to onUpdatVaccinationDate.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VaccinationWellnessFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    @BindView(R.id.tv_update)
    TextViewPetPanionBold tvUpdate;
    @BindView(R.id.et_vaccination_date)
    EditText etVaccinationDate;
    @BindView(R.id.tv_attention_label)
    TextViewPetPanionBold tvAttentionLabel;
    @BindView(R.id.tv_status)
    TextViewMedium tvStatus;
    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.pet_name_label)
    TextViewPetPanionRegular petNameLabel;
    private String petName;
    private Unbinder unbinder;

    /**
     * format1 reads and writes yyyy-MM-dd, and format2 is the day-first form shown to the user.
     * Both stay null until onViewCreated runs.
     */
    SimpleDateFormat format1;
    SimpleDateFormat format2;
    String vaccinationDate;
    int score;
    VaccinatonListner vaccinatonListner;

    public VaccinationWellnessFragment() {
        // Required empty public constructor
    }

    public void setVaccinatonListner(VaccinatonListner vaccinatonListner){
        this.vaccinatonListner = vaccinatonListner;
    }


    /**
     * Unlike the other setters, this one also redraws the badge at once when the view already
     * exists. Otherwise onViewCreated applies the stored score.
     */
    public void setScore(int score) {
        this.score = score;
        if(getView() != null){
            setScoreLabel(score);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Expected as yyyy-MM-dd, the pattern format1 parses in onViewCreated.
     */
    public void setDate(String date){
        vaccinationDate = date;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vaccination_wellness, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        tvUpdate.setOnClickListener(this);
        return view;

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
        format1 = new SimpleDateFormat("yyyy-MM-dd");
        format2 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // A null date leaves the date field empty and shows "Unknown". A string that does not
            // match the pattern throws ParseException, which is printed, and the field and status
            // are left untouched.
            if(vaccinationDate != null){
                Date date = format1.parse(vaccinationDate);
                etVaccinationDate.setText(format2.format(date));
                checkDate(date);
            }else{
                tvStatus.setText("Unknown");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These run after the try block, so the score and name still show when the date fails to
        // parse.
        setScoreLabel(score);
        setPetNameLabel();
    }
    @Override
    public void onClick(View view) {
        fetchDate();
    }

    public void fetchDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Pads month and day to two digits before format1 parses them; for example,
                    // month index 2 and day 5 become "-03-05".
                    String date = null;
                    int monthSetValue = month+1;
                    if(monthSetValue  < 10){
                        if (dayOfMonth < 10){
                            date = year+"-" + 0 + monthSetValue + "-"+"0"+dayOfMonth;
                        }
                        else
                            date = year+"-"  + 0+ monthSetValue + "-"+dayOfMonth;
                    }
                    else{
                        if (dayOfMonth < 10){
                            date = year+"-" + monthSetValue  + "-"+"0"+dayOfMonth;
                        }
                        else
                            date = year+"-" + monthSetValue  + "-"+dayOfMonth;
                    }

                    Date date1 = null;
                    try {
                        date1 = format1.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    etVaccinationDate.setText(format2.format(date1));
                    // The calendar keeps the time of day it had when the dialog opened, so only
                    // the date changes.
                    calendar.set(year, month, dayOfMonth);
                    checkDate(calendar.getTime());
                    // The listener gets an unpadded string, so the same choice arrives ending in
                    // "-3-5" while the field shows the day-first "05-03-" form.
                    vaccinatonListner.onUpdatVaccinationDate(year+"-" + monthSetValue + "-"+dayOfMonth);
                }
            }, year, month, day);
            // Days before today cannot be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
    }
    /**
     * Only 10 gives the green badge. 5 and every other value, for example 7, give orange, with the
     * text "Score 7".
     */
    public void setScoreLabel(int score) {

        tvScore.setText("Score "+score);

        if (score == 10){
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_green_active);
        }else if(score == 5 )  {
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        }else{
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        }
    }
    /**
     * A date strictly before the current instant counts as overdue and gets a red "Attention". The
     * current instant or later gets a blue "Well done" and "Upcoming".
     */
    public void checkDate(Date date) {

        Date currentDate = Calendar.getInstance().getTime();
        if (date.before(currentDate)) {
            tvAttentionLabel.setText("Attention");
            tvAttentionLabel.setTextColor(getResources().getColor(R.color.red));
            tvStatus.setText("Overdue");
        } else {
            tvStatus.setText("Upcoming");
            tvAttentionLabel.setText("Well done");
            tvAttentionLabel.setTextColor(getResources().getColor(R.color.blue));

        }
    }

    /**
     * Reads the petName set earlier through setPetName, so calling setPetName after onViewCreated
     * does not change the label.
     */
    private void setPetNameLabel(){
        petNameLabel.setText(petName+"'s next vaccination date is");
    }

    public  interface VaccinatonListner{
        public void onUpdatVaccinationDate(String date);
    }

    public void setPetName(String petName){
        this.petName = petName;
    }

}

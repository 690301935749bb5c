/*
 * Shows a pet's age in human years, an age score, and two sentences built around the pet's name.
 * The host passes the values through setAge, setScore and setPetName, and onViewCreated writes
 * them into views that ButterKnife binds in onCreateView. The three values are written to the
 * saved-state bundle and read back in onCreate, so a recreated fragment keeps them. Each time the
 * view is created, the screen name is reported through SegmentUtils.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class AgeWellnessFragment extends Fragment {


    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.tv_age)
    TextViewMedium tvAge;
    @BindView(R.id.pet_name_label)
    TextViewPetPanionBold petNameLabel;
    @BindView(R.id.label_2)
    TextViewPetPanionRegular label2;
    /**
     * Filled by the setters rather than by fragment arguments, and restored from the bundle after
     * recreation.
     */
    private int petHumanYear, ageScore;
    private String petName;
    private static final String KEY_PET_HUMAN_YEAR = "pet_human_year";
    private static final String KEY_AGE_SCORE = "age_score";
    private static final String KEY_PET_NAME = "pet_name";

    public AgeWellnessFragment() {

    }


    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is present only on recreation. On a fresh start the values given through the
        // setters are kept.
        if (savedInstanceState != null) {
            petHumanYear = savedInstanceState.getInt(KEY_PET_HUMAN_YEAR);
            ageScore = savedInstanceState.getInt(KEY_AGE_SCORE);
            petName = savedInstanceState.getString(KEY_PET_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PET_HUMAN_YEAR, petHumanYear);
        outState.putInt(KEY_AGE_SCORE, ageScore);
        outState.putString(KEY_PET_NAME, petName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_age_wellness, container, false);
        // Binding must happen here because onViewCreated, which runs after this method returns,
        // writes to the bound fields.
        ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No space is inserted, so an age of 42 shows as "42years".
        tvAge.setText(petHumanYear + "years");
        tvScore.setText("Score " + ageScore);
        setPetNameLabel();
        
    }


    private void setPetNameLabel() {
        // With petName "Max", the first label reads "If Max was a Human!" and the second reads
        // "...help MAX to live...". petName must be set before the view is created, because
        // toUpperCase is called on it.
        petNameLabel.setText("If " + petName + " was a Human!");
        label2.setText("Let's work together to help " + petName.toUpperCase() + " to live a longer, healthier and happier life!");
    }

    public void setAge(int age) {
        // Only stores the value; a view that already exists is not updated.
        petHumanYear = age;

    }

    public void setScore(int score) {
        ageScore = score;
    }

    public void setPetName(String name) {
        petName = name;
    }

}

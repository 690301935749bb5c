/*
 * Shows a breed-related health score with a coloured image and a sentence naming the breed and the
 * pet. The host sets the score and names before the view exists, and onViewCreated applies them to
 * the views bound in onCreateView. The Unbinder is kept so that onDestroyView can release those
 * views. The values are not saved to the bundle, so a recreated fragment starts from default field
 * values until the host sets them again.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class BreedWellnessFragment extends Fragment {

    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    @BindView(R.id.pet_name_label)
    TextViewPetPanionRegular petNameLabel;
    int score;
    String petName;
    private String breedName;
    private Unbinder unbinder;

    public BreedWellnessFragment() {

    }

    public void setScore(int score) {
        this.score = score;
    }

    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_breed_wellness, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since a second unbind
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setPetNameLabel() {
        // With breed "Beagle" and pet "Max", this reads "As an Beagle,Max's risk to
        // breed-related-health problem is ".
        petNameLabel.setText("As an " + breedName + "," + petName + "'s risk to breed-related-health problem is ");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setScoreLabel(score);
        setPetNameLabel();
    }

    /**
     * A score of 10 shows the green image; every other value, 5 included, shows the orange one.
     * The method needs the bound views, so call it only between onCreateView and onDestroyView.
     */
    public void setScoreLabel(int score) {
        tvScore.setText("Score " + score);
        if (score == 10)
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_green_active);
        else if (score == 5)
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        else
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);

    }

    public void setPetName(String petName, String breedName) {
        // Only stores the names; the label is built in onViewCreated.
        this.petName = petName;
        this.breedName = breedName;
    }
}

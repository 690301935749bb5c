/*
 * Shows a pet's weight score with a coloured badge and an advisory text that names the pet, and
 * passes its two taps to a host through SwitchWeightListener. The host calls setPetName, setScore
 * and setSwitchWeightListener before the view is built. onViewCreated then reads the stored name
 * and score to fill the labels. onClick forwards taps on the update and summary texts to the
 * listener.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class WeightFirstFragment extends Fragment implements View.OnClickListener {

    /**
     * Receives both click events; it must be set before the user can tap, because onClick calls it
     * without a null check.
     */
    SwitchWeightListener switchWeightListener;
    TextView tvUpdate, tvSummary;
    /**
     * Held until onViewCreated draws it; if setScore was never called it stays 0 and the badge
     * shows orange.
     */
    int score;
    String petName;
    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    @BindView(R.id.pet_name_label)
    TextViewPetPanionRegular petNameLabel;
    @BindView(R.id.tv_score)
    TextViewMedium tvScore;

    public WeightFirstFragment() {
        // Required empty public constructor
    }

    public void setPetName(String petName) {
        this.petName = petName;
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
        View view = inflater.inflate(R.layout.fragment_weight_first, container, false);
        ButterKnife.bind(this, view);
        // These two views are looked up directly rather than through the bindings, and both send
        // their clicks to this fragment's onClick.
        tvUpdate = view.findViewById(R.id.tv_update_weight);
        tvSummary = view.findViewById(R.id.tv_summary);
        tvSummary.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so the bound labels are non-null here.
        setPetNameLabel();
        setScoreLabel(score);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_weight:
                switchWeightListener.onUpdateWeight();
                break;
            case R.id.tv_summary:
                switchWeightListener.nextFragment();
                break;
        }
    }

    /**
     * Writes the score text and picks the badge: exactly 10 gives green, and every other value,
     * such as 5 or 7, gives orange. Calling it before onCreateView throws, since tvScore is still
     * null then.
     */
    public void setScoreLabel(int scoreValue) {
        tvScore.setText("Score " + scoreValue);
        if (scoreValue == 10)
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_green_active);
        else if (scoreValue == 5)
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        else
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
    }

    private void setPetNameLabel() {
        petNameLabel.setText("Obesity has become No.1 health concern that could shorten our pet’s lifespan and make them more prone to arthritis, diabetes, high blood pressure and even cancer. We recommend you to check with your veterinarian and keep a close eye on " + petName + "’s weight regularly.");
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Implemented by the host to react to the update and summary taps.
     */
    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }
}

/*
 * Shows a dental score with a coloured image and a start button that asks the host, through
 * DentalStartListener, to move to the next dental step. The host sets the score, the listener and
 * a pager reference through setters. onViewCreated draws the score into the views bound in
 * onCreateView. The Unbinder is released in onDestroyView, and the screen name is reported through
 * SegmentUtils each time the view is created.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;

public class DentalWellnessFirstFragment extends Fragment {


    /**
     * Must be set before the start button is tapped, because the click calls it directly.
     */
    DentalStartListener dentalStartListener;
    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    int score;
    @BindView(R.id.tv_start_dental)
    TextViewPetPanionBold tvStartDental;
    ViewPager viewPager;
    private Unbinder unbinder;

    public DentalWellnessFirstFragment() {

    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setDentalStartListener(DentalStartListener dentalStartListener) {
        this.dentalStartListener = dentalStartListener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public interface DentalStartListener {
        void nextDentalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dental_wellness, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        // The click hands control to the host's listener, so the host decides which fragment
        // follows.
        tvStartDental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dentalStartListener.nextDentalFragment();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset to null means a repeated onDestroyView skips unbinding, which would otherwise
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setScoreLabel(score);
    }


    /**
     * Three bands: 10 shows green, 5 shows orange, and any other value, 0 or 7 for example, shows
     * red. The method requires the bound views to exist.
     */
    public void setScoreLabel(int score) {
        tvScore.setText("Score " + score);
        if (score == 10) {
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_green_active);

        } else if (score == 5) {
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);

        } else {
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_red_active);

        }


    }
}

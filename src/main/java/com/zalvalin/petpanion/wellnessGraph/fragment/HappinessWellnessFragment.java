/*
 * Shows a happiness score with a coloured image and a start button that moves the host's ViewPager
 * to its second page. The host sets the score, the pager and a listener through setters.
 * onViewCreated draws the score into the views bound in onCreateView, and onDestroyView releases
 * them. The screen name is reported through SegmentUtils each time the view is created.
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

public class HappinessWellnessFragment extends Fragment {


    /**
     * Stored through setDentalStartListener; the start button's click goes through viewPager
     * instead.
     */
    DentalStartListener dentalStartListener;
    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    int score;
    @BindView(R.id.tv_start_dental)
    TextViewPetPanionBold tvStartDental;
    /**
     * Must be set before the start button is tapped, because the click calls it directly.
     */
    ViewPager viewPager;
    private Unbinder unbinder;

    public HappinessWellnessFragment() {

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
        View view = inflater.inflate(R.layout.fragment_happiness_wellness, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        tvStartDental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the pager's second page, so the flow moves on without the listener.
                viewPager.setCurrentItem(1);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset to null keeps a repeated onDestroyView from unbinding twice, which would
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
     * The same mapping as the dental screen: 10 shows green and 5 shows orange. Any other value,
     * 0 included, shows red.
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

/*
 * Shows a wellness score on a ViewPager page and moves the pager to its second page when the
 * dental start text is tapped. The host sets the score, the listener and the pager through the
 * setters before the view is created. onViewCreated then draws the score. The bound views exist
 * only between onCreateView and onDestroyView.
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

public class HealthWellnessFragment extends Fragment {

    @BindView(R.id.tv_score)
    TextViewMedium tvScore;
    @BindView(R.id.iv_score_label)
    ImageView ivScoreLabel;
    @BindView(R.id.tv_start_dental)
    TextViewPetPanionBold tvStartDental;
    /**
     * Read only in onViewCreated, so setting it after the view exists changes nothing on screen
     * until the view is created again.
     */
    int score;
    DentalStartListener dentalStartListener;
    ViewPager viewPager;
    private Unbinder unbinder;

    public HealthWellnessFragment() {
        // Required empty public constructor
    }
    public void setScore(int score) {
        this.score = score;

    }
    public void setDentalStartListener(DentalStartListener dentalStartListener){
        this.dentalStartListener = dentalStartListener;
    }

    /**
     * Must be called before the dental text can be tapped, because the click handler uses this
     * pager.
     */
    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_health_wellness, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        tvStartDental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the pager's second page.
                viewPager.setCurrentItem(1);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared after unbinding because a second unbind call throws an
            // IllegalStateException.
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setScoreLabel(score);
    }

    /**
     * Picks the badge by exact value: 10 gives green, 5 gives orange, and every other value, for
     * example 7 or 0, gives red. For 7 the text reads "Score 7".
     */
    public void setScoreLabel(int score) {

        tvScore.setText("Score "+score);

        if (score == 10){
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_green_active);
        }else if(score == 5 )  {
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_orange_active);
        }else{
            ivScoreLabel.setImageResource(R.drawable.bg_wellness_red_active);
        }
    }
    public interface DentalStartListener {
        void nextDentalFragment();

    }

}

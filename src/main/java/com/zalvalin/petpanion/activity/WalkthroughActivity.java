/*
 * Pages through the tutorial fragments from WalkThroughAdapter and keeps the Next label and Skip
 * visibility matched to the current page. Both exits go through openLogin, so the flag is always
 * written before login opens.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.WalkThroughAdapter;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

/**
 * First-run tutorial: the three walkthrough pages. Skip, or Next on the last page, stores
 * "is_walk_through" (read by SplashActivity) and opens LoginActivity.
 */
public class WalkthroughActivity extends AppCompatActivity {

    ViewPager vpWalkthrough;
    TextView tvSkip;
    TextView tvNext;
    WalkThroughAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        SegmentUtils.getInstance().callScreen(this, "Tutorial");

        vpWalkthrough = findViewById(R.id.vp_walkthrough);
        tvSkip = findViewById(R.id.tv_skip);
        tvNext = findViewById(R.id.tv_next);

        adapter = new WalkThroughAdapter(getSupportFragmentManager());
        vpWalkthrough.setAdapter(adapter);
        // onPageSelected fires only when the page changes, so the first page is set up by the
        // explicit updateButtons(0) below.
        vpWalkthrough.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }
        });
        updateButtons(0);

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a count of 3, Next on position 2 gives 3, which fails the check and leaves
                // the tutorial; on earlier pages it moves forward one page.
                int next = vpWalkthrough.getCurrentItem() + 1;
                if (next < adapter.getCount()) {
                    vpWalkthrough.setCurrentItem(next);
                } else {
                    openLogin();
                }
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLogin();
            }
        });
    }

    /**
     * The last page offers "Get started" and no skip.
     */
    private void updateButtons(int position) {
        if (position == adapter.getCount() - 1) {
            tvNext.setText(R.string.wt_get_started);
            tvSkip.setVisibility(View.INVISIBLE);
        } else {
            tvNext.setText(R.string.wt_next);
            tvSkip.setVisibility(View.VISIBLE);
        }
    }

    private void openLogin() {
        // Written before leaving; finish then removes this screen so Back from login does not
        // return to the tutorial.
        SharedPreference.getInstance(this).putBoolean("is_walk_through", true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}

/*
 * Shows the vet booking confirmation screen: it inflates the layout, reports the screen name to
 * the analytics helper, binds the annotated views, and closes itself when the back arrow is
 * tapped.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class VetBookingConfirmActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_continue)
    TextViewPetPanionRegular tvContinue;
    @BindView(R.id.archiveProgress)
    ProgressBar archiveProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vet_booking_confirm);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        // Binding has to come after setContentView, because the view lookups search the layout
        // that call inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_continue})
    public void onViewClicked(View view) {
        // Each click is dispatched by the id of the tapped view, so one handler serves every id
        // listed in the annotation.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

/*
 * Shows a confirmation screen whose only handled action is a done button that closes it. onCreate
 * logs a Segment screen view, binds the views, then hides the name, title and back arrow, leaving
 * the rest of the layout and the done button visible.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ConfirmShareActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.tv_done)
    TextViewPetPanionRegular tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_share);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        ButterKnife.bind(this);
        // These hides need binding to have run first, because the fields are null before
        // ButterKnife.bind.
        tvName.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_done})
    public void onViewClicked(View view) {
        // Only tv_done has a case; a click on the bound back arrow falls through the switch with
        // no action.
        switch (view.getId()) {
            case R.id.tv_done:
                finish();
                break;
        }
    }
}

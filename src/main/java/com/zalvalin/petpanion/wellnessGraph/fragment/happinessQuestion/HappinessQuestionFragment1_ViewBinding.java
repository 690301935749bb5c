/*
 * Connects the five view fields of HappinessQuestionFragment1 to views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HappinessQuestionFragment1_ViewBinding implements Unbinder {
    private HappinessQuestionFragment1 target;

    @UiThread
    public HappinessQuestionFragment1_ViewBinding(HappinessQuestionFragment1 target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view is not of the stated
        // type, so a layout mismatch shows up when the view is created rather than on first click.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
        target.tvBehaviourIssue = Utils.findRequiredViewAsType(source, R.id.tv_behaviour_issue, "field 'tvBehaviourIssue'", TextViewPetPanionRegular.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextViewMedium.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
    }

    @Override
    public void unbind() {
        HappinessQuestionFragment1 target = this.target;
        // A second unbind throws here, which is why the fragment checks and then clears its
        // Unbinder field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvNext = null;
        target.tvBehaviourIssue = null;
        target.tvUpdate = null;
        target.tvQuestion = null;
    }
}

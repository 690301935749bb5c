/*
 * Assigns HealthQuestionFragment2's bound view fields from its inflated layout and clears them
 * again. ButterKnife.bind in the fragment returns this object as the Unbinder that onDestroyView
 * calls.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HealthQuestionFragment2_ViewBinding implements Unbinder {
    private HealthQuestionFragment2 target;

    public HealthQuestionFragment2_ViewBinding(HealthQuestionFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
        target.tvBehaviourIssue = Utils.findRequiredViewAsType(source, R.id.tv_behaviour_issue , "field 'tvBehaviourIssue'", TextViewPetPanionRegular.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update , "field 'tvUpdate'", TextViewMedium.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
    }

    @Override
    public void unbind() {
        HealthQuestionFragment2 target = this.target;
        // Unbinding works only once; a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops references to the destroyed view hierarchy while the fragment
        // itself may live on in the pager.
        target.tvBack = null;
        target.tvNext = null;
        target.tvBehaviourIssue = null;
        target.tvUpdate = null;
        target.tvQuestion = null;
    }
}

/*
 * Assigns HealthQuestionFragment4's bound view fields from the view returned by inflating its
 * layout and clears them again. The fragment stores this object as its Unbinder, and onDestroyView
 * calls it.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HealthQuestionFragment4_ViewBinding implements Unbinder {
    private HealthQuestionFragment4 target;

    public HealthQuestionFragment4_ViewBinding(HealthQuestionFragment4 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted field name appears in that error message.
        target.rvDentalAnswer = Utils.findRequiredViewAsType(source, R.id.rv_dental_answer, "field 'rvDentalAnswer'", RecyclerView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextViewMedium.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextViewMedium.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextViewPetPanionBold.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextViewPetPanionRegular.class);
    }

    @Override
    public void unbind() {
        HealthQuestionFragment4 target = this.target;
        // A second unbind call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the old view tree; the next ButterKnife.bind fills them
        // again for the new view.
        target.rvDentalAnswer = null;
        target.tvBack = null;
        target.tvNext = null;
        target.label = null;
        target.tvQuestion = null;
    }
}

/*
 * Binds the activity's views and its back-button click handler to its fields by looking each view
 * up by id under a source view, and unbind releases them again. ButterKnife.bind in the activity
 * relies on these assignments.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class VeterinaryClinicActivity_ViewBinding implements Unbinder {
    private VeterinaryClinicActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View ivBackView;

    public VeterinaryClinicActivity_ViewBinding(VeterinaryClinicActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public VeterinaryClinicActivity_ViewBinding(final VeterinaryClinicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener ignores a second click arriving right after the first,
        // so finish runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvVeteneryClinicList = Utils.findRequiredViewAsType(source, R.id.rv_vetenery_clinic_list, "field 'rvVeteneryClinicList'", RecyclerView.class);
        target.llLoadmore = Utils.findRequiredViewAsType(source, R.id.ll_loadmore, "field 'llLoadmore'", LinearLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VeterinaryClinicActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etSearch = null;
        target.rvVeteneryClinicList = null;
        target.llLoadmore = null;
        target.tvError = null;
        target.progress_bar = null;

        // Removing the listener stops it from holding on to the activity after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;


    }
}

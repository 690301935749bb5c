/*
 * Connects RegistrationActivity's fields and click handler to the views of its inflated layout.
 * The constructor finds each view, stores it in the activity's field and sends clicks on the four
 * clickable views to onViewClicked. unbind undoes all of this once and rejects a second call.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class RegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private RegistrationActivity target;

    /**
     * Clickable views kept here so unbind can remove their listeners even after the activity's
     * fields are nulled.
     */
    private View ivBackView;
    private View tvNewView;
    private View tvExperiencedView;
    private View tvSubmitView;

    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // Binds against the window's decor view, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: ButterKnife throws if the id is missing, since a click handler must be
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a second click that arrives right after the
        // first, which stops double submits or double back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Optional lookups leave the field null when the layout has no such id instead of
        // throwing.
        target.rlMain = Utils.findOptionalViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.tvLogin = Utils.findOptionalViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_new, "method 'onViewClicked'");
        target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextViewPetPanionRegular.class);
        tvNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_experienced, "method 'onViewClicked'");
        target.tvExperienced = Utils.castView(view, R.id.tv_experienced, "field 'tvExperienced'", TextView.class);
        tvExperiencedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPets = Utils.findOptionalViewAsType(source, R.id.rv_pets, "field 'rvPets'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The greeting and prompt views are required because onCreate writes to both without null
        // checks.
        target.heyNameTv = Utils.findRequiredViewAsType(source, R.id.heyNameTv, "field 'heyNameTv'", TextView.class);
        target.considerTv = Utils.findRequiredViewAsType(source, R.id.considerTv, "field 'considerTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlMain = null;
        target.tvLogin = null;
        target.ll = null;
        target.tvNew = null;
        target.tvExperienced = null;
        target.rvPets = null;
        target.tvSubmit = null;
        target.heyNameTv = null;
        target.considerTv = null;

        // Listeners are removed so the views no longer point back to the activity through them.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNewView.setOnClickListener(null);
        tvNewView = null;
        tvExperiencedView.setOnClickListener(null);
        tvExperiencedView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}

/*
 * Finds each view that HealthFragment uses in an inflated layout by ID, stores it in a field of
 * the fragment, and connects eight of those views to the fragment's onViewClicked(View). unbind
 * later undoes both steps. The constructor fills the fields in one pass through Butter Knife's
 * Utils, which throws as soon as a listed ID is missing or has the wrong type. For this reason the
 * layout must contain every ID used here. The eight clickable views are also kept in this class's
 * bound* fields. That lets unbind still reach them to clear their listeners after it has nulled
 * the fragment's fields.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class HealthFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields get filled. unbind sets it to null and uses that null to
     * reject a second unbind call on the same instance.
     */
    private HealthFragment target;

    /**
     * These references are held apart from the fragment's own fields, which unbind clears first.
     * Without them, unbind could not reach the views to detach their listeners.
     */
    private View boundIvToSkinnyView;
    private View boundIvJustRightView;
    private View boundIvRoundedView;
    private View boundIvChunkyView;
    private View boundLlVacinationDateView;
    private View boundLlTreatmentView;
    private View boundLlFleaTreatmentView;
    private View boundBntContinueView;

    /**
     * source is the view tree searched by ID. It must already be inflated when this runs. The
     * fragment's fields are assigned directly, so they cannot be private, and they are only valid
     * after this constructor returns.
     */
    public HealthFragment_ViewBinding(final HealthFragment target, View source) {
        this.target = target;

        // Clickable views use this temporary. The raw View returned by findRequiredView is both
        // cast into the field and given a listener.
        View view;
        // The description string names both the field and the method. If the ID is absent, the
        // IllegalStateException message then says which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_to_skinny, "field 'ivToSkinny' and method 'onViewClicked'");
        // castView throws if the view found at this ID is not an ImageView, so a layout change of
        // element type breaks here and not later in the fragment.
        target.ivToSkinny = Utils.castView(view, R.id.iv_to_skinny, "field 'ivToSkinny'", ImageView.class);
        boundIvToSkinnyView = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that comes before its re-enable
        // step, which is posted after the previous accepted click, has run. The flag is static, so
        // a near-simultaneous tap on another debounced view in this class is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight clickable views call the same onViewClicked(View) with the view passed
                // to doClick. The fragment has to tell the clicks apart from that view.
                target.onViewClicked(p0);
            }
        });
        // Views that are not clicked go through findRequiredViewAsType, which does the lookup and
        // the cast in one call. No extra reference is kept, because unbind only needs to null the
        // fragment's field.
        target.tvToSkinny = Utils.findRequiredViewAsType(source, R.id.tv_to_skinny, "field 'tvToSkinny'", TextView.class);
        target.tvToSkinny_1 = Utils.findRequiredViewAsType(source, R.id.tv_to_skinny_1, "field 'tvToSkinny_1'", TextView.class);
        target.llToSkinny = Utils.findRequiredViewAsType(source, R.id.ll_to_skinny, "field 'llToSkinny'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_just_right, "field 'ivJustRight' and method 'onViewClicked'");
        target.ivJustRight = Utils.castView(view, R.id.iv_just_right, "field 'ivJustRight'", ImageView.class);
        boundIvJustRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvJustRight = Utils.findRequiredViewAsType(source, R.id.tv_just_right, "field 'tvJustRight'", TextView.class);
        target.tvJustRight_1 = Utils.findRequiredViewAsType(source, R.id.tv_just_right_1, "field 'tvJustRight_1'", TextView.class);
        target.llJustRight = Utils.findRequiredViewAsType(source, R.id.ll_just_right, "field 'llJustRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_rounded, "field 'ivRounded' and method 'onViewClicked'");
        target.ivRounded = Utils.castView(view, R.id.iv_rounded, "field 'ivRounded'", ImageView.class);
        boundIvRoundedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRounded = Utils.findRequiredViewAsType(source, R.id.tv_rounded, "field 'tvRounded'", TextView.class);
        target.tvRounded_1 = Utils.findRequiredViewAsType(source, R.id.tv_rounded_1, "field 'tvRounded_1'", TextView.class);
        target.llRounded = Utils.findRequiredViewAsType(source, R.id.ll_rounded, "field 'llRounded'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_chunky, "field 'ivChunky' and method 'onViewClicked'");
        target.ivChunky = Utils.castView(view, R.id.iv_chunky, "field 'ivChunky'", ImageView.class);
        boundIvChunkyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChunky = Utils.findRequiredViewAsType(source, R.id.tv_chunky, "field 'tvChunky'", TextView.class);
        target.tvChunky_1 = Utils.findRequiredViewAsType(source, R.id.tv_chunky_1, "field 'tvChunky_1'", TextView.class);
        target.llChunky = Utils.findRequiredViewAsType(source, R.id.ll_chunky, "field 'llChunky'", LinearLayout.class);
        // App-defined classes such as TextViewMedium are checked by exact type. If the layout
        // declares a plain TextView at this ID, the cast fails and binding throws.
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextViewMedium.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.spinnerWeight = Utils.findRequiredViewAsType(source, R.id.spinner_weight, "field 'spinnerWeight'", Spinner.class);
        target.tvAllergic = Utils.findRequiredViewAsType(source, R.id.tv_allergic, "field 'tvAllergic'", TextViewMedium.class);
        // The radio buttons and their RadioGroup are bound as separate fields. The fragment can
        // therefore read the checked button directly or query the group.
        target.rbAlrgyNo = Utils.findRequiredViewAsType(source, R.id.rb_alrgy_no, "field 'rbAlrgyNo'", RadioButton.class);
        target.rbAlrgyYes = Utils.findRequiredViewAsType(source, R.id.rb_alrgy_yes, "field 'rbAlrgyYes'", RadioButton.class);
        target.rgAllergy = Utils.findRequiredViewAsType(source, R.id.rg_allergy, "field 'rgAllergy'", RadioGroup.class);
        // llAllergy is cast as a RelativeLayout even though its name starts like the LinearLayout
        // fields. The layout element at ll_allergy must stay a RelativeLayout.
        target.llAllergy = Utils.findRequiredViewAsType(source, R.id.ll_allergy, "field 'llAllergy'", RelativeLayout.class);
        target.tvHealthIssue = Utils.findRequiredViewAsType(source, R.id.tv_health_issue, "field 'tvHealthIssue'", TextViewMedium.class);
        target.rbNoHealthIssue = Utils.findRequiredViewAsType(source, R.id.rb_no_health_issue, "field 'rbNoHealthIssue'", RadioButton.class);
        target.rbSomeHealthIssue = Utils.findRequiredViewAsType(source, R.id.rb_some_health_issue, "field 'rbSomeHealthIssue'", RadioButton.class);
        target.rgHealthIssue = Utils.findRequiredViewAsType(source, R.id.rg_health_issue, "field 'rgHealthIssue'", RadioGroup.class);
        target.spinnerHealthList = Utils.findRequiredViewAsType(source, R.id.spinner_health_list, "field 'spinnerHealthList'", Spinner.class);
        target.llHealthIssue = Utils.findRequiredViewAsType(source, R.id.ll_health_issue, "field 'llHealthIssue'", RelativeLayout.class);
        target.tvDisablity = Utils.findRequiredViewAsType(source, R.id.tv_disablity, "field 'tvDisablity'", TextViewMedium.class);
        target.rvNone = Utils.findRequiredViewAsType(source, R.id.rv_none, "field 'rvNone'", RadioButton.class);
        target.rbAmputation = Utils.findRequiredViewAsType(source, R.id.rb_amputation, "field 'rbAmputation'", RadioButton.class);
        target.rbDeaf = Utils.findRequiredViewAsType(source, R.id.rb_deaf, "field 'rbDeaf'", RadioButton.class);
        target.rbBlind = Utils.findRequiredViewAsType(source, R.id.rb_blind, "field 'rbBlind'", RadioButton.class);
        target.rgDisablity = Utils.findRequiredViewAsType(source, R.id.rg_disablity, "field 'rgDisablity'", RadioGroup.class);
        target.tvVacination = Utils.findRequiredViewAsType(source, R.id.tv_vacination, "field 'tvVacination'", TextViewMedium.class);
        target.tvVacinationDate = Utils.findRequiredViewAsType(source, R.id.tv_vacination_date, "field 'tvVacinationDate'", TextView.class);
        // The whole LinearLayout row is the click target, not the date TextView inside it, so a
        // tap anywhere in the row reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_vacination_date, "field 'llVacinationDate' and method 'onViewClicked'");
        target.llVacinationDate = Utils.castView(view, R.id.ll_vacination_date, "field 'llVacinationDate'", LinearLayout.class);
        boundLlVacinationDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTreatmnet = Utils.findRequiredViewAsType(source, R.id.tv_treatmnet, "field 'tvTreatmnet'", TextViewMedium.class);
        target.tvFleaTreatmnet = Utils.findRequiredViewAsType(source, R.id.tv_flea_treatmnet, "field 'tvFleaTreatmnet'", TextViewMedium.class);
        // The field name and the ID differ here, tvTreatmentWormingDate against tv_tratment_date.
        // Searching the layout for one name will not find the other.
        target.tvTreatmentWormingDate = Utils.findRequiredViewAsType(source, R.id.tv_tratment_date, "field 'tvTreatmentWormingDate'", TextView.class);
        target.tvfleaTratmentDate = Utils.findRequiredViewAsType(source, R.id.tv_flea_tratment_date, "field 'tvfleaTratmentDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_treatment, "field 'llTreatment' and method 'onViewClicked'");
        target.llTreatment = Utils.castView(view, R.id.ll_treatment, "field 'llTreatment'", LinearLayout.class);
        boundLlTreatmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fragment field is spelled llfleaTreatment while this class's reference is
        // boundLlFleaTreatmentView. Both refer to the view at ll_flea_treatment.
        view = Utils.findRequiredView(source, R.id.ll_flea_treatment, "field 'llfleaTreatment' and method 'onViewClicked'");
        target.llfleaTreatment = Utils.castView(view, R.id.ll_flea_treatment, "field 'llfleaTreatment'", LinearLayout.class);
        boundLlFleaTreatmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMainlyEats = Utils.findRequiredViewAsType(source, R.id.tv_mainly_eats, "field 'tvMainlyEats'", TextViewMedium.class);
        target.spinnerMainlyEats = Utils.findRequiredViewAsType(source, R.id.spinner_mainly_eats, "field 'spinnerMainlyEats'", Spinner.class);
        target.tvEatingStyle = Utils.findRequiredViewAsType(source, R.id.tv_eating_style, "field 'tvEatingStyle'", TextViewMedium.class);
        // The TabLayout is only bound here and gets no tab listener from this class. Any tab
        // selection handling has to be set up by the fragment itself.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.tvMeals = Utils.findRequiredViewAsType(source, R.id.tv_meals, "field 'tvMeals'", TextViewMedium.class);
        target.rbMealFour = Utils.findRequiredViewAsType(source, R.id.rb_meal_four, "field 'rbMealFour'", RadioButton.class);
        target.rbMealOne = Utils.findRequiredViewAsType(source, R.id.rb_meal_one, "field 'rbMealOne'", RadioButton.class);
        target.rbMealTwo = Utils.findRequiredViewAsType(source, R.id.rb_meal_two, "field 'rbMealTwo'", RadioButton.class);
        target.rbMealThree = Utils.findRequiredViewAsType(source, R.id.rb_meal_three, "field 'rbMealThree'", RadioButton.class);
        target.rbMealAnytime = Utils.findRequiredViewAsType(source, R.id.rb_meal_anytime, "field 'rbMealAnytime'", RadioButton.class);
        target.rgMeals = Utils.findRequiredViewAsType(source, R.id.rg_meals, "field 'rgMeals'", RadioGroup.class);
        target.tvSnacks = Utils.findRequiredViewAsType(source, R.id.tv_snacks, "field 'tvSnacks'", TextViewMedium.class);
        target.rbSnacksZero = Utils.findRequiredViewAsType(source, R.id.rb_snacks_zero, "field 'rbSnacksZero'", RadioButton.class);
        target.rbSnacksThree = Utils.findRequiredViewAsType(source, R.id.rb_snacks_three, "field 'rbSnacksThree'", RadioButton.class);
        target.rbSnacksFour = Utils.findRequiredViewAsType(source, R.id.rb_snacks_four, "field 'rbSnacksFour'", RadioButton.class);
        target.rgSnacks = Utils.findRequiredViewAsType(source, R.id.rg_snacks, "field 'rgSnacks'", RadioGroup.class);
        // The field bntContinue is bound to the ID btn_continue. The spellings differ, so a rename
        // must update both the field and this lookup.
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'bntContinue' and method 'onViewClicked'");
        target.bntContinue = Utils.castView(view, R.id.btn_continue, "field 'bntContinue'", Button.class);
        boundBntContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup. If it throws, the constructor does not complete, so no Unbinder
        // exists while the earlier fields and listeners are already set on the fragment and its
        // views.
        target.tvIsPetName = Utils.findRequiredViewAsType(source, R.id.tv_is_pet_name, "field 'tvIsPetName'", TextViewPetPanionRegular.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local, so the instance field can be nulled first while the
        // fragment's fields are still cleared through the local.
        HealthFragment target = this.target;
        // A second unbind call finds this.target already null and throws instead of trying to null
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the old view tree be collected while the fragment object
        // itself stays alive. Any fragment code that reads these fields after unbind gets null.
        target.ivToSkinny = null;
        target.tvToSkinny = null;
        target.tvToSkinny_1 = null;
        target.llToSkinny = null;
        target.ivJustRight = null;
        target.tvJustRight = null;
        target.tvJustRight_1 = null;
        target.llJustRight = null;
        target.ivRounded = null;
        target.tvRounded = null;
        target.tvRounded_1 = null;
        target.llRounded = null;
        target.ivChunky = null;
        target.tvChunky = null;
        target.tvChunky_1 = null;
        target.llChunky = null;
        target.tvWeight = null;
        target.etWeight = null;
        target.spinnerWeight = null;
        target.tvAllergic = null;
        target.rbAlrgyNo = null;
        target.rbAlrgyYes = null;
        target.rgAllergy = null;
        target.llAllergy = null;
        target.tvHealthIssue = null;
        target.rbNoHealthIssue = null;
        target.rbSomeHealthIssue = null;
        target.rgHealthIssue = null;
        target.spinnerHealthList = null;
        target.llHealthIssue = null;
        target.tvDisablity = null;
        target.rvNone = null;
        target.rbAmputation = null;
        target.rbDeaf = null;
        target.rbBlind = null;
        target.rgDisablity = null;
        target.tvVacination = null;
        target.tvVacinationDate = null;
        target.llVacinationDate = null;
        target.tvTreatmnet = null;
        target.tvFleaTreatmnet = null;
        target.tvTreatmentWormingDate = null;
        target.tvfleaTratmentDate = null;
        target.llTreatment = null;
        target.llfleaTreatment = null;
        target.tvMainlyEats = null;
        target.spinnerMainlyEats = null;
        target.tvEatingStyle = null;
        target.tabLayout = null;
        target.tvMeals = null;
        target.rbMealFour = null;
        target.rbMealOne = null;
        target.rbMealTwo = null;
        target.rbMealThree = null;
        target.rbMealAnytime = null;
        target.rgMeals = null;
        target.tvSnacks = null;
        target.rbSnacksZero = null;
        target.rbSnacksThree = null;
        target.rbSnacksFour = null;
        target.rgSnacks = null;
        target.bntContinue = null;
        target.tvIsPetName = null;

        // Each anonymous listener holds target. If a view outlived unbind, it could keep the
        // fragment reachable and still call onViewClicked, so the listener is removed from the
        // view itself.
        boundIvToSkinnyView.setOnClickListener(null);
        boundIvToSkinnyView = null;
        boundIvJustRightView.setOnClickListener(null);
        boundIvJustRightView = null;
        boundIvRoundedView.setOnClickListener(null);
        boundIvRoundedView = null;
        boundIvChunkyView.setOnClickListener(null);
        boundIvChunkyView = null;
        boundLlVacinationDateView.setOnClickListener(null);
        boundLlVacinationDateView = null;
        boundLlTreatmentView.setOnClickListener(null);
        boundLlTreatmentView = null;
        boundLlFleaTreatmentView.setOnClickListener(null);
        boundLlFleaTreatmentView = null;
        boundBntContinueView.setOnClickListener(null);
        boundBntContinueView = null;
    }
}

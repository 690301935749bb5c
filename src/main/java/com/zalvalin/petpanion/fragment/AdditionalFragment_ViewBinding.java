/*
 * Connects an AdditionalFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id, casts it to the widget type of the matching fragment field and stores
 * it there. Six views, five toggles and the continue button, also get click listeners that all
 * forward to the fragment's one onViewClicked(View) method. Those six views are also kept in
 * private fields so unbind() can later remove their listeners. unbind() may run only once per
 * binding: it clears the target, nulls every bound fragment field and then detaches the listeners.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.suke.widget.SwitchButton;

public class AdditionalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It becomes null in unbind(), and that is how a second unbind()
     * call is detected.
     */
    private AdditionalFragment target;

    /**
     * Views that got a click listener. They are held here, not only in fragment fields, because
     * unbind() nulls those fields before it removes the listeners.
     */
    private View viewToggleVetClinic;
    private View viewTogglePersonal;
    private View viewToggleInsurance;
    private View viewToggleMicrophic;
    private View viewBtnContinue;
    private View viewToggleAutoMedicalRecord;

    /**
     * The target parameter is final because the anonymous listeners capture it. The source view
     * must contain every listed id with a compatible widget type, otherwise the required-view
     * lookup throws partway through and leaves the fragment only partly bound.
     */
    public AdditionalFragment_ViewBinding(final AdditionalFragment target, View source) {
        this.target = target;

        target.tvVetClinic = Utils.findRequiredViewAsType(source, R.id.tv_vet_clinic, "field 'tvVetClinic'", TextView.class);
        target.tvVetClinicNo = Utils.findRequiredViewAsType(source, R.id.tv_vet_clinic_no, "field 'tvVetClinicNo'", TextViewPetPanionRegular.class);
        // Lookup and cast are done as two steps so the plain View can be kept for listener
        // removal. The description string names the field and method and is used in the error if
        // the id is missing or the cast fails.
        View view = Utils.findRequiredView(source, R.id.toggle_vet_clinic, "field 'toggleVetClinic' and method 'onViewClicked'");
        target.toggleVetClinic = Utils.castView(view, R.id.toggle_vet_clinic, "field 'toggleVetClinic'", ToggleButton.class);
        viewToggleVetClinic = view;
        // A Butterknife debouncing listener drops rapid repeat clicks. Because every clickable
        // view calls the same onViewClicked, the fragment has to branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spinnerClinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
        target.llVetClinic = Utils.findRequiredViewAsType(source, R.id.ll_vet_clinic, "field 'llVetClinic'", RelativeLayout.class);
        target.tvPersonalVet = Utils.findRequiredViewAsType(source, R.id.tv_personal_vet, "field 'tvPersonalVet'", TextView.class);
        target.tvPersonalVetNo = Utils.findRequiredViewAsType(source, R.id.tv_personal_vet_no, "field 'tvPersonalVetNo'", TextViewPetPanionRegular.class);
        // The personal-vet toggle follows the same pattern, with its raw view kept in
        // viewTogglePersonal.
        View view2 = Utils.findRequiredView(source, R.id.toggle_personal, "field 'togglePersonal' and method 'onViewClicked'");
        target.togglePersonal = Utils.castView(view2, R.id.toggle_personal, "field 'togglePersonal'", ToggleButton.class);
        viewTogglePersonal = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPersonalVet = Utils.findRequiredViewAsType(source, R.id.ll_personal_vet, "field 'llPersonalVet'", LinearLayout.class);
        target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
        target.tvInsuranceNo = Utils.findRequiredViewAsType(source, R.id.tv_insurance_no, "field 'tvInsuranceNo'", TextViewPetPanionRegular.class);
        View view3 = Utils.findRequiredView(source, R.id.toggle_insurance, "field 'toggleInsurance' and method 'onViewClicked'");
        target.toggleInsurance = Utils.castView(view3, R.id.toggle_insurance, "field 'toggleInsurance'", ToggleButton.class);
        viewToggleInsurance = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spinnerInsurance = Utils.findRequiredViewAsType(source, R.id.spinner_insurance, "field 'spinnerInsurance'", Spinner.class);
        target.llInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'llInsurance'", RelativeLayout.class);
        // These EditText fields are bound only. No listener is attached, so the fragment reads
        // their text itself.
        target.etInsurance = Utils.findRequiredViewAsType(source, R.id.et_insurance, "field 'etInsurance'", EditText.class);
        target.llEtInsurance = Utils.findRequiredViewAsType(source, R.id.ll_et_insurance, "field 'llEtInsurance'", LinearLayout.class);
        target.tvMicrophic = Utils.findRequiredViewAsType(source, R.id.tv_microphic, "field 'tvMicrophic'", TextView.class);
        target.tvMicrophicNo = Utils.findRequiredViewAsType(source, R.id.tv_microphic_no, "field 'tvMicrophicNo'", TextViewPetPanionRegular.class);
        View view4 = Utils.findRequiredView(source, R.id.toggle_microphic, "field 'toggleMicrophic' and method 'onViewClicked'");
        target.toggleMicrophic = Utils.castView(view4, R.id.toggle_microphic, "field 'toggleMicrophic'", ToggleButton.class);
        viewToggleMicrophic = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.spinnerMicrophic = Utils.findRequiredViewAsType(source, R.id.spinner_microphic, "field 'spinnerMicrophic'", Spinner.class);
        target.llMicrophic = Utils.findRequiredViewAsType(source, R.id.ll_microphic, "field 'llMicrophic'", RelativeLayout.class);
        target.etMicrophic = Utils.findRequiredViewAsType(source, R.id.et_microphic, "field 'etMicrophic'", EditText.class);
        target.llEtMicrophic = Utils.findRequiredViewAsType(source, R.id.ll_et_microphic, "field 'llEtMicrophic'", LinearLayout.class);
        // The field is spelled bntContinue while the id is btn_continue. The description strings
        // follow the field's spelling, and any rename must keep both sides in step.
        View view5 = Utils.findRequiredView(source, R.id.btn_continue, "field 'bntContinue' and method 'onViewClicked'");
        target.bntContinue = Utils.castView(view5, R.id.btn_continue, "field 'bntContinue'", Button.class);
        viewBtnContinue = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDrName = Utils.findRequiredViewAsType(source, R.id.et_dr_name, "field 'etDrName'", EditText.class);
        target.tvSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_switch_label, "field 'tvSwitchLabel'", TextViewPetPanionRegular.class);
        // The SwitchButton is only bound here, with no listener. Any reaction to its state is set
        // up by the fragment.
        target.switchButtonUk = Utils.findRequiredViewAsType(source, R.id.switch_button_uk, "field 'switchButtonUk'", SwitchButton.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvSpinnerVetclinic = Utils.findRequiredViewAsType(source, R.id.tv_spinner_vetclinic, "field 'tvSpinnerVetclinic'", TextView.class);
        target.tvSpinnerInsurance = Utils.findRequiredViewAsType(source, R.id.tv_spinner_insurance, "field 'tvSpinnerInsurance'", TextView.class);
        target.tvSpinnerMicrochip = Utils.findRequiredViewAsType(source, R.id.tv_spinner_microchip, "field 'tvSpinnerMicrochip'", TextView.class);
        target.etInsuranceNonUk = Utils.findRequiredViewAsType(source, R.id.et_insurance_non_uk, "field 'etInsuranceNonUk'", EditText.class);
        target.etMicrophicNonUk = Utils.findRequiredViewAsType(source, R.id.et_microphic_non_uk, "field 'etMicrophicNonUk'", EditText.class);
        target.tvPetAutoMedicalRecord = Utils.findRequiredViewAsType(source, R.id.tv_pet_auto_medical_record, "field 'tvPetAutoMedicalRecord'", TextView.class);
        target.tvAutoMedicalRecord = Utils.findRequiredViewAsType(source, R.id.tv_auto_medical_record, "field 'tvAutoMedicalRecord'", TextViewPetPanionRegular.class);
        // This is the sixth and last view that gets a click listener. It matches the sixth saved
        // field, viewToggleAutoMedicalRecord.
        View view6 = Utils.findRequiredView(source, R.id.toggle_auto_medical_record, "field 'toggleAutoMedicalRecord' and method 'onViewClicked'");
        target.toggleAutoMedicalRecord = Utils.castView(view6, R.id.toggle_auto_medical_record, "field 'toggleAutoMedicalRecord'", ToggleButton.class);
        viewToggleAutoMedicalRecord = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAutoMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_auto_medical_record, "field 'llAutoMedicalRecord'", LinearLayout.class);
    }

    /**
     * unbind() releases every reference this binding created, so the fragment no longer points at
     * a discarded view tree.
     */
    @Override
    public void unbind() {
        AdditionalFragment target = this.target;
        // The first call sets target to null, so any later call fails here with
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        target.tvVetClinic = null;
        target.tvVetClinicNo = null;
        target.toggleVetClinic = null;
        target.spinnerClinic = null;
        target.llVetClinic = null;
        target.tvPersonalVet = null;
        target.tvPersonalVetNo = null;
        target.togglePersonal = null;
        target.llPersonalVet = null;
        target.tvInsurance = null;
        target.tvInsuranceNo = null;
        target.toggleInsurance = null;
        target.spinnerInsurance = null;
        target.llInsurance = null;
        target.etInsurance = null;
        target.llEtInsurance = null;
        target.tvMicrophic = null;
        target.tvMicrophicNo = null;
        target.toggleMicrophic = null;
        target.spinnerMicrophic = null;
        target.llMicrophic = null;
        target.etMicrophic = null;
        target.llEtMicrophic = null;
        target.bntContinue = null;
        target.etDrName = null;
        target.tvSwitchLabel = null;
        target.switchButtonUk = null;
        target.ivAdd = null;
        target.tvSpinnerVetclinic = null;
        target.tvSpinnerInsurance = null;
        target.tvSpinnerMicrochip = null;
        target.etInsuranceNonUk = null;
        target.etMicrophicNonUk = null;
        target.tvPetAutoMedicalRecord = null;
        target.tvAutoMedicalRecord = null;
        target.toggleAutoMedicalRecord = null;
        target.llAutoMedicalRecord = null;

        // The listeners are removed through the saved views, since the fragment fields are already
        // null. Removing them also stops the views from holding the listener objects, which
        // capture the fragment.
        viewToggleVetClinic.setOnClickListener(null);
        viewToggleVetClinic = null;
        viewTogglePersonal.setOnClickListener(null);
        viewTogglePersonal = null;
        viewToggleInsurance.setOnClickListener(null);
        viewToggleInsurance = null;
        viewToggleMicrophic.setOnClickListener(null);
        viewToggleMicrophic = null;
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
        viewToggleAutoMedicalRecord.setOnClickListener(null);
        viewToggleAutoMedicalRecord = null;
    }
}

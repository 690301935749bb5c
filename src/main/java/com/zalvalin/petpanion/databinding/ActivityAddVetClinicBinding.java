/*
 * Wraps a view tree inflated from activity_add_vet_clinic. The constructor runs findViewById once
 * per field, and inflate and bind are the only ways to build one. The ViewDataBinding hooks do
 * nothing because the layout declares no variables or observable fields.
 */
package com.zalvalin.petpanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.zalvalin.petpanion.R;

/**
 * Binding of layout activity_add_vet_clinic, written by hand in the shape the data binding
 * compiler generates: one field per view the activity uses, found by id, and the binding of the
 * included toolbar (include id "toolbar").
 */
public class ActivityAddVetClinicBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final View btnSave;
    public final EditText etVetClinicName;
    public final EditText etPhoneNumber;
    public final EditText etEmail;
    public final EditText etCity;
    public final EditText etCountry;
    public final EditText etPostalCode;

    /**
     * Binding of the toolbar included under id "toolbar".
     */
    public static class ToolbarBinding implements ViewBinding {
        private final View root;
        public final View ivBack;

        ToolbarBinding(View root) {
            this.root = root;
            // Looked up inside the include's root, not the screen's root.
            ivBack = root.findViewById(R.id.iv_back);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    protected ActivityAddVetClinicBinding(View root) {
        // No binding component and zero local fields, which matches onFieldChange never reporting
        // a change.
        super((Object) null, root, 0);
        // If the layout lacked the "toolbar" include, findViewById would return null and this
        // constructor would fail on it.
        toolbar = new ToolbarBinding(root.findViewById(R.id.toolbar));
        btnSave = root.findViewById(R.id.btn_save);
        etVetClinicName = root.findViewById(R.id.et_vet_clinic_name);
        etPhoneNumber = root.findViewById(R.id.et_phone_number);
        etEmail = root.findViewById(R.id.et_email);
        etCity = root.findViewById(R.id.et_city);
        etCountry = root.findViewById(R.id.et_country);
        etPostalCode = root.findViewById(R.id.et_postal_code);
    }

    public static ActivityAddVetClinicBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach getRoot(), for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_add_vet_clinic, null, false));
    }

    public static ActivityAddVetClinicBinding bind(View view) {
        return new ActivityAddVetClinicBinding(view);
    }

    /**
     * This hook and the ones below report no pending work because nothing is data-bound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

/*
 * Edits or creates a non-UK vet clinic record. An optional NonUkVetclinic passed under "object"
 * prefills the form. On save the fields are validated in order, copied into that object or a new
 * one, and returned with RESULT_OK under the same "object" key. Leaving through the toolbar back
 * icon sets no result.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.databinding.ActivityAddVetClinicBinding;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.NonUkVetclinic;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.ValidationUtils;

public class AddVetClinicActivity extends AppCompatActivity {

    ActivityAddVetClinicBinding binding;
    /**
     * Null when the caller passes no "object" extra; a new instance is then created on the first
     * valid save.
     */
    NonUkVetclinic nonUkVetclinic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_vet_clinic);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());

        // getSerializableExtra returns null when the extra is absent, and setData then leaves the
        // fields empty.
        nonUkVetclinic = (NonUkVetclinic) getIntent().getSerializableExtra("object");

        setData();

        binding.toolbar.ivBack.setOnClickListener(view -> finish());

        binding.btnSave.setOnClickListener(view -> {

            // Only the first failing check shows a toast, and nothing is returned until all pass.
            // The phone check is on exact length, so any 10 characters pass, such as "0712345678",
            // while 11 digits fail. City, country and postal code are not checked and may be
            // empty.
            if (binding.etVetClinicName.getText().toString().isEmpty()) {
                Toast.makeText(AddVetClinicActivity.this, "Please enter name", Toast.LENGTH_LONG).show();
            } else if (binding.etPhoneNumber.getText().toString().isEmpty()) {
                Toast.makeText(AddVetClinicActivity.this, "Please enter phone number", Toast.LENGTH_LONG).show();
            } else if (binding.etPhoneNumber.getText().toString().length() != 10) {
                Toast.makeText(AddVetClinicActivity.this, "Please enter valid phone number", Toast.LENGTH_LONG).show();
            } else if (binding.etEmail.getText().toString().isEmpty()) {
                Toast.makeText(AddVetClinicActivity.this, "Please enter email", Toast.LENGTH_LONG).show();
            } else if (!ValidationUtils.isValidEmailAddress(binding.etEmail.getText().toString())) {
                Toast.makeText(AddVetClinicActivity.this, "Please enter valid email address", Toast.LENGTH_LONG).show();
            } else {

                // An object that was passed in is updated rather than replaced, so any of its
                // fields this form does not edit are returned as they were.
                if (nonUkVetclinic == null)
                    nonUkVetclinic = new NonUkVetclinic();

                nonUkVetclinic.setVetClinicName(binding.etVetClinicName.getText().toString());
                nonUkVetclinic.setVetClinicCity(binding.etCity.getText().toString());
                nonUkVetclinic.setVetClinicContact(binding.etPhoneNumber.getText().toString());
                nonUkVetclinic.setVetClinicCountry(binding.etCountry.getText().toString());
                nonUkVetclinic.setVetClinicEmail(binding.etEmail.getText().toString());
                nonUkVetclinic.setVetClinicPostCode(binding.etPostalCode.getText().toString());


                Intent intent = new Intent();
                intent.putExtra("object", nonUkVetclinic);
                setResult(RESULT_OK, intent);
                finish();
            }


        });

    }

    /**
     * Called before the listeners are set, so the form is already filled when the user can first
     * tap Save.
     */
    private void setData() {
        if (nonUkVetclinic != null) {
            binding.etVetClinicName.setText(nonUkVetclinic.getVetClinicName());
            binding.etCity.setText(nonUkVetclinic.getVetClinicCity());
            binding.etCountry.setText(nonUkVetclinic.getVetClinicCountry());
            binding.etEmail.setText(nonUkVetclinic.getVetClinicEmail());
            binding.etPhoneNumber.setText(nonUkVetclinic.getVetClinicContact());
            binding.etPostalCode.setText(nonUkVetclinic.getVetClinicPostCode());
        }
    }


}

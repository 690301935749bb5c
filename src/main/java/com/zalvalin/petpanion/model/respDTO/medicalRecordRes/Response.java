/*
 * Holds the inner object of the medical record reply, with the medical_records list. The list is
 * null when that key is absent.
 */
package com.zalvalin.petpanion.model.respDTO.medicalRecordRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("medical_records")
    @Expose
    private List<MedicalRecord> medicalRecords;

    public List<MedicalRecord> getMedicalRecords() {
        return medicalRecords;
    }
}

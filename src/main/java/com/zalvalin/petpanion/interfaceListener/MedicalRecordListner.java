/*
 * Callback receiving a position together with the MedicalRecord item at that position.
 */
package com.zalvalin.petpanion.interfaceListener;

import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecord;

public interface MedicalRecordListner {

    void onDownload(int pos, MedicalRecord Item);
}

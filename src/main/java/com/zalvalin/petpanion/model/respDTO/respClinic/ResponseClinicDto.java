package com.zalvalin.petpanion.model.respDTO.respClinic;

import com.zalvalin.petpanion.model.Clinic;

/**
 * A vet clinic of the clinic search; the same record as Clinic.
 */
public class ResponseClinicDto extends Clinic {
}

/*
 * Read-only Gson model. Gson fills each nested object (slot, vet, user, specialist, payment) from
 * its JSON object, and the getters return those same instances. Because the class is Serializable,
 * Java serialization also needs every non-null nested object to be Serializable.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserSpecialistList;

import java.io.Serializable;

/**
 * A booked vet appointment as shown on the booking confirmation: vet, client, specialist, slot
 * and payment.
 */
public class ScheduleNewAppointmentResponse implements Serializable {

    /**
     * Boxed, so it is null if the key is missing.
     */
    @SerializedName("new_appointment_id")
    @Expose
    private Integer newAppointmentId;
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    /**
     * A primitive, so a missing "service_type" reads as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("service_type")
    @Expose
    private int serviceType;
    @SerializedName("appointment_time")
    @Expose
    private AppointmentTime appointmentTime;
    /**
     * Each nested object is null when its key is absent or JSON null; check before reading from
     * it.
     */
    @SerializedName("vet")
    @Expose
    private Vet vet;
    @SerializedName("user")
    @Expose
    private FindVetData user;
    @SerializedName("specialist")
    @Expose
    private VetUserSpecialistList specialist;
    @SerializedName("payment")
    @Expose
    private Payment payment;

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public int getServiceType() {
        return serviceType;
    }

    public AppointmentTime getAppointmentTime() {
        return appointmentTime;
    }

    public Vet getVet() {
        return vet;
    }

    public FindVetData getUser() {
        return user;
    }

    public VetUserSpecialistList getSpecialist() {
        return specialist;
    }

    public Payment getPayment() {
        return payment;
    }
}

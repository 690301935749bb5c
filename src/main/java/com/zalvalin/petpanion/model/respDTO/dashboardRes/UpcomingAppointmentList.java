/*
 * Carries the fields of both appointment kinds side by side; which of them are filled depends on
 * the entry. Absent object or list keys read as null, while absent primitive keys read as false or
 * 0. Every field except petName is read-only after parsing.
 */
package com.zalvalin.petpanion.model.respDTO.dashboardRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalvalin.petpanion.model.AppointmentTime;
import com.zalvalin.petpanion.model.Pet;
import com.zalvalin.petpanion.model.Vet;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.PetVetClinic;

import java.util.List;

/**
 * One appointment row: a clinic booking (isOldAppointment true) or a vet consultation. petName is
 * set by the dashboard to the joined names of the booked pets.
 */
public class UpcomingAppointmentList {

    /**
     * The JSON key isOldAppointment maps to a field named oldAppointment, so the getter is
     * isOldAppointment(). A missing key parses as false, which marks the entry as a consultation.
     */
    @SerializedName("isOldAppointment")
    @Expose
    private boolean oldAppointment;
    /**
     * appointment_id and new_appointment_id are separate keys. Both are boxed, so whichever one
     * the entry lacks is null.
     */
    @SerializedName("appointment_id")
    @Expose
    private Integer appointmentId;
    @SerializedName("new_appointment_id")
    @Expose
    private Integer newAppointmentId;
    @SerializedName("appointment_date")
    @Expose
    private String appointmentDate;
    /**
     * A primitive int, so a missing appointment_status reads as 0 and cannot be told apart from a
     * sent 0; service_type below behaves the same way.
     */
    @SerializedName("appointment_status")
    @Expose
    private int appointmentStatus;
    @SerializedName("service_type")
    @Expose
    private int serviceType;
    @SerializedName("appointment_type_name")
    @Expose
    private String appointmentTypeName;
    /**
     * A structured time object that is separate from the plain start and end strings below. Either
     * form may be absent from a given entry.
     */
    @SerializedName("appointment_time")
    @Expose
    private AppointmentTime appointmentTime;
    @SerializedName("appointment_start_time")
    @Expose
    private String appointmentStartTime;
    @SerializedName("appointment_end_time")
    @Expose
    private String appointmentEndTime;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Clinic details reuse PetVetClinic from the health wellness package, so changes to that class
     * affect this reply too.
     */
    @SerializedName("vet_clinic_detail")
    @Expose
    private PetVetClinic vetClinicDetail;
    /**
     * A list so that one booking can cover several pets. It is null when the key is absent.
     */
    @SerializedName("appointment_pet_detail")
    @Expose
    private List<AppointmentPetDetail> appointmentPetDetail;
    @SerializedName("pet")
    @Expose
    private Pet pet;
    @SerializedName("vet")
    @Expose
    private Vet vet;
    /**
     * A primitive, so an entry without enableAudioVideoButton reads as false.
     */
    @SerializedName("enableAudioVideoButton")
    @Expose
    private boolean enableAudioVideoButton;
    /**
     * Holds the access token and room name for a Twilio session. It is null when the reply has no
     * userDataForTwilio.
     */
    @SerializedName("userDataForTwilio")
    @Expose
    private UserDataForTwilio userDataForTwilio;
    @SerializedName("vet_uid")
    @Expose
    private String vetUid;
    /**
     * Also mapped to pet_name, so a value in the reply is read in but setPetName can replace it.
     * No getter is declared here.
     */
    @SerializedName("pet_name")
    @Expose
    private String petName;

    public boolean isOldAppointment() {
        return oldAppointment;
    }

    public Integer getAppointmentId() {
        return appointmentId;
    }

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getAppointmentTypeName() {
        return appointmentTypeName;
    }

    public AppointmentTime getAppointmentTime() {
        return appointmentTime;
    }

    public String getAppointmentStartTime() {
        return appointmentStartTime;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getAddress() {
        return address;
    }

    public PetVetClinic getVetClinicDetail() {
        return vetClinicDetail;
    }

    public List<AppointmentPetDetail> getAppointmentPetDetail() {
        return appointmentPetDetail;
    }

    public Pet getPet() {
        return pet;
    }

    public Vet getVet() {
        return vet;
    }

    public boolean isEnableAudioVideoButton() {
        return enableAudioVideoButton;
    }

    public UserDataForTwilio getUserDataForTwilio() {
        return userDataForTwilio;
    }

    public String getVetUid() {
        return vetUid;
    }

    /**
     * Overwrites any pet_name that came from the reply.
     */
    public void setPetName(String petName) {
        this.petName = petName;
    }
}

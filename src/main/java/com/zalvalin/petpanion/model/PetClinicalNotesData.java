/*
 * Holds one clinical note as Gson maps it to and from JSON. Each field is bound to its key through
 * @SerializedName, and the getters and setters only read or replace fields, with no checks or
 * conversion. Ids, note type and status are boxed Integer, so a missing key leaves null instead of
 * zero. List sections start as null, and timestamps and weight stay as the raw strings received.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a note also walks the nested Appointment, PresentingComplaint, Diagnosis
 * and PlanTherapy objects, so it throws NotSerializableException unless each of those classes is
 * serializable too.
 */
public class PetClinicalNotesData implements Serializable {

    @SerializedName("note_id")
    @Expose
    private Integer noteId;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a number such as 12
     * arrives as the Double 12.0, a string as a String, and null stays null, so callers must check
     * the type before casting.
     */
    @SerializedName("quick_advice_appointment_id")
    @Expose
    private Object quickAdviceAppointmentId;
    @SerializedName("new_appointment_id")
    @Expose
    private Integer newAppointmentId;
    @SerializedName("vet_user_id")
    @Expose
    private Integer vetUserId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("pet_id")
    @Expose
    private Integer petId;
    /**
     * Kept as the string received; nothing in this class parses or validates it, and the same
     * holds for weight and the three timestamp fields below.
     */
    @SerializedName("date")
    @Expose    private String date;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * When the key is absent or null, the getter returns null rather than an empty list, so
     * callers must null-check; every list section below behaves the same way.
     */
    @SerializedName("clinical_exam_finding")
    @Expose
    private List<String> clinicalExamFinding = null;
    @SerializedName("general_history")
    @Expose    private String generalHistory;
    @SerializedName("presenting_complaint")
    @Expose    private List<PresentingComplaint> presentingComplaint = null;
    /**
     * The elements of diagnostic_test are read with the same Diagnosis type as the diagnosis
     * section, so both arrays must carry objects of the shape Diagnosis maps.
     */
    @SerializedName("diagnostic_test")
    @Expose    private List<Diagnosis> diagnosticTest = null;
    @SerializedName("test_result")
    @Expose    private List<String> testResult = null;
    @SerializedName("medication")
    @Expose    private List<String> medication = null;
    @SerializedName("diagnosis")
    @Expose    private List<Diagnosis> diagnosis = null;
    @SerializedName("plan_therapy")
    @Expose    private List<PlanTherapy> planTherapy = null;
    @SerializedName("procedure_desc")
    @Expose    private List<String> procedureDesc = null;
    @SerializedName("what_we_discussed_today")
    @Expose    private List<String> whatWeDiscussedToday = null;
    @SerializedName("what_you_should_do_now")
    @Expose    private List<String> whatYouShouldDoNow = null;
    @SerializedName("what_you_should_do_look_out_for")
    @Expose    private List<String> whatYouShouldDoLookOutFor = null;

    /**
     * When note_type is absent this stays null, and unboxing it, as in int t = getNoteType(),
     * throws NullPointerException; status below follows the same rule.
     */
    @SerializedName("note_type")
    @Expose    private Integer noteType;

    @SerializedName("status")
    @Expose    private Integer status;

    @SerializedName("createdAt")
    @Expose    private String createdAt;
    @SerializedName("updatedAt")
    @Expose    private String updatedAt;
    /**
     * Object for the same reason as quickAdviceAppointmentId: a string stays a String, a JSON
     * object becomes a map, and null stays null.
     */
    @SerializedName("deletedAt")
    @Expose    private Object deletedAt;

    /**
     * The nested appointment object is mapped through the Appointment class and is null when the
     * JSON omits it.
     */
    @SerializedName("appointment")
    @Expose    private Appointment appointment;

    public Integer getNoteId() {
        return noteId;
    }

    public void setNoteId(Integer noteId) {
        this.noteId = noteId;
    }

    public Object getQuickAdviceAppointmentId() {
        return quickAdviceAppointmentId;
    }

    public void setQuickAdviceAppointmentId(Object quickAdviceAppointmentId) {
        this.quickAdviceAppointmentId = quickAdviceAppointmentId;
    }

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public void setNewAppointmentId(Integer newAppointmentId) {
        this.newAppointmentId = newAppointmentId;
    }

    public Integer getVetUserId() {
        return vetUserId;
    }

    public void setVetUserId(Integer vetUserId) {
        this.vetUserId = vetUserId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPetId() {
        return petId;
    }

    public void setPetId(Integer petId) {
        this.petId = petId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns the field's own list, not a copy, so adding to or clearing the result changes this
     * note; the other list getters do the same.
     */
    public List<String> getClinicalExamFinding() {
        return clinicalExamFinding;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * note.
     */
    public void setClinicalExamFinding(List<String> clinicalExamFinding) {
        this.clinicalExamFinding = clinicalExamFinding;
    }

    public String getGeneralHistory() {
        return generalHistory;
    }

    public void setGeneralHistory(String generalHistory) {
        this.generalHistory = generalHistory;
    }

    public List<PresentingComplaint> getPresentingComplaint() {
        return presentingComplaint;
    }

    public void setPresentingComplaint(List<PresentingComplaint> presentingComplaint) {
        this.presentingComplaint = presentingComplaint;
    }

    public List<Diagnosis> getDiagnosticTest() {
        return diagnosticTest;
    }

    public void setDiagnosticTest(List<Diagnosis> diagnosticTest) {
        this.diagnosticTest = diagnosticTest;
    }

    public List<String> getTestResult() {
        return testResult;
    }

    public void setTestResult(List<String> testResult) {
        this.testResult = testResult;
    }

    public List<Diagnosis> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<Diagnosis> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public List<PlanTherapy> getPlanTherapy() {
        return planTherapy;
    }

    public void setPlanTherapy(List<PlanTherapy> planTherapy) {
        this.planTherapy = planTherapy;
    }

    public List<String> getMedication() {
        return medication;
    }

    public void setMedication(List<String> medication) {
        this.medication = medication;
    }

    public List<String> getProcedureDesc() {
        return procedureDesc;
    }

    public void setProcedureDesc(List<String> procedureDesc) {
        this.procedureDesc = procedureDesc;
    }

    public List<String> getWhatWeDiscussedToday() {
        return whatWeDiscussedToday;
    }

    public void setWhatWeDiscussedToday(List<String> whatWeDiscussedToday) {
        this.whatWeDiscussedToday = whatWeDiscussedToday;
    }

    public List<String> getWhatYouShouldDoNow() {
        return whatYouShouldDoNow;
    }

    public void setWhatYouShouldDoNow(List<String> whatYouShouldDoNow) {
        this.whatYouShouldDoNow = whatYouShouldDoNow;
    }

    public List<String> getWhatYouShouldDoLookOutFor() {
        return whatYouShouldDoLookOutFor;
    }

    public void setWhatYouShouldDoLookOutFor(List<String> whatYouShouldDoLookOutFor) {
        this.whatYouShouldDoLookOutFor = whatYouShouldDoLookOutFor;
    }

    public Integer getNoteType() {
        return noteType;
    }

    public void setNoteType(Integer noteType) {
        this.noteType = noteType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }
}

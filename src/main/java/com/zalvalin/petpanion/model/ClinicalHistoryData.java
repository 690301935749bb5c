/*
 * Carries one clinical note for a pet as parsed from JSON by Gson. It holds identifiers linking
 * the note to an appointment, a vet user, an owner user and a pet, plus the note body, split into
 * free-text lists and lists of nested PlanTherapy, PresentingComplaint and Diagnosis objects. Gson
 * fills the fields by reflection from the @SerializedName keys, and the getters and setters return
 * and store those same list instances rather than copies. Any key missing from the JSON leaves its
 * field null, so every list and boxed number here must be null-checked before use.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null list element and the deletedAt
 * value are themselves serializable; otherwise writeObject throws NotSerializableException.
 */
public class ClinicalHistoryData implements Serializable {

    @Expose
    @SerializedName("note_id")
    private Integer noteId;

    /**
     * Two appointment ids sit side by side, and nothing here derives one from the other, so
     * callers must check which one is non-null for a given note.
     */
    @Expose
    @SerializedName("new_appointment_id")
    private Integer newAppointmentId;

    @Expose
    @SerializedName("quick_advice_appointment_id")
    private Integer quickAdviceAppointmentId;

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("weight")
    private String weight;
    /**
     * The JSON key "procedure_desc" fills the field named planTherapy, so getPlanTherapy returns
     * these procedure description strings and not the "plan_therapy" data.
     */
    @Expose
    @SerializedName("procedure_desc")
    private List<String> planTherapy = null;

    @Expose
    @SerializedName("clinical_exam_finding")
    private List<String> clinicalExamFinding;
    @Expose
    @SerializedName("general_history")
    private String generalHistory;
    @Expose
    @SerializedName("vet_user_id")
    private Integer vetUserId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("pet_id")
    private Integer petId;

    public Integer getNoteId() {
        return noteId;
    }

    public void setNoteId(Integer noteId) {
        this.noteId = noteId;
    }

    public Integer getQuickAdviceAppointmentId() {
        return quickAdviceAppointmentId;
    }

    public void setQuickAdviceAppointmentId(Integer quickAdviceAppointmentId) {
        this.quickAdviceAppointmentId = quickAdviceAppointmentId;
    }

    public Integer getNewAppointmentId() {
        return newAppointmentId;
    }

    public void setNewAppointmentId(Integer newAppointmentId) {
        this.newAppointmentId = newAppointmentId;
    }

    @Expose
    @SerializedName("plan_therapy")
    private List<PlanTherapy> procedure = null;

    @Expose
    @SerializedName("presenting_complaint")
    private List<PresentingComplaint> presentingComplaint = null;
    @Expose
    @SerializedName("diagnosis")
    private List<Diagnosis> diagnosis = null;
    /**
     * Parsed with the same Diagnosis type as the "diagnosis" list, so both JSON arrays are read
     * through that class, and any element keys Diagnosis does not declare are dropped.
     */
    @Expose
    @SerializedName("diagnostic_test")
    private List<Diagnosis> diagnosticTest;
    @Expose
    @SerializedName("test_result")
    private List<String> testResult;
    @Expose
    @SerializedName("medication")
    private List<String> medication;
    @Expose
    @SerializedName("what_we_discussed_today")
    private List<String> whatWeDiscussedToday;

    @Expose
    @SerializedName("what_you_should_do_now")
    private List<String> whatYouShouldDoNow;
    @Expose
    @SerializedName("what_you_should_do_look_out_for")
    private List<String> whatYouShouldDoLookOutFor;
    /**
     * noteType and status are Integer codes with no mapping in this class. A missing key leaves
     * them null, so compare with equals or null-check before unboxing.
     */
    @Expose
    @SerializedName("note_type")
    private Integer noteType;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: null stays null, a
     * string becomes String, a number becomes Double and an object becomes a map. Callers must
     * test the type before casting.
     */
    @Expose
    @SerializedName("deletedAt")
    private Object deletedAt;

    public List<PlanTherapy> getProcedure() {
        return procedure;
    }

    public void setProcedure(List<PlanTherapy> procedure) {
        this.procedure = procedure;
    }

    /**
     * Returns the "procedure_desc" strings despite its name, following the field mapping above.
     */
    public List<String> getPlanTherapy() {
        return planTherapy;
    }

    public void setPlanTherapy(List<String> planTherapy) {
        this.planTherapy = planTherapy;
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

    public List<String> getClinicalExamFinding() {
        return clinicalExamFinding;
    }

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

    public List<String> getMedication() {
        return medication;
    }

    public void setMedication(List<String> medication) {
        this.medication = medication;
    }

    public List<Diagnosis> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<Diagnosis> diagnosis) {
        this.diagnosis = diagnosis;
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

}

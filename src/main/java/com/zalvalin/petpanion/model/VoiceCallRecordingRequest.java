/*
 * Builds the body that reports a call recording: the call and recording identifiers, status and
 * type codes, caller and callee values, and the appointment the call belongs to, held in one of
 * two ID fields. The constructor sets all ten fields. The two appointment IDs and to are typed
 * Object, so a caller can pass null, and Gson's default settings then leave that key out.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoiceCallRecordingRequest {

    @SerializedName("call_type")
    @Expose
    private int callType;

    @SerializedName("callSid")
    @Expose
    private String callSid;

    @SerializedName("recordingSid")
    @Expose
    private String recordingSid;

    @SerializedName("recordingSidBelongsTo")
    @Expose
    private int recordingSidBelongsTo;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("new_appointment_id")
    @Expose
    private Object newAppointmentId;

    @SerializedName("quick_advice_appointment_id")
    @Expose
    private Object quickAdviceAppointmentId;

    /**
     * from is a plain int and is always written, while to is an Object that may be null or hold
     * any value the constructor received.
     */
    @SerializedName("from")
    @Expose
    private int from;

    @SerializedName("to")
    @Expose
    private Object to;

    @SerializedName("callFrom")
    @Expose
    private int callFrom;

    /**
     * Parameter order differs from field order, and from and to are separated. The adjacent int
     * parameters from, recordingSidBelongsTo and callType accept each other's values without a
     * compile error. For example, passing 42 as newAppointmentId and null as
     * quickAdviceAppointmentId writes new_appointment_id as 42 and no quick_advice_appointment_id
     * key.
     */
    public VoiceCallRecordingRequest(int status, String callSid, String recordingSid, int from, int recordingSidBelongsTo, int callType, Object newAppointmentId, Object quickAdviceAppointmentId, int callFrom, Object to) {

        this.status = status;
        this.callSid = callSid;
        this.recordingSid = recordingSid;
        this.from = from;
        this.recordingSidBelongsTo = recordingSidBelongsTo;
        this.callType = callType;
        this.newAppointmentId = newAppointmentId;
        this.quickAdviceAppointmentId = quickAdviceAppointmentId;
        this.callFrom = callFrom;
        this.to = to;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCallSid() {
        return callSid;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public String getRecordingSid() {
        return recordingSid;
    }

    public void setRecordingSid(String recordingSid) {
        this.recordingSid = recordingSid;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getRecordingSidBelongsTo() {
        return recordingSidBelongsTo;
    }

    public void setRecordingSidBelongsTo(int recordingSidBelongsTo) {
        this.recordingSidBelongsTo = recordingSidBelongsTo;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }


    public Object getNewAppointmentId() {
        return newAppointmentId;
    }

    /**
     * Takes an int, which is boxed to Integer, so once called no setter can make the field null
     * again; only a new object can. setQuickAdviceAppointmentId and setTo behave the same way.
     */
    public void setNewAppointmentId(int newAppointmentId) {
        this.newAppointmentId = newAppointmentId;
    }

    public Object getQuickAdviceAppointmentId() {
        return quickAdviceAppointmentId;
    }

    public void setQuickAdviceAppointmentId(int quickAdviceAppointmentId) {
        this.quickAdviceAppointmentId = quickAdviceAppointmentId;
    }

    public int getCallFrom() {
        return callFrom;
    }

    public void setCallFrom(int callFrom) {
        this.callFrom = callFrom;
    }

    public Object getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }
}

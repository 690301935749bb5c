package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One coded clinical term of a note ("diagnosis", "diagnostic_test"): term_id, term_name and
 * venom_code. PresentingComplaint and PlanTherapy are terms of the same shape.
 */
public class Diagnosis implements Serializable {

    @SerializedName("term_id")
    @Expose
    private Integer termId;
    @SerializedName("term_name")
    @Expose
    private String termName;
    @SerializedName("venom_code")
    @Expose
    private String venomCode;

    public Integer getTermId() {
        return termId;
    }

    public void setTermId(Integer termId) {
        this.termId = termId;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getVenomCode() {
        return venomCode;
    }

    public void setVenomCode(String venomCode) {
        this.venomCode = venomCode;
    }
}

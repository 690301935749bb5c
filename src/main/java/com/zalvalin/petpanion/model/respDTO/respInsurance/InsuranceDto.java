/*
 * One insurance company of a list, mapped from insurance_company_id and insurance_company_name;
 * there are no setters, so only parsing fills the two fields.
 */
package com.zalvalin.petpanion.model.respDTO.respInsurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceDto {

    @SerializedName("insurance_company_id")
    @Expose
    private Integer insuranceCompanyId;
    @SerializedName("insurance_company_name")
    @Expose
    private String insuranceCompanyName;

    public Integer getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }
}

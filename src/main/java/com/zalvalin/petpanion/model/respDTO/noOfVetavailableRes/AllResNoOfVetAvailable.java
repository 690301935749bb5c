/*
 * Holds a reply that uses a status key instead of success, so its flag is read through isStatus.
 * The response key parses into NoOfVetAvailableRes.
 */
package com.zalvalin.petpanion.model.respDTO.noOfVetavailableRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllResNoOfVetAvailable {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("response")
    @Expose
    private NoOfVetAvailableRes noOfVetAvailableRes;

    public boolean isStatus() {
        return status;
    }

    public NoOfVetAvailableRes getNoOfVetAvailableRes() {
        return noOfVetAvailableRes;
    }
}

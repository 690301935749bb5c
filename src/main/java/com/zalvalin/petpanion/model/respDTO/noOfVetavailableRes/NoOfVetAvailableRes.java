/*
 * Holds vet availability counts that Gson decodes from a JSON response. Each int field is filled
 * from the key in its SerializedName, so the Java names differ from the wire names, and renaming a
 * field leaves the mapping intact. The counts are primitive ints, so a missing key reads as 0 and
 * cannot be told apart from a real zero.
 */
package com.zalvalin.petpanion.model.respDTO.noOfVetavailableRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoOfVetAvailableRes implements Serializable {

    @SerializedName("onlineForVideoCall")
    @Expose
    private int availableForVideoCall;
    @SerializedName("onlineForAudioCall")
    @Expose
    private int availableForAudioCall ;
    @SerializedName("availableForSchedule")
    @Expose
    private int availableForSchedule ;
    /**
     * Filled from totalVetsonline; nothing here checks it against the other three counts.
     */
    @SerializedName("totalVetsonline")
    @Expose
    private int totalVetsAvailable;

    public int getAvailableForVideoCall() {
        return availableForVideoCall;
    }

    public void setAvailableForVideoCall(int availableForVideo) {
        this.availableForVideoCall = availableForVideo;
    }

    public int getAvailableForAudioCall() {
        return availableForAudioCall;
    }

    public void setAvailableForAudioCall(int availableForAudio) {
        this.availableForAudioCall = availableForAudio;
    }

    public int getAvailableForSchedule() {
        return availableForSchedule;
    }

    public int getTotalVetsAvailable() {
        return totalVetsAvailable;
    }

    public void setTotalVetsAvailable(int totalVetsAvailable) {
        this.totalVetsAvailable = totalVetsAvailable;
    }
}

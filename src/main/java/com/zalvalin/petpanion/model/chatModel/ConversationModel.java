/*
 * Holds one chat conversation summary: a numeric date, the last message text, two user IDs and an
 * integer message type, read and written through plain getters and setters with no checks. It
 * implements Serializable and has no Gson annotations.
 */
package com.zalvalin.petpanion.model.chatModel;

import java.io.Serializable;

public class ConversationModel implements Serializable {
    double date;
    /**
     * The strings start empty rather than null, so a fresh instance returns "" from these getters
     * until a setter stores some other value.
     */
    String lastMessage = "", myUID = "", otherUID = "";
    int messageType = 0;


    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getMyUID() {
        return myUID;
    }

    public void setMyUID(String myUID) {
        this.myUID = myUID;
    }

    public String getOtherUID() {
        return otherUID;
    }

    public void setOtherUID(String otherUID) {
        this.otherUID = otherUID;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}

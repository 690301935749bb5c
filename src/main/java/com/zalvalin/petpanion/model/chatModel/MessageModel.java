package com.zalvalin.petpanion.model.chatModel;

import java.io.Serializable;

/**
 * One chat message as stored in the realtime database under message/<conversation>/<key>. The
 * database writes and reads it through its getters and setters, so each stored value has both.
 */
public class MessageModel implements Serializable {
    double date;
    String message = "", userID = "";
    int messageType = 0;

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}

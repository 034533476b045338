/*
 * Holds one questionnaire attached to a message: its name, completion state, numeric type and line
 * number, plus the message id, status and mode set later. It is carried across Android components
 * as a Parcelable. writeToParcel and the parcel constructor share one field order, so a field
 * added to one must be added to the other at the same position.
 */
package org.kp.m.messages.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageQuestionnaireInfo implements Parcelable{
    public String name = null;
    public String status = null;
    public boolean completed;
    public int type;
    public int lineNumber;
    public String messageId;
    public String mode;

    /**
     * Leaves status, messageId and mode null, so getMode falls back to the type until mode is
     * assigned or read from a parcel.
     */
    public MessageQuestionnaireInfo(String name, boolean completed, int type, int lineNumber) {
        this.name = name;
        this.completed = completed;
        this.type = type;
        this.lineNumber = lineNumber;

    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getMessageId() {
        return messageId;
    }

    // Without an explicit mode, the mode follows from the attachment type.
    public String getMode() {
        // For example, with mode null, type 2 gives questionnaire, type 3 gives histques and type
        // 1 gives an empty string; any non-null mode is returned unchanged.
        return mode != null ? mode : (type == 2 ? "questionnaire" : type == 3 ? "histques" : "");
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(status);
        // completed goes through writeValue as a Boolean so the parcel constructor can read it
        // back with readValue and unbox it.
        dest.writeValue(completed);
        dest.writeInt(type);
        dest.writeInt(lineNumber);
        dest.writeString(messageId);
        dest.writeString(mode);
    }

    public MessageQuestionnaireInfo(Parcel in) {
        name = in.readString();
        status = in.readString();
        completed = ((Boolean) in.readValue(getClass().getClassLoader()));
        type = in.readInt();
        lineNumber = in.readInt();
        messageId = in.readString();
        mode = in.readString();
    }

    public static final Creator<MessageQuestionnaireInfo> CREATOR = new Creator<MessageQuestionnaireInfo>() {
        @Override
        public MessageQuestionnaireInfo createFromParcel(Parcel source) {
            return new MessageQuestionnaireInfo(source);
        }

        @Override
        public MessageQuestionnaireInfo[] newArray(int size) {
            return new MessageQuestionnaireInfo[size];
        }
    };
}

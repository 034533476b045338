/*
 * Records a message-sent change and the provider it went to, and carries both between screens
 * through a Parcel. The parcel holds the change type number, then the single-recipient flag, then
 * the recipient, and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A change that sent a message, with the provider it went to when the server names one.
 */
public class MessageSentChange extends ToDoChangeItem implements Parcelable {

    /**
     * Set by the caller and kept as given. A recipient alone is not enough for hasRecipient,
     * because this flag must also be true.
     */
    private final boolean singleRecipientInfoAvailable;
    private final MessageRecipient recipient;

    public MessageSentChange(ChangeType type, boolean singleRecipientInfoAvailable, MessageRecipient recipient) {
        super(type);
        this.singleRecipientInfoAvailable = singleRecipientInfoAvailable;
        this.recipient = recipient;
    }

    protected MessageSentChange(Parcel in) {
        super(ChangeType.fromInt(in.readInt()));
        singleRecipientInfoAvailable = in.readInt() != 0;
        recipient = in.readParcelable(MessageRecipient.class.getClassLoader());
    }

    /** Whether the server named the one provider the message went to. */
    public boolean hasRecipient() {
        return singleRecipientInfoAvailable && recipient != null;
    }

    public MessageRecipient getRecipient() {
        return recipient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as 0, which ChangeType.fromInt reads back as UNKNOWN, so the copy
        // never has a null type.
        dest.writeInt(changeActionType == null ? 0 : changeActionType.getValue());
        dest.writeInt(singleRecipientInfoAvailable ? 1 : 0);
        // When there is no recipient this writes null, the reader gets null back, and hasRecipient
        // on the copy is false.
        dest.writeParcelable(recipient, flags);
    }

    public static final Creator<MessageSentChange> CREATOR = new Creator<MessageSentChange>() {
        @Override
        public MessageSentChange createFromParcel(Parcel in) {
            return new MessageSentChange(in);
        }

        @Override
        public MessageSentChange[] newArray(int size) {
            return new MessageSentChange[size];
        }
    };
}

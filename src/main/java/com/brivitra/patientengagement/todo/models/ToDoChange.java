/*
 * Holds a to-do change as Gson reads it from the server and passes it between screens as a Parcel.
 * After parsing, initialize() must run once to turn changeActions into changeItems. Until then
 * changeItems is the empty list set by the field initializer, because Gson builds the object
 * through the no-argument constructor. Only changeItems goes into the parcel, not changeActions,
 * so a copy read from a parcel has its items but no actions, and calling initialize() on such a
 * copy leaves it with no items.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One entry of the to-do changes list: when it happened, why, whether the patient has seen it,
 * and what it did. initialize() turns the server's change actions into change items.
 */
public class ToDoChange implements Parcelable {
    @SerializedName("ChangeID")
    private String changeId;
    @SerializedName("ChangeDAT")
    private String changeDat;
    @SerializedName("Date")
    private Date date;
    @SerializedName("Viewed")
    private boolean viewed;
    @SerializedName("Reason")
    private String reason;
    @SerializedName("ChangeActions")
    private List<TaskChangeResponse> changeActions;

    /**
     * Transient, so Gson neither reads nor writes it. Both getChangeItems and getChangeItemsOfType
     * work from this list.
     */
    private transient List<ToDoChangeItem> changeItems = new ArrayList<>();

    public ToDoChange() {
    }

    protected ToDoChange(Parcel in) {
        changeId = in.readString();
        changeDat = in.readString();
        // Long.MIN_VALUE stands for a null date, matching what writeToParcel writes.
        long time = in.readLong();
        date = time == Long.MIN_VALUE ? null : new Date(time);
        viewed = in.readInt() != 0;
        reason = in.readString();
        changeItems = new ArrayList<>();
        // The item count comes first, then that many items, each read with the Creator of the
        // class it was written as.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            ToDoChangeItem item = in.readParcelable(ToDoChangeItem.class.getClassLoader());
            // A null item is left out, so the list can end up shorter than the count.
            if (item != null) {
                changeItems.add(item);
            }
        }
    }

    /** Builds the change items from the server's actions; actions of unknown types are skipped. */
    public void initialize() {
        // A new list replaces the old one, so running initialize() twice does not double the
        // items.
        changeItems = new ArrayList<>();
        if (changeActions != null) {
            for (TaskChangeResponse action : changeActions) {
                ToDoChangeItem item = action.createChange();
                if (item != null) {
                    changeItems.add(item);
                }
            }
        }
    }

    public String getChangeId() {
        return changeId;
    }

    public String getChangeDat() {
        return changeDat;
    }

    public Date getDate() {
        return date;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the live list, not a copy. Changes made to it show up in the parcel this object
     * writes.
     */
    public List<ToDoChangeItem> getChangeItems() {
        return changeItems;
    }

    /** The change items of the given class, in order. */
    public <T extends ToDoChangeItem> List<T> getChangeItemsOfType(Class<T> type) {
        List<T> items = new ArrayList<>();
        for (ToDoChangeItem item : changeItems) {
            // isInstance also matches subclasses, and cast keeps the result typed. For example,
            // MessageSentChange.class yields only the message-sent items.
            if (type.isInstance(item)) {
                items.add(type.cast(item));
            }
        }
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(changeId);
        dest.writeString(changeDat);
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        dest.writeInt(viewed ? 1 : 0);
        dest.writeString(reason);
        dest.writeInt(changeItems.size());
        for (ToDoChangeItem item : changeItems) {
            dest.writeParcelable(item, flags);
        }
    }

    public static final Creator<ToDoChange> CREATOR = new Creator<ToDoChange>() {
        @Override
        public ToDoChange createFromParcel(Parcel in) {
            return new ToDoChange(in);
        }

        @Override
        public ToDoChange[] newArray(int size) {
            return new ToDoChange[size];
        }
    };
}

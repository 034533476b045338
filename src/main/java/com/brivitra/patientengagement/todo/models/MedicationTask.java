/*
 * Holds one medication bucket: the grouped dose tasks it inherits, the day it falls on, its
 * composite items and outside medication entries, and two display flags, all filled by Gson from
 * the server's JSON. The to-do list (ListItem) sorts the bucket and places it as overdue, today or
 * future by getDate. The Parcel constructor and writeToParcel must stay in step: the inherited
 * group fields come first, then this class's fields in a fixed order.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The medication doses due in one time-of-day group on one day (a "meds bucket"): its tasks,
 * the medications given by dose groups, and medications recorded outside the list.
 */
public class MedicationTask extends GroupedItems implements Parcelable {
    @SerializedName("Date")
    private Date date;
    @SerializedName("CompositeItems")
    private List<CompositeItem> compositeItems = new ArrayList<>();
    @SerializedName("MedicationEntries")
    private List<MedicationEntry> medicationEntries = new ArrayList<>();
    @SerializedName("IsReadOnly")
    private boolean readOnly;
    @SerializedName("ShowOverdue")
    private boolean displaySetting;

    protected MedicationTask(Parcel in) {
        // The inherited group fields are read first because writeToParcel writes them first
        // through writeGroup.
        super(in);
        long time = in.readLong();
        // Long.MIN_VALUE stands for a missing date, as written below.
        date = time == Long.MIN_VALUE ? null : new Date(time);
        // The lists are already non-null from their initializers, which run right after super(in),
        // so readTypedList can fill them.
        in.readTypedList(compositeItems, CompositeItem.CREATOR);
        in.readTypedList(medicationEntries, MedicationEntry.CREATOR);
        readOnly = in.readInt() != 0;
        displaySetting = in.readInt() != 0;
    }

    public Date getDate() {
        return date;
    }

    public List<CompositeItem> getCompositeItems() {
        return compositeItems;
    }

    public List<MedicationEntry> getMedicationEntries() {
        return medicationEntries;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /** Whether the bucket's overdue doses are shown. */
    public boolean getDisplaySetting() {
        return displaySetting;
    }

    /** How many doses can still be marked taken. */
    public int getEligibleTaskCount() {
        return getTaskCount(true);
    }

    /** How many doses the bucket has; only open, actionable ones when eligibleOnly. */
    public int getTaskCount(boolean eligibleOnly) {
        if (!eligibleOnly) {
            return tasks.size();
        }
        int count = 0;
        for (TodoTask task : tasks) {
            // Example: three doses, one finished and one not actionable, give 1 here, and give 3
            // when eligibleOnly is false.
            if (task.isActionable() && !task.isFinished()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's order: the group fields, the date, the composite items, the
        // entries, and then the two flags.
        writeGroup(dest, flags);
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        dest.writeTypedList(compositeItems);
        dest.writeTypedList(medicationEntries);
        dest.writeInt(readOnly ? 1 : 0);
        dest.writeInt(displaySetting ? 1 : 0);
    }

    public static final Creator<MedicationTask> CREATOR = new Creator<MedicationTask>() {
        @Override
        public MedicationTask createFromParcel(Parcel in) {
            return new MedicationTask(in);
        }

        @Override
        public MedicationTask[] newArray(int size) {
            return new MedicationTask[size];
        }
    };
}

/*
 * Keeps when a medication outside the task list was given. Gson fills the date by its serialized
 * name, and the Parcelable methods carry it between Android components as a single long.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A medication taken outside the task list (recorded as given), with when it was given.
 */
public class MedicationEntry implements Parcelable {
    @SerializedName("Date")
    private Date date;

    protected MedicationEntry(Parcel in) {
        long time = in.readLong();
        // Long.MIN_VALUE marks a missing date, matching writeToParcel, so a null date comes back
        // as null rather than as a date at that instant.
        date = time == Long.MIN_VALUE ? null : new Date(time);
    }

    public Date getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
    }

    public static final Creator<MedicationEntry> CREATOR = new Creator<MedicationEntry>() {
        @Override
        public MedicationEntry createFromParcel(Parcel in) {
            return new MedicationEntry(in);
        }

        @Override
        public MedicationEntry[] newArray(int size) {
            return new MedicationEntry[size];
        }
    };
}

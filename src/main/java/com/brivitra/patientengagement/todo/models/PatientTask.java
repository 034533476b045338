/*
 * Holds one patient-made task as Gson reads it from the server, lets the editing screens change
 * its name, description, start date and repeat type, and moves it between screens as a Parcel.
 * clone() reuses the parcel code: it writes the task to a fresh Parcel and reads it back through
 * the Parcel constructor, so the copy holds exactly the fields writeToParcel writes. The field
 * order in writeToParcel and in the Parcel constructor must stay the same.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A task the patient made: its name, description, first date and how it repeats (repeat type 1:
 * only once; otherwise every schedule cycle length days at the schedule's due time).
 */
public class PatientTask implements Parcelable, Cloneable {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("StartDate")
    private Date startDate;
    @SerializedName("NextDueDate")
    private Date nextDueDate;
    @SerializedName("RepeatType")
    private int repeatType;
    @SerializedName("RepeatSchedule")
    private RepeatSchedule schedule;

    /**
     * Only the schedule is set. The id, name, description and both dates stay null, and repeatType
     * stays 0, which isOnce treats as repeating because only 1 means once.
     */
    public PatientTask(RepeatSchedule schedule) {
        this.schedule = schedule;
    }

    protected PatientTask(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // Long.MIN_VALUE is the mark writeToParcel uses for a null date, so it reads back as null
        // here.
        long start = in.readLong();
        startDate = start == Long.MIN_VALUE ? null : new Date(start);
        long next = in.readLong();
        nextDueDate = next == Long.MIN_VALUE ? null : new Date(next);
        repeatType = in.readInt();
        schedule = in.readParcelable(RepeatSchedule.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getNextDueDate() {
        return nextDueDate;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    /** Whether the task happens only once. */
    public boolean isOnce() {
        return repeatType == 1;
    }

    public RepeatSchedule getSchedule() {
        return schedule;
    }

    /** A copy to edit; the schedule is copied too, so edits leave this task as it was. */
    @Override
    public PatientTask clone() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Rewinds to the start so the constructor reads from the first field written rather
            // than from the end of the data.
            parcel.setDataPosition(0);
            return new PatientTask(parcel);
        } finally {
            // Returns the Parcel to the pool after the copy is built or after a read throws.
            parcel.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(startDate == null ? Long.MIN_VALUE : startDate.getTime());
        dest.writeLong(nextDueDate == null ? Long.MIN_VALUE : nextDueDate.getTime());
        dest.writeInt(repeatType);
        // The schedule goes out with its own parcel code and is read back through RepeatSchedule's
        // class loader. A null schedule reads back as null.
        dest.writeParcelable(schedule, flags);
    }

    public static final Creator<PatientTask> CREATOR = new Creator<PatientTask>() {
        @Override
        public PatientTask createFromParcel(Parcel in) {
            return new PatientTask(in);
        }

        @Override
        public PatientTask[] newArray(int size) {
            return new PatientTask[size];
        }
    };
}

package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A time-of-day group that tasks are reminded in (morning, midday, ...): its id, its name, the
 * time the organization set for it and the time the patient chose instead, if any.
 */
public class ReminderGroup implements Parcelable {

    /** The groups the server knows, by id. */
    public enum TimeOfDay {
        MORNING(1),
        MIDDAY(2),
        AFTERNOON(3),
        EVENING(4),
        BEDTIME(5),
        AS_NEEDED(6),
        ANYTIME(7),
        OTHER(8);

        private final long id;

        TimeOfDay(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    @SerializedName("ID")
    private long id;
    @SerializedName("Name")
    private String displayName;
    @SerializedName("DefaultTime")
    private Date defaultTime;
    @SerializedName("PersonalizedTime")
    private Date customTime;

    protected ReminderGroup(Parcel in) {
        id = in.readLong();
        displayName = in.readString();
        long time = in.readLong();
        defaultTime = time == Long.MIN_VALUE ? null : new Date(time);
        time = in.readLong();
        customTime = time == Long.MIN_VALUE ? null : new Date(time);
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Date getDefaultTime() {
        return defaultTime;
    }

    /** The time the patient chose for the group; null when the group keeps its default. */
    public Date getCustomTime() {
        return customTime;
    }

    public void setTime(Date time) {
        this.customTime = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(displayName);
        dest.writeLong(defaultTime == null ? Long.MIN_VALUE : defaultTime.getTime());
        dest.writeLong(customTime == null ? Long.MIN_VALUE : customTime.getTime());
    }

    public static final Creator<ReminderGroup> CREATOR = new Creator<ReminderGroup>() {
        @Override
        public ReminderGroup createFromParcel(Parcel in) {
            return new ReminderGroup(in);
        }

        @Override
        public ReminderGroup[] newArray(int size) {
            return new ReminderGroup[size];
        }
    };
}

/*
 * Describes how a task repeats: a repeat kind kept as its integer code, a cycle length, and a due
 * time in seconds since the start of the day. Without other input it is a RepeatInDays schedule
 * with a cycle of 1, due at 43200 seconds. Gson fills it from JSON and Parcelable carries it
 * between components. The type code has no accessor here; RepeatType maps codes to kinds.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RepeatSchedule implements Parcelable {

    @SerializedName("Type")
    private int type = RepeatType.RepeatInDays.getValue();

    @SerializedName("CycleLength")
    private int cycleLength = 1;

    @SerializedName("DueTimeInSeconds")
    private int dueTimeInSeconds = 43200; //12 noon default

    public RepeatSchedule() {
    }

    public int getCycleLength() {
        return cycleLength;
    }

    public int getDueTimeInSeconds() {

        return dueTimeInSeconds;
    }

    public void setDueTimeInSeconds(int dueTimeInSeconds) { this.dueTimeInSeconds = dueTimeInSeconds;}

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
    }

    public enum RepeatType {
        RepeatInDays(1),
        WeeklySameTime(2),
        WeeklyDifferentTime(3),
        UNKNOWN(00);

        private int _value;

        RepeatType(int Value) {
            this._value = Value;
        }

        /**
         * Scans every constant and returns the first whose code equals id. Any unmatched id, e.g.
         * 7, yields UNKNOWN, and id 0 matches UNKNOWN's own code.
         */
        public static RepeatType fromId(long id) {
            RepeatType retval = RepeatType.UNKNOWN; //default
            for (RepeatType type : RepeatType.values()) {
                if (type.getValue() == id) {
                    retval = type;
                    break;
                }
            }
            return retval;
        }

        public int getValue() {
            return _value;
        }

        public void setValue(int value) {
            this._value = value;
        }
    }

    /**
     * Reads cycle length, due time, then type, the same order writeToParcel uses. Changing only
     * one side would shift every field.
     */
    public RepeatSchedule(Parcel in) {
        cycleLength = in.readInt();
        dueTimeInSeconds = in.readInt();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cycleLength);
        dest.writeInt(dueTimeInSeconds);
        dest.writeInt(type);
    }

    public static final Creator<RepeatSchedule> CREATOR = new Creator<RepeatSchedule>() {
        @Override
        public RepeatSchedule createFromParcel(Parcel in) {
            return new RepeatSchedule(in);
        }

        @Override
        public RepeatSchedule[] newArray(int size) {
            return new RepeatSchedule[size];
        }
    };
}

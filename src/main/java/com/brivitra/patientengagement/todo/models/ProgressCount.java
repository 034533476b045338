/*
 * Holds a count of completed versus total items for one task category. Gson fills it from JSON,
 * and Android passes it between components as a Parcelable. The category is stored as its raw
 * integer code and is turned into a TaskCategory only when read. The parcel constructor and
 * writeToParcel must keep the same field order: category, complete, total.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProgressCount implements Parcelable {
    @SerializedName("ContentType")
    private int contentType;

    @SerializedName("Complete")
    private int complete = 0;

    @SerializedName("Total")
    private int total = 0;

    public ProgressCount(){
    }

    public MedicationEvent.TaskCategory getContentType() {
        return MedicationEvent.TaskCategory.fromCategoryValue(contentType);
    }

    public int getComplete() {
        return complete;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Both counts at zero give 0. A zero total with a nonzero complete count gives NaN, so callers
     * must handle NaN. Otherwise the result is complete divided by total, e.g. 3 of 4 gives 0.75.
     */
    public float getProgressFraction(){
        if (total == 0 && complete == 0) {
            return 0; //Default to 0 when totals are undefined
        } else if (total == 0){
            return Float.NaN; //No meaningful fraction without a total
        }else {
            return (float) complete / total;
        }
    }

    /**
     * Reads the three ints in exactly the order writeToParcel writes them.
     */
    public ProgressCount(Parcel in){
        contentType = in.readInt();
        complete = in.readInt();
        total = in.readInt();
    }

    public ProgressCount(MedicationEvent.TaskCategory type){
        contentType = (int)type.getLongValue();
        complete = 0;
        total = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentType);
        dest.writeInt(complete);
        dest.writeInt(total);
    }

    public static final Creator<ProgressCount> CREATOR = new Creator<ProgressCount>() {
        @Override
        public ProgressCount createFromParcel(Parcel in) {
            return new ProgressCount(in);
        }

        @Override
        public ProgressCount[] newArray(int size) {
            return new ProgressCount[size];
        }
    };
}

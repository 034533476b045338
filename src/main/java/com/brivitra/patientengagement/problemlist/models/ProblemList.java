/*
 * Wraps the payload's "ProblemList" array and parcels it as a typed array. Each element goes
 * through Problem.writeToParcel on the way out and Problem.CREATOR on the way back.
 */
package com.brivitra.patientengagement.problemlist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProblemList implements Parcelable {

    @SerializedName("ProblemList")
    private final Problem[] problemList;

    public Problem[] getProblemList() {
        return problemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the array length and then each Problem, which is the layout createTypedArray
        // expects when reading.
        dest.writeTypedArray(this.problemList, flags);
    }

    public ProblemList(Parcel in) {
        this.problemList = in.createTypedArray(Problem.CREATOR);
    }

    /**
     * The marker is ignored, and CREATOR passes null.
     */
    public ProblemList(Parcel in, ProblemListParcelMarker marker) {
        this(in);
    }

    public static final Parcelable.Creator<ProblemList> CREATOR = new Parcelable.Creator<ProblemList>() {
        @Override
        public ProblemList createFromParcel(Parcel source) {
            return new ProblemList(source, null);
        }

        @Override
        public ProblemList[] newArray(int size) {
            return new ProblemList[size];
        }
    };
}

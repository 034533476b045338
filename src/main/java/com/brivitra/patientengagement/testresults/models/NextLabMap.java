/*
 * Carries an organization, the ID of its next item and a done flag. Gson fills it from JSON, and
 * it can be written to a Parcel and rebuilt from one, which is how it moves inside
 * TestResultsPage.
 */
package com.brivitra.patientengagement.testresults.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NextLabMap implements Parcelable{

    @SerializedName("Organization")
    private final TestResultsOrganization organization;
    @SerializedName("NextItemID")
    private final String nextItemId;
    @SerializedName("Done")
    private final boolean done;

    /**
     * Reads fields in the same order writeToParcel writes them. The flag travels as the string
     * TRUE or FALSE, and anything other than exactly TRUE, including null, reads back as false.
     */
    public NextLabMap(Parcel in){
        this.organization = in.readParcelable(TestResultsOrganization.class.getClassLoader());
        this.nextItemId = in.readString();
        this.done = "TRUE".equals(in.readString());
    }

    public static final Creator<NextLabMap> CREATOR = new Creator<NextLabMap>() {
        @Override
        public NextLabMap createFromParcel(Parcel in) {
            return new NextLabMap(in);
        }

        @Override
        public NextLabMap[] newArray(int size) {
            return new NextLabMap[size];
        }
    };

    public String getNextItemId() {
        return nextItemId;
    }

    public TestResultsOrganization getOrganization() {
        return organization;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.organization, flags);
        dest.writeString(nextItemId);
        dest.writeString(done ? "TRUE" : "FALSE");
    }
}

/*
 * Holds one page of test results from the JSON response: the results, per-organization paging
 * maps, a next-lab link and a visibility string. It can be written to a Parcel and rebuilt from
 * one. The failed-organization list and the refreshable-link flag have no serialized names, are
 * set through their setters, and are not written to the parcel.
 */
package com.brivitra.patientengagement.testresults.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestResultsPage implements Parcelable {
    public boolean hasRefreshableOrganizationLink = false;
    /**
     * Raw List field, while its getter and setter use List<PEOrganizationInfo>.
     */
    public List failedOrgs;



    @SerializedName("TestList")
    private final TestResult[] testList;
    /**
     * This JSON key starts lowercase, unlike the others, and Gson matches names exactly.
     */
    @SerializedName("nextLabMap")
    private final NextLabMap[] nextLabMaps;
    @SerializedName("NextLabLink")
    private final String nextLabLink;
    @SerializedName("ResultVisibility")
    private final String resultVisibility;


    /**
     * Rebuilds both arrays with the TestResult and NextLabMap creators, in writeToParcel's order.
     * failedOrgs and hasRefreshableOrganizationLink are not restored, so after a round trip they
     * are null and false.
     */
    public TestResultsPage(Parcel in) {
        this.testList = in.createTypedArray(TestResult.CREATOR);
        this.nextLabMaps = in.createTypedArray(NextLabMap.CREATOR);
        this.nextLabLink = in.readString();
        this.resultVisibility = in.readString();
    }

    public static final Creator<TestResultsPage> CREATOR = new Creator<TestResultsPage>() {
        @Override
        public TestResultsPage createFromParcel(Parcel in) {
            return new TestResultsPage(in);
        }

        @Override
        public TestResultsPage[] newArray(int size) {
            return new TestResultsPage[size];
        }
    };

    public String getNextLabLink() {
        return nextLabLink;
    }

    public NextLabMap[] getNextLabMaps() {
        return nextLabMaps;
    }

    public TestResult[] getTestList() {
        return testList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<PEOrganizationInfo> getFailedOrgs() {
        return failedOrgs;
    }

    public boolean hasRefreshableOrganizationLink() {
        return hasRefreshableOrganizationLink;
    }

    public void setFailedOrgs(List<PEOrganizationInfo> failedOrgs) {
        this.failedOrgs = failedOrgs;
    }

    public void setHasRefreshableOrganizationLink(boolean hasOrganizationLink) {
        this.hasRefreshableOrganizationLink = hasOrganizationLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(this.testList, flags);
        dest.writeTypedArray(nextLabMaps, flags);
        dest.writeString(nextLabLink);
        dest.writeString(resultVisibility);
    }
}

/*
 * Describes the organization a test result or paging entry belongs to, filled by Gson and carried
 * across a Parcel, and exposes it through OrganizationDetails. toOrganizationInfo copies the same
 * values into a PEOrganizationInfo, together with the constant link status.
 */
package com.brivitra.patientengagement.testresults.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TestResultsOrganization implements Parcelable, OrganizationDetails {

    @SerializedName("OrganizationName")
    private final String organizationName;
    @SerializedName("IsExternal")
    private final boolean external;
    @SerializedName("OrganizationID")
    private final String organizationId;
    @SerializedName("LogoUrl")
    private final String logoUrl;
    @SerializedName("OrganizationLinkType")
    private final int linkType;
    @SerializedName("LastRefreshDate")
    private final Date lastRefreshDate;

    /**
     * Reads in writeToParcel's order: name, external flag as TRUE/FALSE text, ID, logo URL, link
     * type, then the refresh date as milliseconds.
     */
    public TestResultsOrganization(Parcel in) {
        this.organizationName = in.readString();
        this.external = "TRUE".equals(in.readString());
        this.organizationId = in.readString();
        this.logoUrl = in.readString();
        this.linkType = in.readInt();
        long date = in.readLong();
        // The -1 written for a null date maps back to null here.
        this.lastRefreshDate = date != -1 ? new Date(date) : null;
    }

    public PEOrganizationInfo toOrganizationInfo(){
        // The link status passed here is always 0, from getLinkStatus, never a value from JSON.
        return new PEOrganizationInfo(organizationId, organizationName, logoUrl, getLinkStatus(), external, linkType, lastRefreshDate);
    }

    public static final Creator<TestResultsOrganization> CREATOR = new Creator<TestResultsOrganization>() {
        @Override
        public TestResultsOrganization createFromParcel(Parcel in) {
            return new TestResultsOrganization(in);
        }

        @Override
        public TestResultsOrganization[] newArray(int size) {
            return new TestResultsOrganization[size];
        }
    };

    @Override
    public String getOrganizationName() {
        return organizationName;
    }

    @Override
    public boolean isExternal() {
        return external;
    }

    @NonNull
    @Override
    public String getOrganizationID() {
        return organizationId;
    }

    @Override
    public int getLinkStatus() {
        // Constant, because no link status is read from JSON or from the parcel.
        return 0;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Override
    public int getOrganizationLinkType() {
        return linkType;
    }

    @Override
    public Date getLastRefreshDate() {
        return lastRefreshDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.organizationName);
        dest.writeString(external ? "TRUE" : "FALSE");
        dest.writeString(this.organizationId);
        dest.writeString(this.logoUrl);
        dest.writeInt(this.linkType);
        // A null date is written as -1 because writeLong cannot carry null.
        dest.writeLong(this.lastRefreshDate == null ? -1 : this.lastRefreshDate.getTime());
    }
}

/*
 * Holds an organization's logo URL, external flag, ID and name as read by Gson from network data.
 * It exposes them through OrganizationDetails getters that turn null into an empty string, and
 * writes them to and reads them back from a Parcel. The parcel order is ID, external flag, name,
 * logo URL in both writeToParcel and the Parcel constructor; changing one without the other would
 * shift every later field.
 */
package com.brivitra.patientengagement.careteam.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.OrganizationDetails;

import java.util.Date;

public class CareTeamOrganization implements OrganizationDetails, Parcelable {
    @com.google.gson.annotations.SerializedName("LogoUrl")
    @Nullable
    private final String logoUrl;
    @com.google.gson.annotations.SerializedName("IsExternal")
    private final boolean isExternal;
    @com.google.gson.annotations.SerializedName("OrganizationID")
    @Nullable
    private final String organizationId;
    @com.google.gson.annotations.SerializedName("OrganizationName")
    @Nullable
    private final String organizationName;

    /**
     * The no-argument constructor sets every text field to an empty string and isExternal to
     * false.
     */
    public CareTeamOrganization(){
        logoUrl = "";
        isExternal = false;
        organizationId = "";
        organizationName = "";
    }

    @NonNull
    @Override
    public String getOrganizationName() {
        return organizationName != null ? organizationName : "";
    }

    @Nullable
    @Override
    public Date getLastRefreshDate() {
        // No refresh date is kept for this type, so callers always get null here.
        return null;
    }

    @Override
    public boolean isExternal() {
        return isExternal;
    }

    @NonNull
    @Override
    public String getLogoUrl() {
        return logoUrl != null ? logoUrl : "";
    }

    @Override
    public int getOrganizationLinkType() {
        return 0;
    }

    @NonNull
    @Override
    public String getOrganizationID() {
        return organizationId != null ? organizationId : "";
    }

    @Override
    public int getLinkStatus() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(organizationId);
        // The boolean is written as one byte, 1 for true and 0 for false; the Parcel constructor
        // reads any non-zero byte as true.
        dest.writeByte((byte) (isExternal ? 1 : 0));
        dest.writeString(organizationName);
        dest.writeString(logoUrl);
    }

    /**
     * Constructor for creating a CareTeamOrganization object by reading from a Parcel.
     *
     * @param in Parcel from which to read the CareTeamOrganization.
     */
    public CareTeamOrganization(Parcel in) {
        organizationId = in.readString();
        isExternal = in.readByte() != 0;
        organizationName = in.readString();
        logoUrl = in.readString();
    }

    public static final Creator<CareTeamOrganization> CREATOR = new Creator<CareTeamOrganization>() {
        @Override
        public CareTeamOrganization createFromParcel(Parcel source) {
            return new CareTeamOrganization(source);
        }

        @Override
        public CareTeamOrganization[] newArray(int size) {
            return new CareTeamOrganization[size];
        }
    };
}

/*
 * Extends the organization model with one flag that says whether the organization has unreconciled
 * vaccinations. Gson reads the flag from JSON, and the class travels between Android components as
 * a Parcelable. The parent's fields are written and read first and the flag follows as a single
 * int, so the constructor and writeToParcel must keep this same order.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Class representing a PEOrganizationInfo model with an additional value for unreconciled vaccinations.
 */
public class UnreconciledVaccineOrganization extends PEOrganizationInfo {

    @SerializedName("HasUnreconciledVaccinations")
    private boolean hasUnreconciledVaccinations;

    public UnreconciledVaccineOrganization(Parcel in) {
        super(in);
        // Any non-zero int reads as true, matching writeToParcel, which writes 1 or 0.
        hasUnreconciledVaccinations = in.readInt() != 0;
    }

    public boolean getHasUnreconciledVaccinations() {
        return hasUnreconciledVaccinations;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(hasUnreconciledVaccinations ? 1 : 0);
    }

    public static final Parcelable.Creator<UnreconciledVaccineOrganization> CREATOR = new Parcelable.Creator<UnreconciledVaccineOrganization>() {
        @Override
        public UnreconciledVaccineOrganization createFromParcel(Parcel in) {
            return new UnreconciledVaccineOrganization(in);
        }

        @Override
        public UnreconciledVaccineOrganization[] newArray(int size) {
            return new UnreconciledVaccineOrganization[size];
        }
    };
}

/*
 * Extends the provider model with a role description, an about-me statement and about-me
 * questions, all nullable and read from JSON by the names given. Parcelling appends these three
 * after the parent's fields, with the statement written before the role description and read back
 * in that same order.
 */
package com.brivitra.patientengagement.careteam.models;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Detailed data model for an Provider
 * Legacy and Remodeled API can run into their own implementations
 */

public class ProviderDetail extends CareTeamProvider {
    /**
     * Returned unchanged by getRoleDescription, so callers get null when the JSON has none; the
     * same holds for the two fields below.
     */
    @Nullable
    @SerializedName("RoleDescription")
    private final String roleDescription;
    @Nullable
    @SerializedName("AboutMeStatement")
    private final String aboutMeStatement;
    @Nullable
    @SerializedName("AboutMeQuestions")
    private final CareTeamBio.AboutMeQuestion[] aboutMeQuestions;

    public CareTeamBio.AboutMeQuestion[] getAboutMeQuestions() {
        return aboutMeQuestions;
    }

    public String getAboutMeStatement() {
        return aboutMeStatement;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getRoleDescription() {
        return roleDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(aboutMeStatement);
        dest.writeString(roleDescription);
        // Typed array of parcelable questions; a null array is written and read back as null.
        dest.writeTypedArray(aboutMeQuestions, flags);
    }

    public ProviderDetail(Parcel in) {
        super(in);
        aboutMeStatement = in.readString();
        roleDescription = in.readString();
        // Order matches writeToParcel: statement, role description, then questions.
        aboutMeQuestions = (CareTeamBio.AboutMeQuestion[]) in.createTypedArray(CareTeamBio.AboutMeQuestion.CREATOR);
    }

    public static final Creator<ProviderDetail> CREATOR = new Creator<ProviderDetail>() {
        @Override
        public ProviderDetail createFromParcel(Parcel in) {
            return new ProviderDetail(in);
        }

        @Override
        public ProviderDetail[] newArray(int size) {
            return new ProviderDetail[size];
        }
    };

}

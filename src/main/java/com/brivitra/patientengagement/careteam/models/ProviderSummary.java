/*
 * Abstract base for provider data that is read from JSON and parcelled. Its getters never return
 * null for the organization, name, id, photo URL or web page URL. Three constructors cover empty
 * objects, copies and Parcel input, and the Parcel one reads fields in the order writeToParcel
 * writes them.
 */
package com.brivitra.patientengagement.careteam.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.google.gson.annotations.SerializedName;

/**
 * Data model for an Provider
 * Legacy and Remodeled API can run into their own implementations
 */

public abstract class ProviderSummary implements ProviderImageSource, Parcelable {

    /**
     * Only the first entry is used by getOrganization; the array may be null or empty.
     */
    @Nullable
    @SerializedName("orgInfo")
    private CareTeamOrganization[] organizations;
    @Nullable
    @SerializedName("ObjectID")
    private String providerId;
    @Nullable
    @SerializedName("Name")
    private String name;
    @SerializedName("HasPhotoOnBlob")
    private final boolean hasPhotoOnBlob;
    @Nullable
    @SerializedName("PhotoURL")
    private final String photoUrl;
    @Nullable
    @SerializedName("WebPageUrl")
    private final String webPageUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Zero arg
     */
    public ProviderSummary(){
        // The final fields take the no-photo, no-URL defaults here.
        hasPhotoOnBlob = false;
        photoUrl = null;
        webPageUrl = null;
    }

    @NonNull
    @Override
    public CareTeamOrganization getOrganization() {
        // A null array, an empty array or a null first entry each yield a new empty
        // CareTeamOrganization rather than null.
        if(organizations != null && organizations.length > 0){
            CareTeamOrganization organization = organizations[0];
            return  organization != null? organization : new CareTeamOrganization();
        }
        return new CareTeamOrganization();
    }

    /**
     * copy constructor
     * @param provider the provider to copy
     */
    public ProviderSummary(ProviderSummary provider) {
        // The organizations array is shared with the source rather than duplicated, so changes to
        // its entries show in both objects.
        organizations = provider.organizations;
        providerId = provider.providerId;
        name = provider.name;
        hasPhotoOnBlob = provider.hasPhotoOnBlob;
        photoUrl = provider.photoUrl;
        webPageUrl = provider.webPageUrl;
    }

    public void setOrganizations(CareTeamOrganization[] organizations) {
        this.organizations = organizations;
    }

    @Nullable public CareTeamOrganization[] getOrganizations() {
        return organizations;
    }

    @NonNull
    public String getWebPageUrl(){ return webPageUrl != null? webPageUrl: ""; }

    @NonNull
    @Override
    public String getImageURL() {
        return photoUrl != null? photoUrl : "";
    }

    @NonNull
    public String getName() {
        return name != null? name: "";
    }

    @NonNull
    @Override
    public String getProviderID() {
        // Trimmed on read, so a stored " 123 " comes back as "123"; the stored value stays
        // untrimmed, and that untrimmed value is what gets parcelled.
        return providerId != null? providerId.trim() : "";
    }

    public void setProviderId(String providerId){
        this.providerId = providerId;
    }

    @Override
    public boolean hasImageOnBlob() {
        return hasPhotoOnBlob;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the Parcel constructor reads back.
        dest.writeTypedArray(organizations, flags);
        dest.writeString(providerId);
        dest.writeString(name);
        dest.writeByte((byte) (hasPhotoOnBlob ? 1 : 0));
        dest.writeString(photoUrl);
        dest.writeString(webPageUrl);
    }

    public ProviderSummary(Parcel in) {
        organizations = in.createTypedArray(CareTeamOrganization.CREATOR);
        providerId = in.readString();
        name = in.readString();
        // A nonzero byte means the photo is stored on the blob.
        hasPhotoOnBlob = in.readByte() != 0;
        photoUrl = in.readString();
        webPageUrl = in.readString();
    }

}

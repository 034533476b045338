/*
 * Describes a care provider from JSON, with name, id, photo location and linked organizations,
 * through the ProviderImageSource interface. The nested Organization carries default values, so a
 * provider without organization data still yields a usable, non-null organization.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class Provider2 implements ProviderImageSource {

    /**
     * Fields start as empty strings, false and 0, so the fallback instance built by
     * getOrganization reports those values.
     */
    public static class Organization implements OrganizationDetails {
        @SerializedName("OrganizationID")
        private String organizationId = "";

        @SerializedName("IsExternal")
        private Boolean isExternal = false;

        @SerializedName("OrganizationName")
        private String organizationName = "";

        @SerializedName("LogoUrl")
        private String logoUrl = "";

        @SerializedName("LinkStatus")
        private int linkStatus = 0;

        @Override
        @NonNull
        public String getOrganizationID() {
            return organizationId;
        }

        @Override
        public String getOrganizationName() {
            return organizationName;
        }

        @Override
        public String getLogoUrl() { return logoUrl; }

        @Override
        public int getLinkStatus() { return linkStatus; }

        /**
         * Link type 0 and a null refresh date are fixed, whatever the JSON holds.
         */
        @Override
        public int getOrganizationLinkType() {
            return 0;
        }

        @Override
        public boolean isExternal() {  return isExternal; }

        @Override
        public Date getLastRefreshDate() {
            return null;
        }
    }

    @SerializedName("Name")
    private String name;

    @SerializedName("ProviderID")
    private String providerId;

    @SerializedName("PhotoURL")
    private String photoUrl;

    @SerializedName("orgInfo")
    private ArrayList<Organization> organizations;

    @SerializedName("HasPhotoOnBlob")
    private Boolean hasPhotoOnBlob;

    public String getName() {
        return name;
    }

    /**
     * Looks only at the first list entry; a null or empty list, or a null first entry, yields a
     * fresh default Organization rather than null.
     */
    @NonNull
    @Override
    public Organization getOrganization() {
        if (organizations != null && organizations.size() > 0 && organizations.get(0) != null) {
            return organizations.get(0);
        }

        return new Organization();
    }

    @NonNull
    @Override
    public String getImageURL() {
        return photoUrl;
    }

    /**
     * A missing HasPhotoOnBlob value counts as false.
     */
    @Override
    public boolean hasImageOnBlob() {
        return hasPhotoOnBlob != null && hasPhotoOnBlob;
    }

    /**
     * Trimmed, so ids that differ only by surrounding whitespace compare equal, which
     * getUniqueProviders depends on; providerId must be non-null.
     */
    @NonNull
    @Override
    public String getProviderID() {
        return providerId.trim();
    }

    @Override
    public boolean isProviderIdEncrypted() {
        return false;
    }
}

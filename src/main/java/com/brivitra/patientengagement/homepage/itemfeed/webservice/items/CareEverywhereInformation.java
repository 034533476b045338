/*
 * Exposes organization data from the feed JSON through the OrganizationDetails interface. Name, ID
 * and logo URL come from JSON, and the other members return fixed values: link type and link
 * status 0, no refresh date, and external always true.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Holds information about the care everywhere information
 */

public class CareEverywhereInformation implements OrganizationDetails {

    @SerializedName(value = "OrganizationName")
    public String _organizationName;

    @SerializedName(value = "OrganizationId")
    public String _organizationId;

    @SerializedName(value = "OrganizationLogo")
    public String _organizationLogoUrl;


    @NonNull
    @Override
    public String getOrganizationID() {
        return _organizationId;
    }

    @Override
    public String getOrganizationName() {
        return _organizationName;
    }

    @Override
    public int getOrganizationLinkType() {
        return 0;
    }

    /**
     * No refresh date is kept, so callers receive null.
     */
    @Override
    public Date getLastRefreshDate() {
        return null;
    }

    @Override
    public boolean isExternal() {
        return true;
    }

    @Override
    public int getLinkStatus() {
        return 0;
    }

    @Override
    public String getLogoUrl() {
        return _organizationLogoUrl;
    }
}

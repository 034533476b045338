package com.brivitra.patientengagement.core.model;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Read-only view of an organization; PEOrganizationInfo implements it and can be built from any
 * implementation.
 */
public interface OrganizationDetails {
    /**
     * Gets the organization ID
     *
     * @return the organization ID
     */
    @NonNull
    String getOrganizationID();

    /**
     * Gets the organization name
     *
     * @return the organization name
     */
    String getOrganizationName();

    /**
     * Gets the organization logo URL
     *
     * @return the logo URL
     */
    String getLogoUrl();

    /**
     * Gets the last link status
     *
     * @return the enumerated last link status
     */
    int getLinkStatus();

    /**
     * Gets the link type
     *
     * @return the link type
     */
    int getOrganizationLinkType();

    /**
     * Indicates whether the org is external
     *
     * @return a boolean indicating whether or not the org is "external".
     */
    boolean isExternal();

    /**
     * Gets the date of the last known Link Status
     *
     * @return the date of the last known Link Status
     */
    public Date getLastRefreshDate();
}

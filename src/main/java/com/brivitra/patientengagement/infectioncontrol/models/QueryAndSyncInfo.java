package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data representing the status of immunization queries and sync
 */
public class QueryAndSyncInfo implements Serializable {
    /**
     * Whether WP can query a registry for the current org
     */
    @SerializedName("CanQueryRegistry")
    private boolean canQueryRegistry;

    /**
     *  Whether WP can show a query and sync time-out banner
     */
    @SerializedName("CanShowUpdateBanner")
    private boolean canShowUpdateBanner;

    /**
     * Whether WP can sync H2G vaccines
     */
    @SerializedName("CanSyncH2GVaccines")
    private boolean canSyncH2GVaccines;

    /**
     * Whether Query status is TimedOut
     */
    @SerializedName("QueryAndSyncTimedOut")
    private boolean queryAndSyncTimedOut;

    /**
     * The sync status
     */
    @SerializedName("QueryAndSyncStatus")
    private SyncState queryAndSyncStatus;

    /**
     * The last queried organizations
     */
    @SerializedName("LastQueriedOrganizations")
    private List<UnreconciledVaccineOrganization> lastQueriedOrganizations;

    /**
     * Whether the last query included a registry
     */
    @SerializedName("LastQueryIncludedRegistries")
    private boolean lastQueryIncludedRegistries;

    /**
     * Whether the last query had any unsupported orgs
     */
    @SerializedName("LastQueryHadUnsupportedOrgs")
    private boolean lastQueryHadUnsupportedOrgs;

    /**
     * Getter for whether we can query a registry for the current org
     * @return The value
     */
    public boolean getCanQueryRegistry()
    {
        // Every boolean in this class is false when its key is missing from the response, so each
        // getter defaults to false.
        return this.canQueryRegistry;
    }

    /**
     * Getter for whether WP can show a query and sync time-out banner
     * @return The value
     */
    public boolean getCanShowUpdateBanner()
    {
        return this.canShowUpdateBanner;
    }

    /**
     * Getter for whether to sync H2G vaccines
     * @return The value
     */
    public boolean getCanSyncH2GVaccines()
    {
        return this.canSyncH2GVaccines;
    }

    /**
     * Getter for whether WP can perform sync or query
     * @return The value
     */
    public boolean canQueryOrSync() {
        // True when either path is open, registry query or H2G sync. For example, canQueryRegistry
        // false with canSyncH2GVaccines true gives true.
        return this.canQueryRegistry || this.canSyncH2GVaccines;
    }
    /**
     * Getter for last organizations queried
     * @return The value
     */
    public List<UnreconciledVaccineOrganization> getLastQueriedOrganizations()
    {
        // May be null when "LastQueriedOrganizations" is absent from the response, so check it
        // before iterating.
        return this.lastQueriedOrganizations;
    }

    /**
     * Getter for the sync status
     * @return The value
     */
    public SyncState getQueryAndSyncStatus()
    {
        // Null when the key is absent, or when its value names no SyncState constant, because Gson
        // maps unknown enum names to null.
        return this.queryAndSyncStatus;
    }

    /**
     * Getter for whether the last query had any unsupported orgs
     * @return The value
     */
    public boolean getLastQueryHadUnsupportedOrgs()
    {
        return this.lastQueryHadUnsupportedOrgs;
    }

    /**
     * Getter for whether the last query included a registry
     * @return The value
     */
    public boolean getLastQueryIncludedRegistries()
    {
        return this.lastQueryIncludedRegistries;
    }

    /**
     * Getter for whether Query status is TimedOut
     * @return The value
     */
    public boolean getQueryAndSyncTimedOut()
    {
        return this.queryAndSyncTimedOut;
    }
}

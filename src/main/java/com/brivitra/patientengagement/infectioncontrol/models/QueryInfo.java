package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data representing the status of immunization registry queries
 */
public class QueryInfo implements Serializable {
    /**
     * Whether WP can query a registry for the current org
     */
    @SerializedName("CanQueryRegistry")
    private boolean canQueryRegistry;

    /**
     * Whether WP can show a banner to trigger a new query
     */
    @SerializedName("CanShowQueryBanner")
    private boolean canShowQueryBanner;

    /**
     * The registry query status
     */
    @SerializedName("RegistryQueryStatus")
    private SyncState registryQueryStatus;

    /**
     * Getter for whether we can query a registry for the current org
     * @return The value
     */
    public boolean getCanQueryRegistry() {
        // Like every boolean in this class, this is false when its key is missing from the
        // response.
        return this.canQueryRegistry;
    }

    /**
     * Getter for whether we can show a banner to trigger a new query
     * @return The value
     */
    public boolean getCanShowQueryBanner() {
        return this.canShowQueryBanner;
    }

    /**
     * Getter for the query status
     * @return The value
     */
    public SyncState getRegistryQueryStatus() {
        // Null when the key is absent or names no SyncState constant. A switch on it needs a null
        // check first.
        return this.registryQueryStatus;
    }
}

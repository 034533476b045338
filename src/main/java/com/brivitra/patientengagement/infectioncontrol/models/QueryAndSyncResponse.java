package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data representing the query and sync response.
 */
public class QueryAndSyncResponse implements Serializable {

    /**
     * The query and sync info
     */
    @SerializedName("QueryAndSyncInfo")
    private QueryAndSyncInfo queryAndSyncInfo;

    /**
     * Getter for the query and sync info
     * @return The value
     */
    public QueryAndSyncInfo getQueryAndSyncInfo() {
        // Null when the response has no "QueryAndSyncInfo" key, so callers must check it before
        // use.
        return queryAndSyncInfo;
    }
}

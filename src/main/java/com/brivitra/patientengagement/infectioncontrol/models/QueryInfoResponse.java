package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data representing the registry query info response.
 */
public class QueryInfoResponse implements Serializable {

    /**
     * The registry query info
     */
    @SerializedName("QueryInfo")
    private QueryInfo queryInfo;

    /**
     * Getter for the registry query info
     * @return The value
     */
    public QueryInfo getQueryInfo() {
        // Null when the response has no "QueryInfo" key, so check it before reading its flags.
        return queryInfo;
    }
}

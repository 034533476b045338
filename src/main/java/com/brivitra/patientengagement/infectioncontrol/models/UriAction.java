package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Pairs a URI with a reconciliation action; with no getters, the fields are read only when Gson
 * serializes them under the URI and Action keys.
 */
public class UriAction implements Serializable {

    @SerializedName("URI")
    private String uri;

    @SerializedName("Action")
    private ReconciliationAction action;

    public UriAction(String uri, ReconciliationAction action) {
        super();
        this.uri = uri;
        this.action = action;
    }
}

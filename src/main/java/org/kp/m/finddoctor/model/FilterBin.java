package org.kp.m.finddoctor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the hyphenated "br-id" and the other keys onto these fields; bins are matched by brId.
 */
@SuppressWarnings("PMD.ClassNamingConventions")
public class FilterBin {

    @SerializedName("br-id")
    public String brId; //bin key, matched against the selected distance filter
    @SerializedName("label")
    public String label;
    /**
     * Non-blank marks the selected bin; the code sets it to "active".
     */
    @SerializedName("active")
    public String active;
    @SerializedName("token")
    public String token; //token value for active elements
}

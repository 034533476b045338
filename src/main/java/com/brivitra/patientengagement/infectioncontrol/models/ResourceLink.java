/*
 * Gson-bound name and URL pair, Serializable so it can sit inside CovidStatus and VaccineBarcodes;
 * both fields stay null if their keys are absent.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceLink implements Serializable {

    @SerializedName("Name")
    private String name;

    @SerializedName("URL")
    private String url;

    public ResourceLink() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

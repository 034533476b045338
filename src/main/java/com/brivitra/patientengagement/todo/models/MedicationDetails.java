/*
 * Holds the medication details that Gson fills from the server's JSON by the serialized names;
 * with no setters, the getters return what was read.
 */
package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The medication a medication task is for: its names, description and whether it is an
 * anticoagulant.
 */
public class MedicationDetails {
    @SerializedName("Names")
    private ArrayList<MedicationName> names;
    @SerializedName("CommonName")
    private String commonName;
    @SerializedName("GenericName")
    private String genericName;
    @SerializedName("Description")
    private String description;
    /**
     * False when the JSON leaves this key out.
     */
    @SerializedName("IsAnticoagulant")
    private boolean anticoagulant;

    /**
     * Returns the stored list itself; null when the key was absent.
     */
    public ArrayList<MedicationName> getNames() {
        return names;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getGenericName() {
        return genericName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAnticoagulant() {
        return anticoagulant;
    }
}

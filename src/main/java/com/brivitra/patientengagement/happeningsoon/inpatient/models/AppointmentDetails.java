/*
 * Carries an event's details as Gson reads them; every field stays null when its key is absent, so
 * callers ask the has methods before using a getter. Text checks go through the null-or-whitespace
 * test of StringUtils2, and list checks treat null and empty alike.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Appointment event details from the server: structured procedures, free-text procedure names,
 * providers, instructions in two forms and additional instructions.
 */
public class AppointmentDetails {
    @SerializedName("InstructionsPlainText")
    private String plainInstructions;
    @SerializedName("InstructionsHTML")
    private String htmlInstructions;
    @SerializedName("AdditionalInstructions")
    private String additionalInstructions;
    @SerializedName("Procedures")
    private ArrayList<Procedure> procedures;
    @SerializedName("UnstructuredProcedures")
    private ArrayList<String> unstructuredProcedureNames;
    @SerializedName("Providers")
    private ArrayList<Provider2> providers;

    public String getPlainInstructions() {
        return plainInstructions;
    }

    public String getHtmlInstructions() {
        return htmlInstructions;
    }

    public String getAdditionalInstructions() {
        return additionalInstructions;
    }

    /**
     * Returns the list itself, or null when Procedures was absent; hasProcedures covers both null
     * and empty.
     */
    public ArrayList<Procedure> getProcedures() {
        return procedures;
    }

    public ArrayList<String> getUnstructuredProcedureNames() {
        return unstructuredProcedureNames;
    }

    public ArrayList<Provider2> getProviders() {
        return providers;
    }

    /**
     * True when either the plain or the HTML form has text beyond whitespace; a blank plain form
     * with non-empty HTML still counts.
     */
    public boolean hasInstructions() {
        return !StringUtils2.isNullOrWhiteSpace(plainInstructions) || !StringUtils2.isNullOrWhiteSpace(htmlInstructions);
    }

    /**
     * Checked apart from hasInstructions; this text never makes hasInstructions true.
     */
    public boolean hasAdditionalInstructions() {
        return !StringUtils2.isNullOrWhiteSpace(additionalInstructions);
    }

    public boolean hasProcedures() {
        return procedures != null && !procedures.isEmpty();
    }

    public boolean hasUnstructuredProcedures() {
        return unstructuredProcedureNames != null && !unstructuredProcedureNames.isEmpty();
    }

    public boolean hasProviders() {
        return providers != null && !providers.isEmpty();
    }
}

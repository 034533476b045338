/*
 * Gson-filled model of one event's details: plain-text and HTML instructions, procedures and
 * providers. The has* checks report whether each part has content, and getUniqueProviders returns
 * the providers with repeated provider IDs removed, keeping the order in which they first appear.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

public class EventDetails {
    @SerializedName("InstructionsPlainText")
    private String instructionsPlainText;

    @SerializedName("InstructionsHTML")
    private String instructionsHtml;

    @SerializedName("Procedures")
    private ArrayList<InlineEducationProcedure> procedures;

    @SerializedName("Providers")
    private ArrayList<Provider2> providers;

    public String getInstructionsPlainText() {
        return instructionsPlainText;
    }

    public String getInstructionsHtml() {
        return instructionsHtml;
    }

    public ArrayList<InlineEducationProcedure> getProcedures() {
        return procedures;
    }

    /**
     * Keeps the first provider seen for each ID and drops later ones with the same ID, so [A(1),
     * B(2), A'(1)] gives [A, B]. Requires providers to be non-null, which hasProviders checks.
     */
    public ArrayList<Provider2> getUniqueProviders() {
        ArrayList<Provider2> uniqueProviders = new ArrayList<>();
        HashSet<String> providerIds = new HashSet<>();

        for (Provider2 provider: providers) {
            if (!providerIds.contains(provider.getProviderID())) {
                uniqueProviders.add(provider);
                providerIds.add(provider.getProviderID());
            }
        }

        return uniqueProviders;
    }

    public Boolean hasInstructions() {
        // True when either form has non-whitespace text, so a blank plain-text field with HTML
        // present still counts.
        return !StringUtils2.isNullOrWhiteSpace(instructionsPlainText) || !StringUtils2.isNullOrWhiteSpace(instructionsHtml);
    }

    public Boolean hasProcedures() {
        return procedures != null ? procedures.size() > 0 : false;
    }

    public Boolean hasProviders() {
        return providers != null ? providers.size() > 0 : false;
    }
}

/*
 * Carries an event's instructions, patient notes, visit type names, procedures and providers as
 * deserialized by Gson, with has-methods that let callers check for content before reading it.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

public class PatientInstructions {

    @SerializedName("InstructionsPlainText")
    private String instructionsPlainText;

    @SerializedName("InstructionsHTML")
    private String instructionsHtml;

    @SerializedName("PatientNotes")
    private String patientNotes;

    @SerializedName("VisitTypeNames")
    private ArrayList<String> visitTypeNames;

    @SerializedName("Procedures")
    private ArrayList<Procedure> procedures;

    @SerializedName("Providers")
    private ArrayList<Provider2> providers;

    public String getInstructionsPlainText() {
        return instructionsPlainText;
    }

    public String getInstructionsHtml() {
        return instructionsHtml;
    }

    public String getPatientNotes() {
        return patientNotes;
    }

    public ArrayList<Procedure> getProcedures() {
        return procedures;
    }

    /**
     * Keeps the first provider for each trimmed provider id, in list order. Example: ids "A", "A "
     * and "B" give two providers, since getProviderID trims the second one to "A". providers must
     * be non-null, which hasProviders checks, and each provider id must be non-null.
     */
    public ArrayList<Provider2> getUniqueProviders() {
        ArrayList<Provider2> uniqueProviders = new ArrayList<>();
        HashSet<String> providerIds = new HashSet<>();
        for (Provider2 provider : providers) {
            if (!providerIds.contains(provider.getProviderID())) {
                uniqueProviders.add(provider);
                providerIds.add(provider.getProviderID());
            }
        }
        return uniqueProviders;
    }

    public ArrayList<String> getVisitTypeNames() {
        return visitTypeNames;
    }

    /**
     * True if either the plain-text or the HTML form has non-whitespace content.
     */
    public boolean hasInstructions() {
        return !StringUtils2.isNullOrWhiteSpace(instructionsPlainText) || !StringUtils2.isNullOrWhiteSpace(instructionsHtml);
    }

    public boolean hasPatientNotes() {
        return !StringUtils2.isNullOrWhiteSpace(patientNotes);
    }

    /**
     * These return a boxed Boolean, but never null.
     */
    public Boolean hasProcedures() {
        return procedures != null && procedures.size() > 0;
    }

    public Boolean hasProviders() {
        return providers != null && providers.size() > 0;
    }

    public Boolean hasVisitTypeNames() {
        return visitTypeNames != null && visitTypeNames.size() > 0;
    }
}

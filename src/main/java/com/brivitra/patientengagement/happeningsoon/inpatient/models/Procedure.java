/*
 * Describes one procedure by name and id, and exposes it as an inline-education source in the
 * procedures context, keyed by its id.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.google.gson.annotations.SerializedName;

public class Procedure implements InlineEducationSource {
    @SerializedName("Name")
    private String procedureName;

    @SerializedName("ProcedureID")
    private String procedureId;

    @SerializedName("HasEducationSource")
    private boolean educationSource;

    public String getProcedureName() {
        return procedureName;
    }

    @NonNull
    @Override
    public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
        return InlineEducationContextProvider.InlineEducationType.EAP_PROCEDURES;
    }

    @NonNull
    @Override
    public String getInlineEducationContextID() {
        return procedureId;
    }

    @NonNull
    @Override
    public String getInlineEducationSearchTerm() {
        return "";
    }

    /**
     * True if the shared provider reports the procedures context as available, or if the server
     * flagged this procedure; the server flag is read only when the provider check is false.
     */
    @Override
    public boolean hasEducationSource() {
        return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext()) || educationSource;
    }
}

/*
 * Gson-filled procedure that supplies inline education lookups: the procedure-education context
 * type, its procedure ID as the context ID, and an empty search term. Education counts as
 * available when the shared context provider reports the procedure context available or the server
 * flag HasEducationSource is true.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.google.gson.annotations.SerializedName;

public class InlineEducationProcedure implements InlineEducationSource {
    @SerializedName("Name")
    private String procedureName;

    @SerializedName("ProcedureID")
    private String procedureID;

    @SerializedName("HasEducationSource")
    private boolean educationSourceFlag;

    public String getProcedureName() {
        return procedureName;
    }

    @NonNull
    @Override
    public InlineEducationContextProvider.InlineEducationType getInlineEducationContext() {
        return InlineEducationContextProvider.InlineEducationType.ORP_PROCEDURES;
    }

    @NonNull
    @Override
    public String getInlineEducationContextID() {
        return procedureID;
    }

    @NonNull
    @Override
    public String getInlineEducationSearchTerm() {
        // Empty search term; the procedure is identified only by its context ID.
        return "";
    }

    @Override
    public boolean hasEducationSource() {
        return InlineEducationContextProvider.getInlineEducationContextProviderInstance().isContextAvailable(getInlineEducationContext())
                || educationSourceFlag;
    }
}

package com.brivitra.patientengagement.medications.models;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider.InlineEducationType;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.google.gson.annotations.SerializedName;

/**
 * Object representing information regarding the medications
 */
public class Medication2 implements InlineEducationSource {
    @SerializedName("Name")
    private String name = "";

    @SerializedName("ID")
    private String medicationId = "";

    @SerializedName("IsPRN")
    private boolean isPrn = false;

    /**
     * Unlike the string fields, this has no empty default, so it stays null when the JSON has no
     * LinkedOrdersInfo key.
     */
    @SerializedName("LinkedOrdersInfo")
    private LinkedOrdersInfo linkedOrdersInfo = null;

    @SerializedName("Dose")
    private String dose = "";

    @SerializedName("DoseUnits")
    private String doseUnits = "";

    @SerializedName("Route")
    private String route = "";

    @SerializedName("Frequency")
    private String frequency = "";

    /**
     * Final, but JSON deserialization still writes it by reflection. The false set in the
     * constructor only holds when the key is absent.
     */
    @SerializedName("HasEducationSource")
    private final boolean hasEducationSource;

    @SerializedName("IsHiddenFromProxies")
    private boolean isHiddenFromProxies;

    /**
     * The final field must be assigned here to compile. The values apply only when the JSON omits
     * these keys.
     */
    public Medication2() {
        // Meant to be instantiated by json deserialization
        hasEducationSource = false;
        isHiddenFromProxies = false;
    }

    /**
     * Return the dose name for this medication
     * @return Dose name
     */
    public String getDose() {
        return dose;
    }

    /**
     * Return the dose unit for this medication
     * @return Unit of the dose name
     */
    public String getDoseUnits() {
        return doseUnits;
    }

    /**
     * Return the frequency for this medication
     * @return Frequency name
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * Return the name of this medication
     * @return Medication name
     */
    public String getName() {
        return name;
    }

    /**
     * Return the route name for this medication
     * @return Route name
     */
    public String getRoute() {
        return route;
    }

    /**
     * Return true if medication is hidden from proxy, else it returns false
     * @return If medication should be hidden
     */
    public boolean isHiddenFromProxies() {
        return isHiddenFromProxies;
    }

    /**
     * Return the inline education type which is {@link InlineEducationType#MEDICATIONS}
     * @return Inline education context type
     */
    @Override
    @NonNull
    public InlineEducationType getInlineEducationContext() {
        return InlineEducationType.MEDICATIONS;
    }

    /**
     * Return the what is the inline education context ID which is medication Id
     * @return Inline education context ID
     */
    @Override
    @NonNull
    public String getInlineEducationContextID() {
        // The medication ID doubles as the education context ID. It is an empty string when the
        // JSON had no ID.
        return medicationId;
    }

    /**
     * Return the inline education search term which is empty
     * @return Inline education search term
     */
    @Override
    @NonNull
    public String getInlineEducationSearchTerm() {
        // No search term is offered, so the education lookup depends only on the context type and
        // the ID.
        return "";
    }

    /**
     * Returns true if the InlineEducationContextProvider instance has the inline education type that matches the
     * medication or if the medication data marks it as having an education source
     * @return If medication has inline education source
     */
    @Override
    public boolean hasEducationSource() {
        // The provider check comes first. The per-medication flag only matters when the
        // MEDICATIONS context is unavailable for every medication.
        return InlineEducationContextProvider.getInlineEducationContextProviderInstance()
                .isContextAvailable(getInlineEducationContext()) || hasEducationSource;
    }
}

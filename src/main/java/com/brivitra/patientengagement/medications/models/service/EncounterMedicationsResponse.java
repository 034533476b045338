/*
 * Models the reply to the encounter medications request as Gson fills it: four lists, split by PRN
 * and by whether the orders are linked into groups, plus flags for confidentiality and a warning
 * and a list of proxy names. Each list getter returns a new empty list when its field is null, so
 * callers can iterate without checks, and hasMedications builds on those getters.
 */
package com.brivitra.patientengagement.medications.models.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.medications.models.LinkedMedication;
import com.brivitra.patientengagement.medications.models.Medication2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON reply of the encounter medications request: the scheduled and as-needed (PRN) medications, each
 * alone or in linked groups.
 */
public class EncounterMedicationsResponse {

    /**
     * The initializers cover only keys that are absent from the JSON. An explicit null value still
     * sets the field to null, which the getters below guard against.
     */
    @SerializedName("NonPRNMedications")
    private ArrayList<Medication2> nonPrnMedications = new ArrayList<>();

    @SerializedName("LinkedNonPRNMedications")
    private ArrayList<LinkedMedication> linkedNonPrnMedications = new ArrayList<>();

    @SerializedName("PRNMedications")
    private ArrayList<Medication2> prnMedications = new ArrayList<>();

    @SerializedName("LinkedPRNMedications")
    private ArrayList<LinkedMedication> linkedPrnMedications = new ArrayList<>();

    @SerializedName("HideConfidential")
    private boolean hideConfidential = false;

    @SerializedName("ProxyNames")
    private List<String> proxyNames = new ArrayList<>();

    @SerializedName("ShowWarning")
    private boolean showWarning = false;

    public EncounterMedicationsResponse() {
        // Meant to be instantiated by json deserialization; empty until then
    }

    @NonNull
    public ArrayList<Medication2> getNonPrnMedications() {
        // The substitute list is not stored back in the field, so anything added to it is not
        // kept.
        return nonPrnMedications == null ? new ArrayList<>() : nonPrnMedications;
    }

    @NonNull
    public ArrayList<LinkedMedication> getLinkedNonPrnMedications() {
        return linkedNonPrnMedications == null ? new ArrayList<>() : linkedNonPrnMedications;
    }

    @NonNull
    public ArrayList<Medication2> getPrnMedications() {
        return prnMedications == null ? new ArrayList<>() : prnMedications;
    }

    @NonNull
    public ArrayList<LinkedMedication> getLinkedPrnMedications() {
        return linkedPrnMedications == null ? new ArrayList<>() : linkedPrnMedications;
    }

    public boolean shouldHideConfidential() {
        return hideConfidential;
    }

    @Nullable
    public List<String> getProxyNames() {
        // Unlike the lists, this is returned as is and can be null when the reply sends null for
        // the key.
        return proxyNames;
    }

    public boolean shouldShowWarning() {
        return showWarning;
    }

    /**
     * True if any of the four lists has an entry; a linked group counts even when its own
     * medication list is empty. Example: a reply holding only one linked PRN group returns true.
     */
    public boolean hasMedications() {
        return !getNonPrnMedications().isEmpty() || !getLinkedNonPrnMedications().isEmpty()
                || !getPrnMedications().isEmpty() || !getLinkedPrnMedications().isEmpty();
    }
}

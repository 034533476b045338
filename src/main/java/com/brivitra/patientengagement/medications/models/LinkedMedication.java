package com.brivitra.patientengagement.medications.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of linked medication orders, shown together under one connector label.
 */
public class LinkedMedication {

    @SerializedName("OrderLinkType")
    private OrderLinkType orderLinkType = OrderLinkType.BLANK;

    @SerializedName("Medications")
    private List<Medication2> medications = new ArrayList<>();

    public LinkedMedication() {
        // Meant to be instantiated by json deserialization
    }

    @NonNull
    public OrderLinkType getOrderLinkType() {
        return orderLinkType == null ? OrderLinkType.BLANK : orderLinkType;
    }

    @NonNull
    public List<Medication2> getMedications() {
        return medications == null ? new ArrayList<>() : medications;
    }
}

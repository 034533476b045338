package com.brivitra.patientengagement.medications.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing the LinkedOrdersInfo field that may accompany the medications data
 */
class LinkedOrdersInfo {
    // Index of the linked order group
    @SerializedName("LinkIndex")
    private int linkIndex;

    // The relationship between the linked medications in the same group
    @SerializedName("OrderLinkType")
    private OrderLinkType orderLinkType = OrderLinkType.BLANK;

    // The ids of the linked orders
    @SerializedName("LinkedOrders")
    private String[] linkedOrders = {};

    // The id of the link group
    @SerializedName("LinkGroupID")
    private String linkGroupId = "";

    /**
     * Keys missing from the JSON keep these field defaults: a BLANK link type, an empty order
     * array and an empty group ID.
     */
    public LinkedOrdersInfo() {
        // Meant to be instantiated by json deserialization
    }
}

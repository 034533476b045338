/*
 * Holds the strings for an edit days of supply screen as eleven nullable properties, which Gson
 * maps from JSON keys.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property is a val that defaults to null, so Kotlin also generates a no-argument
 * constructor. A key missing from the JSON leaves its property null, and callers must handle null
 * for each string. Values cannot be reassigned after construction.
 */
data class EditDaysOfSupplyScreenAEMContent (
    @SerializedName("screenTitleText")
    val screenTitleText: String? = null,

    @SerializedName("close")
    val close: String? = null,

    @SerializedName("daysOfSupplyWithArgs")
    val daysOfSupplyWithArgs: String? = null,

    @SerializedName("estimatedCostWithQuantity")
    val estimatedCostWithQuantity: String? = null,

    @SerializedName("nonSelectedDaysOfSupplyADA")
    val nonSelectedDaysOfSupplyADA: String? = null,

    @SerializedName("saveButtonText")
    val saveButtonText: String? = null,

    @SerializedName("selectPrescriptionAmountText")
    val selectPrescriptionAmountText: String? = null,

    @SerializedName("selectedDaysOfSupplyADA")
    val selectedDaysOfSupplyADA: String? = null,

    @SerializedName("selectedAda")
    val selectedAda: String? = null,

    @SerializedName("estimatedCost")
    val estimatedCost: String? = null,

    @SerializedName("quantity")
    val quantity: String? = null

)

/*
 * Gson fills these three private strings from the JSON keys named in each SerializedName
 * annotation, so outside code cannot read them directly.
 */
package org.kp.m.pharmacy.data.model.aem

data class ManagePaymentTypes(
    @field:com.google.gson.annotations.SerializedName("title")
    private val title: String,
    @field:com.google.gson.annotations.SerializedName("subtitle")
    private val subtitle: String,
    @field:com.google.gson.annotations.SerializedName("managePaymentTypesAccessLabel")
    private val managePaymentTypesAccessLabel: String
)

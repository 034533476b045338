/*
 * Holds one string per status key in the JSON, which Gson fills through the SerializedName
 * annotations.
 */
package org.kp.m.pharmacy.data.model.aem

/**
 * The JSON key new lands in newRxStatus. issueWithOrder is private, so only the generated equals,
 * hashCode, toString and copy expose it.
 */
data class RxStatus(
    @field:com.google.gson.annotations.SerializedName("onHold")
    val onHold: String,
    @field:com.google.gson.annotations.SerializedName("issueWithOrder")
    private val issueWithOrder: String,
    @field:com.google.gson.annotations.SerializedName("readyForPickup")
    val readyForPickup: String,
    @field:com.google.gson.annotations.SerializedName("authorizationPending")
    val authorizationPending: String,
    @field:com.google.gson.annotations.SerializedName("inProgress")
    val inProgress: String,
    @field:com.google.gson.annotations.SerializedName("new")
    val newRxStatus: String,
    @field:com.google.gson.annotations.SerializedName("canceled")
    val canceled: String,
    @field:com.google.gson.annotations.SerializedName("shipped")
    val shipped: String,
    @field:com.google.gson.annotations.SerializedName("pickedUp")
    val pickedUp: String,
)

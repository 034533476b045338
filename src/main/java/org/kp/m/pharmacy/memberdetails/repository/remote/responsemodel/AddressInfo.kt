/*
 * Gson target for one entry of the addressInfos list. Each JSON key is mapped onto a constructor
 * property through SerializedName.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * createDate, modifiedDate and street2 are private. Gson still fills them, and the generated
 * equals, hashCode and toString still use them, but code outside the class cannot read them.
 */
data class AddressInfo(
    @SerializedName("careOfFirstName")
    val careOfFirstName: String,
    @SerializedName("careOfLastName")
    val careOfLastName: String,
    @SerializedName("careOfMiddleName")
    val careOfMiddleName: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String?,
    @SerializedName("createDate")
    private val createDate: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("modifiedDate")
    private val modifiedDate: String?,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("preferredIn")
    val preferredIn: Boolean,
    @SerializedName("sourceSystem")
    val sourceSystem: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("street1")
    val street1: String,
    @SerializedName("street2")
    private val street2: String?,
    @SerializedName("type")
    val type: String
)

/*
 * Address object nested under addressInfos in the add/update body. Its fields are private and are
 * read only through Gson reflection under their annotated names.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * The careOf name fields hold the recipient's name. AddUpdateAddressRequest fills them from the
 * address or, if that is missing, from the user profile. preferredIn is a plain boolean, so it is
 * always present.
 */
data class AddressInfo(
    @SerializedName("street1")
    private val street1: String? = null,
    @SerializedName("state")
    private val state: String? = null,
    @SerializedName("city")
    private val city: String? = null,
    @SerializedName("postalCode")
    private val postalCode: String? = null,
    @SerializedName("country")
    private val country: String? = null,
    @SerializedName("addressType")
    private val addressType: String? = null,
    @SerializedName("sourceSystem")
    private val sourceSystem: String? = null,
    @SerializedName("careOfFirstName")
    private val careOfFirstName: String? = null,
    @SerializedName("careOfMiddleName")
    private val careOfMiddleName: String? = null,
    @SerializedName("careOfLastName")
    private val careOfLastName: String? = null,
    @SerializedName("preferredIn")
    private val preferredIn: Boolean = false,
    @SerializedName("label")
    private val label: String? = null
)

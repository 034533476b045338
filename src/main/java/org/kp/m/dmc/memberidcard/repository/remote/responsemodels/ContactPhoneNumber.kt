/*
 * Gson model for one labeled phone entry, split into optional in-network and out-of-network
 * groups.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ContactPhoneNumber(
    @SerializedName("inNetwork")
    val inNetwork: InNetwork? = null,
    @SerializedName("outOfNetwork")
    val outOfNetwork: OutOfNetwork? = null,
    @SerializedName("phoneLabel")
    val phoneLabel: String? = null
)

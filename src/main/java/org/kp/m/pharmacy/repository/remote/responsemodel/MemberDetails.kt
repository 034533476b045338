/*
 * Gson model for one member; the JSON "mrn" field is mapped onto the guid property.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MemberDetails(@SerializedName("mrn") val guid: String,
                         @SerializedName("shipToState") val shipToState: String,
                         @SerializedName("rxs") val rxs: List<MailabilityDetails>)

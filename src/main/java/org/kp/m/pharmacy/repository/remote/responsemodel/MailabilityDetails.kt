/*
 * Gson model pairing a prescription number with its mailable flag, which is stored as text.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MailabilityDetails(@SerializedName("rxnum") val rxnum: String,
                              @SerializedName("mailable") val mailable: String)

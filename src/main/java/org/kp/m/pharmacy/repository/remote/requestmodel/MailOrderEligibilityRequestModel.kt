/*
 * Holds the JSON body for MailOrderEligibilityRequest: a list of members with their prescriptions,
 * plus the ship-to state, keyed by the SerializedName values.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class MailOrderEligibilityRequestModel(@field:SerializedName("members")
                                            val members: List<RxDetailsRequest>,
                                            @field:SerializedName("shipToState")
                                            val shipToState: String)

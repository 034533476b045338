/*
 * Holds one prescription entry, its number and name, for the enroll and unenroll lists of the
 * auto-refill body.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class RxAutoRefill(@field:SerializedName("rxNumber")
                        val rxNumber: String,
                        @field:SerializedName("rxName")
                        val rxName: String)

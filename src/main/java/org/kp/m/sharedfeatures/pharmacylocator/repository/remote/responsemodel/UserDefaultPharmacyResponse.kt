/*
 * Holds the update endpoint's status flag. It is false by default and can be set only by Gson
 * reflection or this class.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

class UserDefaultPharmacyResponse {
    @SerializedName("status")
    var status = false
        private set
}

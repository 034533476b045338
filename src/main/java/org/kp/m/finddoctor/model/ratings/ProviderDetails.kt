/*
 * Gson model carrying only the reviewed provider's providerID, declared non-null.
 */
package org.kp.m.finddoctor.model.ratings

import com.google.gson.annotations.SerializedName

data class ProviderDetails(
        @SerializedName("providerID") val providerID: String
)

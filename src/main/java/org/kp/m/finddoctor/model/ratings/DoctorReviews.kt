/*
 * Gson root for one doctor's reviews, bundling the overall rollup, per-category scores, individual
 * comments and provider details, which the extension functions in this package read.
 */
package org.kp.m.finddoctor.model.ratings

import com.google.gson.annotations.SerializedName

data class DoctorReviews(
        @SerializedName("file") val file: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("aboutReviews") val aboutReviews: AboutReviews,
        @SerializedName("providerRollup") val providerRollup: ProviderRollup,
        @SerializedName("providerRollupCategory") val providerRollupCategory: List<ProviderRollupCategory>,
        @SerializedName("providerComments") val providerComments: List<ProviderComments>,
        @SerializedName("providerDetails") val providerDetails: ProviderDetails
)

/*
 * One category name with its ctgScore string, both non-null, read by Gson.
 */
package org.kp.m.finddoctor.model.ratings

import com.google.gson.annotations.SerializedName

data class ProviderRollupCategory(
        @SerializedName("category") val category: String,
        @SerializedName("ctgscore") val ctgScore: String
)

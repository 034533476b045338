/*
 * Holds a header, subheader and empty-state message, each read from the JSON key given by its
 * SerializedName.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapLabHeaderModel(
    @SerializedName("header") private var header: String,
    @SerializedName("subheader") private var subHeader: String,
    @SerializedName("emptyMessage") private var emptyMessage: String
)

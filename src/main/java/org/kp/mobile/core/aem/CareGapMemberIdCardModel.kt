/*
 * Maps a single JSON key, accessLabel, onto a mutable string property.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapMemberIdCardModel(
        @SerializedName("accessLabel")
        var accessLabel: String
)

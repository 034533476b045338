/*
 * Top-level response wrapper; the content sits under the "careCompanion" key.
 */
package org.kp.m.carecompanion.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareCompanionAEMResponse(
    @SerializedName("careCompanion")
    val careCompanion: CareCompanion
)

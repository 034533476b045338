/*
 * Carries configuration preferences that Gson fills from JSON, with one property per annotated
 * key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/**
 * Only phoneNumber may be null, and exclusions maps each string key to a list of strings.
 */
data class ConfigPreferences(
    @SerializedName("phoneNumber")
    val phoneNumber: ConfigPhoneNumber?,

    @SerializedName("regions")
    val regions: List<String>,

    @SerializedName("patient")
    val patient: ConfigPatient,

    @SerializedName("exclusions")
    val exclusions: Map<String, List<String>>)

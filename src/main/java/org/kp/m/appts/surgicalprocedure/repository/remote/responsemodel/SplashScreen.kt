/*
 * Gson reads a splash-screen JSON object into this class, with one string per text key.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable and default to null, so any key missing from the payload reads
 * as null.
 */
data class SplashScreen(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("descriptionSurgeryPreparation")
    val descriptionSurgeryPreparation: String? = null,
    @SerializedName("descriptionLearningLibrary")
    val descriptionLearningLibrary: String? = null,
    @SerializedName("viewSurgeryButtonLabel")
    val viewSurgeryButtonLabel: String? = null
)

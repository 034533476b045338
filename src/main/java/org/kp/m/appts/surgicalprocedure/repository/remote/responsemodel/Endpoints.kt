/*
 * Gson model holding endpoint strings for surgery preparation, common questions and the learning
 * library, each null when its key is absent.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Endpoints(
    @SerializedName("surgeryPreparation")
    val surgeryPreparation: String? = null,
    @SerializedName("commonQuestions")
    val commonQuestions: String? = null,
    @SerializedName("learningLibarary")
    val learningLibarary: String? = null,
)

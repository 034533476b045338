/*
 * Gson maps a surgery appointment's cancel-instruction text from JSON into this single-property
 * model, and the text is null when the key is absent.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SurgeryAppointment(
    @SerializedName("cancelInstructionText")
    val cancelInstructionText: String? = null
)

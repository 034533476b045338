/*
 * Holds the medical record groups that Gson reads from the JSON array named mmrGroups.
 */
package org.kp.m.dashboard.preventivecare.model

import com.google.gson.annotations.SerializedName
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordGroup

internal data class MedicalRecordConfig(
    @SerializedName("mmrGroups")
    val medicalRecordGroupList: List<MedicalRecordGroup>
)

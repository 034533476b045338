/*
 * Gson model for the root of the medical record config, holding the required record groups plus
 * optional request-of-information lists in both plain and MyChart forms.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

internal data class MedicalRecordConfig(
    @SerializedName("mmrGroups") val medicalRecordGroupList: List<MedicalRecordGroup>,
    @SerializedName("ROMI") val requestOfMedicalInformationList: List<MedicalRecordGroup>?,
    @SerializedName("medicalInformationRequestGroups") val medicalInformationRequestGroup: List<MedicalRecordGroup>?,
    @SerializedName("myChartMedicalInformationRequestGroups") val myChartMedicalInformationRequestGroups: List<MyChartMedicalInformationRequestGroup>?,
    @SerializedName("myChartROMI") val myChartRomi: List<MyChartROMI>?
)

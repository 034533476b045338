/*
 * Gson model of disclaimer texts, one nullable string per JSON key; preCertificationDisclaimer
 * reads the key "precertificationDisclaimer", so the property can be renamed but the annotation
 * must keep that spelling.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class LegalDisclaimers(
    @SerializedName("disclaimer911") val disclaimer911: String?,
    @SerializedName("emergencyCareDisclaimer") val emergencyCareDisclaimer: String?,
    @SerializedName("entityRelationshipDisclaimer") val entityRelationshipDisclaimer: String?,
    @SerializedName("idCardIdentificationOnlyDisclaimer") val idCardIdentificationOnlyDisclaimer: String?,
    @SerializedName("otherDisclaimer1") val otherDisclaimer1: String?,
    @SerializedName("otherDisclaimer2") val otherDisclaimer2: String?,
    @SerializedName("precertificationDisclaimer") val preCertificationDisclaimer: String?
)

/*
 * Gson fills this preparation-tile model from JSON. Each property, including the nested sub-header
 * object, has a non-null default, so a tile built without arguments carries only empty text.
 */
package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The types stay nullable even though each default is an empty string or a no-argument
 * SubHeaderPreSurgeryPreparation, so callers still need null checks on every field.
 */
data class PreSurgeryPreparationTile(
    @SerializedName("header")
    val header: String? = "",
    @SerializedName("subHeaderPreSurgeryPreparation")
    val subHeaderPreSurgeryPreparation: SubHeaderPreSurgeryPreparation? = SubHeaderPreSurgeryPreparation(),
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("preSurgeryTaskButtonLabel")
    val preSurgeryTaskButtonLabel: String? = "",
    @SerializedName("viewSurgeryInstructionsButtonLabel")
    val viewSurgeryInstructionsButtonLabel: String? = "",
    @SerializedName("viewSurgeryInstructionsButtonAccessLabel")
    val viewSurgeryInstructionsButtonAccessLabel: String? = "",
    @SerializedName("surgeryInstructionsWebHeader")
    val surgeryInstructionsWebHeader: String? = "",
    @SerializedName("preSurgeryChecklistWebHeader")
    val preSurgeryChecklistWebHeader: String? = ""
)

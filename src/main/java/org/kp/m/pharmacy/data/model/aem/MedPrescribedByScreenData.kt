/*
 * Carries thirteen strings that Gson fills from the JSON keys in the SerializedName annotations;
 * renaming a property leaves the key it reads unchanged.
 */
package org.kp.m.pharmacy.data.model.aem

/**
 * The types are non-null, but Gson sets fields by reflection, so a key absent from the JSON can
 * leave null in any of them. selectedADA and unselectedADA are private, so outside callers reach
 * only the new-prefixed pair.
 */
data class MedPrescribedByScreenData(
    @field:com.google.gson.annotations.SerializedName("screenTitle")
    val screenTitle: String,
    @field:com.google.gson.annotations.SerializedName("prescribDoctor")
    val prescribDoctor: String,
    @field:com.google.gson.annotations.SerializedName("closeTitleADA")
    val closeTitleADA: String,
    @field:com.google.gson.annotations.SerializedName("selectedADA")
    private val selectedADA: String,
    @field:com.google.gson.annotations.SerializedName("unselectedADA")
    private val unselectedADA: String,
    @field:com.google.gson.annotations.SerializedName("apply")
    val apply: String,
    @field:com.google.gson.annotations.SerializedName("applyADA")
    val applyADA: String,
    @field:com.google.gson.annotations.SerializedName("clearAll")
    val clearAll: String,
    @field:com.google.gson.annotations.SerializedName("clearAllADA")
    val clearAllADA: String,
    @field:com.google.gson.annotations.SerializedName("selectAll")
    val selectAll: String,
    @field:com.google.gson.annotations.SerializedName("selectAllADA")
    val selectAllADA: String,
    @field:com.google.gson.annotations.SerializedName("newSelectedADA")
    val newSelectedADA: String,
    @field:com.google.gson.annotations.SerializedName("newUnselectedADA")
    val newUnselectedADA: String
)

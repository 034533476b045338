/*
 * Holds the per-field length limits and helper texts that the pharmacy configuration carries under
 * fieldCountValidations. Every property is nullable, so a key missing from the JSON leaves null
 * rather than failing the parse.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name matches its Kotlin property name. Three properties are private and have no
 * accessor in this class, but as constructor properties of a data class they still take part in
 * equals, hashCode and toString. The min and max pairs for rx and mrn are independent nullable
 * values, so either bound can be absent.
 */
data class FieldCountValidations(
        @SerializedName("rxMax") val rxMax: Int?,
        @SerializedName("sameDayDeliveryInstruction") private val sameDayDeliveryInstruction: Int?,
        @SerializedName("cityFieldCount") val cityFieldCount: Int?,
        @SerializedName("mrnMax") val mrnMax: Int?,
        @SerializedName("zipcodeFieldCount") val zipcodeFieldCount: Int?,
        @SerializedName("specialInstruction") private val specialInstruction: Int?,
        @SerializedName("cityHelperText") val cityHelperText: String?,
        @SerializedName("updateReminderNameCount") val updateReminderNameCount: Int?,
        @SerializedName("updateReminderNoteCount") val updateReminderNoteCount: Int?,
        @SerializedName("zipcodeHelperText") val zipcodeHelperText: String?,
        @SerializedName("mrnMin") val mrnMin: Int?,
        @SerializedName("rxMin") val rxMin: Int?,
        @SerializedName("emailFieldCount") val emailFieldCount: Int?,
        @SerializedName("mrnHelperText") val mrnHelperText: String?,
        @SerializedName("rxNumberHelperText") val rxNumberHelperText: String?,
        @SerializedName("phoneNumberHelperText") private val phoneNumberHelperText: String?,
        @SerializedName("addressLineCount") val addressLineCount: Int?,
        @SerializedName("addressHelperText") val addressHelperText: String?
)

/*
 * Holds an allergy string and its label, read from JSON keys named like the properties.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName

data class NewAllergyContent(

    @SerializedName("allergy")
    var allergy: String,
    @SerializedName("allergyLabel")
    var allergyLabel: String,
)

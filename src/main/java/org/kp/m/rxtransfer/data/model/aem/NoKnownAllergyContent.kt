/*
 * Gson fills allergy and allergyLabel from the keys noKnownAllergies and noKnownAllergiesLabel,
 * not from keys matching the property names.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName

data class NoKnownAllergyContent(

    @SerializedName("noKnownAllergies")
    var allergy: String,
    @SerializedName("noKnownAllergiesLabel")
    var allergyLabel: String
)

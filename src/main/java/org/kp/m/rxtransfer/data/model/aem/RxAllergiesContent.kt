/*
 * Holds the text, accessibility labels and limits for the allergies step as one immutable object
 * that extends RxModel, filled by Gson from JSON content.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

/**
 * Gson matches each property to the key written in its SerializedName, not to the Kotlin name, so
 * renaming a property does not change which key it reads, while editing a key string does. The
 * allowedCharactersRegEx pattern and the otherAllergiesMaxCount limit are only stored here as a
 * string and an Int. Nothing in this class applies them or shows invalidCharacterErrorMessage.
 */
data class RxAllergiesContent(
    @SerializedName("noKnownAllergiesSelectedsAccessLabel") val noKnownAllergiesSelectedAccessLabel: String,
    @SerializedName("allergies") val allergies: ArrayList<String>,
    @SerializedName("newAllergies") val newAllergies: ArrayList<NewAllergyContent>,
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("unselectedAllergyAccessLabel") val unselectedAllergyAccessLabel: String,
    @SerializedName("continueButtonDisabledAccessLabel") val continueButtonDisabledAccessLabel: String,
    @SerializedName("allergySubHeader") val allergySubHeader: String,
    @SerializedName("otherAllergiesInputInstruction") val otherAllergiesInputInstruction: String,
    @SerializedName("otherAllergiesInputFieldAccessLabel") val otherAllergiesInputFieldAccessLabel: String,
    @SerializedName("selectedAllergyAccessLabel") val selectedAllergyAccessLabel: String,
    @SerializedName("noKnownAllergies") val noKnownAllergies: String,
    @SerializedName("noKnownAllergy") val noKnownAllergy: NoKnownAllergyContent,
    @SerializedName("noKnownAllergiesUnSelectedAccessLabel") val noKnownAllergiesUnSelectedAccessLabel: String,
    @SerializedName("stepIndicatorADA") val stepIndicatorADA: String,
    @SerializedName("otherAllergiesSubHeader") val otherAllergiesSubHeader: String,
    @SerializedName("continueButtonTitle") val continueButtonTitle: String,
    @SerializedName("continueButtonEnabledAccessLabel") val continueButtonEnabledAccessLabel: String,
    @SerializedName("stepIndicator") val stepIndicator: String,
    @SerializedName("otherAllergiesMaxCount") val otherAllergiesMaxCount: Int,
    @SerializedName("allowedCharactersRegEx") val allowedCharactersRegEx: String,
    @SerializedName("invalidCharacterErrorMessage") val invalidCharacterErrorMessage: String
) : RxModel()

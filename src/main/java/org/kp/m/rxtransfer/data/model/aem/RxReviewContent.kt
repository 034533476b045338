/*
 * Holds the text for a prescription review screen, read by Gson from a JSON object whose keys
 * match the names in each @SerializedName. Most visible strings come with a paired accessibility
 * label. Together they cover prescription details, pharmacy details, allergies, contact phones and
 * email, and the submit and update actions. The class extends RxModel, so it can be passed
 * wherever that type is expected.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

data class RxReviewContent(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("prescriptionHeader")
    val prescriptionHeader: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nameAccessLabel")
    val nameAccessLabel: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("numberAccessLabel")
    val numberAccessLabel: String,
    @SerializedName("strength")
    val strength: String,
    @SerializedName("strengthAccessLabel")
    val strengthAccessLabel: String,
    @SerializedName("directions")
    val directions: String,
    @SerializedName("directionAccessLabel")
    val directionAccessLabel: String,
    @SerializedName("refillsRemaining")
    val refillsRemaining: String?,
    @SerializedName("needRxBy")
    val needRxBy: String,
    @SerializedName("durationAccessLabel")
    val durationAccessLabel: String,
    @SerializedName("pharmacyName")
    val pharmacyName: String,
    @SerializedName("pharmacyNameAccessLabel")
    val pharmacyNameAccessLabel: String,
    @SerializedName("pharmacyPhoneNumber")
    val pharmacyPhoneNumber: String,
    @SerializedName("pharmacyPhoneNumberAccessLabel")
    val pharmacyPhoneNumberAccessLabel: String,
    @SerializedName("pharmacyPhoneExtension")
    val pharmacyPhoneExtension: String,
    @SerializedName("pharmacyPhoneExtensionAccessLabel")
    val pharmacyPhoneExtensionAccessLabel: String,
    @SerializedName("allergiesHeader")
    val allergiesHeader: String,
    @SerializedName("pharmacyHeader")
    val pharmacyHeader: String,
    @SerializedName("kpPharmacyPhone")
    val kpPharmacyPhone: String,
    @SerializedName("kpPharmacyPhoneNumberAccessLabel")
    val kpPharmacyPhoneNumberAccessLabel: String,
    @SerializedName("contactInfoHeader")
    val contactInfoHeader: String,
    @SerializedName("contactInfoDefaultMessage")
    val contactInfoDefaultMessage: String,
    @SerializedName("dayPhone")
    val dayPhone: String,
    @SerializedName("dayPhoneAccessLabel")
    val dayPhoneAccessLabel: String,
    @SerializedName("eveningPhone")
    val eveningPhone: String,
    @SerializedName("eveningPhoneAccessLabel")
    val eveningPhoneAccessLabel: String,
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("mobilePhoneAccessLabel")
    val mobilePhoneAccessLabel: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailAccessLabel")
    val emailAccessLabel: String,
    @SerializedName("submit")
    val submit: String,
    @SerializedName("update")
    val update: String,
    @SerializedName("updateContactInfoAccessLabel")
    val updateContactInfoAccessLabel: String,
    @SerializedName("updatePharmacyInfoAccessLabel")
    val updatePharmacyInfoAccessLabel: String,
    @SerializedName("updatePrescriptionsAccessLabel")
    val updatePrescriptionsAccessLabel: String,
    @SerializedName("updateAllergiesAccessLabel")
    val updateAllergiesAccessLabel: String,
) : RxModel()

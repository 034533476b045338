/*
 * Holds one user's profile as a serializable data class and renders every field as text. Every
 * field is nullable, with strings defaulting to empty and lists and booleans defaulting to null.
 * Only firstName and userTypes can be reassigned after construction.
 */
package org.kp.analytics.util

import java.io.Serializable

/**
 * The generated equals, hashCode and copy use all constructor properties, including the two var
 * ones, so reassigning firstName or userTypes changes equality and the hash.
 */
data class UserProfile2(
    val guid: String? = "",
    var firstName: String? = "",
    val preferredName: String? = "",
    val lastName: String? = "",
    val region: String? = "",
    val age: String? = "",
    val termsAndCondAccepted: String? = "",
    val email: String? = "",
    val epicEmail: String? = "",
    val preferredLanguage: String? = "",
    val ebizAccountRoles: List<String>? = null,
    val returnedNewMember: Boolean? = null,
    val activationStatusCode: String? = "",
    val memberShipPlanPurchaseId: String? = "",
    val firstTimeSignonDate: String? = "",
    val disabledReasonCode: String? = "",
    val serviceArea: String? = "",
    val onboardedDate: String? = "",
    val mobilePhone: String? = "",
    val newMemberEffectiveDate: String? = "",
    val memberShipAccountEnrollmentUnit: String? = "",
    val pznId: String? = "",
    val mrn: String? = "",
    val mrnPrefix: String? = "",
    val gender: String? = "",
    val registrationDate: String? = "",
    val preEffectiveMember: Boolean? = null,
    var userTypes : List<String>? = null) :
    Serializable{

    /**
     * Replaces the generated toString, and the output starts with "User(" rather than the class
     * name.
     */
    override fun toString(): String {
        // Empty strings print as nothing (region=), null prints as "null", and lists print in
        // bracket form such as [A, B].
        return "User(guid=$guid, firstName=$firstName, preferredName=$preferredName, lastName=$lastName" +
                ", region=$region, age=$age, termsAndCondAccepted=$termsAndCondAccepted" +
                ", email=$email, epicEmail=$epicEmail, preferredLanguage=$preferredLanguage" +
                ", ebizAccountRoles=$ebizAccountRoles, returnedNewMember=$returnedNewMember" +
                ", activationStatusCode=$activationStatusCode, memberShipPlanPurchaseId=$memberShipPlanPurchaseId" +
                ", firstTimeSignonDate=$firstTimeSignonDate, disabledReasonCode=$disabledReasonCode" +
                ", serviceArea=$serviceArea, onboardedDate=$onboardedDate, mobilePhone=$mobilePhone" +
                ", newMemberEffectiveDate=$newMemberEffectiveDate, " +
                "memberShipAccountEnrollmentUnit=$memberShipAccountEnrollmentUnit" +
                ", pznId=$pznId, mrn=$mrn, mrnPrefix=$mrnPrefix" +
                ", gender=$gender, registrationDate=$registrationDate" +
                ", preEffectiveMember=$preEffectiveMember, userTypes=$userTypes)"
    }

}

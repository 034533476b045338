/*
 * Holds one user's profile as a data class with all-nullable fields; implementing Serializable
 * lets instances go through Java object serialization.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Strings default to an empty string but the lists and Booleans default to null, so callers must
 * null-check those; only firstName and userTypes are reassignable.
 */
data class User(val guid: String?="", var firstName:String?="",
                val preferredName: String?="",val lastName:String?="",val region: String?="",
                val age: String?="", val termsAndCondAccepted: String?="",
                val email: String?="",val epicEmail: String?="",val preferredLanguage: String?="",
                val ebizAccountRoles: MutableList<String>?=null,val returnedNewMember: Boolean?=null,
                val activationStatusCode: String?="",val memberShipPlanPurchaseId: String?="",
                val firstTimeSignonDate: String?="",val disabledReasonCode: String?="",
                val serviceArea: String?="",val onboardedDate: String?="",val mobilePhone: String?="",
                val newMemberEffectiveDate: String?="",val memberShipAccountEnrollmentUnit: String?="",
                val pznId: String?="",val mrn: String?="",val mrnPrefix: String?="",
                val gender: String?="", val registrationDate: String?="", val preEffectiveMember: Boolean?=null,
                var userTypes : MutableList<String>?=null) : Serializable

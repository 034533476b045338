/*
 * Maps the user information response from JSON. It combines profile fields with membership,
 * contact, ebiz account and area-of-care data, and takes the contact and ebiz account types from
 * the domain user models.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.domain.models.user.EbizAccountInfo
import org.kp.m.domain.models.user.UserContactInfo

/**
 * Only gender, membership, date of birth, contact info and the ebiz account list are nullable. The
 * JSON key ebizAccountInfos maps to the singular property ebizAccountInfo, and areaOfCareInfos is
 * an untyped list.
 */
data class UisResponse(
    @SerializedName("gender") val gender: String?,
    @SerializedName("membershipAccountInfo") val membershipAccountInfo: MembershipAccountInfo?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("contactInfo") val contactInfo: UserContactInfo?,
    @SerializedName("ebizAccountInfos") val ebizAccountInfo: List<EbizAccountInfo>?,
    @SerializedName("rxReturningNewMember") val rxReturningNewMember: Boolean,
    @SerializedName("rxNewMember") val rxNewMember: Boolean,
    @SerializedName("age") val age: Int,
    @SerializedName("areaOfCareInfos") val areaOfCareInfos: List<Any>,
    @SerializedName("deceasedIndicator") val deceasedIndicator: Boolean,
    @SerializedName("fsPersonId") val fsPersonId: Int,
    @SerializedName("nameDetails") val nameDetails: NameDetails,
    @SerializedName("sourceSystem") val sourceSystem: String
)

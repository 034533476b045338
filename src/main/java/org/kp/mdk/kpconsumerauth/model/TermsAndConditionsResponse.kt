package org.kp.mdk.kpconsumerauth.model

/**
 * Terms-and-conditions content: the mobile terms text and its version.
 */
data class TermsAndConditionsResponse(
    val mobileTnC: String?,
    val mobileTermsVersion: String?
)

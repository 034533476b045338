/*
 * Gson model pairing a person identifier with that person's member entitlements, which may be
 * null.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Entitlement2(
    @field:SerializedName("memberEntitlements")
    val memberEntitlements: List<MemberEntitlement>?,
    @field:SerializedName("personIdentifier")
    val personIdentifier: PersonIdentifier
) {
    /**
     * Prints under the name Entitlement rather than Entitlement2, replacing the data-class
     * default.
     */
    override fun toString(): String =
        "Entitlement(memberEntitlements=$memberEntitlements, personIdentifier=$personIdentifier)"
}

/*
 * A member's first and last name. Both must be passed to the constructor, but either may be null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class MemberName(
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?) {

    override fun toString(): String = "MemberNameObject(firstName=$firstName, lastName=$lastName)"
}

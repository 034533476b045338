/*
 * Carries an email and up to three Phone numbers for Gson serialization, each nullable and
 * defaulting to null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class SubmittedUserContactInfo(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("businessPhone")
    var businessPhone: Phone? = null,
    @SerializedName("homePhone")
    var homePhone: Phone? = null,
    @SerializedName("cellPhone")
    var cellPhone: Phone? = null
) {
    /**
     * Nested Phone values print through their own toString.
     */
    override fun toString(): String {
        return "SubmittedUserContactInfoObject(email=$email, businessPhone=$businessPhone, " +
            "homePhone=$homePhone, cellPhone=$cellPhone)"
    }
}

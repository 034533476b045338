/*
 * The card holder's name in an order request. Gson writes each part under its SerializedName key,
 * and every part may be null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class CardHolderName(
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("middleName") val middleName: String? = null,
        @SerializedName("nameSuffix") val nameSuffix: String? = null) {

    override fun toString(): String =
            "CreditCardMemberInfo(firstName=$firstName, lastName=$lastName, middleName=$middleName, nameSuffix=$nameSuffix)"
}

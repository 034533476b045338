/*
 * Gson-mapped order record whose equality, hash and string form are written by hand over both
 * fields, matching what a data class would produce.
 */
package org.kp.m.pharmacy.data.bff.model

import com.google.gson.annotations.SerializedName

// Order number and rx numbers returned in the place-order response.
class OrderInfo(
    @SerializedName("number")
    val number: String?,

    @SerializedName("rxNumbers")
    val rxNumbers: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderInfo) return false

        if (number != other.number) return false
        if (rxNumbers != other.rxNumbers) return false

        return true
    }

    override fun hashCode(): Int {
        // A null number contributes 0, so with an empty rxNumbers list the result is 31 * 0 + 1 =
        // 1.
        var result = number?.hashCode() ?: 0
        result = 31 * result + rxNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderInfo(number=$number, rxNumbers=$rxNumbers)"
    }
}

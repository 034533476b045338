/*
 * Gson model of one family member entry in which every field is nullable; the JSON keys firstName,
 * lastName and relationshipCode are read into fName, lName and relation, and toString prints all
 * five fields.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Family(
    @SerializedName("effectiveDate")
    val effectiveDate: String?,
    @SerializedName("firstName")
    val fName: String?,
    @SerializedName("lastName")
    val lName: String?,
    @SerializedName("relationshipCode")
    val relation: String?,
    @SerializedName("statusCode")
    val statusCode: String?,
) {
    override fun toString(): String {
        return "Family(effectiveDate=$effectiveDate, fName=$fName, lName=$lName, relation=$relation, status=$statusCode)"
    }
}

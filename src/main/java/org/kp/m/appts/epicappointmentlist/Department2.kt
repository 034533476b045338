/*
 * Describes a provider department as Gson reads it from JSON: its official time zone, phones,
 * external and community ids, an Address2 address, its name and a list of location instructions.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Department2(
    @SerializedName("officialTimeZone")
    val officialTimeZone: String,
    @SerializedName("phones")
    val phones: String,
    @SerializedName("department_External_ID")
    val departmentExternalId: String,
    @SerializedName("department_CID_ID")
    val departmentCommunityId: String,
    @SerializedName("address")
    val address: Address2,
    @SerializedName("name")
    val name: String,
    @SerializedName("locationInstructions")
    val locationInstructions: ArrayList<String>
) {
    /**
     * Prints the class under the name Department, and the address field uses Address2's own
     * toString, so the output shows Address(...) nested inside Department(...).
     */
    override fun toString(): String {
        return "Department(officialTimeZone=$officialTimeZone, phones=$phones, " +
            "departmentExternalId=$departmentExternalId, departmentCommunityId=$departmentCommunityId, " +
            "address=$address, name=$name, locationInstructions=$locationInstructions)"
    }
}

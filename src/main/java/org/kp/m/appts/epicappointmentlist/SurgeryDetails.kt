/*
 * Holds one surgery record as read from JSON by Gson, each constructor property bound to the key
 * named in its SerializedName annotation. Every field is nullable except surgicalService, which
 * nests a SurgicalService, while surgeonDetails nests a list of SurgeonDetails. contactId is
 * private, so other code cannot read it, but as a data class property it still counts in equals,
 * hashCode and copy, and toString prints it.
 */
package org.kp.m.appts.epicappointmentlist

import com.google.gson.annotations.SerializedName

data class SurgeryDetails(
    @SerializedName("id") private val contactId: String?,
    @SerializedName("surgeryName") val surgeryName: String?,
    @SerializedName("surgeryDate") val surgeryDate: String?,
    @SerializedName("surgeryBeginTime") val surgeryBeginTime: String?,
    @SerializedName("surgeryTime") val surgeryTime: String?,
    @SerializedName("surgeryArrivalTime") val surgeryArrivalTime: String?,

    @SerializedName("facilityName") val facilityName: String?,
    @SerializedName("facilityAddress") val facilityAddress: String?,
    @SerializedName("googleAddress") val googleAddress: String?,
    @SerializedName("mapTitleAddress") val mapTitleAddress: String?,

    @SerializedName("patientName") val patientName: String?,
    @SerializedName("patientId") val patientId: String?,
    @SerializedName("instruction") val instruction: String?,
    @SerializedName("isOutPatient") val isOutPatient: Boolean?,
    @SerializedName("surgeonDetails") val surgeonDetails: ArrayList<SurgeonDetails>?,
    @SerializedName("arriveByTime") val arriveByTime: String?,
    @SerializedName("arriveBeforeMinutes") val arriveBeforeMinutes: String?,
    @SerializedName("locationAbbreviation") val locationAbbreviation: String?,
    @SerializedName("surgicalService") val surgicalService: SurgicalService,
    @SerializedName("csnFromFA") val csnFromFA: String?
) {
    /**
     * Prints all twenty fields in declaration order. The value from the id key appears under the
     * label contactIDs rather than contactId, and the nested list and SurgicalService print
     * through their own toString, or as null when absent.
     */
    override fun toString(): String {
        return "SurgeryDetails(contactIDs=$contactId, " +
                "surgeryName=$surgeryName, " +
                "surgeryDate=$surgeryDate, " +
                "surgeryBeginTime=$surgeryBeginTime, " +
                "surgeryTime=$surgeryTime, " +
                "surgeryArrivalTime=$surgeryArrivalTime, " +
                "facilityName=$facilityName, " +
                "facilityAddress=$facilityAddress, " +
                "googleAddress=$googleAddress, " +
                "mapTitleAddress=$mapTitleAddress, " +
                "patientName=$patientName, " +
                "patientId=$patientId, " +
                "instruction=$instruction, " +
                "isOutPatient=$isOutPatient, " +
                "surgeonDetails=$surgeonDetails, " +
                "arriveByTime=$arriveByTime, " +
                "arriveBeforeMinutes=$arriveBeforeMinutes, " +
                "locationAbbreviation=$locationAbbreviation, " +
                "surgicalService=$surgicalService, " +
                "csnFromFA=$csnFromFA)"
    }
}

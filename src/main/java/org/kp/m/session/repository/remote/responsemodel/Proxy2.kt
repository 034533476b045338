/*
 * Gson model of one proxy relationship, covering patient, relation, date range, MyChart status and
 * plan entries, with every field nullable. Several Kotlin names differ in case from their JSON
 * keys, such as patientId for patientID and relationshipId for relationshipID.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Proxy2(
    @field:SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @field:SerializedName("deploymentDescriptor")
    val deploymentDescriptor: String?,
    @field:SerializedName("dualChoice")
    val dualChoice: String?,
    @field:SerializedName("fromDate")
    val fromDate: String?,
    @field:SerializedName("idType")
    val idType: String?,
    @field:SerializedName("myChartStatus")
    val myChartStatus: String?,
    @field:SerializedName("patientID")
    val patientId: String?,
    @field:SerializedName("patientName")
    val patientName: String?,
    @field:SerializedName("relation")
    val relation: String?,
    @field:SerializedName("relationshipID")
    val relationshipId: String?,
    @field:SerializedName("toDate")
    val toDate: String?,
    @field:SerializedName("planInfos")
    val planInfos: List<ProxyPlanInformation2>?
) {
    /**
     * Prints under the name Proxy with every field, patient name and date of birth included;
     * planInfos prints through ProxyPlanInformation2's own toString.
     */
    override fun toString(): String =
        "Proxy(dateOfBirth=$dateOfBirth, deploymentDescriptor=$deploymentDescriptor, dualChoice=$dualChoice, " +
            "fromDate=$fromDate, idType=$idType, myChartStatus=$myChartStatus, patientId=$patientId, " +
            "patientName=$patientName, relation=$relation, relationshipId=$relationshipId, toDate=$toDate, " +
            "planInfos=$planInfos)"
}

package org.kp.m.finddoctor.doctorsearch.usecase.model

data class DoctorLocation(

    /**
     * ResourceId
     *
     */
    val providerId: String?,

    /**
     * Office Name
     *
     */
    val officeName: String?,

    /**
     * Office Address Line #1
     *
     */
    val officeAddress1: String?,

    /**
     * Office Address Line #2
     *
     */
    val officeAddress2: String?,

    /**
     * Office Address Description
     *
     */
    val addressDescription: String?,

    /**
     * Phone Number
     *
     */
    val phoneNumber: String?,

    /**
     * City
     *
     */
    val city: String?,

    /**
     * State
     *
     */
    val state: String?,

    /**
     * Zip Code
     *
     */
    val zipCode: String?,

    /**
     * List of plans the doctor is in network under a specific location
     */
    val planList: String?,

    /**
     * facilityDistance
     *
     */
    val facilityDistance: String?,

    /**
     * locationEnBriefPanelStatus
     *
     */
    val locationEnBriefPanelStatus: String?,

    /**
     * locationEsBriefPanelStatus
     *
     */
    val locationEsBriefPanelStatus: String?,

    /**
     * providerSort
     *
     */
    val providerSort: String?,

    val closedHealthPlanStatus: String?,

    val conditionalHealthPlanStatus: String?,
)

package org.kp.m.finddoctor.doctorsearch.usecase.model

/**
 * One entry per doctor: the doctor-level fields come from a single row and locations gathers every
 * row. setConsolidatedDoctors never sets locationCount or hasLocationPlans, so they stay null and
 * false.
 */
data class ConsolidatedDoctorDetails(

    /**
     * physician title and name
     *
     */
    val title: String?,

    /**
     * physician photo
     *
     */
    val photoUrl: String?,

    /**
     * ResourceId
     *
     */
    val resourceId: String?,

    /**
     * providerSort
     *
     */
    val providerSort: String?,

    /**
     * overallRating
     *
     */
    val overallRating: String?,

    /**
     * provider
     *
     */
    val provider: String?,

    /**
     * medicalSpecialtyDisplay
     *
     */
    val medicalSpecialtyDisplay: String?,


    /**
     * locations
     *
     */
    val locations: List<DoctorLocation>,

    /**
     * locationCount
     *
     */
    val locationCount: String? = null,

    /**
     * list of plans the doctor is in network for
     *
     */
    val planList: String? = null,

    val hasLocationPlans : Boolean = false,

    /**
     * enBriefPanelStatus
     *
     */
    val enBriefPanelStatus: String?,

    /**
     * esBriefPanelStatus
     *
     */
    val esBriefPanelStatus: String?,

    /**
     * Primary specialty of the doctor
     */
    val primarySpecialty: String?,

    /**
     * secondarySpecialty
     */

    val secondarySpecialty: List<String>?,


     )

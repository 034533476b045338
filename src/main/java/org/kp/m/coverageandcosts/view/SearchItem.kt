package org.kp.m.coverageandcosts.view

import java.io.Serializable

/**
 * One cost estimate of a popular search, as its detail sheet shows it.
 */
data class SearchItem(
    val serviceName: String?,
    val serviceType: String?,
    val patientLiability: String?,
    val copay: String?,
    val coinsurance: String?,
    val deductible: String?
) : Serializable

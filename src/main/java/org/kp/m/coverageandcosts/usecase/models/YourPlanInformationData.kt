/*
 * Mutable holder for plan coverage dates, members, plan name, gap flag and member identifiers,
 * with strings defaulting to empty and flags to false.
 */
package org.kp.m.coverageandcosts.usecase.models

data class YourPlanInformationData(
    var coverageStartDate: String? = "",
    var coverageEndDate: String? = "",
    var coveredMembers: String? = "",
    var coveragePlanName: String? = "",
    var upcomingPlanStartDate: String? = "",
    var hasGapInCoverage: Boolean = false,
    var isShowYPI: Boolean = false,
    var mrn: String? = "",
    var subscriberMrn: String? = "",
    var regionCode: String? = "",
    var subscriber: String? = "",
    var subscriberRelation: String? = ""
)

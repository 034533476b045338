/*
 * Names two date-range cases, individual and family, for plan information.
 */
package org.kp.m.coverageandcosts.view

enum class YourPlanInformationViewType {
    INDIVIDUAL_DATE_RANGE, FAMILY_DATE_RANGE
}

/*
 * Section kinds for the home dashboard, declared in a fixed order; reordering entries changes
 * their ordinal values.
 */
package org.kp.m.dashboard.view

enum class Section {
    IMPORTANT_ALERT,
    CRA_TIP,
    GREETING,
    GMW,
    GET_CARE,
    MEDICAID,
    CARE_COMPANION,
    HOSPITAL_STAY,
    APPOINTMENT,
    PRESCRIPTION,
    BILLING_AND_CLAIMS,
    BENEFITS_AND_COVERAGE,
    MY_CARE_TEAM,
    ENTERPRISE_BOOKING_CARE_TEAM,
    FAVORITE_FACILITIES,
    UNLINKED_ACCOUNT,
    REFRESH,
    SCHEDULING_TICKET,
    TIP,
    COVID_19_CARE,
    TRANSITIONING_MEMBER,
    SURGICAL_PROCEDURE,
    PREVENTIVE_CARE
}

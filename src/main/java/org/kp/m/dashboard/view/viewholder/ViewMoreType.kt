package org.kp.m.dashboard.view.viewholder

/**
 * What a home section's footer or "view more" row opens when tapped; HomeViewModel.onClick turns
 * it into the matching navigation.
 */
enum class ViewMoreType {
    VIEW_MORE,
    VIEW_LESS,
    VIEW_FOOTER,
    APPOINTMENTS,
    PHARMACY,
    FACILITIES,
    VIEW_ALL_FACILITIES,
    FIND_DOC,
    INSTANT_MRN,
    SWITCH_REGIONS,
    MEMBER_TRANSITION,
    BILLING_AND_CLAIMS,
    BENEFITS_AND_COVERAGE,
    CARE_COMPANION,
    SCHEDULING_TICKET,
    UNLINKED_ACCOUNT
}

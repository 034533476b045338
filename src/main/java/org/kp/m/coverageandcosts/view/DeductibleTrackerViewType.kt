/*
 * Names the heading phases for the HMO and DHMO deductible trackers.
 */
package org.kp.m.coverageandcosts.view

enum class DeductibleTrackerViewType {
    HMO_HEADING_PHASE1,
    HMO_HEADING_PHASE2,
    DHMO_HEADING_PHASE1,
    DHMO_HEADING_PHASE2,
    DHMO_HEADING_PHASE3
}

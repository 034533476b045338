/*
 * Names four accordion kinds, one per constant, carrying no data.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel

enum class CareTeamAccordionItemStates {
    PRIMARY_CARE_ACCORDION,
    OTHER_CLINICIAN_ACCORDION,
    OBGYN_ACCORDION,
    OTHER_OBGYN_ACCORDION
}

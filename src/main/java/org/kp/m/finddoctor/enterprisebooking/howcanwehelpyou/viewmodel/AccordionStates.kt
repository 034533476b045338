/*
 * Lists five named states: success, error and slot-unavailable variants.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel

enum class AccordionStates {
    SUCCESS,
    ERROR,
    SLOTS_UNAVAILABLE,
    OTHER_CLINICIAN_ERROR,
    OTHER_CLINICIAN_SLOTS_UNAVAILABLE
}

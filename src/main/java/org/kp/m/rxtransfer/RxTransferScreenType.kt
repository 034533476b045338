/*
 * Screens in the prescription transfer flow, with UNKNOWN as the fallback value.
 */
package org.kp.m.rxtransfer

enum class RxTransferScreenType {
    LANDING_SCREEN,
    PRESCRIPTION_LIST,
    RX_FORM,
    CHOOSE_PHARMACY,
    ALLERGIES,
    REVIEW,
    CONFIRMATION_SCREEN,
    CONTACT_INFO,
    UNKNOWN
}

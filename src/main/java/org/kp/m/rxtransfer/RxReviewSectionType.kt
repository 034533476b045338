/*
 * Kinds of rows on the transfer review screen, from title and prescriptions to pharmacy, allergies
 * and contact.
 */
package org.kp.m.rxtransfer

enum class RxReviewSectionType {
    ADD_PRESCRIPTION,
    PRESCRIPTION_ROW,
    REVIEW_ORDER_PRESCRIPTION_SECTION,
    DIVIDER_SECTION,
    PHARMACY_SECTION,
    ALLERGIES_SECTION,
    CONTACT_SECTION,
    TITLE_SECTION
}

/*
 * Enumerates the section item kinds that a list selection can report.
 */
package org.kp.m.pharmacy.utils

enum class SectionItemType {
    RETURN_PHARMACY_HOME,
    GO_TO_PHARMACY_DETAILS,
    ACCESSIBILITY_MORE_OPTION,
    MANAGE_NOTIFICATIONS
}

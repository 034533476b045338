/*
 * Kinds of rows in the allergies list, including a divider and an empty case.
 */
package org.kp.m.rxtransfer

enum class RxAllergiesSectionType {
    DIVIDER_SECTION,
    ALL_ALLERGIES_SECTION,
    OTHER_ALLERGIES_SECTION,
    NO_ALLERGIES
}

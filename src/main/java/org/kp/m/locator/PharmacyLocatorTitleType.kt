/*
 * Kinds of title text for snackbar messages and buttons, plus UNKNOWN.
 */
package org.kp.m.locator

enum class PharmacyLocatorTitleType {
    SNACKBAR_APP_MESSAGE,
    SNACKBAR_DEVICE_MESSAGE,
    SNACKBAR_BUTTON_TITLE,
    UNKNOWN
}

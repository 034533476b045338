/*
 * Two-state flag for whether a password field's end icon shows.
 */
package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordEndIconsVisibility {
    SHOW,
    HIDE
}

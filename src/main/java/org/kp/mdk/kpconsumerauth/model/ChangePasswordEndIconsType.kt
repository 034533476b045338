/*
 * Lists the three change-password fields an end icon can belong to.
 */
package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordEndIconsType {
    ORIGINAL,
    NEW,
    RETYPE
}

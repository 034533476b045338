/*
 * Names contact methods with a text label; phone is the only one.
 */
package org.kp.m.settings.viewmodel

enum class ContactMethodType(val type: String) {
    PHONE("Phone")
}

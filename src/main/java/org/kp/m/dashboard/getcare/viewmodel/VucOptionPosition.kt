/*
 * Three positions for a Vuc option, each carrying a lowercase string entry.
 */
package org.kp.m.dashboard.getcare.viewmodel

internal enum class VucOptionPosition(val entry: String) {
    TOP("top"), BOTTOM("bottom"), NO_SHOW("noshow")
}

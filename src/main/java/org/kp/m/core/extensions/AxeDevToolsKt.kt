/*
 * Holds a mutable global flag, false by default, and an activity extension with an empty body.
 */
package org.kp.m.core.extensions

import androidx.appcompat.app.AppCompatActivity

var IsAxeDevToolsEnabled: Boolean = false

fun AppCompatActivity.axeDevToolsExtension() {
}

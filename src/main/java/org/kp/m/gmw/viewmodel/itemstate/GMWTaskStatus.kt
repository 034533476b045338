/*
 * Maps each task outcome to its one-letter status code string.
 */
package org.kp.m.gmw.viewmodel.itemstate

enum class GMWTaskStatus(val status: String) {
    COMPLETED("C"),
    SKIPPED("S")
}

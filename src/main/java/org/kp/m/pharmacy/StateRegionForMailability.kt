/*
 * Pairs region and state constants with their short string codes.
 */
package org.kp.m.pharmacy

enum class StateRegionForMailability(val value: String) {
    REGION_NW("NW"),
    REGION_MAS("MAS"),
    STATE_OR("OR"),
    STATE_VI("VI")
}

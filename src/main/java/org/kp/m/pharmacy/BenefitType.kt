/*
 * Pairs each benefit type with its short string code.
 */
package org.kp.m.pharmacy

enum class BenefitType(val code: String) {
    RAPID_DELIVERY_WAIVER("RDW"), ZERO_COPAY("ZCP")
}

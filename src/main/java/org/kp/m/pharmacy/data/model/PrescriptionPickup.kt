/*
 * Extension predicates on PrescriptionDetails that mark a prescription as pickup-only when it
 * cannot be mailed.
 */
package org.kp.m.pharmacy.data.model

/**
 * True when the prescription is not mailable and canOrderRx() holds.
 */
fun PrescriptionDetails.isPrescriptionPickupOnly() = !isMailable() && canOrderRx()
/**
 * Uses the same not-mailable test, but requires isFillable() in place of canOrderRx().
 */
fun PrescriptionDetails.isPrescriptionPickupOnlyNPMOO() = !isMailable() && isFillable()

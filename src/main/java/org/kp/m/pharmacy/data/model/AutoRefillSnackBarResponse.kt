/*
 * Carries the tooltip message and close label for the auto-refill snack bar, plus a proxyRelation
 * that may be null.
 */
package org.kp.m.pharmacy.data.model

data class AutoRefillSnackBarResponse(
    val toolTipMessage: String,
    val closeLabel: String,
    val proxyRelation: String?
)

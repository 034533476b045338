/*
 * Pairs a fingerprint status with an optional message, both defaulting to null.
 */
package org.kp.mdk.kpconsumerauth.util

internal data class FingerPrintResult(
        val status: FingerPrintStatus? = null,
        val message: String? = null)

package org.kp.m.analytics.quantum

/**
 * Told when the Quantum Metric session cookie changes.
 */
interface QuantumSessionListener {
    fun onChange(sessionCookie: String?, userId: String?)
}

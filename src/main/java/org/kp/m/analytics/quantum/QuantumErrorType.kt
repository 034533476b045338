/*
 * Kinds of Quantum Metric error; ENCRYPTED is its sole constant.
 */
package org.kp.m.analytics.quantum

enum class QuantumErrorType {
    ENCRYPTED
}

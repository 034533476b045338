/*
 * Quantum Metric event kinds: user details, segment, cart value, conversion, login.
 */
package org.kp.m.analytics.quantum

enum class QuantumEventType {
    ABN_SEGMENT,
    CART_VALUE,
    CONVERSION,
    EMAIL_ADDRESS,
    ENCRYPTED,
    FIRST_NAME,
    LAST_NAME,
    LOGIN
}

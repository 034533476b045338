/*
 * Closed set of three optional business error identifiers.
 */
package org.kp.mdk.kpconsumerauth.model

enum class OptionalBusinessError {
    CAFH, WAMSG, PEM
}

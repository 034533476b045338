/*
 * Wraps a nullable, mutable list of Error entries; null and empty compare unequal.
 */
package org.kp.mdk.kpconsumerauth.model

data class Errors(
    var error: List<Error>?
)

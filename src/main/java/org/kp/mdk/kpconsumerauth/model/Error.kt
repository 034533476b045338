/*
 * Holds a nullable code and message, both mutable after construction.
 */
package org.kp.mdk.kpconsumerauth.model

data class Error(
    var code: String?,
    var message: String?
)

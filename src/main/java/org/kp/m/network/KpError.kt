/*
 * Holds an error code and message from the network layer; either may be null.
 */
package org.kp.m.network

data class KpError(
    val errorCode: String?,
    val message: String?
)

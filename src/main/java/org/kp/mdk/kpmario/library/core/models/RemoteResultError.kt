/*
 * Classifies a failed remote call as a network, server or client error.
 */
package org.kp.mdk.kpmario.library.core.models

enum class RemoteResultError {
    NETWORK_ERROR,
    SERVER_ERROR,
    CLIENT_ERROR
}

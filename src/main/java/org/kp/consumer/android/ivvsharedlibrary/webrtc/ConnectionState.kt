/*
 * Enumerates the four connection states: new, connected, closed and error.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

enum class ConnectionState {
    NEW, CONNECTED, CLOSED, ERROR
}

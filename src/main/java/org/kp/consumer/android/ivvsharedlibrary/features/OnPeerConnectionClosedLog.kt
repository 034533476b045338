/*
 * Returns a fixed text naming the onPeerConnectionClosed step when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OnPeerConnectionClosedLog : () -> String {
    override fun invoke(): String = "onPeerConnectionClosed"
}

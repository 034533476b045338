/*
 * Returns a fixed text naming VideoFragment's onIceConnected step when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OnIceConnectedLog : () -> String {
    override fun invoke(): String = "VideoFragment  onIceConnected"
}

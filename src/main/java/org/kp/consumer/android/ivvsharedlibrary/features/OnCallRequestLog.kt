/*
 * Returns a fixed text naming VideoFragment's onCallRequest step when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OnCallRequestLog : () -> String {
    override fun invoke(): String = "VideoFragment  onCallRequest"
}

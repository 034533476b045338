/*
 * Returns a fixed hint to tap the "pip_video_view" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object PipVideoHint : () -> String {
    override fun invoke(): String = "Tap the \"pip_video_view\" button"
}

/*
 * Returns a fixed hint to tap the "fullscreen_video_view" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object FullscreenVideoHint : () -> String {
    override fun invoke(): String = "Tap the \"fullscreen_video_view\" button"
}

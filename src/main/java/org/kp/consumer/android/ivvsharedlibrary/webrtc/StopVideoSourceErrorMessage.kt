/*
 * Builds a log line for an interrupted attempt to stop the video source, using fallback text when
 * the exception has no localized message.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class StopVideoSourceErrorMessage(private val exception: InterruptedException) :
    () -> String {
    override fun invoke(): String {
        return "Couldnt stop video source ${exception.localizedMessage ?: "Error closing video source"}"
    }
}

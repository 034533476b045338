/*
 * Builds the log line that reports the field-trial string held by a FactoryInitializer.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

class FieldTrialsMessage(private val factoryInitializer: FactoryInitializer) : () -> String {
    override fun invoke(): String {
        return "Initialize WebRTC. Field trials: ${factoryInitializer.fieldTrials}"
    }
}

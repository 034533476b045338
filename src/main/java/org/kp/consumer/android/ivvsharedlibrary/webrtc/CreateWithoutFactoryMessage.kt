/*
 * Supplies a fixed log message for creating a peer connection before the factory is initialized.
 */
package org.kp.consumer.android.ivvsharedlibrary.webrtc

object CreateWithoutFactoryMessage : () -> String {
    override fun invoke(): String {
        return "Creating peer connection without initializing factory."
    }
}

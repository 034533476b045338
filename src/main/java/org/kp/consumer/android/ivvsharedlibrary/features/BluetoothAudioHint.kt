/*
 * Returns a fixed hint to tap the "bluetooth_audio" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object BluetoothAudioHint : () -> String {
    override fun invoke(): String = "Tap the \"bluetooth_audio\" button"
}

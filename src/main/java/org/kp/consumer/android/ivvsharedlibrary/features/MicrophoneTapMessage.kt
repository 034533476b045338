/*
 * Builds the log text for a microphone checkbox change, using the fragment's microphone label.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.R

class MicrophoneTapMessage(private val listener: MicrophoneCheckedListener) : () -> String{
    override fun invoke()="Tap the \"" + listener.fragment.resources.getString(R.string.kp_microphone) + "\" checkbox"
}

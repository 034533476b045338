/*
 * Returns a fixed hint naming the "audio control" button and its options.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object AudioControlHint : () -> String {
    override fun invoke(): String = "Tap the \"audio control\" button to launch other audio options"
}

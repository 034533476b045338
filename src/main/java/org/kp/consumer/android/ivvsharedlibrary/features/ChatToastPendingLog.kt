/*
 * Returns a fixed note that the chat toast message is still pending replacement.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ChatToastPendingLog : () -> String {
    override fun invoke(): String = "Toast message for chat should be replaced"
}

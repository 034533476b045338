package org.kp.consumer.android.ivvsharedlibrary.features

/**
 * Format the connection error message.
 */
class ConnectionErrorMessage(private val description: String) : () -> String {
    /**
     * No space after the colon, e.g. "timeout" gives "Connection ERROR:timeout".
     */
    override fun invoke(): String = "Connection ERROR:$description"
}

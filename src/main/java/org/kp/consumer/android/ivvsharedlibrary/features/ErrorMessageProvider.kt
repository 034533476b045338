/*
 * Returns the error message given at construction, unchanged, on every invoke.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

class ErrorMessageProvider(private val errorMessage: String) : () -> String {
    override fun invoke(): String = errorMessage
}

/*
 * Returns the error message given at construction, unchanged, on every invoke.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

class ErrorMessageSupplierI(private val errorMsg: String) : () -> String {
    override fun invoke(): String = errorMsg
}

/*
 * Returns the fixed text "onStop" each time it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OnStopLog : () -> String {
    override fun invoke(): String = "onStop"
}

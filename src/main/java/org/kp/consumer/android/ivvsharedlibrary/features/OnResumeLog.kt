/*
 * Returns the fixed text "onResume" each time it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OnResumeLog : () -> String {
    override fun invoke(): String = "onResume"
}

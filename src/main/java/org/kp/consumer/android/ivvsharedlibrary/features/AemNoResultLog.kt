/*
 * Singleton supplier of a constant aemRequest no-result log message.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object AemNoResultLog : Function0<String> {
    override fun invoke(): String {
        return "aemRequest no result"
    }
}

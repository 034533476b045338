/*
 * Returns the fixed label "ACTION_DOWN 0" whenever it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object ActionDownLabel : () -> String {
    override fun invoke(): String {
        return "ACTION_DOWN 0"
    }
}

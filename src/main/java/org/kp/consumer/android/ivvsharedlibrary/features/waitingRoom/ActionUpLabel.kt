/*
 * Returns the fixed label "ACTION_UP 1" whenever it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object ActionUpLabel : () -> String {
    override fun invoke(): String {
        return "ACTION_UP 1"
    }
}

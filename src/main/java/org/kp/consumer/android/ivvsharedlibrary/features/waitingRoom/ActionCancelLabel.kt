/*
 * Returns the fixed label "ACTION_CANCEL 3" whenever it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

object ActionCancelLabel : () -> String {
    override fun invoke(): String {
        return "ACTION_CANCEL 3"
    }
}

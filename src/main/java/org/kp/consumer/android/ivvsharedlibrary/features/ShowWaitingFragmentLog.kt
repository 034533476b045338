/*
 * Returns the fixed text "showWaitingFragment" each time it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ShowWaitingFragmentLog : () -> String {
    override fun invoke() = "showWaitingFragment"
}

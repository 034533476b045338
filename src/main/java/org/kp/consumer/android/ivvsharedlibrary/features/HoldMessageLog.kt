/*
 * Returns a fixed text saying the hold message is being displayed.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object HoldMessageLog : () -> String {
    override fun invoke() = "hold message is displaying"
}

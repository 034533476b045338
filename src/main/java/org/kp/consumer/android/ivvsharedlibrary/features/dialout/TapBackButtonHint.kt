/*
 * Provides a fixed back-button hint string as a callable function.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.dialout

object TapBackButtonHint : () -> String {
    override fun invoke() = "Tap the \"Back\" button"
}

/*
 * Returns a fixed hint to tap the "btn_self_view_chevron" button when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object SelfViewChevronHint : () -> String {
    override fun invoke(): String = "Tap the \"btn_self_view_chevron\" button"
}

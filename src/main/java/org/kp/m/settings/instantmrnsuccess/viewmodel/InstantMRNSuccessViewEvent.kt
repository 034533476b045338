/*
 * One-shot events the success screen's view model publishes; two carry a target URL, and the
 * continue event carries no data, so a single shared object serves.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class InstantMRNSuccessViewEvent : ViewModelMarker {
    data class HelpSectionClicked(val url: String) : InstantMRNSuccessViewEvent() {
        /**
         * Log label differs from the class name.
         */
        override fun toString(): String {
            return "OnHelpSectionClick(url=$url)"
        }
    }

    data class KpwaLinkClicked(val url: String) : InstantMRNSuccessViewEvent() {
        override fun toString(): String {
            return "KPWALinkClicked(url=$url)"
        }
    }

    object ContinueButtonClicked : InstantMRNSuccessViewEvent()
}

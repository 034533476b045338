/*
 * Defines the one-shot events the compose view model posts: a code-of-conduct tap carrying its
 * title and url, and two argument-free taps for risk mitigation and reasons.
 */
package org.kp.m.messages.composekanamessage.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ComposeKanaViewEvent : ViewModelMarker {
    class CodeOfConductClicked(val title: String, val url: String) : ComposeKanaViewEvent() {
        /**
         * Two code-of-conduct events are equal only when both title and url match, and hashCode
         * combines the same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CodeOfConductClicked) return false

            if (title != other.title) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnCodeOfConductClicked(title=$title, url=$url)"
        }
    }

    object RiskMitigationClicked : ComposeKanaViewEvent()
    object ReasonsClicked : ComposeKanaViewEvent()
}

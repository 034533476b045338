/*
 * Texts for the arrival feedback prompt: two actions, each with an accessibility label, all
 * defaulting to empty.
 */
package org.kp.m.wayfinding.viewmodel

data class DestinationArrivedFeedbackUIModel(
    val title: String = "",
    val message: String = "",
    val negativeAction: String = "",
    val negativeActionAccessLabel: String = "",
    val positiveAction: String = "",
    val positiveActionAccessLabel: String = ""
)

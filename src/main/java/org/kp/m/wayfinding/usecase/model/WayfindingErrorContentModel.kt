/*
 * Holds the texts for an error prompt, each action paired with an accessibility label.
 */
package org.kp.m.wayfinding.usecase.model

data class WayfindingErrorContentModel(
    val errorHeader: String,
    val errorMessage: String,
    val negativeAction: String,
    val negativeActionAccessLabel: String,
    val positiveAction: String,
    val positiveActionAccessLabel: String
)

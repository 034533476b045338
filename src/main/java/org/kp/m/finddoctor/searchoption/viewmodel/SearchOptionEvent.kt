package org.kp.m.finddoctor.searchoption.viewmodel

import androidx.annotation.StringRes
import org.kp.m.finddoctor.model.SearchOption
import org.kp.m.core.viewmodel.ViewModelMarker

/**
 * Represents distinct events that occur in the Search Option screen.
 */
sealed class SearchOptionEvent : ViewModelMarker {
    /** Show the location snack bar (location permission denied and no rationale to show) */
    object ShowLocationSnackbar : SearchOptionEvent()

    /** Show the rationale for the location permission */
    object ShowAllowGeoSearch : SearchOptionEvent()

    /** Navigate to application settings screen */
    object NavigateToAppSettings : SearchOptionEvent()

    /**
     * Represents the navigation event to the search screen.
     *
     * @property searchOption The selected search option.
     * @property fieldType The type of the search field.
     */
    data class NavigateToSearchScreen(
        val searchOption: SearchOption?,
        val fieldType: Int?
    ) : SearchOptionEvent()

    /**
     * Represents the event to set the accessibility text for the suggestion input.
     *
     * @property accessibilityText The resource ID for the accessibility text.
     */
    data class SetAccessibilityTextForSuggestionInput(
        @StringRes val accessibilityText: Int
    ) : SearchOptionEvent()
}

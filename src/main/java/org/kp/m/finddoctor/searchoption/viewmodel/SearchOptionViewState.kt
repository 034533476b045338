/*
 * Holds an immutable snapshot of the search-option screen for the view. The view model builds it
 * in processIntentData and changes it only through copy.
 */
package org.kp.m.finddoctor.searchoption.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import org.kp.m.finddoctor.model.SearchOption
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * autoSuggestionList keeps every suggestion, while autoSuggestionFilteredList holds only the rows
 * shown for the current text.
 */
data class SearchOptionViewState(
    @StringRes val screenTitle: Int? = null,
    @StringRes val locationLabel: Int? = null,
    val shouldShowLocationCurrentLocation: Boolean = false,
    val isZipCodeSelected: Boolean = false,
    val selectedRegion: String? = null,
    val autoSuggestionList: List<SearchOption>? = null,
    val fieldType: Int? = null,
    val autoSuggestionFilteredList: List<ViewTypeItem>? = null,
    val autoCompleteFieldText: String? = null,
    @ColorRes val locationLabelColor: Int = R.color.text_dolphin
)

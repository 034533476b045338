/*
 * Runs a search-option screen whose field is either free text (fieldType 0) or a location
 * (fieldType 1). Screen data is kept in mutableViewState, and one-shot navigation, permission and
 * accessibility events go out through mutableViewEvents. processIntentData must run first, because
 * the other methods read fieldType, the full suggestion list and the labels from the state it
 * sets. Before it runs, the state-update methods do nothing, and navigation events carry a null
 * fieldType. Typed text goes through afterTextChanged and updateAutoSuggestions to filter
 * suggestions and flag long zip codes. Back presses, item clicks and current-location requests
 * each end in a NavigateToSearchScreen event, or in a permission prompt chosen by
 * checkLocationPermission.
 */
package org.kp.m.finddoctor.searchoption.viewmodel

import androidx.annotation.StringRes
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.R
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.StringUtil2
import org.kp.m.finddoctor.R as FindDoctorR
import org.kp.m.finddoctor.model.SearchOption
import org.kp.m.finddoctor.model.SearchOptionItemState
import org.kp.m.finddoctor.presentation.adapter.searchOption.AutoSuggestionViewType
import org.kp.m.finddoctor.util.getLocationLabel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * [SearchOptionViewModel] for the search option screen
 */
class SearchOptionViewModel(
    private val locationProvider: LocationProvider,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<SearchOptionViewState, SearchOptionEvent>() {

    /**
     * Turns the typed text into a SearchOption: a zip code, free text, or null when the text is
     * empty. It then emits NavigateToSearchScreen with that option and the current fieldType, so
     * the entry is returned even when the user leaves with the back button.
     */
    fun onActionBarBackPressed(autoCompleteText: String) {
        val searchOption = buildSearchOption(autoCompleteText)
        val fieldType = viewState.value?.fieldType
        mutableViewEvents.value =
            SingleEvent(SearchOptionEvent.NavigateToSearchScreen(searchOption, fieldType))
    }

    /** Build the search option which is shown for current location */
    private fun buildCurrentLocationOption(): SearchOption =
        SearchOption(
            filterLabel = "",
            filterBsId = "",
            binLabel = "current_location",
            binToken = ""
        )

    /**
     * Keeps only suggestions whose binLabel starts with the typed text, ignoring case. For
     * example, "car" keeps "Cardiology" but not "Pediatric Cardiology". Nothing happens when there
     * is no view state.
     */
    internal fun updateAutoSuggestions(charSequence: String) {
        viewState.value?.let { searchOptionViewState ->
            val allList = viewState.value?.autoSuggestionList
            // Empty input, or no stored suggestions, gives an empty list, which clears the
            // suggestions on screen.
            val filterList = if (charSequence.isEmpty() || searchOptionViewState.autoSuggestionList.isNullOrEmpty()) emptyList()
            else allList?.filter {
                // A suggestion with a null binLabel never matches.
                it.binLabel?.startsWith(
                    charSequence,
                    ignoreCase = true
                ) ?: false
            }

            // Each match is wrapped as a SUGGESTION_ITEM row for the adapter.
            val filterResult = filterList?.map {
                SearchOptionItemState(
                    it,
                    AutoSuggestionViewType.SUGGESTION_ITEM
                )
            }

            // Only the filtered list is replaced. The full list stays in state, so a later,
            // shorter prefix can match entries that were dropped before.
            mutableViewState.value =
                viewState.value?.copy(autoSuggestionFilteredList = filterResult)

            // The accessibility text is sent only when at least one suggestion is shown; an empty
            // result sends no event.
            if (!filterResult.isNullOrEmpty()) {
                mutableViewEvents.value = SingleEvent(
                    SearchOptionEvent.SetAccessibilityTextForSuggestionInput(
                        R.string.ada_autocomplete_search_suggestion
                    )
                )
            }
        }
    }

    /**
     * True only for the location field, fieldType 1.
     */
    private fun isZipCodeSelected(viewState: SearchOptionViewState?): Boolean {
        return (viewState?.fieldType != null) && (viewState.fieldType == 1)
    }

    /**
     * The chosen suggestion is passed on unchanged, with the current fieldType, which is null if
     * there is no state.
     */
    fun onSearchOptionItemClicked(searchOption: SearchOption) {
        viewState.value.let {
            val options = it?.fieldType
            mutableViewEvents.value =
                SingleEvent(SearchOptionEvent.NavigateToSearchScreen(searchOption, options))
        }
    }

    /**
     * Empty text gives null. Five digits in the location field become a zip_code option, and
     * anything else becomes free_text. For example, "94612" gives zip_code with fieldType 1, but
     * free_text with fieldType 0, and so does "946123" in either field.
     */
    private fun buildSearchOption(textString: String): SearchOption? {
        val fieldType: Int? = viewState.value?.fieldType
        return if (textString.isNotEmpty()) {
            if (isValidZipCode(textString, fieldType))
                SearchOption(
                    filterLabel = "zip_code",
                    filterBsId = "zip_code",
                    binLabel = textString,
                    binToken = textString,
                )
            else
                SearchOption(
                    filterLabel = "free_text",
                    filterBsId = "free_text",
                    binLabel = textString,
                    binToken = textString,
                )
        } else {
            null
        }
    }

    /**
     * Replaces the whole view state from the screen's launch data instead of copying it, so any
     * earlier filtered list, label color or error label is dropped.
     */
    fun processIntentData(
        autoSuggestionList: List<SearchOption>?,
        fieldType: Int,
        isZipCodeSelected: Boolean,
        selectedRegion: String?,
        bundleSearchOptionFreeText: String?,
        bundleLocationString: String?
    ) {
        when (fieldType) {
            // Free-text field: fixed title and hospital-name label, prefilled with the saved free
            // text.
            0 -> {
                mutableViewState.value = SearchOptionViewState(
                    screenTitle = FindDoctorR.string.find_doctor_search_for_title,
                    locationLabel = FindDoctorR.string.find_doctor_hospital_name_label,
                    shouldShowLocationCurrentLocation = false,
                    isZipCodeSelected = isZipCodeSelected,
                    selectedRegion = selectedRegion,
                    autoSuggestionList = autoSuggestionList,
                    fieldType = fieldType,
                    autoCompleteFieldText = bundleSearchOptionFreeText
                )
            }
            1 -> {
                // Location field: the label comes from the selected region, and the field is
                // prefilled with the saved location string.
                val bundleLocationLabelString = getLocationLabel(selectedRegion)
                mutableViewState.value = SearchOptionViewState(
                    locationLabel = bundleLocationLabelString,
                    screenTitle = FindDoctorR.string.find_doctor_location_title,
                    shouldShowLocationCurrentLocation = false,
                    isZipCodeSelected = isZipCodeSelected,
                    selectedRegion = selectedRegion,
                    autoSuggestionList = autoSuggestionList,
                    fieldType = fieldType,
                    autoCompleteFieldText = bundleLocationString
                )
            }
            else -> {
                // Any other fieldType gives an all-default state with a null fieldType and no
                // suggestions. Zip checks then never match, and filtering always yields an empty
                // list.
                mutableViewState.value = SearchOptionViewState()
            }
        }
    }

    /**
     * In the location field, an all-digit entry longer than five characters, such as "946123",
     * switches the label to the digits message in the error color and announces that message.
     * Entries of five or fewer digits, and any text with letters, leave the label and color as
     * they are.
     */
    internal fun validateZipCodeLength(charSequenceText: String) {
        val isSearchByZipCode = isZipCodeSelected(viewState.value)
        val isValidNumberZipcode =
            StringUtil2.isNumeric(charSequenceText) && charSequenceText.length > 5

        if (isSearchByZipCode && isValidNumberZipcode) {
            updateFieldType(
                FindDoctorR.string.find_doctor_zip_code_digits,
                FindDoctorR.color.find_doctor_input_error
            )

            mutableViewEvents.value = SingleEvent(
                SearchOptionEvent.SetAccessibilityTextForSuggestionInput(
                    FindDoctorR.string.find_doctor_zip_code_digits
                )
            )
        }
    }

    /**
     * Copies the current state with the new label and color; nothing happens when the state is
     * null.
     */
    private fun updateFieldType(@StringRes locationLabel: Int, locationLabelColor: Int) {
        mutableViewState.value = viewState.value?.copy(
            locationLabel = locationLabel,
            locationLabelColor = locationLabelColor
        )
    }

    /* A zip code is a five digit number entered in the location field */
    private fun isValidZipCode(textString: String, fieldType: Int?): Boolean {
        // Both a zip_code option and the length check in validateZipCodeLength depend on fieldType
        // being 1.
        return (fieldType != null && fieldType == 1) && (StringUtil2.isNumeric(
            textString
        ) && textString.length == 5)
    }

    /**
     * The zip length check runs on every change. Suggestions are refreshed here only when the text
     * is empty, which clears the filtered list; non-empty text is not filtered by this method.
     */
    fun afterTextChanged(searchTerm: String) {
        validateZipCodeLength(searchTerm)
        if (searchTerm.isEmpty()) {
            updateAutoSuggestions(searchTerm)
        }
    }

    /**
     * Re-runs checkLocationPermission for request code 1 only once location services are on, and
     * for 1222 only once foreground location permission is granted. Any other code is ignored.
     */
    fun onLocationPermissionRequest(requestCode: Int) {
        when (requestCode) {
            1 -> {
                if (!locationProvider.isLocationServicesDisabled()) {
                    checkLocationPermission()
                }
            }
            1222 -> {
                if (locationProvider.hasForegroundLocationPermission()) {
                    checkLocationPermission()
                }
            }
        }
    }

    /**
     * Analytics for the go to settings click on the location snack bar.
     */
    fun recordAppLocationClickedEvent() {
        // The event name is also sent as linkInfo_name, with a tap count of "1".
        analyticsManager.recordEvent(
            "fdl:doctor search:snackbar-go to settings",
            hashMapOf(
                "linkInfo_name" to "fdl:doctor search:snackbar-go to settings",
                "linkInfo_tap" to "1"
            )
        )
    }

    /**
     * Analytics for Device location settings clicked event.
     */
    fun recordDeviceLocationSettingsClickedEvent() {
        analyticsManager.recordClickEvent("fdl:doctor search:go to settings")
    }

    /**
     * Recorded just before the ShowLocationSnackbar event, while the category alone is sent as
     * context.
     */
    private fun recordLocationSnackbarShown() {
        analyticsManager.recordEvent(
            "fdl:doctor search:snackbar",
            hashMapOf(
                "page_category_primaryCategory" to
                    "fdl"
            )
        )
    }

    /**
     * Analytics for Device location settings dialog shown event.
     */
    private fun recordGoToSettingsShown() {
        analyticsManager.recordScreenView(
            "fdl:doctor search:go to settings",
            hashMapOf(
                "page_category_primaryCategory" to
                    "fdl"
            )
        )
    }

    private fun recordAllowGeoSearchShown() {
        analyticsManager.recordScreenView(
            "fdl:doctor search:allow geo search",
            hashMapOf(
                "page_category_primaryCategory" to
                    "fdl"
            )
        )
    }

    /**
     * Permission Check for Search Field and clicking for current  location
     * if any of the conditions is not met then emit the event that asks the user for it.
     */
    internal fun checkLocationPermission() {
        // The order of the branches matters. The first needs services on and permission granted,
        // and services being off is checked before missing permission, so with both failing the
        // user is sent to settings first. Given the first branch's condition, one of the later two
        // branches always matches when it fails.
        when {
            !locationProvider.isLocationServicesDisabled() &&
                locationProvider.hasForegroundLocationPermission() -> {
                // Navigates with the current_location option built by buildCurrentLocationOption.
                val fieldType = viewState.value?.fieldType
                mutableViewEvents.value = SingleEvent(
                    SearchOptionEvent.NavigateToSearchScreen(
                        buildCurrentLocationOption(),
                        fieldType
                    )
                )
            }
            // The settings prompt is logged as a screen view before the NavigateToAppSettings
            // event is sent.
            locationProvider.isLocationServicesDisabled() -> {
                recordGoToSettingsShown()
                mutableViewEvents.value = SingleEvent(SearchOptionEvent.NavigateToAppSettings)
            }
            // Reached only with location services on and no foreground permission.
            !locationProvider.hasForegroundLocationPermission() -> {
                /**
                 * We dont have permission yet.
                  */
                if (locationProvider.shouldShowLocationPermissions()) {
                    /**
                     * Should show rationale for permission
                     */
                    recordAllowGeoSearchShown()
                    mutableViewEvents.value = SingleEvent(SearchOptionEvent.ShowAllowGeoSearch)
                } else {
                    /**
                     * Permission denied, show the location snack bar
                     */
                    recordLocationSnackbarShown()
                    mutableViewEvents.value = SingleEvent(SearchOptionEvent.ShowLocationSnackbar)
                }
            }
        }
    }
}

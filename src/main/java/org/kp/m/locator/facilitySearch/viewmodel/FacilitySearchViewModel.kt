package org.kp.m.locator.facilitySearch.viewmodel

import android.content.Context
import android.location.Address
import android.location.Location
import io.reactivex.functions.Consumer
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.model.Facility2
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.data.model.QuickLinkSearchType
import org.kp.m.locator.data.model.SearchItem
import org.kp.m.locator.usecase.LocatorDetailsUseCase
import org.kp.mdk.log.KaiserDeviceLog

class FacilitySearchViewModel(
    private val locatorFacilityDetailsUseCase: LocatorDetailsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val remoteLocationDbUseCase: LocationDbDownloadService,
    private val locatorModule: LocatorManager
) : BaseViewModel2<FacilitySearchViewState, FacilitySearchAction>() {

    init {
        // Starts from an empty, non-null state so the viewState.value?.let blocks run from the
        // first call.
        resetViewState()
    }

    /**
     * Apply the QuickLinkSearchType to the screen. The switch type is handled by
     * onSwitchSelected().
     *
     * @param quickLinkSearchType The QuickLinkSearchType
     * @param filterNames The filters, if any
     */
    fun applyQuickLinkSearch(quickLinkSearchType: QuickLinkSearchType?, filterNames: Array<String>) {
        // A null type is ignored.
        quickLinkSearchType?.let {
            when (it) {
                QuickLinkSearchType.DEPARTMENT -> applyQuickLinkFilters(
                    filterNames,
                    it
                )
                QuickLinkSearchType.FACILITY -> applyQuickLinkFilters(
                    filterNames,
                    it
                )
                QuickLinkSearchType.HEALTH_PLAN -> applyQuickLinkFilters(
                    filterNames,
                    it
                )
                // SWITCH is only logged here; the Open Now item is managed by onSwitchSelected.
                QuickLinkSearchType.SWITCH -> kaiserDeviceLog.i(
                    TAG,
                    "this type should not come, should call onSwitchSelected() method"
                )
            }
        }
    }

    /**
     * Generic method to apply all type of QuickLinkSearchType to the screen, be it a health plan,
     * a department or a facility.
     *
     * @param filters The filters for the search
     * @param quickLinkSearchType The QuickLinkSearchType to apply
     */
    private fun applyQuickLinkFilters(filters: Array<String>, quickLinkSearchType: QuickLinkSearchType) {
        viewState.value?.let { currentState ->
            val copyOfSearchItems = currentState.searchItemList.toMutableList()
            // Every item of this type is dropped and rebuilt from filters, so the list ends up
            // holding exactly the given filters for this type.
            val removedQuickLinks = copyOfSearchItems.filter { it.quickLinkSearchType == quickLinkSearchType }
            var isUrgentCareEnabled = currentState.urgentCare.isSelected
            var isLabEnabled = currentState.lab.isSelected
            var isPharmacyEnabled = currentState.pharmacy.isSelected
            var isHospitalEnabled = currentState.hospital.isSelected

            // reset the popular filters of the removed quick links
            removedQuickLinks.forEach { searchedItem ->
                when (searchedItem.searchKey) {
                    HOSPITAL -> isHospitalEnabled = false
                    URGENT_CARE -> isUrgentCareEnabled = false
                    PHARMACY -> isPharmacyEnabled = false
                    LABS -> isLabEnabled = false
                }
            }
            copyOfSearchItems.removeAll(removedQuickLinks)
            filters.forEach { key ->
                val isPopularSearch = when (key) {
                    URGENT_CARE -> {
                        isUrgentCareEnabled = true
                        true
                    }
                    LABS -> {
                        isLabEnabled = true
                        true
                    }
                    PHARMACY -> {
                        isPharmacyEnabled = true
                        true
                    }
                    HOSPITAL -> {
                        isHospitalEnabled = true
                        true
                    }
                    else -> false
                }

                // Each filter key is used as both display text and search key, and is added
                // already selected.
                copyOfSearchItems.add(SearchItem(key, key, quickLinkSearchType, true, isPopularSearch))
            }

            mutableViewState.value = currentState.copy(
                searchItemList = copyOfSearchItems,
                urgentCare = currentState.urgentCare.copy(isSelected = isUrgentCareEnabled),
                lab = currentState.lab.copy(isSelected = isLabEnabled),
                pharmacy = currentState.pharmacy.copy(isSelected = isPharmacyEnabled),
                hospital = currentState.hospital.copy(isSelected = isHospitalEnabled)
            )
        }
    }

    /**
     * Used to cancel the location database download
     */
    fun cancelDownload() = remoteLocationDbUseCase.cancelDownload()

    /**
     * Update the SearchItem with the given definition. If selected is true, this will add
     * the SearchItem and if false, this will remove it. When the list changes, this will
     * also emit a quick link event.
     *
     * @param searchItem The SearchItem to add or remove
     * @param updateAdaAccessibilityFocus If true, this will update the ADA focus number on the
     * UI
     */
    private fun updateSearchItem(searchItem: SearchItem, updateAdaAccessibilityFocus: Boolean = false) {
        viewState.value?.let { currentState ->
            val listSearchItems = currentState.searchItemList.toMutableList()
            // Items match on searchKey alone, whatever their quickLinkSearchType.
            var indexOfItem = listSearchItems.indexOfFirst { it.searchKey == searchItem.searchKey }

            // Adds only when absent and removes only when present; in every other case the same
            // list is still written back below.
            if (searchItem.isSelected && indexOfItem == -1) {
                // if the filter isn't available, add it
                listSearchItems.add(searchItem)
                // The popular search analytics event is sent only on add, never on removal.
                mutableViewEvents.value = SingleEvent(
                    FacilitySearchAction.RecordAnalyticsForPopularSearch(searchItem.displayText)
                )
                emitQuickLinkEvent(searchItem)
            } else if (!searchItem.isSelected && indexOfItem > -1) {
                // if the filter is available, remove it
                listSearchItems.removeAt(indexOfItem)
                emitQuickLinkEvent(searchItem)
                if (updateAdaAccessibilityFocus) {
                    mutableViewEvents.value = SingleEvent(
                        FacilitySearchAction.MoveAdaFocusToPopularFilter(
                            listSearchItems.isEmpty(), --indexOfItem
                        )
                    )
                }
            }

            mutableViewState.value = currentState.copy(searchItemList = listSearchItems.toList())
        }
    }

    /**
     * Emit the quick link search event for the given search item.
     *
     * @param searchItem The search item that was added or removed
     */
    private fun emitQuickLinkEvent(searchItem: SearchItem) {
        // The event is picked by type and sent for both additions and removals.
        mutableViewEvents.value = when (searchItem.quickLinkSearchType) {
            QuickLinkSearchType.DEPARTMENT -> {
                SingleEvent(
                    FacilitySearchAction.OnDepartmentQuickLinkClickEvent(
                        searchItem
                    )
                )
            }
            QuickLinkSearchType.FACILITY -> {
                SingleEvent(
                    FacilitySearchAction.OnFacilityQuickLinkClickEvent(
                        searchItem
                    )
                )
            }
            QuickLinkSearchType.HEALTH_PLAN -> {
                SingleEvent(
                   FacilitySearchAction.OnHealthPlanRemovedEvent(
                        searchItem
                    )
                )
            }
            QuickLinkSearchType.SWITCH -> {
                SingleEvent(
                    FacilitySearchAction.OnOpenNowItemRemovedEvent(
                        searchItem
                    )
                )
            }
        }
    }

    /**
     * The current location was found and we can now search based on that location
     *
     * @param location The current location
     */
    fun locationSearch(location: Location?, addressQuery: String?) {
        // addressQuery is passed to the use case as the current-location text and echoed back in
        // OnAddressReceived.
        val successConsumer = AddressSuccessCallback(addressQuery)
        val errorConsumer = ErrorCallback()

        disposables.add(
            getLocationObservable(location, addressQuery)
                .iOSubscribeMainThreadObserve()
                .subscribe(successConsumer, errorConsumer)
        )
    }

    /**
     * Returns the reactive source containing the address, for this given Location
     *
     * @param location An [Location] from the phone
     * @param stringPathForCurrentLocationText [String] Application specific literal for current location
     *
     * @return a reactive source of the [Address]
     */
    private fun getLocationObservable(
        location: Location?,
        stringPathForCurrentLocationText: String?
    ) = locatorFacilityDetailsUseCase.getLocation(location, stringPathForCurrentLocationText)

    /**
     * Use case class that listens when an address is returned based on the given location
     */
    private inner class AddressSuccessCallback(private val addressQuery: String?) : Consumer<Address?> {
        @Throws(Exception::class)
        override fun accept(address: Address?) {
            // A null address emits no event.
            address?.let {
                mutableViewEvents.value = SingleEvent(
                    FacilitySearchAction.OnAddressReceived(addressQuery, it)
                )
            }
        }
    }

    /**
     * Use case class for listening to any error cases when finding the address for the Location
     */
    private inner class ErrorCallback : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(e: Throwable) {
            // The error event is emitted before logging, so the UI is notified whatever the log
            // call does.
            mutableViewEvents.value = SingleEvent(FacilitySearchAction.ReloadFacilitiesEvent)
            kaiserDeviceLog.e(TAG, e.localizedMessage)
        }
    }

    /**
     * Check if we have an initial search, which essentially occurs when no items have
     * been selected
     *
     * @return True if we have an initial search, false otherwise
     */
    fun computeInitialSearch(): Boolean {
        var initialSearch = true

        viewState.value?.let {
            // True when at least one of the four popular toggles is on.
            val isSelected = !(!it.pharmacy.isSelected &&
                    !it.hospital.isSelected &&
                    !it.lab.isSelected &&
                    !it.urgentCare.isSelected)

            // With no popular toggle on, the stored flag is kept. With no state at all, the result
            // is true.
            initialSearch = if (isSelected) false
            else it.isInitialSearch // retain previous state
        }

        return initialSearch
    }

    /**
     * Display the additional filter dialog
     */
    fun onAdditionalFilterClick() {
        viewState.value?.let { data ->
            mutableViewEvents.value = SingleEvent(
                FacilitySearchAction.OnAdditionalFiltersClick(
                    data.healthPlansList
                )
            )
        }
        // Analytics are recorded even when there is no state to open the dialog with.
        trackFilterAnalytics()
    }

    /**
     * Remove the SearchItem associated with this clear icon that was clicked
     *
     * @param searchItem The SearchItem for the item in the RecyclerView
     */
    fun onClearIconClicked(searchItem: SearchItem) {
        val hasInitialSearch: Boolean = computeInitialSearch()
        // The initial-search flag is computed before this removal, so it reflects the filters as
        // they were when the clear icon was tapped.
        updateSearchItem(searchItem.copy(isSelected = false), true)
        // Re-read after updateSearchItem has replaced the state; copying the earlier state would
        // bring the removed item back.
        val searchItemLayoutData = viewState.value ?: return
        mutableViewEvents.value = SingleEvent(FacilitySearchAction.RefreshFacilitiesEvent)
        mutableViewState.value = searchItemLayoutData.copy(isInitialSearch = hasInitialSearch)

        if (searchItem.isPopularSearch) {
            // setFilterSelection defaults to selected = false, so clearing a popular item also
            // unchecks its toggle in the popular filter dialog.
            setFilterSelection(searchItem.searchKey)
        }
    }

    /**
     * Display the current location button was clicked, so fire off DisplayCurrentLocation with no
     * data attached
     */
    fun onDisplayCurrentLocationButtonClicked() {
        mutableViewEvents.value = SingleEvent(FacilitySearchAction.ShowAppBarEvent)
    }

    /**
     * Store the information for the "Done" button on the popular filter dialog
     */
    fun onDoneClicked() {
        // Computed before the items are synced below, from the toggle flags as the dialog left
        // them.
        val hasInitialSearch: Boolean = computeInitialSearch()
        mutableViewEvents.value = SingleEvent(FacilitySearchAction.UpdateInitialSearch(hasInitialSearch))
        viewState.value?.let {
            mutableViewState.value = it.copy(isInitialSearch = hasInitialSearch)
        }

        viewState.value?.let {
            updateSearchItem(
                SearchItem(
                    displayText = URGENT_CARE,
                    searchKey = URGENT_CARE,
                    isSelected = it.urgentCare.isSelected
                )
            )
            updateSearchItem(
                SearchItem(
                    displayText = PHARMACY,
                    searchKey = PHARMACY,
                    isSelected = it.pharmacy.isSelected
                )
            )
            updateSearchItem(
                SearchItem(
                    displayText = LABS,
                    searchKey = LABS,
                    isSelected = it.lab.isSelected
                )
            )
            // Only the hospital item is tagged FACILITY, so its change emits
            // OnFacilityQuickLinkClickEvent; the other three use SearchItem's default
            // quickLinkSearchType.
            updateSearchItem(
                SearchItem(
                    displayText = HOSPITAL,
                    searchKey = HOSPITAL,
                    quickLinkSearchType = QuickLinkSearchType.FACILITY,
                    isSelected = it.hospital.isSelected
                )
            )

            // The popular filter dialog is closed before results are refreshed.
            mutableViewEvents.value = SingleEvent(
                FacilitySearchAction.PopularFilterDialog(false)
            )
            mutableViewEvents.value = SingleEvent(FacilitySearchAction.RefreshFacilitiesEvent)
        }
    }

    /**
     * Handle the dialog dismissow from the health plan, department or facility button
     *
     * @param filters
     * @param quickLinkSearchType
     */
    fun onFilterDialogStateChanged(filters: Array<String>, quickLinkSearchType: QuickLinkSearchType) {
        // The call is ignored only when all three hold: no health plans loaded, no filters chosen,
        // and the type is HEALTH_PLAN. The empty state is then not refreshed either.
        if (viewState.value?.healthPlansList.isNullOrEmpty()
            && filters.isEmpty()
            && quickLinkSearchType == QuickLinkSearchType.HEALTH_PLAN
        ) {
            return
        }

        viewState.value?.let { searchItemLayoutData ->
            val copyOfSearchItems = searchItemLayoutData.searchItemList.toMutableList()
            // Every existing key starts as false (unmatched); selectItemAt flips it to true when a
            // filter names it.
            val availableFilterKeys = copyOfSearchItems.associate { it.searchKey to false }.toMutableMap()

            for (index in copyOfSearchItems.indices) {
                for (filterName in filters) {
                    if (copyOfSearchItems[index].searchKey == filterName
                        && copyOfSearchItems[index].quickLinkSearchType == quickLinkSearchType
                    ) {
                        selectItemAt(copyOfSearchItems, index, availableFilterKeys)
                    }
                }
                // Runs after the inner loop for the same index, so that item's map entry is
                // already final when deciding to deselect it.
                toggleUnmappedItem(availableFilterKeys, copyOfSearchItems, index, quickLinkSearchType)
            }
        }

        // Whatever the loop above selected or deselected, this then replaces all items of this
        // type with ones built from filters.
        applyQuickLinkSearch(quickLinkSearchType, filters)
        updateEmptyState()
    }

    /**
     * Flag that the initial search has changed
     */
    fun onFilterSelectionChanged() {
        mutableViewEvents.value = SingleEvent(FacilitySearchAction.UpdateInitialSearch(false))
        viewState.value?.let {
            mutableViewState.value = it.copy(isInitialSearch = false)
        }
    }

    /**
     * Toggle the hospital selected value in the viewstate
     */
    fun onHospitalClicked() {
        viewState.value?.let {
            // Reads the current flag and stores its inverse; onFilterSelectionChanged then clears
            // the initial-search flag.
            val updatedSelection =  it.hospital.isSelected
            mutableViewState.value =  it.copy(hospital = it.hospital.copy(isSelected = !updatedSelection))
        }
        onFilterSelectionChanged()
    }

    /**
     * Toggle the labs selected value in the viewstate
     */
    fun onLabClicked() {
        viewState.value?.let {
            val updatedSelection =  it.lab.isSelected
            mutableViewState.value = it.copy(lab = it.lab.copy(isSelected = !updatedSelection))
        }
        onFilterSelectionChanged()
    }

    /**
     * Display the radius map response
     */
    fun onMapRadiusChanged() {
        mutableViewEvents.value = SingleEvent(FacilitySearchAction.MapRadiusChangedEvent)
    }

    /**
     * Toggle the pharmacy selected value in the viewstate
     */
    fun onPharmacyClicked() {
        viewState.value?.let {
            val updatedSelection = it.pharmacy.isSelected
            mutableViewState.value = it.copy(pharmacy = it.pharmacy.copy(isSelected = !updatedSelection))
        }
        onFilterSelectionChanged()
    }

    /**
     * Display the popular filter dialog
     */
    fun onPopularFilterClicked() {
        mutableViewEvents.value = SingleEvent(FacilitySearchAction.PopularFilterDialog(true))
    }

    /**
     * Flag that a search option was selected
     */
    fun onSearchOptionSelected() {
        viewState.value?.let {
            mutableViewState.value = it.copy(isInitialSearch = false)
        }
    }

    /**
     * This method handles the event when user changes the state of "Open now" switch
     *
     * @param isSwitchOn Boolean
     */
    fun onSwitchSelected(isSwitchOn: Boolean) {
        viewState.value?.let {
            val copyOfSearchItems: MutableList<SearchItem> = it.searchItemList.toMutableList()
            if (isSwitchOn) {
                // "Open Now" is added at most once. Turning the switch off removes every item with
                // that key.
                if (copyOfSearchItems.none { it.searchKey == "Open Now" }) {
                    copyOfSearchItems.add(
                        SearchItem(
                            "Open Now",
                            "Open Now",
                            QuickLinkSearchType.SWITCH,
                            isSelected = true, isPopularSearch = false
                        )
                    )
                }
            }
            if (!isSwitchOn) {
                if (copyOfSearchItems.any { it.searchKey == "Open Now" }) {
                    copyOfSearchItems.removeAll { it.searchKey == "Open Now" }
                }
            }

            mutableViewState.value = it.copy(searchItemList = copyOfSearchItems)
        }
        // Runs even when the state is null. It also recomputes the initial-search flag from the
        // new list.
        updateEmptyState()
    }

    /**
     * Toggle the urgent care selected value in the viewstate
     */
    fun onUrgentCareClicked() {
        viewState.value?.let {
            val updatedSelection = it.urgentCare.isSelected
            mutableViewState.value = it.copy(urgentCare = it.urgentCare.copy(isSelected = !updatedSelection))
        }
        onFilterSelectionChanged()
    }

    /**
     * Dispatch an analytics event to analytics
     */
    fun trackFilterAnalytics() {
        // Track Event
        val keyInfoForAnalytics = HashMap<String, String>()
        // The link name matches the event name passed to recordEvent.
        keyInfoForAnalytics["linkInfo_name"] = "facility map:search filters"
        keyInfoForAnalytics["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("facility map:search filters", keyInfoForAnalytics)
    }

    /**
     * Reset the viewstate for this screen
     */
    private fun resetViewState() {
        mutableViewState.value = FacilitySearchViewState(emptyList())
    }

    /**
     * Remove any current health plans that are already in the list and only keep the facility
     * and department search types
     */
    fun resetHealthPlanList() {
        viewState.value?.let {
            // Only HEALTH_PLAN items are dropped. The popular toggles and the health plans list
            // are left as they are.
            val copyOfSearchItems = it.searchItemList.filter { searchItem ->
                searchItem.quickLinkSearchType != QuickLinkSearchType.HEALTH_PLAN
            }

            mutableViewState.value = it.copy(searchItemList = copyOfSearchItems)
        }
    }

    /**
     * Create the [ColoradoFilterHelper] and load the health plans list into the viewstate
     *
     * @param facilityList Facility List
     * @param context [Context]
     * @param healthPlanSyncDomainName [String] healthplan domain name
     *
     */
    fun setServiceAtGlanceHelperData(facilityList: List<Facility2>, context: Context, healthPlanSyncDomainName: String?) {
        // With no current state, null is written back and neither use case call is made.
        mutableViewState.value = viewState.value?.let {
            val coloradoFilterHelper = locatorFacilityDetailsUseCase.getColoradoFilterHelper(
                context,
                facilityList = facilityList
            )
            val healthPlanList = locatorFacilityDetailsUseCase.getHealthPlansList(healthPlanSyncDomainName)
            it.copy(
                coloradoFilterHelper = coloradoFilterHelper,
                healthPlansList = healthPlanList
            )
        }
    }

    /**
     * Deselect the SearchItem at the given index when its key was not matched in the
     * emptyListMap, it is selected and it has the given QuickLinkSearchType
     *
     * @param emptyListMap MutableMap of String to Boolean indicating if the key has been matched
     * by the chosen filters
     * @param copyOfSearchItems MutableList of SearchItem representing the SearchItem in the
     * recylcerview
     * @param searchIndex Int index of the SearchItem
     */
    private fun toggleUnmappedItem(
        emptyListMap: MutableMap<String, Boolean>,
        copyOfSearchItems: MutableList<SearchItem>,
        searchIndex: Int,
        quickLinkSearchType: QuickLinkSearchType
    ) {
        // deselect item that was not chosen
        if (emptyListMap[copyOfSearchItems[searchIndex].searchKey] == false
            && copyOfSearchItems[searchIndex].isSelected
            && copyOfSearchItems[searchIndex].quickLinkSearchType == quickLinkSearchType
        ) {
            // isSelected is true here, so this always deselects.
            copyOfSearchItems[searchIndex] = copyOfSearchItems[searchIndex].copy(
                isSelected = !copyOfSearchItems[searchIndex].isSelected
            )
            mutableViewState.value = viewState.value?.copy(searchItemList = copyOfSearchItems.toList())
        }
    }

    /**
     * Select the SearchItem at the given index if it isn't selected yet and mark its key
     * in the emptyListMap
     *
     * @param copyOfSearchItems MutableList of SearchItem representing the SearchItem in the
     * recylcerview
     * @param checkedIndex Int index of the SearchItem
     * @param emptyListMap MutableMap of String to Boolean indicating if the key has been matched
     * by the chosen filters
     */
    private fun selectItemAt(
        copyOfSearchItems: MutableList<SearchItem>,
        checkedIndex: Int,
        emptyListMap: MutableMap<String, Boolean>
    ) {
        // select checked item
        val item = copyOfSearchItems[checkedIndex]
        // Only flips an unselected item, so the item always ends selected. The key is marked
        // matched either way.
        if (!copyOfSearchItems[checkedIndex].isSelected) {
            copyOfSearchItems[checkedIndex] = copyOfSearchItems[checkedIndex].copy(
                isSelected = !copyOfSearchItems[checkedIndex].isSelected
            )
            mutableViewState.value = viewState.value?.copy(searchItemList = copyOfSearchItems.toList())
        }
        // Keyed by searchKey, so items sharing a key share one entry.
        emptyListMap[item.searchKey] = true
    }

    /**
     * Update the UI for an empty rcylerview
     * Update the empty text when filters have no selected items
     */
    private fun updateEmptyState() {
        // A non-empty list forces isInitialSearch to false and stores it. An empty list keeps the
        // stored value. The event is sent only when state exists.
        var isInitialSearch = false
        viewState.value?.let {
            if (it.searchItemList.isNotEmpty()) {
                mutableViewState.value = it.copy(isInitialSearch = isInitialSearch)
            } else {
                isInitialSearch = it.isInitialSearch
            }
            mutableViewEvents.value = SingleEvent(FacilitySearchAction.UpdateInitialSearch(isInitialSearch))
        }
    }

    /**
     * Update the popular filter list/recyclerview selected value
     *
     * @param searchKey The key for the filter to update. This is one of URGENT_CARE,
     * PHARMACY, LABS or HOSPITAL.
     * @param selected Whether or not this filter has been selected
     */
    private fun setFilterSelection(searchKey: String, selected: Boolean = false) {
        // An unrecognised key leaves the state unchanged, though it is still written back.
        var currentVal = viewState.value
        if (currentVal != null) {
            when (searchKey) {
                PHARMACY -> {
                    currentVal = currentVal.copy(pharmacy = currentVal.pharmacy.copy(isSelected = selected))
                }
                HOSPITAL -> {
                    currentVal = currentVal.copy(hospital = currentVal.hospital.copy(isSelected = selected))
                }
                LABS -> {
                    currentVal = currentVal.copy(lab = currentVal.lab.copy(isSelected = selected))
                }
                URGENT_CARE -> {
                    currentVal = currentVal.copy(urgentCare = currentVal.urgentCare.copy(isSelected = selected))
                }
            }
            mutableViewState.value = currentVal
        }
    }

    companion object {
        private const val TAG: String = "Locator:FacilitySearchViewModel"
        /**
         * These strings are both display text and search keys. Filter names are matched against
         * them by exact string equality.
         */
        const val URGENT_CARE: String = "Urgent Care"
        private const val PHARMACY: String = "Pharmacy"
        private const val HOSPITAL: String = "Hospital"
        private const val LABS: String = "Labs"
    }
}

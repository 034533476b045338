/*
 * Loads cost estimates for a popular-searches screen, turns them into a flat list of row states,
 * filters that list by tags and sends one-shot navigation events. getPopularSearches first sets a
 * fresh loading state, then fetches through the use case; processPopularSearchesResponse sends the
 * result to updateViewState or to processPopularSearchesError. updateViewState builds the rows
 * with buildListItems and derives the filter tags and their visibility from them. onFilterApplied
 * and onRemoveFiltersClicked rebuild the same state from the use case's local list, so they depend
 * on a state already set by a load, because every later update copies viewState.value and stays
 * null if that value is null.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.coverageandcosts.R
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse
import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse
import org.kp.m.coverageandcosts.usecase.ServicesSearchUseCase
import org.kp.m.coverageandcosts.view.FilterTag
import org.kp.m.coverageandcosts.view.PopularSearchesViewType
import org.kp.m.coverageandcosts.view.SearchItem
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.CostEstimateUnavailableEvent
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.LaunchPSFiltersSheet
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.LaunchFssoWebView
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.NavigateBackEvent
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.RetryEvent
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.ScreenLoadedEvent
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesEvent.SearchItemViewDetailsClick
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

class CostForCareServicesViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val costForCareServicesUseCase: ServicesSearchUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val killSwitch: KillSwitch,
    private val appFlow: AppFlow
) : BaseViewModel2<PopularSearchesViewState, PopularSearchesEvent>() {
    /**
     * Passed as the first argument, the flow name, to every recordFlow call in this class.
     */
    private var flowName = "CostEstimate"

    /**
     * Runs the same steps as onMceButtonClicked, as a value that can be handed over wherever a ()
     * -> Unit handler is needed. With the "MMC_MCE" switch off it emits
     * CostEstimateUnavailableEvent; with it on it emits LaunchFssoWebView for the configured
     * cncTruvenUrl.
     */
    val onCostEstimationButtonClick: () -> Unit = {
        appFlow.recordFlow(
            flowName,
            "FssoWV",
            "Medical Cost Estimator Click"
        )
        analyticsManager.recordScreenView("popular Searches", "Medical Cost Estimator")
        val mceEndPoint =
            buildConfiguration.environmentConfiguration.cncTruvenUrl
        val event: SingleEvent<PopularSearchesEvent> = if (!killSwitch.getFeatureEnabled("MMC_MCE"))
            SingleEvent(CostEstimateUnavailableEvent)
        else SingleEvent(
            LaunchFssoWebView(
                TextResource.fromStringId(R.string.medical_cost_estimator),
                mceEndPoint,
                "Medical Cost Estimator"
            )
        )
        mutableViewEvents.value = event
    }

    /**
     * Emits the filter-sheet event only when the current state has a filterTag. Without a state or
     * tags nothing is sent, while the selected tags may be null and are passed on as they are.
     */
    fun onFilterButtonClick() {
        analyticsManager.recordScreenView("popular Searches", "popular searches filters")
        val removalTagList = mutableViewState.value?.filterTag
        val selectedParenthesesTags = mutableViewState.value?.selectedTags
        removalTagList?.let {
            mutableViewEvents.value = SingleEvent(LaunchPSFiltersSheet(it, selectedParenthesesTags))
        }
    }

    /**
     * Checks the "MMC_MCE" kill switch on each click, so turning it off takes effect at the next
     * tap without reloading the screen.
     */
    fun onMceButtonClicked() {
        appFlow.recordFlow(
            flowName,
            "FssoWV",
            "Medical Cost Estimator Click"
        )
        analyticsManager.recordScreenView("popular Searches", "Medical Cost Estimator")
        val mceEndPoint =
            buildConfiguration.environmentConfiguration.cncTruvenUrl
        val event: SingleEvent<PopularSearchesEvent> = if (!killSwitch.getFeatureEnabled("MMC_MCE"))
            SingleEvent(CostEstimateUnavailableEvent)
        else SingleEvent(
            LaunchFssoWebView(
                TextResource.fromStringId(R.string.medical_cost_estimator),
                mceEndPoint,
                "Medical Cost Estimator"
            )
        )
        mutableViewEvents.value = event
    }

    /**
     * Replaces the whole state instead of copying it, so a reload drops any earlier filter tags
     * and selections and starts over with an empty list and loading set to true.
     */
    fun getPopularSearches(searchCategory: SearchCategory?) {
        appFlow.recordFlow(
            flowName,
            flowName,
            "Load Cost Estimation Sections -> Started"
        )
        analyticsManager.recordScreenView("benefits & coverage", "popular Searches")
        mutableViewState.value = PopularSearchesViewState(
            searchCategory = searchCategory,
            servicesList = emptyList(),
            loading = true
        )
        // A null category sends a null title to the use case. The subscription is added to
        // disposables, and any stream error goes to processPopularSearchesError with its default,
        // which shows the retry UI.
        costForCareServicesUseCase.getPopularSearches(searchCategory?.searchTitle)
            .iOSubscribeMainThreadObserve()
            .subscribe({
                processPopularSearchesResponse(it)

            }, { processPopularSearchesError() }).also { disposables.add(it) }
    }

    /**
     * Sends each result to one of three outcomes: rows through updateViewState, a retry prompt, or
     * a plain ScreenLoadedEvent when there is no network. Only the no-network error avoids the
     * retry event; every other error and any result type other than Success or Error asks for a
     * retry.
     */
    private fun processPopularSearchesResponse(dataResult: DataResult<CostEstimatesResponse>) {
        appFlow.recordFlow(
            flowName,
            flowName,
            "Load Cost Estimation Sections -> Process response"
        )
        when (dataResult) {
            is DataResult.Success -> {
                // Only the first element is checked. With [ {patientLiability=""},
                // {patientLiability="20"} ] the whole response takes the error path, even though
                // the second item has a value. A null or empty list does too.
                val patientLiability = dataResult.data.finalResponse?.firstOrNull()?.patientLiability
                if (patientLiability.isNullOrEmpty()) {
                    appFlow.recordFlow(
                        flowName,
                        flowName,
                        "Load Cost Estimation Sections -> Error in response"
                    )
                    kaiserDeviceLog.e(TAG, "guarantorGuestPay")
                    processPopularSearchesError()
                } else {
                    appFlow.recordFlow(
                        flowName,
                        flowName,
                        "Load Cost Estimation Sections -> Success"
                    )
                    kaiserDeviceLog.e(
                        TAG,
                        "processPopularSearchesInformationResponse(): Fetch fetchPopularSearchesResponse success"
                    )
                    // Passes false for isFilterApplied, so a fresh response always shows the
                    // unfiltered detailed rows and recomputes the filter tags from them.
                    updateViewState(dataResult.data.finalResponse, false)
                }
            }
            is DataResult.Error -> {
                kaiserDeviceLog.e(
                    TAG,
                    "processPopularSearchesInformationResponse(): Fetch fetchPopularSearchesResponse success"
                )
                dataResult.exception.let { exception ->
                    when {
                        (exception is RemoteApiException &&
                                exception.remoteApiError == RemoteApiError.NO_INTERNET) -> {
                            appFlow.recordFlow(
                                flowName,
                                flowName,
                                "Load Cost Estimation Sections -> Failed - No Network"
                            )
                            kaiserDeviceLog.e(
                                TAG,
                                "processPopularSearchesInformationResponse(): Fetch fetchPopularSearchesResponse failed due to No Internet Connection"
                            )
                            // false makes processPopularSearchesError emit ScreenLoadedEvent
                            // instead of RetryEvent.
                            processPopularSearchesError(false)
                        }
                        else -> {
                            appFlow.recordFlow(
                                flowName,
                                flowName,
                                "Load Cost Estimation Sections -> Error in response"
                            )
                            kaiserDeviceLog.e(TAG, "guarantorGuestPay")
                            processPopularSearchesError()
                        }
                    }
                }
            }
            else -> {
                appFlow.recordFlow(
                    flowName,
                    flowName,
                    "Load Cost Estimation Sections -> Error in response"
                )
                kaiserDeviceLog.e(TAG, "guarantorGuestPay")
                processPopularSearchesError()
            }
        }
    }

    /**
     * Leaves servicesList as it is, which after getPopularSearches is the empty list, and only
     * clears loading. The event is set before the state, so observers get the event first.
     */
    private fun processPopularSearchesError(showTapToRetryUI: Boolean = true) {
        appFlow.recordFlow(
            flowName,
            flowName,
            "Load Cost Estimation Sections -> Failed"
        )
        kaiserDeviceLog.e(
            TAG,
            "processPopularSearchesError(): Fetch fetchPopularSearches failure"
        )
        if (showTapToRetryUI) mutableViewEvents.value = SingleEvent(RetryEvent)
        else mutableViewEvents.value = SingleEvent(ScreenLoadedEvent)
        mutableViewState.value = viewState.value?.copy(
            loading = false
        )
    }

    /**
     * The selectedTags list is stored in the new state as the same object. onRemoveFiltersClicked
     * later removes entries from that stored list directly.
     */
    private fun updateViewState(
        locationsList: List<FinalResponse>?,
        isFilterApplied: Boolean,
        selectedTags: ArrayList<String>? = null
    ) {
        val itemList = buildListItems(locationsList, isFilterApplied, selectedTags)
        // The tags come from the rows built just above. In filtered mode they are read from the
        // matching rows only, but resolveFilterTag then keeps the earlier tags anyway.
        val removableList = getFilterTags(itemList)
        // Duplicates are dropped in order, for example ["Lab", "Lab", "Imaging"] becomes ["Lab",
        // "Imaging"]. removableList, before this step, decides whether the filters are shown.
        val removalTagList: List<String> = removableList.distinct()

        mutableViewState.value = viewState.value?.copy(
            servicesList = itemList,
            loading = false,
            isShowFilters = resolveShowFilters(isFilterApplied, removableList.isNotEmpty()),
            filterTag = resolveFilterTag(isFilterApplied, removalTagList),
            selectedTags = selectedTags
        )
    }

    // Without an applied filter the tags come from the results, otherwise the current ones stay
    private fun resolveFilterTag(isFilterApplied: Boolean, tags: List<String>): FilterTag? {
        // With no filter applied but no tags in the results, the earlier filterTag is kept instead
        // of being cleared.
        return if (!isFilterApplied && tags.isNotEmpty()) {
            FilterTag(ArrayList(tags))
        } else {
            viewState.value?.filterTag
        }
    }

    /**
     * While a filter is applied the earlier visibility is kept, so the filter control stays even
     * if no rows match. Otherwise it is true exactly when some row has a filter tag.
     */
    private fun resolveShowFilters(isFilterApplied: Boolean, showFilters: Boolean?): Boolean? {
        return if (isFilterApplied) viewState.value?.isShowFilters else showFilters
    }

    private fun buildListItems(
        locationsList: List<FinalResponse>?,
        isFilterApplied: Boolean,
        selectedTags: ArrayList<String>?
    ): List<SearchItemState> {
        // Rows are always in this order: the info row first, then either the detailed results or
        // the filtered block, and the MCE button row last.
        val itemViewList = arrayListOf<SearchItemState>()
        // MCE Info Layout
        itemViewList.add(
            SearchItemState(viewType = PopularSearchesViewType.POPULAR_SEARCHES_INFO)
        )

        // buildDetailedItems always returns at least its count row, so this branch depends only on
        // isFilterApplied: unfiltered loads always get the detailed rows, and applied filters
        // always get the filtered block.
        if (!isFilterApplied && buildDetailedItems(locationsList).isNotEmpty()) itemViewList.addAll(
            buildDetailedItems(locationsList)
        )
        else itemViewList.addAll(buildPopularSearchesItems(locationsList, selectedTags))

        // MCE Button Layout
        itemViewList.add(
            SearchItemState(viewType = PopularSearchesViewType.POPULAR_SEARCHES_MCE_LAYOUT)
        )
        return itemViewList
    }

    /**
     * The count row shows the size of the full list, null when the list is null, followed by one
     * detailed row per item, normalized by normalizeServiceItem.
     */
    private fun buildDetailedItems(locationsList: List<FinalResponse>?): List<SearchItemState> {
        val filteredItemList = arrayListOf<SearchItemState>()
        filteredItemList.add(
            SearchItemState(
                viewType = PopularSearchesViewType.POPULAR_SEARCH_SHOWING_RESULT,
                servicesCount = locationsList?.size
            )
        )
        locationsList?.let { resultList ->
            val list = resultList.map {
                SearchItemState(
                    viewType = PopularSearchesViewType.POPULAR_SEARCHES_SERVICE_DETAILED,
                    searchItem = normalizeServiceItem( it)
                )
            }
            filteredItemList.addAll(list)
        }
        return filteredItemList
    }

    /**
     * Always starts with the remove-filters row. The count row and the matching rows are added
     * only when the list is non-null and at least one tag is selected, so an empty selection
     * yields just that row.
     */
    private fun buildPopularSearchesItems(
        locationsList: List<FinalResponse>?,
        selectedTags: ArrayList<String>?,
    ): List<SearchItemState> {
        val itemViewList = arrayListOf<SearchItemState>()
        itemViewList.add(
            SearchItemState(
                viewType = PopularSearchesViewType.POPULAR_SEARCH_REMOVE_FILTERS_LAYOUT,
                removalTagsList = buildFilterTagItems(selectedTags)
            )
        )
        if (locationsList != null && !selectedTags.isNullOrEmpty()) {
            val filteredLocationsList = filterServicesByTags(locationsList, selectedTags)
            itemViewList.add(
                SearchItemState(
                    viewType = PopularSearchesViewType.POPULAR_SEARCH_SHOWING_RESULT,
                    servicesCount = filteredLocationsList?.size
                )
            )
            val list = filteredLocationsList?.map {
                // Strips commas like normalizeServiceItem but keeps the full description, so
                // filtered rows show text after a hyphen that unfiltered rows cut off.
                SearchItemState(
                    viewType = PopularSearchesViewType.POPULAR_SEARCHES_SERVICE_DETAILED,
                    searchItem = it.copy(
                        copay = it.copay?.stripCommas(),
                        coinsurance = it.coinsurance?.stripCommas(),
                        patientLiability = it.patientLiability?.stripCommas(),
                        deductible = it.deductible?.stripCommas()
                    )
                )
            }
            if (list != null) itemViewList.addAll(list)
        }
        return itemViewList
    }

    /**
     * Each selected tag becomes a removable chip whose second argument is set to true. A null
     * selection gives an empty list.
     */
    private fun buildFilterTagItems(selectedTags: ArrayList<String>?): List<RemoveTagItemState> {
        val removalTagList = arrayListOf<RemoveTagItemState>()
        selectedTags?.let { tags ->
            val removeTags = tags.map {
                RemoveTagItemState(
                    tagName = it,
                    true
                )
            }
            removalTagList.addAll(removeTags)
        }
        return removalTagList
    }

    /**
     * Only rows that carry a searchItem with a non-null filterTag contribute. The info, count,
     * remove-filters and MCE rows add nothing.
     */
    private fun getFilterTags(itemList: List<SearchItemState>): List<String> {
        return itemList.mapNotNull {
            it.searchItem?.filterTag
        }
    }


    /**
     * Reads the list through fetchServicesListFromLocal rather than calling getPopularSearches, so
     * no loading state is set and earlier filter tags are kept.
     */
    fun onFilterApplied(selectedTags: ArrayList<String>?) {
        val costEstimatesFilteredList = costForCareServicesUseCase.fetchServicesListFromLocal()
        updateViewState(costEstimatesFilteredList, true, selectedTags)
    }

    /**
     * Example: with ["Lab", "Imaging"] selected, removing "Lab" leaves ["Imaging"] and the view
     * stays filtered. Removing "Imaging" then leaves an empty list, so isFilterApplied becomes
     * false and the full detailed list returns.
     */
    fun onRemoveFiltersClicked(tagName: String) {
        val costEstimatesFilteredList = costForCareServicesUseCase.fetchServicesListFromLocal()
        val selectedTags = mutableViewState.value?.selectedTags
        // Changes the list held in the current state in place. A null selection skips the removal
        // and rebuilds the view unfiltered.
        selectedTags?.remove(tagName)
        updateViewState(costEstimatesFilteredList, !selectedTags.isNullOrEmpty(), selectedTags)
    }

    private fun filterServicesByTags(
        list: List<FinalResponse>?,
        filterTags: ArrayList<String>
    ): List<FinalResponse>? {
        // An item matches when its description contains any selected tag, ignoring case, so the
        // tag "lab" matches "Lab Test - Blood". Items with a null description never match.
        return list?.filter { costItem ->
            filterTags.any { tag -> costItem.description?.contains(tag, ignoreCase = true) == true }
        }
    }

    /**
     * Example: description "MRI Scan - Brain" becomes "MRI Scan", and copay "1,200.00" becomes
     * "1200.00". Without a hyphen the whole description is kept, trimmed. Null fields stay null.
     */
    private fun normalizeServiceItem(item: FinalResponse): FinalResponse {
        return item.copy(
            copay = item.copay?.stripCommas(),
            coinsurance = item.coinsurance?.stripCommas(),
            patientLiability = item.patientLiability?.stripCommas(),
            deductible = item.deductible?.stripCommas(),
            description = item.description?.substringBefore("-")?.trim()
        )
    }

    /**
     * Removes every comma, not only thousands separators.
     */
    private fun String.stripCommas(): String = this.replace(",", "")

    /**
     * Copies only the name, type and four cost fields into SearchItem, so the description and
     * filter tag do not reach the details event.
     */
    fun onViewDetailedItemClicked(finalResponse: FinalResponse) {
        appFlow.recordFlow(
            flowName,
            "CostEstimate",
            "View Detailed Cost Estimates Click"
        )
        analyticsManager.recordScreenView("popular Searches", "popular searches detailed")
        val item = SearchItem(
            serviceName = finalResponse.serviceName,
            serviceType = finalResponse.serviceType,
            patientLiability = finalResponse.patientLiability,
            copay = finalResponse.copay,
            coinsurance = finalResponse.coinsurance,
            deductible = finalResponse.deductible
        )
        // An empty serviceName sets NavigateBackEvent and returns without setting the details
        // event.
        if (item.serviceName.isNullOrEmpty()) {
            mutableViewEvents.value = SingleEvent(NavigateBackEvent)
            return
        }
        mutableViewEvents.value = SingleEvent(SearchItemViewDetailsClick(item))
    }

    companion object {
        /**
         * The tag passed to every kaiserDeviceLog.e call in this class.
         */
        private const val TAG = "Coverage & Costs:CostForCareServicesViewModel"
    }
}

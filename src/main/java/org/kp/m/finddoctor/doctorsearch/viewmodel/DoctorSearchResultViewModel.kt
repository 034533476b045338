/*
 * Drives the doctor search results screen. It turns the search data held by DoctorSearchUseCase
 * into a flat list of rows: one profile row per doctor, up to three location rows for each, a
 * load-more or end-of-results row, and additional info rows. All screen state is one
 * DoctorResultViewState in mutableViewState, and every update copies the current value. One-shot
 * navigation, scroll and focus actions go out through mutableViewEvents. initializeData must run
 * first because it creates the state; before that the safe casts yield null, so every copy-based
 * update just writes null.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel

import android.location.Location
import androidx.annotation.VisibleForTesting
import java.util.regex.Pattern
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.removeSlice
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase
import org.kp.m.finddoctor.doctorsearch.usecase.model.ConsolidatedDoctorDetails
import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchAdditionalInfoItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchFilterItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLocationItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchProfileItemState
import org.kp.m.finddoctor.model.FindDoctorAEMContent
import org.kp.m.finddoctor.presentation.view.chips.ChipItem
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * doctorSearchResultUseCase holds the result list, paging, filters, region flags and the provider
 * cache, and this class rebuilds rows from it. doctorDetailUseCase supplies the detail AEM content
 * stream and the Colorado region flag used on location rows.
 */
class DoctorSearchResultViewModel(
    private val doctorSearchResultUseCase: DoctorSearchUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val doctorDetailUseCase: DoctorDetailUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseViewModel2<DoctorResultViewState, DoctorSearchAction>() {

    init {
        // Asks for the SCAL footer text at construction with the loading flag raised; regions
        // other than SCAL make no call.
        fetchSearchResultFooterText(true)
    }

    fun onNavigateBack(isListEmpty: Boolean) {
        // The use case's shared search state is cleared on every back navigation, while Dismiss is
        // emitted only when the list is empty.
        doctorSearchResultUseCase.clearFindDoctorSingleTon()
        if (isListEmpty) {
            mutableViewEvents.value = SingleEvent(DoctorSearchAction.Dismiss)
        }
    }

    fun recordOpenInfoIconAnalytics() {
        analyticsManager.recordClickEvent("results screen:doctor-result:doc-results-info")
    }

    fun openDoctorDetail(searchProfileItem: DoctorSearchProfileItemState) {
        // A null resourceId opens nothing, but the detail click is still recorded below.
        searchProfileItem.resourceId?.let {
            // The provider is evicted from the use case cache before the open event is emitted.
            doctorSearchResultUseCase.removeProviderFromCache(it)
            mutableViewEvents.value = SingleEvent(DoctorSearchAction.OpenDoctorDetailScreen(it, searchProfileItem.position))
        }
        recordDoctorDetailsClickEvent()
    }

    fun loadDataWithPagination() {
        // Pagination keeps the current rows and remembers the last profile, so the list can be
        // scrolled back to it once the next page arrives.
        fetchDoctorResultsAndUpdateUI(SearchMode.PAGINATION)
        recordSeeMoreClickEvent()
    }

    fun filterClick() {
        mutableViewEvents.value = SingleEvent(DoctorSearchAction.Close)
        appFlow.recordFlow("DoctorSearchResultActivity", "DoctorSearchResultActivity", "On Filter Button Clicked in Doctor Search Result")
        recordFilterClickEvent()
    }

    /**
     * The flag is inverted before it reaches buildUpdatedDoctorList. When isShowingLess is false,
     * isCollapsing is true and every location row for the doctor is inserted. When isShowingLess
     * is true, isCollapsing is false and only the first three rows come back.
     */
    fun onShowMoreOrLessClick(doctorResourceId: String, isShowingLess: Boolean) {
        val result = mutableViewState.value as? DoctorResultViewState
        // If there is no state, result?.copy is null and the state becomes null.
        mutableViewState.value = result?.copy(
            isLoading = false,
            list = buildUpdatedDoctorList(isShowingLess.not(), doctorResourceId),
            header = buildDoctorSearchHeaderItem(result.searchZip, result.isGeoLocationEnable)
        )
        if (isShowingLess) {
            // After collapsing, the list scrolls back to the doctor's profile row, since the rows
            // below it have shrunk.
            scrollToDoctorAfterShowLess(doctorResourceId)
        } else {
            recordShowMoreLocationsClickEvent()
            focusAdaOnDoctor(doctorResourceId)
        }
    }

    private fun scrollToDoctorAfterShowLess(resourceId: String?) {
        resourceId?.let {
            // The match is the doctor's profile row, not a location row; if nothing matches, the
            // index stays -1 and no event is emitted.
            val index = (mutableViewState.value as? DoctorResultViewState)?.list?.indexOfFirst {
                it is DoctorSearchProfileItemState && it.resourceId.equals(resourceId)
            } ?: -1
            if (index >= 0) mutableViewEvents.value = SingleEvent(DoctorSearchAction.ScrollToDoctorPosition(index))
        }
    }

    private fun focusAdaOnDoctor(resourceId: String?) {
        val index = (mutableViewState.value as? DoctorResultViewState)?.list?.indexOfFirst {
            it is DoctorSearchProfileItemState && it.resourceId.equals(resourceId)
        } ?: -1
        if (index >= 0) {
            // Accessibility focus is sent to the position four past the doctor's profile row.
            mutableViewEvents.value = SingleEvent(DoctorSearchAction.AdaFocus(index + 4))
        }
    }

    private fun addDoctorLocationItems(list: MutableList<ViewTypeItem>, isCollapsing: Boolean, doctorDetails: ConsolidatedDoctorDetails, locationIndex: Int, aemContent: FindDoctorAEMContent?) {
        // In this branch every location gets a row, so the flags are computed over all locations.
        // The details call-to-action, the bottom divider and show-less-more control are set only
        // on the last location, and the in-between divider only on the first. For example, with 5
        // locations, index 4 gets all three last-row flags, listSize is 2 and size is 5.
        if (isCollapsing) {
            val doctorItem = doctorDetails.locations[locationIndex]
            val searchResultAEMContent = aemContent?.doctorSearchResultsContent
            val showDetailsCta = locationIndex == doctorDetails.locations.size - 1
            val showScal = doctorSearchResultUseCase.isRegionSCAL
            val showInBetweenVerticalDividerDistance = locationIndex == 0
            val showBottomVerticalDividerDistance = locationIndex == doctorDetails.locations.size - 1
            // This is the count of locations beyond the first three, for example 5 gives 2. With
            // fewer than three locations it is negative, for example 2 gives -1.
            val listSize = doctorDetails.locations.size - 3
            val showShowMore = locationIndex == doctorDetails.locations.size - 1
            val size = doctorDetails.locations.size
            val doctorDetailsAEMContent = (mutableViewState.value as? DoctorResultViewState)?.doctorDetailsAEMContent
            list.add(doctorItem.setPlanAndLocationDetails(searchResultAEMContent, showDetailsCta, showScal, showInBetweenVerticalDividerDistance, showBottomVerticalDividerDistance, showShowMore, listSize, size, doctorDetailsAEMContent, doctorDetailUseCase.isRegionColorado))
        } else {
            val doctorDetailsAEMContent = (mutableViewState.value as? DoctorResultViewState)?.doctorDetailsAEMContent
            // Otherwise this defers to addLocationItem, which only emits rows for location indexes
            // 0 to 2.
            addLocationItem(list, locationIndex, doctorDetails, aemContent, doctorDetailsAEMContent)
        }
    }

    /**
     * The doctor's location rows are replaced in place. The method finds where the doctor's first
     * location row sits in the current list, removes the old rows, rebuilds them in the requested
     * mode and inserts them at the same position, leaving every other row untouched.
     */
    private fun buildUpdatedDoctorList(isCollapsing: Boolean, doctorResourceId: String?): List<ViewTypeItem> {
        val oldDoctors = doctorSearchResultUseCase.doctorSearchResult?.filter { it.resourceId == doctorResourceId } //take latest doctor list which contains the selected doctor info
        // or in some case it may contain many doctors so take first one only
        val oldDoctorList = (mutableViewState.value as? DoctorResultViewState)?.list?.toMutableList()
        // Only a HOSPITAL_INFO row is cast to DoctorSearchLocationItemState, so the cast never
        // meets a profile or footer row. The ?: 0 applies only when there is no current list.
        val doctorIndex = oldDoctorList?.indexOfFirst { item ->
            item.viewType == DoctorSearchResultViewType.HOSPITAL_INFO && (item as DoctorSearchLocationItemState).doctorResourceId == doctorResourceId
        } ?: 0
        if (isCollapsing) {
            // The expanding path removes the rows shown collapsed, from doctorIndex to doctorIndex
            // + 2.
            oldDoctorList?.removeSlice(doctorIndex, doctorIndex + 2)
        } else {
            // The collapsing path removes all of the doctor's expanded rows. For example,
            // doctorIndex 10 with 5 locations gives a slice from 10 to 14; without a matching
            // doctor it falls back to a size of 1.
            val toIndex: Int = doctorIndex + (oldDoctors?.first()?.locations?.size ?: 1) - 1
            oldDoctorList?.removeSlice(doctorIndex, toIndex)
        }
        val locationItemList: MutableList<ViewTypeItem> = mutableListOf()
        val aemContent = doctorSearchResultUseCase.doctorSearchAEMContent
        oldDoctors?.forEach { data ->
            data.locations.forEachIndexed { locationIndex, _ ->
                if (data.locations[locationIndex].providerId == doctorResourceId) {
                    addDoctorLocationItems(
                        locationItemList,
                        isCollapsing,
                        data,
                        locationIndex,
                        aemContent
                    )
                }
            }
        } // add updated location item
        locationItemList.forEachIndexed { index, viewTypeItem ->
            oldDoctorList?.add(index + doctorIndex, viewTypeItem)
        } //add in the list
        return oldDoctorList?.toList() ?: mutableListOf()
    }

    fun onDirectionClick(address: String) {
        // The app flow is logged and the address click recorded before the raw address is handed
        // to the directions event.
        appFlow.recordFlow("DoctorSearchResultActivity", "DoctorSearchResultActivity", "On Filter Button Clicked in Doctor Search Result")
        recordAddressClickEvent()
        mutableViewEvents.value = SingleEvent(DoctorSearchAction.OpenDirectionInGoogleMap(address))
    }

    fun openPhoneDialer(phoneNumber: String?) {
        phoneNumber?.let {
            // find() accepts a match anywhere in the string, and the full original string is
            // dialed, not just the matched part. The pattern needs at least three digit runs
            // followed by four more characters, at least seven digits in all. For example, "(555)
            // 123-4567" and "5551234" pass, while "12345" does not.
            val p = Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}")
            val m = p.matcher(phoneNumber)
            if (m.find()) {
                mutableViewEvents.value = SingleEvent(DoctorSearchAction.OpenPhoneDialer(phoneNumber))
            }
        }
        // The phone click is recorded even when the number is null or fails the pattern.
        recordPhoneClickEvent()
    }

    fun fetchDoctorResultsAndUpdateUI(searchMode: SearchMode) {
        val state = mutableViewState.value as? DoctorResultViewState
        // The keyword, zip and location come from the current state. With no state, geolocation is
        // treated as off.
        disposables.add(
            doctorSearchResultUseCase.refreshDoctorList(
                searchMode,
                state?.searchKeyword,
                state?.searchZip,
                state?.searchLocation,
                state?.isGeoLocationEnable ?: false
            ).iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Pagination keeps the visible list and stores the last profile's resourceId,
                    // which findPositionOfDoctorInUpdatedList uses after the load. Any other mode
                    // wipes header, rows and filters so the screen shows a fresh load.
                    if (searchMode == SearchMode.PAGINATION) {
                        mutableViewState.value = (mutableViewState.value as? DoctorResultViewState)?.copy(isLoading = true, lastDoctorResourceId = (mutableViewState.value as? DoctorResultViewState)?.list?.filter { it is DoctorSearchProfileItemState }?.last()?.let { (it as DoctorSearchProfileItemState).resourceId })
                    } else {
                        mutableViewState.value = (mutableViewState.value as? DoctorResultViewState)?.copy(isLoading = true, header = null, list = listOf(), filterList = listOf())
                    }
                }
                .subscribe(
                    { result ->
                        when (result) {
                            is DataResult.Success -> {
                                // The whole list is rebuilt from the use case's updated data,
                                // which also clears the loading flag.
                                updateDoctorDetailsList()
                                // Filter changes can change the SCAL footer text, so it is fetched
                                // again only for the FILTER mode.
                                if (searchMode == SearchMode.FILTER) fetchSearchResultFooterText() //only in case of filter
                                findPositionOfDoctorInUpdatedList(searchMode, (mutableViewState.value as? DoctorResultViewState)?.lastDoctorResourceId)
                            }
                            is DataResult.Error -> setErrorEvent(result.exception)
                            else -> updateLoadingState(false)
                        }.exhaustive
                    },
                    { updateLoadingState(false) }
                )
        )
    }

    fun fetchSearchResultFooterText(showLoading: Boolean = false) {
        // This is a no-op outside SCAL, so buildFooterAdditionalInfoItem never finds footer text
        // in other regions.
        if (doctorSearchResultUseCase.isRegionSCAL) {
            val state = mutableViewState.value as? DoctorResultViewState
            disposables.add(
                doctorSearchResultUseCase.getFooterText(state?.searchKeyword).iOSubscribeMainThreadObserve().doOnSubscribe {
                    if (showLoading) mutableViewState.value = (mutableViewState.value as? DoctorResultViewState)?.copy(isLoading = true)
                }
                    .subscribe(
                        { result ->
                            when (result) {
                                is DataResult.Success -> {
                                    mutableViewState.value = (mutableViewState.value as? DoctorResultViewState)?.copy(searchResultsFooterText = result.data)
                                    // The list is rebuilt after the text is stored, because the
                                    // end-of-results footer row reads searchResultsFooterText from
                                    // the state.
                                    updateDoctorDetailsList()
                                }
                                else -> updateLoadingState(false)
                            }.exhaustive
                        },
                        { updateLoadingState(false) }
                    )
            )
        }
    }

    @VisibleForTesting
    fun findPositionOfDoctorInUpdatedList(searchMode: SearchMode, resourceId: String?) {
        // Only pagination with a known id scrolls; the target is the profile row, and a missing id
        // emits nothing.
        if (searchMode == SearchMode.PAGINATION && resourceId != null) {
            val pos = (mutableViewState.value as? DoctorResultViewState)?.list?.indexOfFirst {
                it is DoctorSearchProfileItemState && it.resourceId.equals(resourceId)
            } ?: -1

            if (pos >= 0) mutableViewEvents.value = SingleEvent(DoctorSearchAction.DoctorPosition(pos))
        }
    }

    fun updateDoctorDetailsList() {
        val state = mutableViewState.value as? DoctorResultViewState
        // With no state, nothing is rebuilt and the state stays null.
        mutableViewState.value = state?.copy(
            isLoading = false,
            list = buildDoctorSearchResultList(state.searchKeyword, state.searchZip, state.isGeoLocationEnable, state.doctorDetailsAEMContent),
            header = buildDoctorSearchHeaderItem(state.searchZip, state.isGeoLocationEnable),
            filterList = buildFilterItems()
        )
    }

    private fun buildDoctorSearchResultList(keyword: String?, zipCode: String?, isGeoLocationEnable: Boolean, doctorDetailsAEMContent: DoctorDetailsAEMContent?): List<ViewTypeItem> {
        val totalResultCount = doctorSearchResultUseCase.getTotalResultCount()
        val filtersList = getFiltersList()
        val doctorSearchNoResults = doctorSearchResultUseCase.getDoctorSearchNoResults(keyword)

        // With neither filters nor no-results data, the screen is asked to Retry and shows an
        // empty list.
        if (filtersList == null && !doctorSearchNoResults.isDataAvailable()) {
            mutableViewEvents.value = SingleEvent(DoctorSearchAction.Retry)
            return listOf()
        }

        val updatedList = mutableListOf<ViewTypeItem>()
        // A result count that is null, empty or "0" shows the no-results rows instead of doctors.
        if (totalResultCount.isNullOrEmpty() || totalResultCount == "0") {
            updatedList.addAll(doctorSearchNoResultsItems(doctorSearchResultUseCase.getDoctorSearchNoResults(keyword), zipCode, isGeoLocationEnable))
        } else {
            val doctorSearchResultList: List<ConsolidatedDoctorDetails>? = doctorSearchResultUseCase.doctorSearchResult
            val content = doctorSearchResultUseCase.doctorSearchAEMContent
            doctorSearchResultList?.let {
                // Each doctor adds a profile row followed by up to three location rows. For
                // example, two doctors with 5 and 1 locations, no further page and a region other
                // than SCAL produce eight rows: profile, 3 locations, profile, 1 location, end of
                // results, additional info.
                it.forEachIndexed { index, data ->
                    val loadMoreContent = content?.doctorSearchResultsContent
                    // HAW and KNW regions share the same profile flag.
                    val isKnw = doctorSearchResultUseCase.isRegionHAW || doctorSearchResultUseCase.isRegionKNW
                    updatedList.add(
                        data.setDoctorProfileDetails(
                            loadMoreContent,
                            doctorSearchResultUseCase.findDoctorPhotoUrl,
                            index,
                            isKnw
                        )
                    )
                    data.locations.forEachIndexed { locationIndex, _ ->
                        addLocationItem(updatedList, locationIndex, data, content, doctorDetailsAEMContent)
                    }
                }
            }
            // Exactly one of load-more or end-of-results closes the list. The SCAL footer row can
            // follow only when there is nothing more to load.
            if (doctorSearchResultUseCase.canLoadMore()) {
                updatedList.add(setLoadMoreItem(content?.doctorSearchResultsContent))
            } else {
                updatedList.add(setEndOfResultItem(content?.doctorSearchResultsContent))
                buildFooterAdditionalInfoItem(content)?.let {
                    updatedList.add(it)
                }
            }
            // Regions other than SCAL always get the additional info row, even when more pages
            // remain.
            if (!doctorSearchResultUseCase.isRegionSCAL) updatedList.add(setAdditionalInfoItem(content))
        }
        return updatedList
    }

    private fun addLocationItem(list: MutableList<ViewTypeItem>, locationIndex: Int, doctorDetails: ConsolidatedDoctorDetails, aemContent: FindDoctorAEMContent?, doctorDetailsAEMContent: DoctorDetailsAEMContent?) {
        // Location indexes above 2 produce no row, so a doctor's collapsed view shows at most
        // three locations.
        if (locationIndex <= 2) {
            val doctorItem = doctorDetails.locations[locationIndex]
            val searchResultAEMContent = aemContent?.doctorSearchResultsContent
            // The details call-to-action sits on the doctor's true last location. With more than
            // three locations, none of the visible rows gets it.
            val showDetailsCta = locationIndex == doctorDetails.locations.size - 1
            val showScal = doctorSearchResultUseCase.isRegionSCAL
            val showInBetweenVerticalDividerDistance = locationIndex == 0
            // The bottom divider is set only on the third row, and only when hidden locations
            // follow it.
            val showBottomVerticalDividerDistance = doctorDetails.locations.size > 3 && locationIndex == 2
            val listSize = doctorDetails.locations.size - 3
            list.add(doctorItem.setPlanAndLocationDetails(searchResultAEMContent, showDetailsCta, showScal, showInBetweenVerticalDividerDistance, showBottomVerticalDividerDistance, isLastVisibleLocation(doctorDetails.locations.size, locationIndex), listSize, doctorDetails.locations.size, doctorDetailsAEMContent, doctorDetailUseCase.isRegionColorado))
        }
    }

    /**
     * Marks the row that carries the show-more control. For example, with 5 locations index 2 is
     * true; with 2 locations index 1 is true.
     */
    fun isLastVisibleLocation(locationCount: Int, index: Int) = if (locationCount > 3) index == 2 else index == locationCount - 1

    // For SCAL the footer text comes from a separate call and is shown in the additional info item
    private fun buildFooterAdditionalInfoItem(aemContent: FindDoctorAEMContent?): DoctorSearchAdditionalInfoItemState? {
        if (doctorSearchResultUseCase.isRegionSCAL) {
            (mutableViewState.value as? DoctorResultViewState)?.searchResultsFooterText?.let {
                // The AEM content is copied with its footer text replaced by the fetched text.
                // Blank text or missing content yields no row.
                if (it.isNotBlank() && aemContent != null) return setAdditionalInfoItem(aemContent.copy(searchResultsFooterText = it))
            }
        }
        return null
    }

    fun onClickSpan() {
        mutableViewEvents.value = SingleEvent(DoctorSearchAction.Back)
    }

    fun setErrorEvent(throwable: Throwable?) {
        // Loading is cleared first. NO_INTERNET maps to Reset, and any other failure, including
        // null or another exception type, maps to Refresh.
        updateLoadingState(false)
        mutableViewEvents.value =
            if ((throwable as? RemoteApiException)?.remoteApiError == RemoteApiError.NO_INTERNET) {
                SingleEvent(DoctorSearchAction.Reset)
            } else {
                SingleEvent(DoctorSearchAction.Refresh)
            }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        mutableViewState.value = (mutableViewState.value as? DoctorResultViewState)?.copy(isLoading = isLoading)
    }

    @VisibleForTesting
    fun getFiltersList() = doctorSearchResultUseCase.getDoctorSearchFilterList()

    fun chipRemoved(chipItem: ChipItem?) {
        // A null chip triggers no refetch, but the removal is still recorded.
        chipItem?.run {
            doctorSearchResultUseCase.modifyFiltersOnDeselecting(label)
            // The FILTER mode clears the list and refetches both the results and the footer text.
            fetchDoctorResultsAndUpdateUI(SearchMode.FILTER)
        }
        recordRemoveFilterChipClickEvent()
    }

    fun initializeData(isGeoLocationEnable: Boolean, zipCode: String?, keyword: String?, location: Location?) {
        val content = doctorSearchResultUseCase.doctorSearchAEMContent
        val doctorSearchResultsContent = content?.doctorSearchResultsContent
        disposables.add(
            doctorDetailUseCase.doctorDetailsAEMContentResult.iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    val backADA = doctorSearchResultsContent?.backADA
                    val screenTitle = doctorSearchResultsContent?.searchResultNavTitle
                    val headerItem = buildDoctorSearchHeaderItem(zipCode, isGeoLocationEnable)
                    // The state is replaced wholesale rather than copied, so earlier values such
                    // as footer text or AEM detail content are dropped here.
                    mutableViewState.value = DoctorResultViewState(backADA = backADA, screenTitle = screenTitle, searchLocation = location, searchKeyword = keyword, searchZip = zipCode, isGeoLocationEnable = isGeoLocationEnable, header = headerItem)
                }
                .subscribe(
                    { result ->
                        val doctorDetailsContent = result.extractDoctorDetails()
                        // The list is built even when the AEM result is not a Success; the detail
                        // content is then null.
                        mutableViewState.value = (viewState.value as? DoctorResultViewState)?.copy(isLoading = false, list = buildDoctorSearchResultList(keyword, zipCode, isGeoLocationEnable, doctorDetailsContent), doctorDetailsAEMContent = doctorDetailsContent, filterList = buildFilterItems())
                    },
                    {
                        // On a stream error, no list is built and only loading is cleared.
                        kaiserDeviceLog.e("FindDoctor:DoctorSearchResultViewModel", "Error in fetching response from AEM")
                        updateLoadingState(false)
                    }
                )
        )
        // The screen view is recorded when this is called, without waiting for the content to
        // load.
        recordScreenViewEvent()
    }

    private fun DataResult<*>.extractDoctorDetails() =
        when (this) {
            is DataResult.Success -> this.data as DoctorDetailsAEMContent
            else -> null
        }.exhaustive

    private fun buildFilterItems(): MutableList<ViewTypeItem> {
        val list = mutableListOf<ViewTypeItem>()
        // With no filter list, no filter row is added. Otherwise one row is added, flagged by
        // whether the filters list is non-empty.
        getFiltersList()?.let { it -> list.add(DoctorSearchFilterItemState(it, it.isNotEmpty())) }
        return list
    }

    fun findPositionAndUpdateDoctorDetailList(forceReload: Boolean, doctorResourceId: String?) {
        // The target row is located through the pagination path, so a DoctorPosition event is
        // emitted when the doctor is found.
        if (forceReload) updateDoctorDetailsList()
        if (doctorResourceId.isNotKpBlank()) findPositionOfDoctorInUpdatedList(SearchMode.PAGINATION, doctorResourceId)
    }

    private fun buildDoctorSearchHeaderItem(zipCode: String?, isGeoLocationEnable: Boolean): DoctorSearchHeaderItemState? {
        val totalResultCount = doctorSearchResultUseCase.getTotalResultCount()
        // No header is shown for a missing, blank or zero result count, the same cases that show
        // the no-results rows.
        return if (totalResultCount == null || !totalResultCount.isNotKpBlank() || totalResultCount == "0") {
            null
        } else {
            val distanceLabel = doctorSearchResultUseCase.distanceLabel
            val content = doctorSearchResultUseCase.doctorSearchAEMContent
            doctorSearchHeaderItem(totalResultCount, isGeoLocationEnable, zipCode, distanceLabel, content?.doctorSearchResultsContent)
        }
    }

    /**
     * Each recording helper below sends one fixed analytics label, and those strings are the keys
     * that get reported.
     */
    private fun recordScreenViewEvent() {
        analyticsManager.recordScreenView("fdl:doctor search", "results screen")
    }

    private fun recordFilterClickEvent() {
        analyticsManager.recordClickEvent("results screen:doctor-result:filter")
    }

    private fun recordSeeMoreClickEvent() {
        analyticsManager.recordClickEvent("fdl:doctor search:results screen:see more")
    }

    private fun recordRemoveFilterChipClickEvent() {
        analyticsManager.recordClickEvent("fdl:doctor search:results screen:remove filter chip")
    }

    private fun recordAddressClickEvent() {
        analyticsManager.recordClickEvent("results screen:doctor-result:doc-result-address")
    }

    private fun recordPhoneClickEvent() {
        analyticsManager.recordClickEvent("results screen:doctor-result:doc-result-phone")
    }

    private fun recordDoctorDetailsClickEvent() {
        analyticsManager.recordClickEvent("fdl:doctor search:results screen:doctor details")
    }

    private fun recordShowMoreLocationsClickEvent() {
        analyticsManager.recordClickEvent("results screen:doctor-result:show-more-locations")
    }

    companion object
}

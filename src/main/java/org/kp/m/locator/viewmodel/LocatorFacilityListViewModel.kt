/*
 * Keeps one LocationViewState for the facility locator list and map screen, and sends one-shot
 * SingleEvent UI events alongside it. initializeViewState rebuilds the state, then waits for both
 * the regional alert content and the service-at-glance list, with the loader shown while they
 * load. Search results enter through onFacilityDataChange. It sets the no-result data and service
 * visibility, records analytics or fetches the first facility's regional content, and then reports
 * the searched city after a search-this-area. Most methods copy the current state, so they change
 * nothing until initializeViewState has run; getOnAlertMessageClick and hideLoader instead write
 * null when there is no state.
 */
package org.kp.m.locator.viewmodel

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.model.Facility2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.locator.R
import org.kp.m.locator.alertMessage.AlertMessageActions
import org.kp.m.locator.alertMessage.usecase.AlertMessageUseCase
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent
import org.kp.m.locator.alertMessage.usecase.regionalAlertHeadingADAValue
import org.kp.m.locator.repository.local.ServiceAtGlanceData
import org.kp.m.locator.usecase.ServiceAtGlanceUseCase
import org.kp.m.locator.utils.LocatorConstants
import org.kp.m.locator.view.LocatorNoResultFilterData
import org.kp.mdk.log.KaiserDeviceLog

class LocatorFacilityListViewModel(
    private val regionalAlertUseCase: AlertMessageUseCase,
    private val logger: KaiserDeviceLog,
    private val locatorFacilityUseCase: ServiceAtGlanceUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val buildConfiguration: BuildConfiguration
) : BaseViewModel2<LocationViewState, LocatorViewEvent>(), AlertMessageActions {

    companion object;

    /**
     * The returned lambda reads viewState when it is invoked, not when the getter is called. It
     * collapses the alert and clears the expand-on-load flag so that later applyRegionalMessage
     * calls keep the alert collapsed.
     */
    override fun getOnAlertMessageClick(): () -> Unit = {
        mutableViewState.value = viewState.value?.copy(
            regionalMessage = viewState.value?.regionalMessage?.copy(expandView = false),
            isExpandViewOnScreenLoad = false
        )
    }

    /**
     * Sets expandView and isExpandViewOnScreenLoad together so that a message applied later by
     * applyRegionalMessage opens in the same way. It also brings back the search-this-area button.
     */
    fun expandOrCollapseRegionalNotice(expand: Boolean) {
        viewState.value?.let { currentState ->
            mutableViewState.value = currentState.copy(
                regionalMessage = currentState.regionalMessage?.copy(
                    expandView = expand
                ),
                isExpandViewOnScreenLoad = expand,
                shouldShowSearchThisAreaButton = true
            )
            logger.d(
                "Locator:LocatorFacilityListViewModel",
                "Updating important regional alert view expand to $expand"
            )
        }
    }

    /**
     * Method called from UI to perform visible or collapse action
     * @param expand value to expand or collapse alert
     * @param isViewInitiated value to fire alert event
     */
    override fun expandOrHideAlertMessage(expand: Boolean, isViewInitiated: Boolean) {
        // The flag is negated here: passing true stores expandView = false and
        // isExpandViewOnScreenLoad = false, and passing false stores true for both.
        viewState.value?.let { currentState ->
            mutableViewState.value = currentState.copy(
                regionalMessage = currentState.regionalMessage?.copy(expandView = !expand),
                isExpandViewOnScreenLoad = !expand
            )
        }
        if (isViewInitiated) {
            // The heading is read after the state update, so it reflects the new expand value. It
            // is null when no regional message is set.
            val heading: String? =
                mutableViewState.value?.regionalMessage?.let { alertMessage ->
                    alertMessage.regionalAlertHeadingADAValue()
                }
            mutableViewEvents.value = SingleEvent(LocatorViewEvent.ShowOrHideAlert(heading))
        }
    }

    // A message fetched for a region is always used; one without a region is used only while no facility region is set
    fun applyRegionalMessage(
        regionalMessage: RegionalMessageContent,
        regionCode: String? = null
    ) {
        // Example: with facilityRegionId "X", a call without a region code keeps the current
        // message but re-applies the expand flag. Every call overwrites facilityRegionId with
        // regionCode, so that call clears it. The loader is hidden on every call.
        viewState.value?.let { currentState ->
            mutableViewState.value = currentState.copy(
                showLoader = false,
                regionalMessage =
                if (regionCode != null || currentState.facilityRegionId == null)
                    regionalMessage.copy(expandView = currentState.isExpandViewOnScreenLoad)
                else currentState.regionalMessage?.copy(
                    expandView = currentState.isExpandViewOnScreenLoad
                ),
                facilityRegionId = regionCode
            )
        }
    }

    fun hideLoader() {
        mutableViewState.value = viewState.value?.copy(
            showLoader = false
        )
    }

    /**
     * A non-Success result or a stream error is only logged, and the state is left unchanged. The
     * subscription is added to disposables.
     */
    fun fetchRegionalContent(regionCode: String) {
        (regionalAlertUseCase.fetchAEMContentForRegion(regionCode).iOSubscribeMainThreadObserve()
            .subscribe(
                { aemContent ->
                    if (aemContent is DataResult.Success) {
                        applyRegionalMessage(aemContent.data, regionCode)
                    } else {
                        logger.e(
                            "Locator:LocatorFacilityListViewModel",
                            "fetchRegionalContent - error in fetching regional content"
                        )
                    }
                }, {
                    logger.e(
                        "Locator:LocatorFacilityListViewModel",
                        "fetchRegionalContent - ${it.localizedMessage}"
                    )
                }
            )).let { disposables.add(it) }
    }

    fun initializeViewState(
        regionCode: String?,
        expandViewOnScreenLoad: Boolean,
        statusList: List<String>
    ) {
        // A previous expand preference survives reinitialization. The parameter only counts when
        // no state exists yet.
        val shouldExpandViewOnScreenLoad =
            viewState.value?.isExpandViewOnScreenLoad ?: expandViewOnScreenLoad

        // The whole state is replaced, so every field not listed falls back to its
        // LocationViewState default. Only searchedText is carried over.
        mutableViewState.value = LocationViewState(
            showLoader = false,
            regionalMessage = null,
            regionId = regionCode,
            isExpandViewOnScreenLoad = shouldExpandViewOnScreenLoad,
            cignaUrlPath = buildConfiguration.environmentConfiguration.cignaUrlPath,
            searchedText = viewState.value?.searchedText
        )
        // regionId was just set from regionCode, so a null regionCode skips both fetches and the
        // loader entirely.
        viewState.value?.regionId?.let { regionIdNonNull ->
            val aemObservable =
                regionalAlertUseCase.fetchAEMContentForRegion(regionIdNonNull)
            val serviceGlanceObservable =
                locatorFacilityUseCase.getServiceAtGlanceData(statusList)
            // zip emits only after both sources succeed. An error in either one goes to the error
            // callback, and the other result is discarded.
            val aemAndServiceZipper = Single.zip<DataResult<RegionalMessageContent>, List<ServiceAtGlanceData>, Pair<DataResult<RegionalMessageContent>, List<ServiceAtGlanceData>>>(
                aemObservable,
                serviceGlanceObservable,
                BiFunction { aemContent: DataResult<RegionalMessageContent>,
                             serviceAtGlanceList: List<ServiceAtGlanceData> ->
                    Pair(aemContent, serviceAtGlanceList)
                }
            )
            // The loader is switched on when the subscription starts. Both callbacks switch it
            // off.
            aemAndServiceZipper.iOSubscribeMainThreadObserve().doOnSubscribe {
                mutableViewState.value = viewState.value?.copy(showLoader = true)
            }
                .subscribe(
                    {
                        hideLoader()
                        val aemContent = it.first
                        if (aemContent is DataResult.Success)
                            // No region code is passed, so this message replaces the current one
                            // only while facilityRegionId is null.
                            applyRegionalMessage(aemContent.data)
                        // The service list is stored even when the regional content was not a
                        // Success.
                        mutableViewState.value =
                            viewState.value?.copy(serviceAtGlanceDataList = it.second)
                    },
                    {
                        hideLoader()
                        logger.e("Locator:LocatorFacilityListViewModel", "error in initializeViewState $it")
                    }
                ).let { disposables.add(it) }
        }
    }

    fun navigateToSearchScreen() {
        mutableViewEvents.value = SingleEvent(LocatorViewEvent.NavigateToSearchEvent)
    }

    fun onAddressChanged(location: String) {
        mutableViewState.value = viewState.value?.copy(searchedText = location)
    }

    fun onExpandCollapseButtonClicked() {
        // The icon and the event are both taken from the value before the toggle. Entering full
        // screen (false becomes true) shows icon_collapse and sends ShowOrHideAppBar(false).
        viewState.value?.let { currentState ->
            mutableViewState.value = currentState.copy(
                shouldShowMapAsFullScreen = !currentState.shouldShowMapAsFullScreen,
                mapExpandableIcon =
                if (currentState.shouldShowMapAsFullScreen) R.drawable.icon_expand
                else R.drawable.icon_collapse
            )
            mutableViewEvents.value =
                SingleEvent(
                    LocatorViewEvent.ShowOrHideAppBar(
                        currentState.shouldShowMapAsFullScreen
                    )
                )
        }
    }

    /**
     * Updates the view state with the new facility results, records an analytics event when
     * there are none and otherwise fetches the regional content of the first facility's region.
     */
    fun onFacilityDataChange(
        facilityList: List<Facility2>,
        searchToolData: LocatorNoResultFilterData?,
        isSearchThisAreaButtonClicked: Boolean
    ) {
        // Because && binds tighter than ||, services are shown for a non-empty list whose searched
        // region is in allKPRegions, or for an empty list whose search data has isKPRegion true. A
        // null searchToolData gives false in the empty case.
        viewState.value?.let { currentState ->
            updateFacilityResults(
                facilityList,
                isSearchThisAreaButtonClicked,
                currentState,
                searchToolData,
                facilityList.isNotEmpty() && LocatorConstants.allKPRegions.contains(
                    searchToolData?.searchedRegionCode
                ) ||
                    facilityList.isEmpty() && searchToolData?.isKPRegion == true
            )
        }
        if (facilityList.isEmpty()) {
            recordNoResultsSearch()
        } else {
            // Regional content is refetched only when the first facility's region differs from
            // regionId. fetchRegionalContent does not update regionId, so a repeated result from
            // another region fetches again each time.
            facilityList.first().getmRegion()?.let {
                if (it != viewState.value?.regionId) fetchRegionalContent(it)
            }
        }
        // This runs after updateFacilityResults, which leaves isSearchThisAreaButtonClicked
        // unchanged, so the pending click is still visible here.
        updateSearchedLocation(facilityList)
    }

    fun onMapRadiusChanged() {
        // Turns off the request-focus flag that updateFacilityResults sets on every result.
        mutableViewState.value =
            viewState.value?.copy(shouldShowRequestFocus = false)
    }

    fun onSearchCurrentMapAreaButtonClicked(center: LatLng?, radius: Int?) {
        // Does nothing if center or radius is null. Otherwise the radius is clamped to 1..250: 400
        // becomes 250, and 0 or -5 becomes 1. No unit conversion is done.
        if (center == null) return
        radius?.let { mapRadius ->
            var radiusInMiles = mapRadius.coerceAtMost(250)
            if (radiusInMiles <= 0) radiusInMiles = 1
            // Marks the search as pending so that the next results update the search text through
            // updateSearchedLocation.
            mutableViewState.value = viewState.value?.copy(
                isSearchThisAreaButtonClicked = true
            )
            mutableViewEvents.value =
                SingleEvent(LocatorViewEvent.PerformSearch(center, radiusInMiles))
        }
    }

    fun onSearchOptionSelected() {
        viewState.value?.let {
            // Opens the regional alert on the next load and stops the focus request.
            mutableViewState.value = it.copy(
                isExpandViewOnScreenLoad = true,
                shouldShowRequestFocus = false
            )
        }
    }

    fun recordNoResultsSearch() {
        // One fixed key and value are recorded for every empty result set.
        val map = HashMap<String, String>()
        map["facilityLocatorSearchResults"] =
            "Facility Locator Search Results: no-results-facility"
        analyticsManager.recordEvent(
            "Facility Locator: Search",
            map
        )
    }

    fun updateSearchedLocation(
        facilityList: List<Facility2>
    ) {
        viewState.value?.let {
            // Runs once per search-this-area click because the flag is reset below. An empty list
            // sends empty text with a null region, and the previous searchedText is kept.
            // Otherwise the text becomes "city, state" of the first facility.
            if (it.isSearchThisAreaButtonClicked) {
                val facility = facilityList.firstOrNull()
                val searchText = if (facility == null) "" else "${facility.city}, ${facility.state}"
                val regionCode = facility?.getmRegion()
                mutableViewEvents.value =
                    SingleEvent(
                        LocatorViewEvent.UpdateSearchText(
                            searchText,
                            regionCode
                        )
                    )
                mutableViewState.value = it.copy(
                    isSearchThisAreaButtonClicked = false,
                    searchedText =
                    if (searchText.isEmpty()) it.searchedText
                    else searchText
                )
            }
        }
    }

    fun updateFacilityResults(
        facilityList: List<Facility2>,
        isSearchThisAreaButtonClicked: Boolean,
        currentState: LocationViewState,
        searchToolData: LocatorNoResultFilterData?,
        shouldShowService: Boolean
    ) {
        // No-result data is built for an empty list unless the update was passed as a
        // search-this-area result while the state had no pending click. Example: empty list,
        // parameter true, state flag false gives null, and no event is sent. Its searchText is
        // replaced by the current searchedText.
        val searchNoResultData =
            if (facilityList.isEmpty() && (!isSearchThisAreaButtonClicked || currentState.isSearchThisAreaButtonClicked)) {
                searchToolData?.copy(searchText = currentState.searchedText)
            } else {
                null
            }
        // Showing the no-result data leaves full-screen map mode. The search-this-area button is
        // hidden while a click is still pending.
        mutableViewState.value = currentState.copy(
            showLoader = false,
            locatorNoResultFilterData = searchNoResultData,
            shouldShowRequestFocus = true,
            shouldShowMapAsFullScreen = searchNoResultData == null &&
                currentState.shouldShowMapAsFullScreen,
            shouldShowSearchThisAreaButton =
            !currentState.isSearchThisAreaButtonClicked &&
                currentState.shouldShowSearchThisAreaButton,
            shouldShowService = shouldShowService
        )
        // ShowNoResultsEvent is sent exactly when no-result data was stored in the state.
        if (searchNoResultData != null) {
            mutableViewEvents.value =
                SingleEvent(LocatorViewEvent.ShowNoResultsEvent)
        }
    }
}

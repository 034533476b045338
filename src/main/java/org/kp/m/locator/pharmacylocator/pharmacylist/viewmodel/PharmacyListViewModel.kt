/*
 * Drives a pharmacy list screen: it loads screen content and pharmacies from the list use case,
 * keeps them in one PharmacyLocatorListViewState, and emits one-shot SingleEvents for navigation,
 * dialogs and list refreshes. initPharmacyLocationList has to run first, because
 * fetchDepartmentList, loadMorePharmacies and the search-result handlers act only when a view
 * state already exists, and they build on it with copy. The list-loading subscriptions are added
 * to disposables, set isLoading when subscribed, and pass their data through applyDepartmentList,
 * which keeps the full list but shows it in pages of ten. After the first load, a stored default
 * pharmacy that no longer qualifies is cleared and a closed-pharmacy dialog is raised.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel

import android.content.Context
import android.location.Location
import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.StringUtil2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.convertToBoolean
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.RegionType
import org.kp.m.locator.data.model.LocationType
import org.kp.m.locator.data.model.aem.LocatorLandingAemContent
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.PharmacyDetailUseCase
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate.getPharmacyLocatorListSections
import org.kp.m.locator.usecase.PharmacyLocatorData
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Also acts as the DualChoiceListener, so dual-choice panel callbacks only record analytics here.
 */
class PharmacyListViewModel constructor(
    private val pharmacyLocatorUseCase: PharmacyListUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val settingsManager: AppSettingsStore,
    private val kpSessionManager: SessionManager,
    private val pharmacyLocatorDetailUseCase: PharmacyDetailUseCase
) : BaseViewModel2<PharmacyLocatorListViewState, PharmacyLocatorListEvent>(), DualChoiceListener {

    companion object {
        private const val TAG = "Locator:PharmacyLocatorListViewModel"
        /**
         * Page size for the visible list; page n shows the first n times 10 pharmacies, so with 25
         * results page 2 shows 20 and page 3 shows all 25.
         */
        private const val ITEMS_PER_PAGE = 10
        /**
         * Page that every newly loaded or reset result list starts on.
         */
        private const val DEFAULT_PAGE_NUMBER = 1
    }

    /**
     * Entry point for the screen. On success it builds the full state from the content and then
     * checks the default pharmacy; a failed result or an error replaces the state with a bare
     * non-loading one, which drops any earlier content.
     */
    fun initPharmacyLocationList(context: Context, canUseLocation: Boolean, searchOnly: Boolean) {
        trackScreenView()
        val pharmacyScreenContentSingle: Single<DataResult<PharmacyLocatorData>> = pharmacyLocatorUseCase
            .getPharmacyListWithContent(context, "pharmacies", searchOnly)
        disposables.add(
            pharmacyScreenContentSingle.iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // A brand-new state rather than a copy, so fields from any earlier load are
                    // discarded while loading.
                    mutableViewState.value = PharmacyLocatorListViewState(isLoading = true)
                }.subscribe({ response: DataResult<PharmacyLocatorData> ->
                    if (response is DataResult.Success) {
                        applyLocatorContent(response, canUseLocation, searchOnly)
                        // Runs after applyLocatorContent so the landing content, which holds the
                        // closed-pharmacy alert text, is already in the state.
                        checkDefaultPharmacy(context)
                    } else {
                        mutableViewState.value = PharmacyLocatorListViewState(isLoading = false)
                        logger.e(TAG, "error while fetching pharmacy locator department list")
                    }
                }, {
                    mutableViewState.value = PharmacyLocatorListViewState(isLoading = false)
                    logger.e(TAG, "failed to fetch pharmacy locator department list")
                })
        )
    }

    /**
     * Does nothing until a view state exists. The state captured here is the one copied for
     * loading, failure and error, so a failed fetch restores the screen as it was before the call.
     */
    fun fetchDepartmentList(context: Context, location: Location?) {
        viewState.value?.let { viewState ->
            val pharmacyScreenContentSingle: Single<DataResult<PharmacyLocatorData>> = pharmacyLocatorUseCase
                .fetchPharmacyListBasedOnLocation(context, location, viewState.searchOnly)
            disposables.add(
                pharmacyScreenContentSingle.iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        mutableViewState.value = viewState.copy(isLoading = true)
                    }.subscribe({ response: DataResult<PharmacyLocatorData> ->
                        if (response is DataResult.Success) {
                            val pharmacyLocatorData: PharmacyLocatorData = response.data as PharmacyLocatorData
                            // A location-based list always restarts at page 1 and clears any
                            // search text.
                            applyDepartmentList(pharmacyLocatorData, DEFAULT_PAGE_NUMBER, "")
                        } else {
                            mutableViewState.value = viewState.copy(isLoading = false)
                            logger.e(TAG, "error while fetching pharmacy list based on the current location")
                        }
                    }, {
                        mutableViewState.value = viewState.copy(isLoading = false)
                        logger.e(TAG, "failed to fetch pharmacy list based on the current location")
                    })
            )
        }
    }

    /**
     * Only for users entitled to remember a pharmacy. If a default is stored but fails the
     * eligibility check, it is marked as not default in the common data store and then deleted
     * locally.
     */
    private fun checkDefaultPharmacy(context: Context) {
        if (pharmacyLocatorUseCase.isEntitledRememberMyPharmacy()) {
            disposables.add(pharmacyLocatorUseCase.getDefaultAddress(context).doOnSuccess {
                val defautPharmacy = extractFacility(it)
                val isEligible: Boolean = isEligibleDefaultPharmacy(defautPharmacy)
                if (defautPharmacy != null && !isEligible) {
                    val updateDefaultPharmacyDisposable = pharmacyLocatorUseCase
                        .updateDefaultPharmacyToCommonDataStore(false, defautPharmacy)
                        .iOSubscribeMainThreadObserve()
                        .subscribe({
                            // Local deletion happens only after the data store update succeeds; a
                            // failed update only logs.
                            pharmacyLocatorDetailUseCase.deleteDefaultPickupPharmacy(context)
                        }, {
                            logger.e(
                                TAG,
                                "Request failed for while updating user default pharmacy"
                            )
                        })
                    disposables.add(updateDefaultPharmacyDisposable)

                    // Text comes from the landing content loaded by initPharmacyLocationList;
                    // nonNullValueOrDefault covers missing content.
                    val clostPharmacyAlertMessage = (mutableViewState.value as PharmacyLocatorListViewState?)?.landingAemContent?.pharmacyClosedAlertMessage
                    val message = clostPharmacyAlertMessage.nonNullValueOrDefault()
                    // The dialog is raised straight away and does not wait for the data store
                    // update to finish.
                    mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.ShowClosePharmacyErrorDialog(message))
                }
            }.subscribe())
        }
    }

    /**
     * A pharmacy qualifies only if it has a pharmacy id, is not temporarily closed and can refill
     * online; a null facility never qualifies.
     */
    private fun isEligibleDefaultPharmacy(defaultPharmacy: FacilityDetails?): Boolean {
        defaultPharmacy?.let {
            val pharmacyTempClosed: Boolean = convertToBoolean(it.temporarilyClosed)
            val isRefillableOnline: Boolean = convertToBoolean(it.refillableOnline)
            return !StringUtil2.isKpNull(it.pharmacyId) && !pharmacyTempClosed && isRefillableOnline
        }
        return false
    }

    fun onClickOfEnableLocationServices() {
        // Record click analytics here
        analyticsManager.recordClickEvent("pharmacy:pharmacy locator:enable location services")
        // The view responds by reloading the list, now that location may be enabled.
        mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.ReloadPharmacyListEvent)
    }

    /**
     * Hands the search screen the full current result list and search text; nothing happens
     * without a view state.
     */
    fun onClickOfSearchButton() {
        mutableViewState.value?.let {
            mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.LaunchPharmacyLocatorSearchScreen(it.filterDepartmentList, it.searchText))
        }
    }

    fun recordAllowGeoSearchClick() {
        analyticsManager.recordClickEvent("pharmacy:pharmacy locator:allow geo search")
    }

    fun recordDoNotAllowGeoSearchClick() {
        analyticsManager.recordClickEvent("pharmacy:pharmacy locator:do not allow geo search")
    }
    fun onBackButtonClicked() {
        mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.BackNavigationEvent)
    }

    fun onShowMoreButtonClick() {
        analyticsManager.recordClickEvent("pharmacy:pharmacy locator:more")
        loadMorePharmacies()
    }

    /**
     * Shows one more page from the list already in memory, with no new fetch. The page number is
     * written onto the current state object before the copy, so the copy carries the new value.
     */
    private fun loadMorePharmacies() {
        viewState.value?.let {
            val nDepartments: ArrayList<FacilityDetails> = ArrayList()
            val nextPageNumber: Int = it.pageNumber + 1
            it.pageNumber = nextPageNumber

            // For example, 25 pharmacies on page 1 become chunks of 10, 10 and 5; taking two
            // chunks after the increment shows 20.
            nDepartments.addAll(it.filterDepartmentList.chunked(ITEMS_PER_PAGE).take(it.pageNumber).flatten())

            val departmentDataSize: Int = it.filterDepartmentList.size
            // Zero stands in when there is no default pharmacy, so no listed department id is
            // matched.
            val pickUpFacilityID: Int = it.defaultPharmacy?.departmentId ?: 0

            mutableViewState.value = it.copy(
                sectionsList =
                getPharmacyLocatorListSections(nDepartments, departmentDataSize,
                    pickUpFacilityID, it.landingAemContent)
            )
        }
    }

    /**
     * A result with the same size and search text as the current list is taken as unchanged; it is
     * redrawn at its current page only when location can be used, and otherwise only logged. Any
     * other result is drawn from page 1. Only the size is compared, not the entries.
     */
    private fun handleSearchResult(
        context: Context,
        viewState: PharmacyLocatorListViewState,
        searchResult: List<FacilityDetails>,
        canUseLocation: Boolean,
        searchText: String?
    ) {
        if (viewState.filterDepartmentList.size == searchResult.size && viewState.searchText == searchText) {
            if (canUseLocation)
                renderPharmacyList(context, viewState.filterDepartmentList, searchText, viewState.pageNumber)
            else
                logger.i(TAG, "current and previous pharmacy search  is same")
        } else {
            renderPharmacyList(context, searchResult, searchText, DEFAULT_PAGE_NUMBER)
        }
    }

    /**
     * Stays true until setDualChoiceDisplayedInCurrentSession stores the shown flag.
     */
    fun isVisitingLocatorListInCurrentSession(): Boolean {
        return !settingsManager.hasPharmacyLocatorDualChoiceBeenShown()
    }

    /**
     * With non-blank search text, the count line comes from the parameterised AEM string filled
     * with that text; otherwise the plain available-pharmacy count text is used.
     */
    private fun updateAvailablePharmacyCount(searchText: String?) {
        viewState.value?.let {
            val availablePharmacyCount = if (searchText.isNotKpBlank()) {
                val displayPharmacyWithParams = it.landingAemContent?.displayPharmacyWithParams
                AemContentHelper.getAemFormatData(displayPharmacyWithParams, listOf(searchText))
            } else {
                (it.landingAemContent?.availablePharmacyCount)
            }
            mutableViewState.value = it.copy(availablePharmacyCount = availablePharmacyCount)
        }
    }

    /**
     * Routes a result returned from the search screen. A GEO search clears the list, resets page
     * and text, marks loading and asks the view to refresh the list by location. Other categories
     * go to handleSearchResult. A null category redraws the current list only when location can be
     * used.
     */
    fun loadListBasedOnSearchResult(context: Context, searchCategory: LocationType?, searchResultList: List<FacilityDetails>, canUseLocation: Boolean, searchText: String?) {
        viewState.value?.let { viewState ->
            if (searchCategory != null) {
                when (searchCategory) {
                    LocationType.GEO -> {
                        // Reset the department list
                        mutableViewState.value = viewState.copy(
                            isLoading = true,
                            filterDepartmentList = emptyList(),
                            pageNumber = DEFAULT_PAGE_NUMBER,
                            searchText = ""
                        )
                        // Trigger event to the view for refresh the list
                        mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.RefreshPharmacyListEvent)
                    }

                    else -> {
                        handleSearchResult(context, viewState, searchResultList, canUseLocation, searchText)
                    }
                }
            } else {
                if (canUseLocation)
                    renderPharmacyList(context, viewState.filterDepartmentList, viewState.searchText, viewState.pageNumber)
                else
                    logger.i(TAG, "null locationType from PharmacySearch Result")
            }
            // Runs straight after the branch above, while any render it started may still be
            // loading, and applies to every branch, including GEO.
            updateAvailablePharmacyCount(searchText)
        }
    }

    /**
     * A non-empty list is sent to getDepartmentListWithDefaultPharmacy and the result is applied
     * at the given page. An empty list skips the request and shows no sections, with
     * isLocationResultAvailable false and the page reset to 1.
     */
    private fun renderPharmacyList(context: Context, list: List<FacilityDetails>, searchText: String?, pageNumber: Int) {
        viewState.value?.let { viewState ->
            if (list.isNotEmpty()) {
                disposables.add(
                    pharmacyLocatorUseCase.getDepartmentListWithDefaultPharmacy(context, list.toMutableList())
                        .iOSubscribeMainThreadObserve()
                        .doOnSubscribe {
                            // Copies the state captured at the start of this call, so the loading,
                            // failure and error states all go back to it.
                            mutableViewState.value = viewState.copy(isLoading = true)
                        }.subscribe({
                            if (it is DataResult.Success) {
                                applyDepartmentList(it.data as PharmacyLocatorData, pageNumber, searchText)
                            } else {
                                mutableViewState.value = viewState.copy(isLoading = false)
                                logger.e(TAG, "error while fetching pharmacy locator department list")
                            }
                        }, {
                            mutableViewState.value = viewState.copy(isLoading = false)
                            logger.e(TAG, "failed to fetch pharmacy locator department list")
                        })
                )
            } else {
                // No pharmacies to load, so show an empty list
                mutableViewState.value = viewState.copy(
                    filterDepartmentList = list,
                    sectionsList = emptyList(),
                    isLocationServiceAvailable = true,
                    isLocationResultAvailable = list.isNotEmpty(),
                    pageNumber = DEFAULT_PAGE_NUMBER,
                    searchText = searchText
                )
            }
        }
    }

    /**
     * Records whether the dual-choice panel was opened or closed.
     */
    override fun onAnimationStateChanged(isOpen: Boolean) {
        if (isOpen) {
            analyticsManager.recordClickEvent("Pharmacy:Location Locator:Dual Choice:open")
        } else {
            analyticsManager.recordClickEvent("Pharmacy:Location Locator:Dual Choice:close")
        }
    }

    /**
     * Records a tap on the dual-choice link.
     */
    override fun onTargetOpened() {
        analyticsManager.recordClickEvent("Pharmacy:Location Locator:Dual Choice:link")
    }

    fun recordShowAppPermissionDialog() {
        analyticsManager.recordScreenView("pharmacy locator", "app permission alert")
    }

    /**
     * Builds the whole screen state from the landing-screen content. If the response has none,
     * nothing here changes the view state, so it keeps the loading state set on subscribe.
     */
    private fun applyLocatorContent(response: DataResult.Success<Any>, canUseLocation: Boolean, searchOnly: Boolean) {
        val pharmacyLocatorData: PharmacyLocatorData = response.data as PharmacyLocatorData
        (response.data as PharmacyLocatorData).aemContent?.pharmacyLocatorContent?.landingScreen?.let { pharmacyLocatorScreen: LocatorLandingAemContent ->
            val departmentData = pharmacyLocatorData.departmentList
            val defaultPharmacy = pharmacyLocatorData.defaultPharmacy
            val dualChoiceFeatureEnabled = pharmacyLocatorData.isDualChoiceFeatureEnabled
            val screenTitle = pharmacyLocatorScreen.screenTitle
            val pharmacySearchHint = pharmacyLocatorScreen.pharmacySearchHint
            val availablePharmacyCount = pharmacyLocatorScreen.availablePharmacyCount
            val enableLocationTitle = pharmacyLocatorScreen.enableLocationTitle
            val enableLocationMessage = pharmacyLocatorScreen.enableLocationMessage
            val enableServiceButtonText = pharmacyLocatorScreen.enableServiceButtonText
            val noResultsTitle = pharmacyLocatorScreen.noResultTitle
            val noPharmacyDescription = pharmacyLocatorScreen.noResultDescription
            val regionCode = kpSessionManager.loggedInUserRegion.kpRegionCode
            // Enum valueOf needs the logged-in region code to match a RegionType constant name
            // exactly.
            val regionName = RegionType.valueOf(regionCode).regionType
            // The region name is put into the no-results description through the AEM format
            // placeholder.
            val updatedNoPharmacyDescription = AemContentHelper.getAemFormatData(noPharmacyDescription, listOf(regionName))
            val dualChoiceMessageModel = DualChoiceMessageModel(
                pharmacyLocatorScreen.dualChoiceTitle.nonNullValueOrDefault(),
                pharmacyLocatorScreen.dualChoiceMessage.nonNullValueOrDefault(),
                pharmacyLocatorScreen.dualChoiceUrlLabel.nonNullValueOrDefault(),
                ""
            )
            // Replaces the state outright instead of copying, so results, page and search text
            // from earlier searches are not carried over.
            mutableViewState.value = PharmacyLocatorListViewState(
                isLoading = false,
                departmentList = departmentData,
                screenTitle = screenTitle,
                pharmacySearchHint = pharmacySearchHint,
                availablePharmacyCount = availablePharmacyCount,
                isLocationServiceAvailable = canUseLocation,
                enableLocationTitle = enableLocationTitle,
                enableLocationMessage = enableLocationMessage,
                enableServiceButtonText = enableServiceButtonText,
                noResultTitle = noResultsTitle,
                noResultDescription = updatedNoPharmacyDescription,
                defaultPharmacy = defaultPharmacy,
                dualChoiceMessageModel = dualChoiceMessageModel,
                isDualChoiceFeatureEnabled = dualChoiceFeatureEnabled,
                landingAemContent = pharmacyLocatorScreen,
                searchOnly = searchOnly
            )
            // With location allowed the view is asked to load the list; otherwise
            // isLocationServiceAvailable false leaves the enable-location content in the state.
            if (canUseLocation) {
                mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.RefreshPharmacyListEvent)
            }
        }
    }

    fun pharmacyItemClickAction(department: FacilityDetails) {
        // Opens the detail screen for the tapped pharmacy.
        mutableViewEvents.value = SingleEvent(PharmacyLocatorListEvent.LaunchPharmacyLocatorDetailScreen(department))
    }

    /**
     * Keeps the complete list in filterDepartmentList, so later pages and searches can reuse it,
     * while sectionsList gets only the first pageNo pages. The copy is made from viewState.value
     * at the moment of applying, not from an earlier snapshot.
     */
    private fun applyDepartmentList(pharmacyLocatorData: PharmacyLocatorData, pageNo: Int, searchText: String?) {
        val departmentData = pharmacyLocatorData.departmentList
        // For example, 23 results at page 2 become chunks of 10, 10 and 3; taking two gives 20
        // visible rows out of a total of 23.
        val departments: List<FacilityDetails> = departmentData.chunked(ITEMS_PER_PAGE).take(pageNo).flatten()
        val departmentDataSize: Int = departmentData.size
        val pickUpFacilityID: Int = pharmacyLocatorData.defaultPharmacy?.departmentId ?: 0
        val landingAemContent = viewState.value?.landingAemContent
        mutableViewState.value = viewState.value?.copy(
            isLoading = false,
            filterDepartmentList = departmentData,
            sectionsList =
            getPharmacyLocatorListSections(departments, departmentDataSize, pickUpFacilityID, landingAemContent),
            isLocationServiceAvailable = true,
            isLocationResultAvailable = departmentData.isNotEmpty(),
            defaultPharmacy = pharmacyLocatorData.defaultPharmacy,
            pageNumber = pageNo,
            searchText = searchText
        )
    }

    /**
     * Writes the shown flag only the first time; later calls leave it as it is.
     */
    fun setDualChoiceDisplayedInCurrentSession() {
        if (!settingsManager.hasPharmacyLocatorDualChoiceBeenShown()) {
            settingsManager.setHasPharmacyLocatorDualChoiceBeenShown(true)
        }
    }

    /**
     * A success is cast to FacilityDetails; any other result gives null.
     */
    private fun extractFacility(result: DataResult<Any>): FacilityDetails? {
        return (if (result is DataResult.Success) result.data as FacilityDetails else null).exhaustive
    }

    /**
     * Records the screen view for the pharmacy locator each time the list is initialised.
     */
    private fun trackScreenView() {
        analyticsManager.recordScreenView("pharmacy", "pharmacy locator")
    }
}

/*
 * Keeps the pharmacy search screen's state and turns user actions into state changes, one-shot
 * events and analytics. initPharmacyLocationList must run first: it loads the pharmacy list that
 * later searches filter, along with the content that supplies labels and dialog text. Each text
 * change of two or more characters filters that list asynchronously through PharmacySearchUseCase.
 * A request counter drops results that arrive after a newer search has begun. Handlers that read
 * the current PharmacySearchViewState skip their work while none has been set.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel

import android.content.Context
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.StringUtil2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.RegionType
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.m.locator.pharmacylocator.pharmacysearch.usecase.PharmacySearchUseCase
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.itemstate.getPharmacySuggestionList
import org.kp.m.locator.usecase.PharmacyLocatorData
import org.kp.mdk.log.KaiserDeviceLog

@Suppress("detekt")
class PharmacySearchViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val pharmacyLocatorUseCase: PharmacyListUseCase,
    private val pharmacySearchUseCase: PharmacySearchUseCase,
    private val kpSessionManager: SessionManager
) : BaseViewModel2<Any, Any>() {

    /**
     * The loading state appears as soon as the load is subscribed. On a non-success result or an
     * error, the state is replaced by a fresh one with isLoading false, so any earlier list and
     * labels are dropped.
     */
    fun initPharmacyLocationList(context: Context, searchText: String, isLocationPermissionGranted: Boolean) {
        disposables.add(
            pharmacyLocatorUseCase
                .getPharmacyListWithContent(context, "pharmacies", isLocationPermissionGranted)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = PharmacySearchViewState(isLoading = true) }
                .subscribe({ result ->
                    if (result is DataResult.Success<*>) {
                        applyDepartmentData(result, searchText)
                    } else {
                        mutableViewState.value = PharmacySearchViewState(isLoading = false)
                        logger.e(TAG, "error while fetching pharmacy locator department list")
                    }
                }, {
                    mutableViewState.value = PharmacySearchViewState(isLoading = false)
                    logger.e(TAG, "failed to fetch pharmacy locator department list")
                })
        )
    }

    /**
     * With locator content present, the state carries the screen labels from it. Without that
     * content, only the list and search text are kept, and the labels take whatever
     * PharmacySearchViewState defaults to. Either way a new state is built rather than copied.
     * RegionType.valueOf needs the user's kpRegionCode to equal a RegionType constant name, or it
     * throws.
     */
    private fun applyDepartmentData(result: DataResult.Success<*>, searchText: String) {
        val data = result.data as PharmacyLocatorData
        data.aemContent?.pharmacyLocatorContent?.let { locatorAemContent ->
            mutableViewState.value = PharmacySearchViewState(
                isLoading = false,
                departmentList = data.departmentList,
                searchHint = locatorAemContent.landingScreen.pharmacySearchHint,
                locatorAEMContent = locatorAemContent,
                searchText = searchText,
                noResultTitle = locatorAemContent.landingScreen.noResultTitle,
                noResultMsg = AemContentHelper.getAemFormatData(
                    locatorAemContent.landingScreen.noResultDescription,
                    listOf(RegionType.valueOf(kpSessionManager.loggedInUserRegion.kpRegionCode).regionType)
                ),
                cancelLabel = locatorAemContent.searchScreen.cancelLabel,
                cancelAccessLabel = locatorAemContent.searchScreen.cancelAccessLabel,
                useCurrentLocationLabel = locatorAemContent.searchScreen.useCurrentLocationLabel
            )
        } ?: run {
            mutableViewState.value = PharmacySearchViewState(
                isLoading = false,
                departmentList = data.departmentList,
                searchText = searchText
            )
        }
    }

    /**
     * Analytics is recorded before the NavigateBack event is posted.
     */
    fun onBackButtonClicked() {
        recordBackButtonClick()
        mutableViewEvents.value = SingleEvent(PharmacySearchEvent.NavigateBack)
    }

    /**
     * Sends the current search text and the last filtered list back to the previous screen; with
     * no state yet, nothing is sent.
     */
    fun onEditorAction() {
        (viewState.value as PharmacySearchViewState?)?.run {
            mutableViewEvents.value = SingleEvent(
                PharmacySearchEvent.NavigateToPreviousScreen(
                    searchText.nonNullValueOrDefault(),
                    filterDepartmentList
                )
            )
        }
    }

    fun onItemClickAction(pharmacy: FacilityDetails) {
        mutableViewEvents.value = SingleEvent(
            PharmacySearchEvent.LaunchPharmacyLocatorDetailScreen(pharmacy)
        )
    }

    /**
     * Every text change increments this counter, short ones included, and each search keeps its
     * own value so that only the newest request may write results. Example: typing "ab" then "abc"
     * starts requests 1 and 2; if request 1 answers late, it sees 1 != 2 and is ignored.
     */
    private var searchRequestId = 0

    fun onSearchTextChangeAction(searchText: String) {
        val requestId = ++searchRequestId
        if (searchText.length >= 2) {
            (viewState.value as PharmacySearchViewState?)?.run {
                disposables.add(
                    pharmacySearchUseCase
                        .getDepartmentBySearchText(searchText, departmentList)
                        .iOSubscribeMainThreadObserve()
                        .doOnSubscribe {
                            // The spinner shows only when StringUtil2.isValidZipCode accepts the
                            // text; old suggestions are cleared while the request runs.
                            mutableViewState.value = copy(
                                isLoading = StringUtil2.isValidZipCode(searchText),
                                sectionsList = emptyList()
                            )
                        }
                        .subscribe({ result ->
                            if (requestId != searchRequestId) return@subscribe
                            if (result is DataResult.Success<*>) {
                                // The success payload is taken to be a List<FacilityDetails>; an
                                // empty list turns the no-result message on.
                                val searchListResponse = result.data as List<FacilityDetails>
                                mutableViewState.value = copy(
                                    isLoading = false,
                                    filterDepartmentList = searchListResponse,
                                    sectionsList = getPharmacySuggestionList(
                                        searchListResponse,
                                        locatorAEMContent
                                    ),
                                    noResultFoundVisibility = searchListResponse.isEmpty()
                                )
                            } else {
                                // A non-success result is shown like an empty search: no
                                // suggestions, and the no-result message visible.
                                mutableViewState.value = copy(
                                    isLoading = false,
                                    filterDepartmentList = emptyList(),
                                    sectionsList = emptyList(),
                                    noResultFoundVisibility = true
                                )
                                logger.e(TAG, "error while fetching filter department list")
                            }
                        }, {
                            // Errors from superseded requests are dropped by the same id check, so
                            // they cannot clear a newer search's results.
                            if (requestId != searchRequestId) return@subscribe
                            mutableViewState.value = copy(
                                isLoading = false,
                                filterDepartmentList = emptyList(),
                                sectionsList = emptyList(),
                                noResultFoundVisibility = true
                            )
                            logger.e(TAG, "request failed for fetching filter department list")
                        })
                )
            }
        } else {
            // Short text clears suggestions and hides the no-result message without sending a
            // request. Since the id was still incremented, any search in flight is discarded. With
            // no state yet, the value stays null.
            mutableViewState.value = (viewState.value as PharmacySearchViewState?)?.copy(
                filterDepartmentList = emptyList(),
                sectionsList = emptyList(),
                noResultFoundVisibility = false
            )
        }
    }

    /**
     * The click is recorded even when no landing content is loaded; the dialog event is sent only
     * when that content exists.
     */
    fun onUseCurrentLocationAction() {
        recordUseCurrentLocationClick()
        (viewState.value as PharmacySearchViewState?)?.locatorAEMContent?.landingScreen?.let { landingContent ->
            mutableViewEvents.value = SingleEvent(
                PharmacySearchEvent.UseCurrentLocation(
                    landingContent.enableLocationTitle,
                    landingContent.enableLocationMessage,
                    landingContent.acceptLabel.nonNullValueOrDefault(),
                    landingContent.cancelLabel
                )
            )
        }
    }

    /**
     * Each helper sends a fixed analytics tag; the public ones are not called within this view
     * model.
     */
    fun recordBackButtonClick() = analyticsManager.recordClickEvent("pharmacy:pharmacy locator:cancel search")

    fun recordLocationDialog() = analyticsManager.recordScreenView("pharmacy locator", "modal")

    fun recordAllowGeoSearchClick() = analyticsManager.recordClickEvent("pharmacy:pharmacy locator:allow geo search")

    fun recordDoNotAllowGeoSearchClick() = analyticsManager.recordClickEvent("pharmacy:pharmacy locator:do not allow geo search")

    private fun recordUseCurrentLocationClick() = analyticsManager.recordClickEvent("pharmacy:pharmacy locator:use current location")

    fun recordShowAppPermissionDialog() = analyticsManager.recordScreenView("pharmacy locator", "app permission alert")

    fun recordLocationDialogSettingsClick() = analyticsManager.recordClickEvent("pharmacy:pharmacy locator:model-go to settings")

    companion object {
        const val TAG = "Locator:PharmacyLocatorSearchViewModel"
    }
}

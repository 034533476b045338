/*
 * Drives the find-a-doctor search screen: it holds a SearchDoctorViewState for the regional alert,
 * popular searches, the specialty label and button accessibility text, and sends one-shot
 * SearchDoctorEvent values for navigation, loading, errors and searches. Search results, AEM
 * content and zip-code lookups come from use cases as Rx streams observed on the main thread, and
 * each subscription is added to the shared disposables. Many reads go through the
 * FindDoctorContentStore companion values and the FindDoctorCache singleton, so what is shown
 * depends on content loaded earlier. Call initializeRegionalMessage before the state-updating
 * methods, because they copy the current state and do nothing while it is null.
 */
package org.kp.m.finddoctor.searchDoctor.viewmodel

import java.util.HashMap
import java.util.LinkedHashMap
import okhttp3.internal.toImmutableList
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.aem.AemConfigurationTask
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.ServiceRegion
import org.kp.m.finddoctor.data.local.FindDoctorLocationPrefs
import org.kp.m.finddoctor.FindDoctorModule
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase
import org.kp.m.finddoctor.model.FindDoctorContentStore
import org.kp.m.finddoctor.model.PopularSearch
import org.kp.m.finddoctor.model.PopularSearchAEMContent
import org.kp.m.finddoctor.model.DoctorSearchParams
import org.kp.m.finddoctor.model.SearchOption
import org.kp.m.finddoctor.searchDoctor.usecase.RegionalMessageContent
import org.kp.m.finddoctor.searchDoctor.usecase.getRegionalMessageContentData
import org.kp.m.finddoctor.searchDoctor.usecase.regionalAlertHeadingAnnounceText
import org.kp.m.finddoctor.usecase.ZipCodeLatLongUseCase
import org.kp.m.finddoctor.util.FindDoctorUtils
import org.kp.m.finddoctor.util.getSpecialityLabel
import org.kp.m.network.R.string
import org.kp.m.commons.R.string as commonsString
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEvent
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEventBus
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.analytics.AnalyticsManager2

/**
 * Logged-out users see dual choice only for Georgia. Logged-in users depend on the module's
 * feature flag.
 */
internal class SearchDoctorViewModel(
    private val findDoctorAEMContentManager: FindDoctorContentStore,
    private val findDoctorModule: FindDoctorModule,
    private val sessionManager: SessionManager,
    private val settingsManager: AppSettingsStore,
    private val findDoctorSingleton: FindDoctorCache,
    private val analyticsManager: AnalyticsManager2,
    private val searchDoctorUseCase: ZipCodeLatLongUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val aemConfigLoader: AemConfigurationTask,
    private val findDoctorPrefsManager: FindDoctorLocationPrefs,
    private val doctorSearchResultUseCase: DoctorSearchUseCase
) :
    BaseViewModel2<SearchDoctorViewState, SearchDoctorEvent>() {

    /**
     * Read once from the session during construction and not refreshed afterwards.
     */
    val user: UserProfile2

    /**
     * The location prompt check runs before user is assigned, so the first event on a new instance
     * is CheckLocationPermission.
     */
    init {
        showLocationServicesPromptIfNeeded()
        user = sessionManager.user
    }

    /**
     * Factory that builds the view model and then runs extra setup for logged-out sessions.
     * findDoctorSingleton defaults to the shared FindDoctorCache instance.
     */
    companion object Factory {
        private const val TAG: String = "FindDoctor:SearchDoctorViewModel"
        fun create(
            findDoctorAEMContentManager: FindDoctorContentStore,
            fdlModule: FindDoctorModule,
            kpSessionManager: SessionManager,
            aemConfigLoader: AemConfigurationTask,
            settingsManager: AppSettingsStore,
            findDoctorSingleton: FindDoctorCache = FindDoctorCache.getInstance(),
            analyticsManager: AnalyticsManager2,
            searchDoctorUseCase: ZipCodeLatLongUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            findDoctorPrefsManager: FindDoctorLocationPrefs,
            searchResultUseCase: DoctorSearchUseCase
        ) =
            SearchDoctorViewModel(
                findDoctorAEMContentManager,
                fdlModule,
                kpSessionManager,
                settingsManager,
                findDoctorSingleton,
                analyticsManager,
                searchDoctorUseCase,
                kaiserDeviceLog,
                aemConfigLoader,
                findDoctorPrefsManager,
                searchResultUseCase
            ).apply {
                // For a guest session, stale dual-choice preferences are cleared and the Georgia
                // AEM configuration is loaded, Georgia being the only region
                // isDualChoiceSupportedRegion accepts.
                if (!kpSessionManager.isLoggedIn) {
                    fdlModule.clearDualChoicePreferences()
                    runAemConfigurationTask()
                }
            }
    }

    // Collapses the regional alert message when its link is tapped
    val onClickableSpan: () -> Unit = { clickOnAlertMessage(true, false) }

    /**
     * Records the GMW funnel completion. A LinkedHashMap keeps the keys in the order they are
     * inserted.
     */
    fun recordGmwFindDoctorDoneEvent() {
        val recordMap = LinkedHashMap<String, String>()
        recordMap["linkInfo_name"] = "gmw:find a doctor:done"
        recordMap["linkInfo_tap"] = "1"
        recordMap["funnel_name"] = "gmw find a doctor"
        recordMap["funnel_step"] = "done"
        recordMap["findaDoctor_done"] = "1"
        analyticsManager.recordEvent("gmw:find a doctor:done", recordMap)
    }

    /**
     * The result is only logged. No state or event depends on whether the Georgia configuration
     * loads or fails.
     */
    private fun runAemConfigurationTask() {
        disposables.add(
            aemConfigLoader.runConfigurationTask(Region.GEORGIA)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    kaiserDeviceLog.i(TAG, "runAemConfigurationTask result $result")
                }, { e ->
                    kaiserDeviceLog.e(TAG, "runAemConfigurationTask error ${e.localizedMessage}")
                })
        )
    }

    fun setHasFindDoctorDualChoiceBeenShown(hasSeen: Boolean) {
        return settingsManager.setHasFindDoctorDualChoiceBeenShown(hasSeen)
    }

    fun hasFindDoctorDualChoiceBeenShown(): Boolean = settingsManager.hasFindDoctorDualChoiceBeenShown()

    /**
     * The specialty filter key is derived from the option's binLabel via getSpecialityLabel, and
     * the same binLabel is stored as the value. It is set only when that derived key is non-empty.
     * The practice-area filter always uses the fixed key "practicearea_label" whenever that option
     * is non-null.
     */
    fun setDoctorSearchParam(specialtyOption: SearchOption?, practiceAreaOption: SearchOption?) {
        val specialtyLabel = specialtyOption?.binLabel
        val specialtyType =
            specialtyOption?.let { specialtyLabel?.let { specialtyLabel.getSpecialityLabel() } }

        if (specialtyOption != null && specialtyType != null && specialtyType.isNotEmpty()) {
            findDoctorSingleton.setFilterItem(specialtyType, specialtyOption.binLabel)
        }
        practiceAreaOption?.let {
            findDoctorSingleton.setFilterItem(
                "practicearea_label",
                practiceAreaOption.binLabel
            )
        }
    }

    fun setProgressVisible(isLoading: Boolean) {
        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.HandleLoading(isLoading))
    }

    /**
     * The event carries the flag as it was before saving. The first call therefore sends false and
     * marks the prompt as seen, and every later view model sends true, so the prompt is requested
     * once.
     */
    private fun showLocationServicesPromptIfNeeded() {
        val hasSeen = findDoctorPrefsManager.hasSeenFindDoctorLocationServices()
        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.CheckLocationPermission(hasSeen))
        if (!hasSeen) {
            findDoctorPrefsManager.saveSeenFindDoctorLocationServices()
        }
    }

    /**
     * Progress is shown on subscribe and hidden in both the success and error callbacks. A failure
     * inside the stream and a thrown error both end in handleSearchError with the same arguments.
     */
    fun fetchDoctorSearchResult(
        searchMode: SearchMode, searchQueryParameters: DoctorSearchParams,
        isFacetsSearch: Boolean, selectedRegionId: String?
    ) {
        disposables.add(
            doctorSearchResultUseCase.fetchDoctorSearchResult(
                searchMode, searchQueryParameters, isFacetsSearch
            ).iOSubscribeMainThreadObserve().doOnSubscribe { setProgressVisible(true) }
                .subscribe({ result ->
                    setProgressVisible(false)
                    when (result) {
                        is DataResult.Success -> {
                            // A successful facets search clears the search results. Any other
                            // successful search clears the popular searches.
                            mutableViewEvents.value =
                                SingleEvent(
                                    if (isFacetsSearch) SearchDoctorEvent.ClearSearchResults
                                    else SearchDoctorEvent.ClearPopularSearches
                                )
                        }

                        is DataResult.Error -> {
                            kaiserDeviceLog.e(TAG, result.exception?.localizedMessage)
                            handleSearchError(
                                result.exception,
                                isFacetsSearch,
                                selectedRegionId
                            )
                        }

                        else -> {
                            kaiserDeviceLog.e(
                                TAG,
                                "Unable to fetch search result"
                            )
                        }
                    }
                }) { throwable ->
                    setProgressVisible(false)
                    kaiserDeviceLog.e(TAG, throwable.localizedMessage)
                    handleSearchError(
                        throwable,
                        isFacetsSearch,
                        selectedRegionId
                    )
                })
    }

    fun onFacilitySearchButtonClicked() {
        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.NavigateToSearch)
        analyticsManager.recordClickEvent("click: go to facility search")
    }

    fun onFacilitySearchButtonClickedEvent() {
        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.OpenRegionSelection)
        analyticsManager.recordClickEvent("click: go to facility search")
    }

    /**
     * Returns null when there is no stored alert, when its text is blank, or when the text equals
     * the sentinel value ignoring case. The sentinel is how callers tell apart a
     * content-not-available placeholder.
     */
    private fun buildRegionalMessage(valueToCheckForContentNotAvailable: String): RegionalMessageContent? {
        return FindDoctorContentStore.alertMessage?.let {
            if (it.alertText.isNotKpBlank() && !it.alertText.equals(valueToCheckForContentNotAvailable, true)) {
                getRegionalMessageContentData(it)
            } else {
                null
            }
        }
    }

    /**
     * The message is rebuilt only when the region actually changes, so repeated calls for the same
     * region keep the current expand state. The specialty text is refreshed on every call, even
     * when the state is null, in which case both steps do nothing.
     */
    fun addAlertMessage(selectedRegionId: String?, valueToCheckForContentNotAvailable: String) {
        val viewStateValue = viewState.value
        if (viewStateValue != null) {
            if (viewStateValue.selectedRegionId != selectedRegionId) {
                mutableViewState.value = viewStateValue.copy(
                    selectedRegionId = selectedRegionId,
                    regionalMessage = buildRegionalMessage(valueToCheckForContentNotAvailable)
                )
            }
        }
        refreshSpecialtyText()
    }

    /**
     * The new expandView is the opposite of the state passed in, so passing true collapses the
     * alert. The announcement text is read from the state just written, and it is null if no
     * regional message exists.
     */
    fun clickOnAlertMessage(isExpanded: Boolean, isContentDescriptionAnnounceNeeded: Boolean) {
        mutableViewState.value = viewState.value?.copy(
            regionalMessage = viewState.value?.regionalMessage?.copy(
                expandView = !isExpanded
            )
        )
        if (isContentDescriptionAnnounceNeeded) {
            mutableViewEvents.value = SingleEvent(
                SearchDoctorEvent.ExpandOrCollapseAlertMessage(
                    mutableViewState.value?.regionalMessage?.let {
                        it.regionalAlertHeadingAnnounceText()
                    }
                )
            )
        }
    }

    /**
     * Resets the state to a fresh SearchDoctorViewState. Fields not named here take their
     * defaults.
     */
    fun initializeRegionalMessage() {
        mutableViewState.value = SearchDoctorViewState(
            regionalMessage = null,
            selectedRegionId = null,
            specialityLabel = null
        )
    }

    fun onDoctorSelected() {
        val currentState = viewState.value
        mutableViewState.value = currentState?.copy(isDoctorSelected = true)
    }

    /**
     * Copies the cached AEM specialty text into the state. When the content is absent the label
     * becomes null rather than keeping its old value.
     */
    fun refreshSpecialtyText() {
        val currentState = viewState.value
        currentState?.let {
            val aemContent = FindDoctorContentStore.aemContent
            mutableViewState.value = it.copy(specialityLabel = aemContent?.specialtyText)
        }
    }

    /**
     * Joins the binLabel of each option whose filterLabel is exactly "free_text" with ", ".
     * Options with a null binLabel are skipped. For example, labels "knee" and "pain" build "knee,
     * pain, ", and the trailing two characters are cut to give "knee, pain". With no such options
     * the result is an empty string.
     */
    fun getFreeTextSearch(searchTermsSelectedList: List<SearchOption>): String {
        val freeSearchValue = StringBuilder()
        val freeTextList =
            searchTermsSelectedList.filter { it.filterLabel?.equals("free_text") == true }
        if (freeTextList.isNotEmpty()) {
            for (option in freeTextList) {
                option.binLabel?.let {
                    freeSearchValue.append(option.binLabel)
                    freeSearchValue.append(", ")
                }
            }
            if (freeSearchValue.isNotEmpty()) {
                freeSearchValue.setLength(freeSearchValue.length - 2)
            }
        }
        return freeSearchValue.toString()
    }

    /**
     * LoadInitialData and then ContentDataLoaded are posted whether the fetch succeeds, returns an
     * error result, or throws. The screen proceeds in every case, and only a no-internet failure
     * is surfaced as a dialog.
     */
    fun getContentData(regionId: String) {
        disposables.add(
            doctorSearchResultUseCase.fetchFindDoctorAemContent(regionId)
                .iOSubscribeMainThreadObserve()
                .subscribe({ result ->
                    mutableViewEvents.value = SingleEvent(SearchDoctorEvent.LoadInitialData)
                    mutableViewEvents.value = SingleEvent(SearchDoctorEvent.ContentDataLoaded)
                    when (result) {
                        is DataResult.Success -> {
                            kaiserDeviceLog.i(TAG, "getContentData - fetch finddoctor aem success")
                        }

                        is DataResult.Error -> {
                            kaiserDeviceLog.e(TAG, "getContentData - fetch finddoctor aem call failed")
                            handleNoInternetError(result.exception)
                        }

                        else -> {
                            kaiserDeviceLog.e(TAG, "getContentData - Unable to fetch finddoctor aem content")
                        }
                    }
                },
                    { throwable ->
                        kaiserDeviceLog.e(TAG, throwable.localizedMessage)
                        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.LoadInitialData)
                        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.ContentDataLoaded)
                        handleNoInternetError(throwable)
                    })
        )
    }

    /**
     * True when the module flag is on, or for a logged-out user in Georgia. For example, a guest
     * in Georgia gets true even with the flag off.
     */
    fun isDualChoiceFeatureEnabled(selectedRegionId: String): Boolean {
        return findDoctorModule.isDualChoiceFeatureEnabled ||
                isUnAuthenticatedScreenAndDualChoiceEnabled(selectedRegionId)
    }

    fun isLoggedIn(): Boolean = sessionManager.isLoggedIn

    /**
     * Hidden only for a guest outside Georgia. Logged-in users are never hidden by this check.
     */
    fun shouldHideDualChoice(selectedRegion: String?) =
        !isLoggedIn() && !isDualChoiceSupportedRegion(selectedRegion)

    /**
     * The region code is compared ignoring case. A null region never matches.
     */
    fun isDualChoiceSupportedRegion(selectedRegion: String?) =
        Region.GEORGIA.kpRegionCode.equals(selectedRegion, true)

    fun isDualChoiceEnabledForAuthenticatedUser() =
        isLoggedIn() && !findDoctorModule.isDualChoiceFeatureEnabled

    fun isUnAuthenticatedScreenAndDualChoiceEnabled(selectedRegionId: String) =
        !sessionManager.isLoggedIn && isDualChoiceSupportedRegion(selectedRegionId)

    /**
     * Both of these require that the risk-mitigation step has been seen, in addition to their own
     * region or feature check.
     */
    fun canInitDualChoice(selectedRegionId: String): Boolean {
        return isUnAuthenticatedScreenAndDualChoiceEnabled(selectedRegionId) &&
                findDoctorModule.isRiskMitigationSeen
    }

    fun canCollapseDualChoice(selectedRegionId: String): Boolean {
        return isDualChoiceFeatureEnabled(selectedRegionId) &&
                findDoctorModule.isRiskMitigationSeen
    }

    /**
     * True only when the flow started from GMW and onDoctorSelected has already marked a doctor as
     * chosen.
     */
    fun checkGMWFlow(): Boolean {
        return findDoctorSingleton.isFromGMW &&
                viewState.value?.isDoctorSelected == true
    }

    /**
     * The event name embeds the search name. For example, "Cardiology" records "button click:
     * popular-search-Cardiology" as both the event and linkInfo_name.
     */
    fun recordClickEvent(selectedPopularSearchName: String) {
        val actionName = "button click: popular-search-$selectedPopularSearchName"
        val recordMap: MutableMap<String, String> = HashMap()
        recordMap["linkInfo_name"] = actionName
        recordMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(actionName, recordMap)
    }

    /**
     * A PCP query takes precedence. The free-text query is used only when pcpQuery is null.
     * Analytics are recorded only when searchParameter is present, even if the search itself used
     * the PCP label.
     */
    fun onPopularSearchButtonClicked(
        popularSearchAEMContent: PopularSearchAEMContent
    ) {
        val searchQueryParameters = DoctorSearchParams()
        if (popularSearchAEMContent.pcpQuery != null) {
            searchQueryParameters.pcpMessageLabel =
                popularSearchAEMContent.pcpQuery
        } else searchQueryParameters.query =
            popularSearchAEMContent.searchParameter

        mutableViewEvents.value =
            SingleEvent(
                SearchDoctorEvent.PerformPopularSearch(
                    searchQueryParameters
                )
            )
        popularSearchAEMContent.searchParameter?.let { recordClickEvent(it) }
    }

    /**
     * The facility info label is formatted with the facility search label as its argument. An
     * empty formatted result is stored as null so the view can treat it as absent.
     */
    fun setPopularSearchData() {
        val aemContent = FindDoctorContentStore.aemContent
        val aemFormatData = AemContentHelper.getAemFormatData(
            aemContent?.facilityInfoLabel,
            listOf(aemContent?.facilitySearchLabel)
        )

        mutableViewState.value = viewState.value?.copy(
            facilityInfoLabel = if (aemFormatData == "") null else aemFormatData,
            facilitySearchLabel = aemContent?.facilitySearchLabel,
            popularSearches = aemContent?.popularSearch,
            popularSearchList = aemContent?.popularSearchList?.map {
                PopularSearch(it)
            }?.toImmutableList()
        )
    }

    /**
     * With content already cached, the search starts at once with false. Otherwise the content is
     * fetched first: success sends true, and failure still sends PerformSearch using its default
     * argument, so the user is not blocked.
     */
    fun onSearchButtonClicked(regionId: String) {
        if (FindDoctorContentStore.aemContent != null) {
            mutableViewEvents.value = SingleEvent(SearchDoctorEvent.PerformSearch(false))
        } else {
            disposables.add(
                doctorSearchResultUseCase.fetchFindDoctorAemContent(regionId)
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe { setProgressVisible(true) }
                    .subscribe({
                        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.PerformSearch(true))
                    }, { throwable ->
                        kaiserDeviceLog.e(
                            TAG,
                            "onSearchButtonClicked - fetchFindDoctorAemContent error: " + throwable.message
                        )
                        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.PerformSearch())
                    })
            )
        }
    }

    /**
     * Builds default query parameters for the region with 0 as the last argument and runs a
     * facets-mode search. The sentinel value is passed as the region argument, which
     * handleSearchError later compares with the stored region id.
     */
    fun getFacets(selectedRegion: ServiceRegion, valueToCheckForContentNotAvailable: String?) {
        val searchQueryParameters = DoctorSearchParams()
        FindDoctorUtils.setDefaultSearchQueryParam(
            searchQueryParameters,
            selectedRegion.id,
            0
        )
        fetchDoctorSearchResult(
            SearchMode.FACETS,
            searchQueryParameters,
            true,
            valueToCheckForContentNotAvailable
        )
    }

    fun updateTheCDForRegionButton(cdForRegionButton: String) {
        mutableViewState.value = viewState.value?.copy(contentDescriptionForPracticeAreaButton = cdForRegionButton)
    }

    fun updateTheCDForSpecialityButton(cdForSpecialityButton: String) {
        mutableViewState.value = viewState.value?.copy(
            contentDescriptionForSpecialityButton = cdForSpecialityButton
        )
    }

    fun updateTheCDForProviderButton(cdForProviderButton: String) {
        mutableViewState.value = viewState.value?.copy(
            contentDescriptionForProviderButton = cdForProviderButton
        )
    }

    fun updateTheCDForPlanButton(cdForPlanButton: String) {
        mutableViewState.value = viewState.value?.copy(
            contentDescriptionForPlanTypeButton = cdForPlanButton
        )
    }

    fun updateTheCDForPracticeAreaButton(cdForPracticeAreaButton: String) {
        mutableViewState.value = viewState.value?.copy(
            contentDescriptionForPracticeAreaButton = cdForPracticeAreaButton
        )
    }

    /**
     * retry(3) resubscribes up to three more times on error, for four attempts in all, before the
     * error is logged. A null address leaves the cached coordinates unchanged.
     */
    fun getLatLongFromZipCode(zipCode: String, regionName: String) {
        disposables.add(
            searchDoctorUseCase.getLatLongFromZipCode(zipCode, regionName).iOSubscribeMainThreadObserve().retry(3)
                .subscribe({ address ->
                    address?.let {
                        findDoctorSingleton.setLatitudeAndLongitude(
                            it.latitude,
                            it.longitude
                        )
                    }
                }) { throwable ->
                    kaiserDeviceLog.e(TAG, throwable.localizedMessage)
                }
        )
    }

    /**
     * The title and message start as the generic service error and are swapped for the network
     * error when the throwable is a no-internet exception. The cases are checked in order: a
     * stored region id equal to the given value gives HandleError, then a facets search gives
     * FacetsLoadFailed, and anything else shows an error dialog.
     */
    fun handleSearchError(
        throwable: Throwable?,
        navigateOnFacilities: Boolean,
        valueToCheckForContentNotAvailable: String?
    ) {
        var titleResId = commonsString.general_service_error
        var messageResId = commonsString.general_service_error_body

        if (FindDoctorUtils.isNoInterNetException(throwable)) {
            titleResId = string.http_no_internet_connection
            messageResId = commonsString.error_please_check_network
        }
        mutableViewEvents.value = SingleEvent(
            when {
                FindDoctorContentStore.regionId == valueToCheckForContentNotAvailable -> SearchDoctorEvent.HandleError(
                    titleResId,
                    messageResId
                )

                navigateOnFacilities -> SearchDoctorEvent.FacetsLoadFailed

                else -> SearchDoctorEvent.ShowErrorDialog(titleResId, messageResId)
            }
        )
    }

    /**
     * Only no-internet failures produce a dialog. Any other error is left to the caller's logging.
     */
    private fun handleNoInternetError(throwable: Throwable?) {
        if (FindDoctorUtils.isNoInterNetException(throwable)) {
            val titleResId = string.http_no_internet_connection
            val messageResId = commonsString.error_please_check_network
            mutableViewEvents.value = SingleEvent(SearchDoctorEvent.ShowErrorDialog(titleResId, messageResId))
        }
    }

    /**
     * On a match the doctor is marked as selected first, so checkGMWFlow sees it. A GMW origin
     * then publishes the PCP-selected event and records the done analytics. When the flow is not
     * from GMW, a child-PCP origin publishes its own event.
     */
    fun webViewSearchButtonClicked(region: String) {
        if ((findDoctorSingleton.isFromGMW || findDoctorSingleton.isPcpForChild)
            && region == "NCA" || region == "MID"
            || region == "WA"
        ) {
            onDoctorSelected()
            if (findDoctorSingleton.isFromGMW) {
                GmwPublishEventBus.gmwPublishEvent(GmwPublishEvent.PCPDoctorSelectedEvent(true))
                recordGmwFindDoctorDoneEvent()
            } else if (findDoctorSingleton.isPcpForChild) {
                GmwPublishEventBus.gmwPublishEvent(GmwPublishEvent.PCPForChildDoctorSelectedEvent(true))
            }
        }
    }

    /**
     * Records the back tap from the GMW find-a-doctor screen, using the same key order as the done
     * event.
     */
    fun recordGmwHubSearchDoctorBackClickEventAnalytics() {
        val recordMap = LinkedHashMap<String, String>()
        recordMap["linkInfo_name"] = "gmw:find a doctor:back"
        recordMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("gmw:find a doctor:back", recordMap)
    }

    fun specialityButtonClick(){
        mutableViewEvents.value = SingleEvent(SearchDoctorEvent.OpenSpecialitySelection)
    }

}

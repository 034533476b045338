/*
 * Drives a provider detail screen. It keeps a ProviderDetailsViewState in mutableViewState and
 * sends one-shot ProviderDetailAction values to the view through mutableViewEvents, wrapped in
 * SingleEvent. initialized seeds the state with pagination and sign-in flags.
 * spoolOffProviderDetailsBFFCall then fetches the details, and on success bindProviderDetails
 * builds the item list that showAllTrainings and showAllContacts later splice in place. Most click
 * handlers read the current state, record analytics or flow entries, and emit an action, while a
 * Refresh from the shared DoctorDetailsPublisher emits Dismiss.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel

import android.webkit.URLUtil
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Facility
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.Provider2
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.addContactInfoItems
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.addExtendedHoursState
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.getProviderDetailsList
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.getSpecialtyLabel
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.getSpecialtyValues
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.hasExtendedHoursData
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.showTrainingItems
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState
import org.kp.m.finddoctor.observables.DoctorDetailsPublisher
import org.kp.m.finddoctor.observables.FindDoctorEvent
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Subscriptions made here are added to disposables, inherited from BaseViewModel2, and screen data
 * is read back from viewState while new values are written to mutableViewState.
 */
class ProviderDetailViewModel(
    private val doctorDetailUseCase: DoctorDetailUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: SessionManager,
    private val findDoctorDataChangeNotifier: DoctorDetailsPublisher,
    private val deviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : BaseViewModel2<ProviderDetailsViewState, ProviderDetailAction>() {

    companion object {
        /**
         * Tag for deviceLog entries from the refresh stream's error handler and from
         * onPhoneOrLinkClicked.
         */
        private const val TAG = "FindDoctor:ProviderDetailViewModel"
    }

    /**
     * Subscribes once at construction, so a Refresh published while this ViewModel exists emits
     * Dismiss; an error on the stream is only logged and the subscription is not renewed.
     */
    init {
        val detailsObservable =
            findDoctorDataChangeNotifier.doctorDetailsObservable.iOSubscribeMainThreadObserve()
        disposables.add(
            detailsObservable.subscribe({ doctorDetailsRefresh ->
                when (doctorDetailsRefresh) {
                    // Only Refresh is matched; this when is a statement, so any other
                    // FindDoctorEvent value is ignored.
                    FindDoctorEvent.Refresh -> mutableViewEvents.value =
                        SingleEvent(
                            ProviderDetailAction.Dismiss
                        )
                }
            }, { throwable ->
                deviceLog.e(TAG, throwable.localizedMessage)
            })
        )
    }

    /**
     * Builds a fresh state instead of copying the old one, so providerId, docBFFInfo, the item
     * list and fromViewLocations all return to their defaults each time this runs.
     */
    fun initialized(
        isSingleProfile: Boolean,
        position: Int,
        isSignedIn: Boolean,
        facilityAddressName: String? = null,
        isAffiliated: Boolean = false,
        locationName: String? = null,
        specialties: String? = null,
        specialtyLabel: String? = null
    ) {
        val paginationText: String = doctorDetailUseCase.getPaginationText(position)
        val showPreviousButton: Boolean = doctorDetailUseCase.showNavigationButton(position, true)
        val showNextButton: Boolean = doctorDetailUseCase.showNavigationButton(position, false)
        // The flag stored in the state is whatever updateIsIntrimSignedIn returns, not the
        // isSignedIn argument itself.
        val getInterimSignedIn = getInterimSignedIn(isSignedIn)
        mutableViewState.value = ProviderDetailsViewState(
            providerId = null,
            docBFFInfo = null,
            showNavigationBar = !isSingleProfile,
            paginationText = paginationText,
            showPreviousButton = showPreviousButton,
            showNextButton = showNextButton,
            isSignedIn = getInterimSignedIn,
            isAffiliated = isAffiliated,
            facilityName = locationName,
            locationName = facilityAddressName,
            specialties = specialties,
            specialtyLabel = specialtyLabel
        )
        // Stored on the use case because bindProviderDetails passes singleProfileToBeShown into
        // getProviderDetailsList, so this must run before details are bound for the value to take
        // effect.
        doctorDetailUseCase.singleProfileToBeShown = isSingleProfile
    }

    /**
     * Copies the current state with new loading and error flags; with no current value the safe
     * call yields null, and null is what gets written.
     */
    fun loaderViewState(isLoading: Boolean, isNoError: Boolean = true) {
        mutableViewState.value = viewState.value?.copy(
            isLoading = isLoading,
            isNoError = isNoError
        )
    }

    /**
     * fromViewLocations is later read by scrollToMedicalGroupsSection after a successful load.
     */
    fun setFromViewMyLocationDetails(isFromViewLocations: Boolean) {
        mutableViewState.value = viewState.value?.copy(fromViewLocations = isFromViewLocations)
    }

    fun getInterimSignedIn(isSignedIn: Boolean): Boolean {
        return doctorDetailUseCase.updateIsIntrimSignedIn(isSignedIn)
    }

    fun getProviderIdFromSingleton(position: Int): String {
        return doctorDetailUseCase.getProviderIdFromPosition(position)
    }

    /**
     * Adds the signed-in user's region from sessionManager to the event; recordAnalyticsClickEvent
     * below records the event without a region.
     */
    fun recordAnalyticClickEvent(event: String?) {
        analyticsManager.recordClickEventWithRegion(sessionManager.user.region, event)
    }

    fun recordAnalyticsClickEvent(event: String?) {
        analyticsManager.recordClickEvent(event)
    }

    /**
     * doOnSubscribe resets the state before the request runs: loading on, showNoData on, an empty
     * item list and recomputed pagination, so the previous provider's items are gone while the new
     * ones load.
     */
    fun spoolOffProviderDetailsBFFCall(providerId: String, currentPage: Int) {
        disposables.add(
            doctorDetailUseCase.getDoctorDetails(providerId).iOSubscribeMainThreadObserve().doOnSubscribe {
                mutableViewState.value = viewState.value?.copy(
                    providerId = providerId,
                    isLoading = true,
                    showNoData = true,
                    paginationText = doctorDetailUseCase.getPaginationText(currentPage),
                    showPreviousButton = doctorDetailUseCase.showNavigationButton(currentPage, true),
                    showNextButton = doctorDetailUseCase.showNavigationButton(currentPage, false),
                    providerDetailsUIElementList = emptyList(),
                    isNoError = true
                )
            }.subscribe(
                { result ->
                    when (result) {
                        is DataResult.Success -> {
                            // Binding must come first, because scrollToMedicalGroupsSection
                            // searches the item list that bindProviderDetails has just written.
                            bindProviderDetails(result.data, currentPage)
                            scrollToMedicalGroupsSection()
                        }
                        is DataResult.Error -> {
                            // Any DataResult other than Success or Error only turns the loader off
                            // and leaves the empty list and showNoData in place.
                            setErrorEvent(result.exception)
                        }
                        else -> loaderViewState(false)
                    }.exhaustive
                },
                {
                    // A throwable raised by the stream itself takes the same path as a
                    // DataResult.Error.
                    setErrorEvent(it)
                }
            )
        )
    }

    /**
     * Turns the loader off with isNoError false, then picks the action: a RemoteApiException with
     * NO_INTERNET gives Back, and every other throwable, null included, gives Close.
     */
    fun setErrorEvent(it: Throwable?) {
        loaderViewState(false, false)
        mutableViewEvents.value = if (it is RemoteApiException && it.remoteApiError == RemoteApiError.NO_INTERNET)
            SingleEvent(ProviderDetailAction.Back)
        else
            SingleEvent(ProviderDetailAction.Close)
    }

    /**
     * Acts only when the screen was opened from view locations. The target is the index of the
     * first SubHeaderItemState minus one, so a header at index 5 sends 4, and a list with no
     * header (indexOfFirst returns -1) sends -2.
     */
    fun scrollToMedicalGroupsSection() {
        mutableViewState.value?.let { state ->
            if (state.fromViewLocations) {
                val index = state.providerDetailsUIElementList.orEmpty().indexOfFirst {
                    it is SubHeaderItemState
                }
                mutableViewEvents.value = SingleEvent(ProviderDetailAction.GoToMedicalGroupsPlans(index - 1))
            }
        }
    }

    /**
     * True only when the region check passes, specialties is not blank and the state says
     * affiliated; a null state gives false.
     */
    fun isAffiliatedAndRegionAvailable(): Boolean {
        val state = mutableViewState.value
        val isRegionWithSpecialties =
            doctorDetailUseCase.isRegionGAorCOorHAW() && state?.specialties.isNotKpBlank()
        val isAffiliated = state?.isAffiliated == true
        return isRegionWithSpecialties && isAffiliated
    }

    /**
     * Returns null with no state and facilityName when not affiliated. An affiliated provider in a
     * matching region with specialties gets "label: values", for example "Specialty: Cardiology";
     * otherwise it falls back to facilityName.
     */
    fun getLocationNameForGaCoAndHaw(): String? {
        return mutableViewState.value?.let { detailsViewState ->
            if (!detailsViewState.isAffiliated) detailsViewState.facilityName
            else {
                if (doctorDetailUseCase.isRegionGAorCOorHAW() && detailsViewState.specialties.isNotKpBlank()) "${detailsViewState.specialtyLabel}: ${detailsViewState.specialties}"
                else detailsViewState.facilityName
            }
        }
    }

    /**
     * Builds the UI item list from the response and use-case settings, then copies the state with
     * that list and the facility data from getFacility. With no current state nothing is copied
     * and null is written.
     */
    fun bindProviderDetails(
        docBFFInfo: DoctorDetailsResponse,
        currentPage: Int
    ) {
        val provider = docBFFInfo.provider
        val facility: Facility? = getFacility(provider)
        mutableViewState.value = viewState.value?.let {
            val uiElementsList = getProviderDetailsList(
                docBFFInfo, doctorDetailUseCase.doctorDetailAEMContent,
                doctorDetailUseCase.isRegionSCAL(), doctorDetailUseCase.findDoctorBasePhotoUrl,
                doctorDetailUseCase.learnMoreURL, analyticsManager, sessionManager.user.region,
                doctorDetailUseCase.isRegionGAorCOorHAW(),
                doctorDetailUseCase.singleProfileToBeShown,
                doctorDetailUseCase.isRegionColorado()
            )
            it.copy(
                docBFFInfo = docBFFInfo, isLoading = false, showNoData = false,
                paginationText = doctorDetailUseCase.getPaginationText(currentPage),
                showPreviousButton = doctorDetailUseCase.showNavigationButton(currentPage, true),
                showNextButton = doctorDetailUseCase.showNavigationButton(currentPage, false),
                providerDetailsUIElementList = uiElementsList,
                isAffiliated = facility?.affiliated ?: false,
                facilityName = facility?.name,
                locationName = facility?.address?.locationName,
                specialties = provider.getSpecialtyValues(),
                specialtyLabel = provider.getSpecialtyLabel(
                    doctorDetailUseCase.doctorDetailAEMContent, true
                )
            )
        }
    }

    /**
     * Picks the provider's first facility. When that list is null or empty, it falls back to the
     * first affiliate of the first medical group, and getOrNull makes an empty group or affiliate
     * list return null instead of throwing.
     */
    fun getFacility(provider: Provider2): Facility? {
        val facility = provider.facilities
        return if (facility.isNullOrEmpty())
            provider.medicalGroups.getOrNull(0)?.affiliates?.getOrNull(0)
        else facility.getOrNull(0)
    }

    fun openPhoneDialer(phoneNumber: String?) {
        appFlow.recordFlow(
            "DoctorSearchResultActivity",
            "DoctorSearchResultActivity",
            "On Click open Phone Dialer Clicked in Doctor Search Result"
        )
        // Keeps only the text before the first space, so "555-0100 ext 12" dials "555-0100". A
        // null number emits nothing, while an empty string still gives one empty token, and that
        // is emitted.
        phoneNumber?.split(" ")?.getOrNull(0)?.let {
            mutableViewEvents.value = SingleEvent(ProviderDetailAction.OpenPhoneDialer(it))
        }
    }

    fun onChooseMeClicked() {
        appFlow.recordFlow(
            "DoctorSearchResultActivity",
            "DoctorSearchResultActivity",
            "On Click on choose me Button Clicked in Doctor Search Result"
        )
        recordAnalyticClickEvent("fdl:detail screen:choose-this-doctor")
        // Does nothing when there is no loaded provider or its empanelment is null.
        viewState.value?.docBFFInfo?.provider?.let { providerInfo ->
            providerInfo.empanelment?.run {
                // Branch order matters: with chooseMeEnabled, the kill switch is checked before
                // the login state, so Retry wins even for a signed-out user; when chooseMeEnabled
                // is false the user always goes to GoToChooseDoctorScreen.
                when {
                    chooseMeEnabled && doctorDetailUseCase.showKillSwitch() -> {
                        mutableViewEvents.value = SingleEvent(ProviderDetailAction.Retry)
                    }
                    chooseMeEnabled && !doctorDetailUseCase.isUserLoggedIn() ->
                        emitProviderResourceId()
                    chooseMeEnabled -> {
                        mutableViewEvents.value =
                            SingleEvent(ProviderDetailAction.GoToDoctorSelectionActivity(providerInfo.resourceId))
                    }
                    else -> {
                        mutableViewEvents.value =
                            SingleEvent(ProviderDetailAction.GoToChooseDoctorScreen(providerInfo.displayName))
                    }
                }.exhaustive
            }
        }
    }

    fun emitProviderResourceId() {
        viewState.value?.docBFFInfo?.provider?.resourceId?.let {
            // postValue queues the event for the main thread instead of setting it at once, unlike
            // the other emitters here. A null resourceId emits nothing.
            mutableViewEvents.postValue(SingleEvent(ProviderDetailAction.LaunchFrontDoor(it)))
        }
    }

    fun onMyLocationsLinkClick() {
        appFlow.recordFlow(
            "DoctorSearchResultActivity",
            "DoctorSearchResultActivity",
            "On Click on Location Button Clicked in Doctor Search Result"
        )
        // A null state defaults the index to 0, so GoToMedicalGroupsPlans gets -1. A list with no
        // SubHeaderItemState gives -2, the same offset as in scrollToMedicalGroupsSection.
        val index = mutableViewState.value?.let { viewState ->
            viewState.providerDetailsUIElementList.orEmpty().indexOfFirst {
                it is SubHeaderItemState
            }
        } ?: 0
        mutableViewEvents.value = SingleEvent(ProviderDetailAction.GoToMedicalGroupsPlans(index - 1))
        // Runs after the navigation event and leaves isNoError set to false.
        loaderViewState(false, false)
    }

    fun onPhoneOrLinkClicked(spanText: String) {
        // Needs both a valid URL and the appointments path, matched case-insensitively; only then
        // is an OnUrlClicked event emitted.
        if (URLUtil.isValidUrl(spanText) && spanText.contains("clinic.example/appointments", true)) {
            recordAnalyticsClickEvent("fdl:detail screen:clinic.example/appointments")
            mutableViewEvents.value = SingleEvent(ProviderDetailAction.OnUrlClicked(spanText))
        } else {
            // A "tel:" span (case-sensitive match) is only recorded in analytics and emits no
            // event; any other text is just logged.
            if (spanText.contains("tel:")) { recordAnalyticsClickEvent("fdl:detail screen:phone number") }
            else deviceLog.d(TAG, "Phone or URL not clicked.")
        }
    }

    fun onDirectionClick(address: String) {
        recordAnalyticClickEvent("fdl:doctor search:results screen:directions")
        mutableViewEvents.value =
            SingleEvent(ProviderDetailAction.OpenDirectionInGoogleMap(address))
    }

    fun onPdfUrlClick(qualityUrl: String) {
        recordAnalyticClickEvent("fdl:doctor search:results screen:pdf link")
        mutableViewEvents.value = SingleEvent(ProviderDetailAction.ShowPdf(qualityUrl))
    }

    fun onFacilityDetailsClick(facilityId: String?) {
        // A present facilityId opens the details. A null one shows an error whose heading and body
        // come from the AEM content, each passed through getValidAemContent.
        facilityId?.let {
            recordAnalyticClickEvent("fdl:doctor search:results screen:facility details")
            mutableViewEvents.value =
                SingleEvent(ProviderDetailAction.OpenFacilityDetails(facilityId))
        } ?: run {
            val doctorDetailAEMContent = doctorDetailUseCase.doctorDetailAEMContent
            val heading = getValidAemContent(doctorDetailAEMContent?.faciltyDetailsErrorHeading)
            val body = getValidAemContent(doctorDetailAEMContent?.faciltyDetailsErrorBody)
            mutableViewEvents.value =
                SingleEvent(ProviderDetailAction.ShowFacilityDetailsError(heading, body))
        }
    }

    fun onRatingsClick() {
        // Needs a loaded provider; a null specialty value is sent as an empty string.
        viewState.value?.let { state ->
            state.docBFFInfo?.provider?.let { provider ->
                mutableViewEvents.value = SingleEvent(
                    ProviderDetailAction.OnRatingsClick(
                        provider.resourceId, provider.photoUri, provider.displayName,
                        provider.getSpecialtyValues().orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Replaces the single item at position with the full training items. position must be inside
     * the current list or removeAt throws, and a null list leaves updatedList empty, which is then
     * written to the state.
     */
    fun showAllTrainings(position: Int) {
        val updatedList = mutableListOf<ViewTypeItem>()
        viewState.value?.providerDetailsUIElementList?.let {
            updatedList.addAll(it)
            updatedList.removeAt(position)
            updatedList.addAll(
                position,
                showTrainingItems(
                    viewState.value?.docBFFInfo?.provider, doctorDetailUseCase.doctorDetailAEMContent,
                    doctorDetailUseCase.findDoctorBasePhotoUrl
                )
            )
        }
        mutableViewState.value = viewState.value?.copy(providerDetailsUIElementList = updatedList)
        // Focus stays on position, which now holds the first of the inserted training items.
        mutableViewEvents.value = SingleEvent(ProviderDetailAction.ADAFocus(position))
    }

    /**
     * Returns a copy with showNoData set and does not write it to the state.
     */
    fun getNoDataItemState(): ProviderDetailsViewState? {
        return viewState.value?.copy(showNoData = true)
    }

    fun showAllContacts(medicalGroupIndex: Int?, facilityIndex: Int, position: Int) {
        viewState.value?.let { viewState ->
            val updatedContactUiElements = mutableListOf<ViewTypeItem>()
            // map is used only for its side effects. Every ContactInformationItemState matching
            // both indexes is replaced by the full set from buildContactItems, and all other items
            // are kept in order.
            viewState.providerDetailsUIElementList.orEmpty().map {
                if (it is ContactInformationItemState && it.medicalGroupIndex == medicalGroupIndex && it.facilityIndex == facilityIndex)
                    updatedContactUiElements.addAll(
                        buildContactItems(
                            viewState.docBFFInfo?.provider,
                            doctorDetailUseCase.doctorDetailAEMContent?.showMoreContactInfo, medicalGroupIndex, facilityIndex
                        )
                    )
                else updatedContactUiElements.add(it)
            }
            mutableViewState.value =
                viewState.copy(providerDetailsUIElementList = updatedContactUiElements)
            // Focus moves to the item after position.
            mutableViewEvents.value = SingleEvent(ProviderDetailAction.ADAFocus(position + 1))
        }
    }

    /**
     * Builds the contact items for one facility. When medicalGroupIndex is null or out of range,
     * or there are no medical groups, the facility comes from provider.facilities; otherwise it is
     * an affiliate of that medical group.
     */
    fun buildContactItems(
        provider: Provider2?,
        showMoreLabel: String?,
        medicalGroupIndex: Int?,
        facilityIndex: Int
    ): MutableList<ViewTypeItem> {
        // Set in both branches before addExtendedHoursState reads it; the facility branch sets it
        // only when the provider and a non-empty facilities list exist.
        var isLastElement: Boolean
        val items = mutableListOf<ViewTypeItem>()
        if (medicalGroupIndex == null || provider?.medicalGroups == null || medicalGroupIndex > provider.medicalGroups.lastIndex)
            provider?.let {
                // A null provider or an empty facilities list returns an empty list.
                provider.facilities?.takeIf { it.isNotEmpty() }?.let { facilities ->
                    val facility = facilities[facilityIndex]
                    // Extended hours count only for Colorado and only when the facility has the
                    // data.
                    val hasExtendedHoursData = doctorDetailUseCase.isRegionColorado()
                            && facility.hasExtendedHoursData()
                    // The last argument is true only for a facility that is not the last one and
                    // has no extended-hours block. With three facilities and no extended hours,
                    // index 1 gives true and index 2 gives false.
                    items.addAll(
                        addContactInfoItems(
                            facility.phones, false,
                            showMoreLabel, showMoreLabel, null, facilityIndex,
                            facilityIndex != facilities.lastIndex && !hasExtendedHoursData
                        )
                    )
                    isLastElement = facilityIndex == facilities.lastIndex
                    facility.addExtendedHoursState(
                        items,
                        hasExtendedHoursData, !isLastElement,
                        doctorDetailUseCase.doctorDetailAEMContent
                    )
                }
            }
        else {
            // Direct indexing again: facilityIndex must be within this group's affiliates.
            val mGroup = provider.medicalGroups[medicalGroupIndex]
            val facility = mGroup.affiliates[facilityIndex]
            val hasExtendedHoursData = doctorDetailUseCase.isRegionColorado()
                    && facility.hasExtendedHoursData()
            // The last argument is false only for the last affiliate of the last medical group, or
            // whenever extended hours are present.
            items.addAll(
                addContactInfoItems(
                    facility.phones, false,
                    showMoreLabel, showMoreLabel, medicalGroupIndex,
                    facilityIndex,
                    !(facilityIndex == mGroup.affiliates.lastIndex && medicalGroupIndex == provider.medicalGroups.lastIndex) && !hasExtendedHoursData

                )
            )
            isLastElement = facilityIndex == mGroup.affiliates.lastIndex
            // The third argument is false only for the last affiliate of the last medical group;
            // every other affiliate passes true.
            facility.addExtendedHoursState(
                items, hasExtendedHoursData, if (isLastElement) medicalGroupIndex != provider.medicalGroups.lastIndex else true,
                doctorDetailUseCase.doctorDetailAEMContent
            )
        }
        return items
    }
}

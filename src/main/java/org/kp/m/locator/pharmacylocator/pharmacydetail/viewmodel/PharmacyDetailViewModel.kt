/*
 * Drives a pharmacy detail screen by loading content through the detail use case, merging it with
 * the facility supplied by the caller, and publishing one immutable view state plus single-shot
 * events. fetchAEMContentForLocatorDetails must run first, because its subscribe step is the only
 * place pharmacyDetails enters the state. Until then every action that reads pharmacyDetails finds
 * null and does nothing. When content arrives, handleDetailsResult builds the section list and
 * button labels from that stored state. Default-pharmacy toggles go to a remote store first when
 * the user is entitled, and otherwise straight to local persistence.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.LocationHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.domain.models.facility.FacilityAddressFormatter.formattedAddress
import org.kp.m.locator.data.model.aem.LocatorDetailAemContent
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.PharmacyDetailUseCase
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.getDepartmentUri
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.getNoticeErrorMessage
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.getPharmacyLocatorDetailsSectionList
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewEvent.DefaultPharmacySetEvent
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewEvent.SetResultAndSelectPharmacy
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewEvent.PhoneCallDialog
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewEvent.ShowSystemErrorDialog
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewEvent.OpenDefaultMapApplication
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.getDefaultPharmacyItemState
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.responsemodel.UserDefaultPharmacyResponse
import org.kp.mdk.log.KaiserDeviceLog
import java.util.LinkedHashMap

public class PharmacyDetailViewModel(
        private val analyticsManager: AnalyticsManager2,
        private val logger: KaiserDeviceLog,
        private val pharmacyLocatorDetailUseCase: PharmacyDetailUseCase,
        private val locationUtil: LocationHelper,
        private val pharmacyLocatorUseCase: PharmacyListUseCase) : BaseViewModel2<PharmacyLocatorDetailViewState, PharmacyDetailViewEvent>() {

    companion object {
        private const val TAG = "Locator:PharmacyLocatorDetailViewModel"
    }

    init {
        // The first state only shows loading and has no pharmacyDetails, so map, select and
        // default-pharmacy actions are no-ops at this point.
        mutableViewState.value = PharmacyLocatorDetailViewState(isLoading = true)
    }

    fun removeDefaultPharmacy(context: Context) {
        pharmacyLocatorDetailUseCase.deleteDefaultPickupPharmacy(context)
    }

    /**
     * Persists the new choice, then builds an item state whose accessibility text matches it: the
     * "select" text when checked and the "not select" text when unchecked. A null view state
     * passes null labels through.
     */
    fun updateDefaultPharmacyItemState(context: Context, isChecked: Boolean) {
        val pharmacyLocatorState = mutableViewState.value as PharmacyLocatorDetailViewState?
        if (isChecked) {
            addDefaultPharmacy(context)
            getDefaultPharmacyItemState(isChecked,
                pharmacyLocatorState?.locatorDetailsAemContent?.defaultPharmacyLabel,
                pharmacyLocatorState?.locatorDetailsAemContent?.defaultPharmacySelectADA)
        } else {
            removeDefaultPharmacy(context)
            getDefaultPharmacyItemState(isChecked,
                pharmacyLocatorState?.locatorDetailsAemContent?.defaultPharmacyLabel,
                pharmacyLocatorState?.locatorDetailsAemContent?.defaultPharmacyNotSelectADA)
        }
    }

    /**
     * Writes the default flag straight onto the FacilityDetails object held in the current state,
     * so no new view state is emitted.
     */
    fun checkForDefaultPickUpPharmacy(context: Context) {
        val viewState = viewState.value as PharmacyLocatorDetailViewState?
        viewState?.pharmacyDetails?.let {
            it.setIsDefault(pharmacyLocatorDetailUseCase.checkForDefaultPickUpPharmacy(context, it))
        }
    }

    fun fetchAEMContentForLocatorDetails(
            context: Context,
            department: FacilityDetails?,
            isSelectButtonVisible : Boolean ,
            disclaimerMessage:String,
            selectPharmacyButtonText:String
    ) {

        val subscription = pharmacyLocatorDetailUseCase.pharmacyLocatorAemContentData
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Replaces the whole state, so sections or content from an earlier load are
                    // dropped. It stores the department and button configuration that
                    // handleDetailsResult later reads back.
                    mutableViewState.value = PharmacyLocatorDetailViewState(isLoading = true, pharmacyDetails = department,
                            selectPharmacyButtonVisibility = isSelectButtonVisible, disclaimerMessage = disclaimerMessage,
                            selectPharmacyButton = selectPharmacyButtonText, selectPharmacyButtonADA = selectPharmacyButtonText)
                }
                .subscribe(
                        { handleDetailsResult(it, context) },
                        {

                            // A stream error resets to a bare state, which also discards
                            // pharmacyDetails for later actions.
                            mutableViewState.value = PharmacyLocatorDetailViewState(isLoading = false)
                            mutableViewEvents.value = SingleEvent(ShowSystemErrorDialog(true))
                            logger.e(Companion.TAG, "failed to fetch pharmacy locator details AEM Content")
                        }
                )
        disposables.add(subscription)
        // The screen view is recorded once per fetch call, as soon as the subscription starts,
        // whether or not content arrives.
        recordScreenView()
    }

    /**
     * Builds the identifiers from the session guId and the facility's id and pharmacyId; nothing
     * is sent when no facility is loaded.
     */
    fun addDefaultPharmacy(context: Context) {
        val pharmacyLocatorDetailViewState = mutableViewState.value as PharmacyLocatorDetailViewState?
        pharmacyLocatorDetailViewState?.pharmacyDetails?.let {
            val facilityIdentifiers = FacilityIdentifiers()
            facilityIdentifiers.guId = KpSessionManager.getInstance().guId
            facilityIdentifiers.departmentId = it.id
            facilityIdentifiers.pharmacyId = it.pharmacyId
            pharmacyLocatorDetailUseCase.addDefaultPickupPharmacy(context, facilityIdentifiers)
        }
    }

    val locationCoordinateBasedOnAddress: LatLng?
        get() {
            val locatorState = viewState.value as PharmacyLocatorDetailViewState?
            locatorState?.pharmacyDetails?.let {
                val address = formattedAddress(it)
                // Missing coordinates are passed as 0.0 alongside the formatted address used for
                // the lookup.
                return pharmacyLocatorDetailUseCase.getGeoCoordinateByName(address, it.latitude
                        ?: 0.0, it.longitude ?: 0.0)
            }
            return null
        }

    val locationCoordinateByPoint: LatLng?
        get() {
            val locatorState = viewState.value as PharmacyLocatorDetailViewState?
            locatorState?.pharmacyDetails?.let {
                // Each missing coordinate becomes 0.0 on its own; latitude null with longitude
                // -122.3 gives LatLng(0.0, -122.3).
                return LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
            }
            return null
        }

    fun onDefaultPharmacyUpdateError() {
        logger.e(Companion.TAG, "Error result while updating user default pharmacy")
        // Keeps the rest of the state and only clears loading before showing the error dialog.
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(ShowSystemErrorDialog(true))
    }

    /**
     * In the entitled branch, local state changes only after the remote call reports Success with
     * status true; any other result shows the error dialog and leaves the local choice unchanged.
     */
    fun onDefaultPharmacyClicked(context: Context, checked: Boolean) {
        //RM update common cache
        if (pharmacyLocatorUseCase.isEntitledRememberMyPharmacy) {
            val subscription = pharmacyLocatorUseCase.updateDefaultPharmacyToCommonDataStore(checked, mutableViewState.value?.pharmacyDetails)
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        mutableViewState.value = viewState.value?.copy(isLoading = true)
                    }
                    .subscribe(
                            {
                                when (it) {
                                    is DataResult.Success<*> -> {
                                        // Success data is expected to be a
                                        // UserDefaultPharmacyResponse; its status flag decides
                                        // between applying the change and the error path.
                                        val data = it.data as UserDefaultPharmacyResponse
                                        if (data.status) {
                                            updateDefaultPharmacyItemState(context, checked)
                                            mutableViewState.value = viewState.value?.copy(isLoading = false)
                                        } else onDefaultPharmacyUpdateError()
                                    }
                                    else -> onDefaultPharmacyUpdateError()
                                }.exhaustive
                            },
                            {
                                logger.e(Companion.TAG, "Request failed for " + "while updating user default pharmacy")
                                mutableViewState.value = viewState.value?.copy(isLoading = false)
                                mutableViewEvents.value = SingleEvent(ShowSystemErrorDialog(true))
                            }
                    )

            disposables.add(subscription)
        } else {
            updateDefaultPharmacyItemState(context, checked)
        }
        // Emitted in both branches right after the work is started, so in the entitled branch it
        // does not wait for the remote response.
        mutableViewEvents.value = SingleEvent(DefaultPharmacySetEvent)
    }

    fun onMapClicked() {
        val pharmacyDetailViewState = viewState.value as PharmacyLocatorDetailViewState?
        pharmacyDetailViewState?.let { state ->
            state.pharmacyDetails?.let {
                try {
                    // The pattern takes the coordinates twice, once as the map position and once
                    // as the query, with the formatted address as the label.
                    val mapUri = getDepartmentUri("geo:%f,%f?q=%f,%f(%s)",
                            it.latitude ?: 0.0, it.longitude ?: 0.0, formattedAddress(it))
                    mutableViewEvents.value = SingleEvent(OpenDefaultMapApplication(mapUri))
                } catch (e: NullPointerException) {
                    logger.e(Companion.TAG, "error in parsing uir of facility location")
                }
            }
            // Recorded whenever a state exists, even when there is no facility or building the URI
            // failed.
            recordDirectionsEvent()
        }
    }

    fun onPhoneNumberClick(phoneNumber: String) {
        // Blank numbers produce no dialog.
        if (phoneNumber.isNotKpBlank()) {
            mutableViewEvents.value = SingleEvent(PhoneCallDialog(phoneNumber))
        }
    }

    fun onSelectPharmacyClick() {
        var selectPharmacymutableViewEvents = mutableViewState.value as PharmacyLocatorDetailViewState?
        selectPharmacymutableViewEvents?.pharmacyDetails?.let {
            // Passes the facility id, the full details and the same-day pickup flag so the caller
            // can return them as the selection.
            mutableViewEvents.value = SingleEvent(

                    SetResultAndSelectPharmacy(it.id, it, it.isSameDayPickUpEligible))
        }?: run {
            // With no facility loaded, the event stream is set to null rather than to an event.
            mutableViewEvents.value = null
        }
    }

    /**
     * Computes the notice message for the stored facility and refreshes its default flag before
     * building the sections, so the section list reflects the current default choice.
     */
    fun buildDetailSections(pharmacyLocatorDetailAEMContent: LocatorDetailAemContent?, context: Context): List<ViewTypeItem> {
        val viewState =   mutableViewState.value as PharmacyLocatorDetailViewState?
        val facilityDetails = viewState?.pharmacyDetails
        val errorMessage = facilityDetails?.let{ it.getNoticeErrorMessage(pharmacyLocatorDetailAEMContent) }
       checkForDefaultPickUpPharmacy(context)
        // The state is read again here, but it holds the same facility object that
        // checkForDefaultPickUpPharmacy has just updated.
        return listOf<ViewTypeItem>().getPharmacyLocatorDetailsSectionList(
                (mutableViewState.value as PharmacyLocatorDetailViewState?)?.pharmacyDetails,
                pharmacyLocatorDetailAEMContent,
                logger,
                errorMessage?.first,
                errorMessage?.second,
                locationUtil
        )
    }

    /**
     * True only when the caller enabled the button and the notice result does not mark it
     * disabled. For example, visibility true with a third notice value of true gives false, and no
     * notice result counts as not disabled.
     */
    val isSelectPharmacyButtonVisible: Boolean
        get() {
            val locatorDetailsState = viewState.value as PharmacyLocatorDetailViewState?
            val noticeErrorMessage = locatorDetailsState?.pharmacyDetails?.let { it.getNoticeErrorMessage(locatorDetailsState?.locatorDetailsAemContent) }
            var isDisabled = false
            noticeErrorMessage?.let {
                isDisabled = it.third
            }
            return locatorDetailsState?.selectPharmacyButtonVisibility == true && !isDisabled
        }

    /**
     * Does nothing when there is no view state. A Success result must carry
     * PharmacyLocatorAemContent; any other result clears loading, shows the error dialog and logs.
     */
    fun handleDetailsResult(result: DataResult<Any?>, context: Context) {
        val state = viewState.value as PharmacyLocatorDetailViewState?
        state?.let {
            when (result) {
                is DataResult.Success -> {
                    val aemContent = result.data as PharmacyLocatorAemContent

                    var selectPharmacyTitle = state.selectPharmacyButton
                    var accessibilityText = state.selectPharmacyButtonADA
                    // Labels supplied by the caller take priority. Blank text, such as "", falls
                    // back to the AEM label and its accessibility text.
                    if (selectPharmacyTitle.isKpBlank()) {
                        selectPharmacyTitle = aemContent.pharmacyLocatorContent.detailScreen.selectThisPharmacyLabel
                        accessibilityText = aemContent.pharmacyLocatorContent.detailScreen.selectThisPharmacyAccessibilityLabel
                    }
                    // The section list and button visibility are computed from the old state
                    // before this copy is assigned.
                    mutableViewState.value = state.copy(
                        isLoading = false,
                        sectionList = buildDetailSections(aemContent.pharmacyLocatorContent.detailScreen, context),
                        screenTitle = aemContent.pharmacyLocatorContent.detailScreen.screenTitle,
                        locatorDetailsAemContent = aemContent.pharmacyLocatorContent.detailScreen,
                        selectPharmacyButton = selectPharmacyTitle,
                        selectPharmacyButtonADA = accessibilityText,
                        selectPharmacyButtonVisibility =  isSelectPharmacyButtonVisible
                    )
                }
                else -> {
                    mutableViewState.value = state.copy(isLoading = false)
                    mutableViewEvents.value = SingleEvent(ShowSystemErrorDialog(true))
                    logger.e(Companion.TAG, "error while fetching pharmacy locator details AEM Content")
                }
            }.exhaustive
        }
    }

    /**
     * Sends one directions event with a fixed event name and a counter value of "1".
     */
    fun recordDirectionsEvent() {
        val eventProperties = LinkedHashMap<String, String>()
        eventProperties["pharmacy_eventname"] = "Pharmacy Directions"
        eventProperties["pharmacy_event"] = "1"
        analyticsManager.recordEvent("Pharmacy Event", eventProperties)
    }

    /**
     * Tags the screen view with the pharmacy category.
     */
    fun recordScreenView() {
        val screenProperties = LinkedHashMap<String, String>()
        screenProperties["page_category_primaryCategory"] = "pharmacy"
        analyticsManager.recordScreenView("Location Details", screenProperties)
    }
}

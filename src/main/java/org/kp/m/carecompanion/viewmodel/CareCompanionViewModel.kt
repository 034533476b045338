/*
 * Drives the care companion landing screen through two LiveData streams, a state snapshot and
 * one-off events. initViewModel sets a loading state, starts the content fetch and records a
 * screen view. A successful result is stored and turned into items by setCareCompanionItems; any
 * other outcome clears the loader and posts ContentLoadFailed. Feature clicks pass MyChart access
 * checks before posting an event, and setProxyNamesAfterLogin later rebuilds the items with proxy
 * names. Every later state update copies the current state, so it has effect only after
 * initViewModel has set one.
 */
package org.kp.m.carecompanion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.epicmychart.MyChartFeatureAccess
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.carecompanion.repository.remote.responsemodel.CareCompanionAEMResponse
import org.kp.m.carecompanion.usecase.CareCompanionContentUseCase
import org.kp.m.carecompanion.view.viewholder.CareCompanionFeatureIcon
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.mdk.log.KaiserDeviceLog

class CareCompanionViewModel constructor(
    private val careCompanionUseCase: CareCompanionContentUseCase,
    private val myChartAccessResults: MyChartFeatureAccess,
    private val analyticsManager: AnalyticsManager2,
    private val libraryAPIAccess: MyChartLibraryManager,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow
) : DisposableViewModel() {

    /**
     * Holds the last response whose careCompanion was non-null, so setProxyNamesAfterLogin can
     * rebuild items from it. It stays unset until a load succeeds.
     */
    private lateinit var careCompanionAEMData: CareCompanionAEMResponse
    private val mutableViewEvents: MutableLiveData<SingleEvent<CareCompanionViewEvent>> = MutableLiveData()
    private val mutableViewStates: MutableLiveData<CareCompanionViewState> = MutableLiveData()
    /**
     * Stays empty until setProxyNamesAfterLogin sees more than one proxy, so a load that finishes
     * before that builds a header with no proxy name items.
     */
    private var proxyNames: List<String> = listOf()

    val viewEvents: LiveData<SingleEvent<CareCompanionViewEvent>>
        get() = mutableViewEvents

    val viewStates: LiveData<CareCompanionViewState>
        get() = mutableViewStates

    /**
     * The reason text goes only to the debug log; the ErrorShown event carries no message.
     */
    private fun showError(errorMsg: String) {
        mutableViewEvents.value = SingleEvent(CareCompanionViewEvent.ErrorShown)
        kaiserDeviceLog.d(TAG_CARECOMPANION_VIEWMODEL, errorMsg)
    }

    fun fetchAEMContent() {
        // A stream error, a non-Success result and a Success without careCompanion all end in
        // onAemContentFailed, so the screen sees one failure path.
        disposables.add(careCompanionUseCase.getAemContentForCareCompanion()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                        { response -> handleAemResponse(response as DataResult<*>) },
                        {
                            onAemContentFailed()
                        }
                ))
    }

    fun hideLoader() {
        // Like isMyChartLoginStarted, this does nothing while no state exists, because `?.copy` on
        // null yields null.
        mutableViewStates.value = mutableViewStates.value?.copy(isCareCompanionLoginInProgress = false)
    }

    fun initViewModel() {
        // Starts from a fresh state so later `?.copy` updates have something to copy; any earlier
        // items and the login flag are dropped.
        mutableViewStates.value = CareCompanionViewState(isAEMContentLoadingInProgress = true)
        fetchAEMContent()
        recordLandingPageScreenView()
    }

    fun isMyChartLoginStarted() {
        mutableViewStates.value = mutableViewStates.value?.copy(isCareCompanionLoginInProgress = true)
    }

    private fun onAemContentFailed() {
        appFlow.recordFlow(APP_FLOW_STEP_CARECOMPANION_FEATURE, APP_FLOW_STEP_CARECOMPANION_FEATURE, "Api: GetAemContent For CareCompanion-> Failed")
        // The loader flag is cleared before ContentLoadFailed is posted.
        mutableViewStates.value = mutableViewStates.value?.copy(isAEMContentLoadingInProgress = false)
        mutableViewEvents.value = SingleEvent(CareCompanionViewEvent.ContentLoadFailed)
    }

    private fun handleAemResponse(response: DataResult<*>) {
        when (val aemResponse = response) {
            is DataResult.Success -> {
                appFlow.recordFlow(APP_FLOW_STEP_CARECOMPANION_FEATURE, APP_FLOW_STEP_CARECOMPANION_FEATURE, "Api: GetAemContent For CareCompanion-> Success")
                (aemResponse.data as CareCompanionAEMResponse).let { careCompanionAEMResponse ->
                    careCompanionAEMResponse.careCompanion?.let {
                        // The response is stored only after careCompanion is known to be non-null,
                        // which is the precondition of setCareCompanionItems.
                        careCompanionAEMData = careCompanionAEMResponse
                        mutableViewStates.value =
                            mutableViewStates.value?.copy(
                                isAEMContentLoadingInProgress = false,
                                careCompanionBaseItemStateList = setCareCompanionItems(
                                    careCompanionAEMData,
                                    proxyNames,
                                    libraryAPIAccess.getCurrentPersonName()
                                )
                            )
                        // Posted only after the new item list is in state.
                        mutableViewEvents.value = SingleEvent(CareCompanionViewEvent.BlobCallback)
                    } ?: onAemContentFailed()
                }
            }
            else -> onAemContentFailed()
        }.getExhaustive
    }

    /**
     * Matches against enum names, for example "TO_DO". When access is granted, the branch posts
     * its event and then records a click. When access is denied, it calls showError with the
     * access reason. An unknown string is only logged at error level and posts no event.
     */
    fun onCareCompanionFeatureClick(careCompanionFeatureType: String) {
        when (careCompanionFeatureType) {
            CareCompanionFeatureIcon.TO_DO.name -> {
                if (myChartAccessResults.hasAccessToToDo()) {
                    mutableViewEvents.value = SingleEvent(
                        CareCompanionViewEvent.LaunchAlreadyReceivedFluShotDialog
                    )
                    recordViewToDoClick()
                } else {
                    showError("ToDo ErrorName " + myChartAccessResults.toDoErrorReason())
                }
            }
            CareCompanionFeatureIcon.EDUCATION.name -> {
                if (myChartAccessResults.hasAccessToEducation()) {
                    mutableViewEvents.value = SingleEvent(CareCompanionViewEvent.AttachmentCallback)
                    recordViewEducationClick()
                } else {
                    showError("Education ErrorName " + myChartAccessResults.educationErrorReason())
                }
            }
            CareCompanionFeatureIcon.TRACK_MY_HEALTH.name -> {
                if (myChartAccessResults.hasAccessToTrackMyHealth()) {
                    mutableViewEvents.value = SingleEvent(CareCompanionViewEvent.LaunchBoosterEvisitWebview)
                    recordViewTrackMyHealthClick()
                } else {
                    showError("Track My Health ErrorName " + myChartAccessResults.trackMyHealthErrorReason())
                }
            }
            else -> {
                kaiserDeviceLog.e(TAG_CARECOMPANION_VIEWMODEL, "Hit unknown cc item: $careCompanionFeatureType")
            }
        }.getExhaustive
    }

    fun onProxySelected(context: Context, position: Int) {
        // The position is passed to the library as given; the item list is not rebuilt here.
        libraryAPIAccess.setCurrentPerson(context, position)
        analyticsManager.recordClickEvent("carecompanion:landing page:proxy picker")
    }

    private fun recordLandingPageScreenView() {
        val map: MutableMap<String, String> = HashMap()
        map["page_category_primaryCategory"] = "carecompanion"
        analyticsManager.recordScreenView("landing page", map)
    }

    private fun recordViewEducationClick() {
        analyticsManager.recordClickEvent("carecompanion:landing page:view education")
    }

    private fun recordViewToDoClick() {
        analyticsManager.recordClickEvent("carecompanion:landing page:view to do")
    }

    fun recordCareCompanionLandingPageBackButtonClickEvent() {
        analyticsManager.recordClickEvent("carecompanion:landing page:back arrow")
    }

    fun recordDeviceBackButtonClickEvent() {
        analyticsManager.recordClickEvent("carecompanion:landing page:back button")
    }

    private fun recordViewTrackMyHealthClick() {
        analyticsManager.recordClickEvent("carecompanion:landing page:view track my health")
    }

    fun setProxyNamesAfterLogin() {
        val proxyList = libraryAPIAccess.getMyChartProxyList()
        // With a null list or one of zero or one entries, nothing changes: proxyNames keeps its
        // old value and no state is written.
        if (proxyList != null && proxyList.size > 1) {
            proxyNames = proxyList.map { it.name }
            // Read before the current state, so a missing AEM response fails even when no state is set
            val aemData = careCompanionAEMData
            mutableViewStates.value =
                mutableViewStates.value?.copy(
                    isAEMContentLoadingInProgress = false,
                    careCompanionBaseItemStateList = setCareCompanionItems(
                        aemData,
                        proxyNames,
                        libraryAPIAccess.getCurrentPersonName()
                    )
                )
        }
    }

    companion object {
        private const val TAG_CARECOMPANION_VIEWMODEL = "CareCompanion:CareCompanionViewModel"
        /**
         * Passed as both step arguments of every recordFlow call here.
         */
        private const val APP_FLOW_STEP_CARECOMPANION_FEATURE = "CareCompanion"
    }
}

/*
 * Drives the area-of-care settings screen: it loads the user's regions, turns them into list
 * sections and switches the active region. Loading runs updateRoleMappingDB, then fetchAreaOfCares
 * whatever the mapping outcome, then buildViewState, which publishes an AreaOfCareViewState.
 * Switching needs a selection first: updateViewStateWhenSwitchSucceeds stores newRegionCode and
 * newUserRole, and shouldTriggerRegionSwitch then starts switchRegion. switchRegion chains the
 * use-case switch, a session rebuild and a MyChart re-login, and turns the outcome into one-shot
 * AreaOfCareViewAction events. All state lives in mutableViewState and is updated through copy(),
 * so each step keeps the fields it does not set.
 */
package org.kp.m.settings.areaofcare.viewmodel

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.RoleType
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager
import org.kp.m.epicmychart.session.SessionLoginListener
import org.kp.m.epicmychart.session.SessionLogoutListener
import org.kp.m.network.RemoteApiError
import org.kp.m.session.usecase.RoleMappingUseCase
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.R
import org.kp.m.settings.areaofcare.repository.remote.RegionSwitchException
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase
import org.kp.m.settings.areaofcare.usecase.model.AreaOfCareRoles
import org.kp.m.settings.areaofcare.view.AreaOfCareSectionType
import org.kp.m.settings.areaofcare.viewmodel.itemstate.AddAreaOfCareItemState
import org.kp.m.settings.areaofcare.viewmodel.itemstate.FooterItemState
import org.kp.m.settings.areaofcare.viewmodel.itemstate.HeadingItemState
import org.kp.m.settings.areaofcare.viewmodel.itemstate.KpwaBrowserItemState
import org.kp.m.settings.areaofcare.viewmodel.itemstate.RegionItemState
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds the screen state and the one-shot actions for the area-of-care screen, and owns every Rx
 * subscription it starts through disposables.
 */
class AreaOfCareViewModel(
    private val analyticsManager: AnalyticsManager,
    private val buildConfiguration: BuildConfiguration,
    private val areaOfCareUseCase: AreaOfCareUseCase,
    private val loginUseCase: SessionUseCase,
    private val roleMappingUseCase: RoleMappingUseCase,
    private val sessionManager: SessionManager,
    private val appFlow: AppFlow,
    private val myChartSessionManager: MyChartSessionManager,
    private val deviceLog: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * Carries navigation and error actions for the view; lasting screen data goes to
     * mutableViewState instead.
     */
    private val mutableViewEvents: MutableLiveData<SingleEvent<AreaOfCareViewAction>> = MutableLiveData()
    val viewEvents: LiveData<SingleEvent<AreaOfCareViewAction>>
        get() = mutableViewEvents
    private val mutableViewState: MutableLiveData<AreaOfCareViewState> = MutableLiveData()
    val viewState: LiveData<AreaOfCareViewState>
        get() = mutableViewState

    /**
     * Seeds a non-null state because every later update uses mutableViewState.value?.copy; on a
     * null value those copies would produce null and the update would be lost.
     */
    init {
        recordScreenView(
            "profile:select a region",
            "profile"
        )
        val sections = emptyList<ViewTypeItem>()
        mutableViewState.value = AreaOfCareViewState(isLoading = false, sections = sections)
        // Records the same screen name a second time, under a different category.
        recordScreenView(
            "profile:select a region",
            "Profile & Settings"
        )
    }

    /**
     * The analytics call takes the category first and the screen name second, the reverse of this
     * method's parameters.
     */
    fun recordScreenView(screenName: String, category: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            category,
            screenName
        )
    }

    /**
     * The role-mapping result is ignored: success and failure both go on to fetchAreaOfCares, so
     * the list still loads when the mapping refresh fails. isLoading set here is cleared only by
     * buildViewState, so it stays true on the fetch error paths.
     */
    fun updateRoleMappingDB() {
        roleMappingUseCase.updateRoleMapping().iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                appFlow.recordFlow(
                    APP_STATE_AREA_OF_CARE,
                    APP_STATE_AREA_OF_CARE,
                    "Api: updateRoleMapping-> Started"
                )
                mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
            }
            .subscribe(
                {
                    appFlow.recordFlow(
                        APP_STATE_AREA_OF_CARE,
                        APP_STATE_AREA_OF_CARE,
                        "Api: updateRoleMapping -> Success"
                    )
                    fetchAreaOfCares()
                },
                {
                    appFlow.recordFlow(
                        APP_STATE_AREA_OF_CARE,
                        APP_STATE_AREA_OF_CARE,
                        "Api: updateRoleMapping -> Failed"
                    )
                    fetchAreaOfCares()
                }
            ).apply { disposables.add(this) }
    }

    /**
     * A thrown stream error and any non-Success DataResult both end in showGenericError.
     */
    private fun fetchAreaOfCares() {
        areaOfCareUseCase.fetchAreaOfCares().iOSubscribeMainThreadObserve()
            .subscribe(
                { handleFetchResult(it) },
                { showGenericError() }
            ).apply { disposables.add(this) }
    }

    /**
     * The unchecked cast expects first to hold the user's current areas of care and second the
     * ones listed in the footer.
     */
    private fun handleFetchResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success<*> -> buildViewState(result.data as Pair<List<AreaOfCareRoles>, List<AreaOfCareRoles>>)
            else -> showGenericError()
        }.getExhaustive
    }

    /**
     * Example: five current entries with role MBR on the current one and three footer entries give
     * eight in total, so the rows are sorted by orderOfPrecedence, there is no Add row, and the
     * last region row gets the bottom-rounded background.
     */
    private fun buildViewState(response: Pair<List<AreaOfCareRoles>, List<AreaOfCareRoles>>) {
        val areaOfCare = response.first
        val currentUserRole: RoleType? =
            areaOfCare.firstOrNull { it.isCurrentRegion }?.role
        val isNewMember = (currentUserRole == RoleType.MBR)
        val areaOfCares = listOf(response.first, response.second).flatten()
        // Counts entries from both lists together, so footer entries also use up the limit of
        // eight.
        val isMaxAreaOfCareReached = areaOfCares.map { it.areaOfCare }.size >= 8
        val currentAreaOfCares =
            if (isNewMember) response.first.sortedBy { it.orderOfPrecedence } else response.first
        // Section order is fixed: heading, region rows, Add row, footer, then the Washington
        // browser item; announceSelectedPosition relies on the heading being first.
        val sections = mutableListOf<ViewTypeItem>()
        sections.add(HeadingItemState())
        sections.addAll(
            filterSupportedRegions(currentAreaOfCares).toRegionItems(
                isMaxAreaOfCareReached
            )
        )
        if (!isMaxAreaOfCareReached) {
            sections.add(AddAreaOfCareItemState())
        }
        if (response.second.isNotEmpty()) {
            sections.add(FooterItemState(response.second.extractAreaOfCareNames()))
        }
        // Checked on the unfiltered list: filterSupportedRegions drops Washington rows, so that
        // region shows only as this browser item.
        if (currentAreaOfCares.any { it.areaOfCare == Region.KPWASHINGTON.kpRegionCode }) {
            sections.add(KpwaBrowserItemState())
        }

        // currentRegionCode is taken from response.first; sorting only reorders that list, so the
        // result is the same.
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            currentRegionCode = response.first.getCurrentAreaOfCare(),
            sections = sections.toList()
        )
    }


    /**
     * Yields an empty string both for an empty list and when no entry is marked current.
     */
    private fun List<AreaOfCareRoles>.getCurrentAreaOfCare() =
        if (this.isEmpty()) "" else this.firstOrNull { it.isCurrentRegion }?.areaOfCare.orEmpty()

    private fun List<AreaOfCareRoles>.extractAreaOfCareNames() =
        this.map { it.areaOfCareName }

    /**
     * An empty input is replaced by one MBR entry built from the session user's guid and region. A
     * list holding only Washington entries is not empty here, so it filters down to no region rows
     * at all.
     */
    private fun filterSupportedRegions(currentAreaOfCares: List<AreaOfCareRoles>):
        List<AreaOfCareRoles> {
        return if (currentAreaOfCares.isEmpty()) {
            val listOfAreaOfCare = mutableListOf<AreaOfCareRoles>()
            listOfAreaOfCare.addAll(currentAreaOfCares)
            listOfAreaOfCare.add(
                AreaOfCareRoles(
                    sessionManager.user.guid,
                    sessionManager.user.region,
                    RoleType.MBR,
                    Region.lookupByKpRegionCode(sessionManager.user.region).regionName,
                    true,
                    0
                )
            )
            listOfAreaOfCare
        } else
            currentAreaOfCares.filter { it.areaOfCare != Region.KPWASHINGTON.kpRegionCode }
    }

    /**
     * regionSize is the last index: for three rows it is 2, so row 0 gets the top background, row
     * 2 the bottom one only when the maximum is reached, and the rest stay square.
     */
    private fun List<AreaOfCareRoles>.toRegionItems(isMaxAOCReached: Boolean): List<RegionItemState> {
        val regionSize = this.size - 1
        return this.mapIndexed { index, it ->
            RegionItemState(
                it.role,
                it.areaOfCare,
                it.areaOfCareName,
                getItemBackground(index, regionSize, isMaxAOCReached),
                it.isCurrentRegion
            )
        }
    }

    @DrawableRes
    private fun getItemBackground(
        index: Int,
        regionSize: Int,
        isMaxAOCReached: Boolean
    ): Int {
        // The branches are checked in order, so a single row at index 0 always gets the top
        // background even when it is also the last row.
        return when {
            index == 0 -> R.drawable.background_top_rounded_corner_white
            // When the maximum is not reached the Add row follows the regions, and the last region
            // row stays square.
            index == regionSize && isMaxAOCReached -> R.drawable.background_bottom_rounded_corner_white
            else -> R.drawable.background_rectangle_white_no_rounded_corners
        }
    }

    /**
     * Records the click before emitting the action, which carries the base web URL for the current
     * locale.
     */
    fun navigateToKPWebsite() {
        recordAnalyticClickEvent("profile:area of care:goto provider.example")
        mutableViewEvents.value =
            SingleEvent(AreaOfCareViewAction.LaunchKPWebsite(getKpWebsiteUrl()))
    }

    /**
     * Returns true while a switch is running or once one starts, and false when there is nothing
     * new to switch to. Example: current "A" and new "A" gives false; new "B" starts the switch
     * and gives true; calling again while showBlockingProgress is set gives true without a second
     * switch.
     */
    fun shouldTriggerRegionSwitch(
        activity: FragmentActivity
    ) =
        when {
            viewState.value?.showBlockingProgress == true -> true
            // Covers a selection cleared to "" by clearNewRegionCode and a selection equal to the
            // region already active.
            viewState.value?.newRegionCode.isKpBlank() ||
                viewState.value?.currentRegionCode == viewState.value?.newRegionCode -> false
            else -> {
                switchRegion(activity)
                true
            }
        }.getExhaustive

    /**
     * With no newUserRole nothing is started and no progress is shown, although
     * shouldTriggerRegionSwitch has already returned true.
     */
    private fun switchRegion(activity: FragmentActivity) {
        val currentRegionCode = viewState.value?.newRegionCode.orEmpty()
        viewState.value?.newUserRole?.let { currentRole ->
            appFlow.recordFlow(
                APP_STATE_AREA_OF_CARE,
                APP_STATE_AREA_OF_CARE,
                "Api: switchRegion-> Started"
            )
            // Only a Success result goes on to rebuild the session; any other result passes on as
            // an Error carrying its exception, which is null when the result was not an Error.
            areaOfCareUseCase.switchRegion(currentRegionCode, currentRole).flatMap {
                if (it is DataResult.Success<*>) {
                    loginUseCase.rebuildSessionForRegionSwitch(null)
                } else {
                    Single.just(DataResult.Error((it as? DataResult.Error)?.exception))
                }
            }.iOSubscribeMainThreadObserve().doOnSubscribe {
                // Blocking progress stays on until clearNewRegionCode or hideProgressDialog turns
                // it off.
                mutableViewState.value = mutableViewState.value?.copy(showBlockingProgress = true)
            }.subscribe(
                {
                    // Every result that arrives without a thrown error, failures included, goes
                    // through the MyChart re-login before it is handled; thrown errors skip it and
                    // go straight to onRegionSwitchFailed.
                    reauthenticateMyChart(activity) {
                        handleSwitchRegionResult((it as DataResult<*>))
                    }
                },
                {
                    onRegionSwitchFailed()
                }
            ).apply { disposables.add(this) }
        }
    }

    // Removes the MyChart session, then creates a new MyChart session, then calls [callback].
    private fun reauthenticateMyChart(activity: FragmentActivity, callback: () -> Unit) {
        myChartSessionManager.deleteSession(activity,
            object : SessionLogoutListener {
                override fun onLogoutStarted() {
                    // do nothing
                }

                override fun onLogoutFinished() {
                    // The new session is created only after the old one reports that logout
                    // finished, so the two never overlap.
                    myChartSessionManager.createSession(activity,
                        object : SessionLoginListener {
                            override fun onMyChartLoginSuccessful(deepLink: IWPDeepLink?) {
                                deviceLog.d(AREA_OF_CARE_TAG, "Region switch: onMyChartLoginSuccessful")
                                callback()
                            }

                            override fun onMyChartLoginFailed(error: MyChartError) {
                                deviceLog.d(AREA_OF_CARE_TAG, "Region switch: onMyChartLoginFailed: ${error.msg}")
                                // A failed login ends the switch here, and the callback with the
                                // switch result never runs.
                                onRegionSwitchFailed()
                            }
                        }, AREA_OF_CARE_TAG)
                }
            })
    }

    /**
     * The flow log says Success even when the result handled below is an error.
     */
    private fun handleSwitchRegionResult(result: DataResult<*>) {
        appFlow.recordFlow(
            APP_STATE_AREA_OF_CARE,
            APP_STATE_AREA_OF_CARE,
            "Api: switchRegion -> Success"
        )
        // Success and Partial are treated alike: only the first Boolean of the pair decides the
        // outcome.
        when (result) {
            is DataResult.Success<*> -> onRegionSwitchResult((result.data as Pair<Boolean, Boolean>).first)
            is DataResult.Partial<*> -> onRegionSwitchResult((result.data as Pair<Boolean, Boolean>).first)
            else -> {
                val exception = (result as? DataResult.Error)?.exception
                // Only RegionSwitchException resets the selection. Other errors send DoneClicked
                // and leave newRegionCode and the blocking progress as they were.
                if (exception is RegionSwitchException) {
                    clearNewRegionCode()
                    // A remote API error takes priority over the business error message; the
                    // business message is used only when there is no remote error.
                    exception.remoteApiError?.let {
                        recordScreenView(
                            "profile:system error messaging",
                            "profile"
                        )
                        showRemoteApiError(it)
                    } ?: kotlin.run { showBusinessError(exception.businessError) }
                } else {
                    mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.DoneClicked)
                }
            }
        }
    }

    /**
     * On success the view is sent back with the service worker URL, and progress is hidden two
     * seconds later; on false only DoneClicked is sent and the blocking progress stays on.
     */
    private fun onRegionSwitchResult(isSuccess: Boolean) {
        if (isSuccess) {
            mutableViewEvents.value =
                SingleEvent(
                    AreaOfCareViewAction.NavigateBackAndRefresh(
                        getServiceWorkerUrl()
                    )
                )
            scheduleHideProgress()
        } else mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.DoneClicked)
    }

    /**
     * Resets the selection to the active region and emits ScreenResumed, the same action used for
     * generic and system errors.
     */
    private fun onRegionSwitchFailed() {
        appFlow.recordFlow(
            APP_STATE_AREA_OF_CARE,
            APP_STATE_AREA_OF_CARE,
            "Api: switchRegion -> Failed"
        )
        clearNewRegionCode()
        mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.ScreenResumed)
    }

    private fun getServiceWorkerUrl(): String {
        return buildConfiguration.environmentConfiguration.serviceWorkerUrl
    }

    /**
     * Emits SaveClicked before the analytics call.
     */
    fun onAddAreaOfCareClick() {
        mutableViewEvents.value =
            SingleEvent(AreaOfCareViewAction.SaveClicked)
        recordAddAreaOfCareEvent()
    }

    /**
     * The event name is repeated as the linkInfo_name value, and the funnel keys tag this as the
     * first step of adding an area of care.
     */
    private fun recordAddAreaOfCareEvent() {
        val map = HashMap<String, String>()
        map["linkInfo_name"] = "profile & settings:profile & settings:add an area of care"
        map["linkInfo_tap"] = "1"
        map["funnel_name"] = "area of care"
        map["funnel_step"] = "add an area of care"
        analyticsManager.recordEvent("profile & settings:profile & settings:add an area of care", map)
    }

    private fun getKpWebsiteUrl() =
        buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale

    /**
     * The URL is read from the environment configuration at click time.
     */
    fun onKPWALinkClicked() {
        mutableViewEvents.value =
            SingleEvent(
                AreaOfCareViewAction.KPWALinkClicked(
                    buildConfiguration.environmentConfiguration.kpWaWebBaseUrl
                )
            )
    }

    private fun showGenericError() {
        mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.ScreenResumed)
    }

    private fun showRemoteApiError(remoteApiError: RemoteApiError) {
        // Only NO_INTERNET leads back with BackClicked; SYSTEM_ERROR and every other value emit
        // ScreenResumed.
        return when (remoteApiError) {
            RemoteApiError.NO_INTERNET -> {
                showNoInternetError()
            }
            RemoteApiError.SYSTEM_ERROR -> {
                showSystemError()
            }
            else -> {
                showSystemError()
            }
        }
    }

    private fun showNoInternetError() {
        mutableViewEvents.value =
            SingleEvent(AreaOfCareViewAction.BackClicked)
    }

    private fun showSystemError() {
        mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.ScreenResumed)
    }

    private fun showBusinessError(errorMsg: String) {
        // A message containing this text gets the delay popup and any other message gets the error
        // screen; both pass the message through unchanged.
        if (errorMsg.contains("Matched AOC not found in the UIS service response")) {
            mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.ShowDelayPopup(errorMsg))
        } else {
            mutableViewEvents.value = SingleEvent(AreaOfCareViewAction.ErrorScreen(errorMsg))
        }
    }

    /**
     * Moves the selection back to the row matching currentRegionCode and clears newRegionCode, so
     * a later shouldTriggerRegionSwitch returns false. With no sections the state itself becomes
     * null.
     */
    private fun clearNewRegionCode() {
        val currentRegionCode = viewState.value?.currentRegionCode
        val sections = viewState.value?.sections?.map { viewTypeItem ->
            if (viewTypeItem.viewType == AreaOfCareSectionType.REGION_ITEM) {
                (viewTypeItem as RegionItemState).copy(isSelected = viewTypeItem.regionCode == currentRegionCode)
            } else {
                viewTypeItem
            }
        }
        mutableViewState.value = sections?.let {
            viewState.value?.copy(
                showBlockingProgress = false,
                newRegionCode = "",
                sections = it
            )
        }
    }

    /**
     * Builds on the viewState argument, not the stored one, so any field changed in between is
     * overwritten. Example: selecting row "B" marks only rows with code "B" as selected and stores
     * "B" with its role as the pending switch.
     */
    fun updateViewStateWhenSwitchSucceeds(
        selectedRegion: RegionItemState,
        viewState: AreaOfCareViewState
    ) {
        val updatedSections = viewState.sections.map { viewTypeItem ->
            if (viewTypeItem.viewType == AreaOfCareSectionType.REGION_ITEM) {
                (viewTypeItem as RegionItemState).copy(isSelected = viewTypeItem.regionCode == selectedRegion.regionCode)
            } else {
                viewTypeItem
            }
        }

        mutableViewState.value = viewState.copy(
            isLoading = false,
            newRegionCode = selectedRegion.regionCode,
            newUserRole = selectedRegion.roleType,
            sections = updatedSections
        )
        updatedSections.announceSelectedPosition()
        recordAnalyticClickEvent("profile:select a region:" + selectedRegion.regionCode)
    }

    /**
     * The index counts region rows only, then adds one for the heading. Example: rows A, B, C with
     * B selected give index 1 and focus position 2.
     */
    private fun List<ViewTypeItem>.announceSelectedPosition() {
        val selectedRegionItems = this.filter { it.viewType == AreaOfCareSectionType.REGION_ITEM }
            .indexOfFirst { viewTypeItem -> (viewTypeItem as RegionItemState).isSelected }
        if (selectedRegionItems > -1) {
            mutableViewEvents.value =
                SingleEvent(
                    AreaOfCareViewAction.FocusToSelectedItem(
                        selectedRegionItems + 1
                    )
                ) // +1 because of heading at top
        }
    }

    /**
     * The timer runs on the main thread, so the state update is a main-thread LiveData set; it is
     * disposed with the view model.
     */
    private fun scheduleHideProgress() {
        Completable.timer(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { hideProgressDialog() }
            .apply { disposables.add(this) }
    }

    /**
     * Promotes newRegionCode to currentRegionCode and keeps newRegionCode, so the two now match
     * and shouldTriggerRegionSwitch returns false.
     */
    private fun hideProgressDialog() {
        mutableViewState.value = viewState.value?.copy(
            showBlockingProgress = false,
            currentRegionCode = viewState.value?.newRegionCode ?: ""
        )
    }

    fun recordAnalyticClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    /**
     * The first constant is the app-flow state name for every recordFlow call here; the second is
     * the device-log tag and the MyChart session tag.
     */
    companion object {
        private const val APP_STATE_AREA_OF_CARE = "AreaOfCare"
        private const val AREA_OF_CARE_TAG = "Settings:AreaOfCareViewModel"
    }
}

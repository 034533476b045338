/*
 * Drives the dashboard's get-care bottom sheet. Given a selected care section model, it builds the
 * action cards through a use case, publishes them as UI state, and turns card taps into one-shot
 * navigation events. init stores every section model and starts loading alert text.
 * fetchGetCareActionItems then sets the current section, which every analytics helper reads to
 * choose event names. Wait time and nurse-advice content arrive asynchronously; each arrival
 * rebuilds the card list and keeps whatever the other request already placed in the UI state.
 * Navigation handlers check kill switches, entitlements, region and active proxies in a fixed
 * order and post an error, settings or destination event.
 */
package org.kp.m.dashboard.getcareoption.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import org.kp.app.R
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.ChatAvailability
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.textresource.TextResource
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareAlerts
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase
import io.reactivex.Single
import org.kp.m.dashboard.getcare.usecase.WaitTime
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCase
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionEpicUseCase
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardCardUiModel
import org.kp.m.dashboard.getcareoption.view.GetCareNavigationEvent
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.m.findurgentcare.GetCareSections
import org.kp.m.findurgentcare.GetCareTargets
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.ProxyPickerNavigationType
import org.kp.app.navigation.NavigationDestination
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Takes its card data, feature flags, session region and proxy data from the injected
 * collaborators. The view observes the two public LiveData getters and calls the click handlers
 * below.
 */
class GetCareViewModel(
    private val getCareActionUseCase: GetCareOptionUseCase,
    private val getCareUseCase: GetCareUseCase,
    private val killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
    private val kpSessionManager: SessionManager,
    private val getEpicConfigUseCase: GetCareOptionEpicUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val buildConfiguration: BuildConfiguration,
    private val appFlow: AppFlow,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val activeChatUseCase: ActiveChatUseCase,
    private val messagesUseCase: MessagesUseCase
) : DisposableViewModel() {

    /**
     * Every section model handed to init. findModelBySection searches it to open another section's
     * sheet, so while it is null no such sheet can open.
     */
    private var modelList: List<GetCareModel>? = null
    /**
     * The section being shown, set by fetchGetCareActionItems. The analytics helpers branch on its
     * sectionId, so before that call they all take their default branch.
     */
    private var currentModel: GetCareModel? = null
    /**
     * Alert text loaded by fetchGCNAlerts and read only by navigateToVirtualUrgentCare. If the
     * fetch has not finished or did not succeed, the string resources are used instead.
     */
    private val gcnAlertsLiveData = MutableLiveData<GetCareAlerts>()
    /**
     * Holds the latest card list together with the wait time and advice content it was built from.
     * A later async result can then rebuild the list without losing the earlier one.
     */
    private val dashboardUiLiveData = MutableLiveData<GetCareActionUiState>()
    /**
     * Navigation requests, each wrapped in its own SingleEvent. Several may be set in a row, as
     * callActiveChat does.
     */
    private val navigationLiveData = MutableLiveData<SingleEvent<GetCareNavigationEvent>>()

    /**
     * Maps the section id to an analytics page name and category. An empty id, or an id that
     * GetCareSections.getFromId does not resolve, records nothing. For the smart assessment
     * section, fetchGetCareActionItems defers this call until the wait-time request settles, so
     * the estimate can be reported. The annotation marks the method as meant to be private and
     * opened up only for tests.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun recordAnalyticsTrackStateForModals(careModel: GetCareModel, waitTime: WaitTime? = null) {
        /** Record Analytics start state based on the opening bottomsheet state*/
        if (careModel.sectionId.isEmpty()) return
        val getCareSection = GetCareSections.getFromId(careModel.sectionId) ?: return
        when (getCareSection) {
            GetCareSections.ONLINE_CARE -> {
                analyticsManager.recordTrackStateForModals("online care", "online care")
            }

            GetCareSections.CALL_FOR_CARE -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:call for care", "homescreen:get care"
                )
            }

            GetCareSections.IN_PERSON_CARE -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:in person care", "homescreen:get care"
                )
            }

            GetCareSections.APPOINTMENT_AND_ADVICE -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:appointments and advice", "homescreen:get care"
                )
            }

            GetCareSections.FACILITIES -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:facilities", "homescreen:get care"
                )
            }

            GetCareSections.AFTER_HOURS_CARE -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:after hours care", "homescreen:get care"
                )
            }

            GetCareSections.URGENT_CARE -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:urgent care options", "homescreen:get care"
                )
            }

            GetCareSections.CV_VAX -> {
                analyticsManager.recordTrackStateForModals(
                    "homescreen:get care:covid-19 vaccinations and testing", "homescreen:get care"
                )
            }

            // The smart assessment section records a screen view through recordTriageScreenView
            // instead of a modal state. Without a wait time, that view reports an empty estimated
            // time. Sections not listed here record nothing.
            GetCareSections.SMART_ASSESSMENT -> recordTriageScreenView(waitTime)
            else -> {}
        }
    }

    /**
     * Exposed read-only so that only this view model posts UI state.
     */
    fun getDashboardUiLiveData(): LiveData<GetCareActionUiState> {
        return dashboardUiLiveData
    }

    fun getNavigationLiveData(): LiveData<SingleEvent<GetCareNavigationEvent>> {
        return navigationLiveData
    }

    /**
     * Must run before card taps that open another section, because navigateToGetCareModel looks
     * the section up in this list. It also starts the alert fetch, whose result lands later.
     */
    fun init(list: List<GetCareModel>?) {
        modelList = list
        fetchGCNAlerts()
    }

    /**
     * Builds the cards synchronously first so the sheet has content at once. It then starts the
     * optional wait-time and advice requests, and each of these rebuilds the cards when it
     * returns.
     */
    fun fetchGetCareActionItems(getCareModel: GetCareModel) {
        currentModel = getCareModel
        loadActionItems(getCareModel)
        // Wait time is fetched only for the smart assessment section, only when the home region
        // matches the user's region, and only when the member is entitled. In that case analytics
        // waits for the request so the estimate can be reported. Every other case records
        // analytics right away.
        if (getCareModel.sectionId == GetCareSections.SMART_ASSESSMENT.id && !isHomeRegionDifferent() && killSwitchAndEntitlementUseCase.isSmartCareAssessmentEntitled()) {
            fetchWaitTime(getCareModel)
        } else {
            recordAnalyticsTrackStateForModals(getCareModel)
        }
        // Advice content is requested only if some subsection targets GET_ADVICE. A section
        // without one keeps a null advice response in its state.
        getCareModel.subSection.find { it.target == GetCareTargets.GET_ADVICE.id }?.let {
            fetchCareAdviceNurse(getCareModel)
        }
    }

    /**
     * Rebuilds the whole card list from the model plus whatever wait time and advice content the
     * caller passes. Callers pass along the value already held in dashboardUiLiveData for the
     * piece they did not fetch. Example: if advice arrives first, the state holds (cards, null,
     * advice). When the wait time then arrives, fetchWaitTime reads that advice back and the new
     * state holds both.
     */
    private fun loadActionItems(
        model: GetCareModel,
        waitTime: WaitTime? = null,
        getAdviceResponse: GetAdviceContentResponse? = null
    ) {
        // The use case result is cast unchecked. Success and Partial both publish their data.
        // AccessDenied and Error only log and leave the previous UI state in place.
        @Suppress("UNCHECKED_CAST")
        when (val actionItemsResult = getCareActionUseCase.getGetActionItems(model, waitTime?.waitTime, getAdviceResponse) as DataResult<List<DashboardUiModel>>) {
            is DataResult.Success -> {
                dashboardUiLiveData.value = GetCareActionUiState(actionItemsResult.data, waitTime, getAdviceResponse)
            }

            is DataResult.Partial -> {
                dashboardUiLiveData.value = GetCareActionUiState(actionItemsResult.data, waitTime, getAdviceResponse)
            }

            is DataResult.AccessDenied -> {
                kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, "AccessDenied error is not expected for this Result")
            }

            is DataResult.Error -> {
                // The exception may be null, and then a null message is passed to the log.
                val errorMessage = actionItemsResult.exception?.message
                kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, errorMessage)
            }
        }
    }

    /**
     * Only a Success result triggers a rebuild. Any other result leaves the cards as they were,
     * and a thrown error is additionally logged.
     */
    private fun fetchCareAdviceNurse(model: GetCareModel) {
        (getCareActionUseCase.careAdviceNurse as Single<DataResult<GetAdviceContentResponse>>)
            .iOSubscribeMainThreadObserve()
            .doOnSuccess { result ->
                when (result) {
                    is DataResult.Success -> {
                        // Reads the wait time back from the current state, so a wait time that
                        // arrived earlier is kept in the rebuilt list.
                        val currentData = dashboardUiLiveData.value
                        loadActionItems(model, currentData?.waitTime, result.data)
                    }

                    else -> {}
                }
            }
            .subscribe({ }, { throwable ->
                kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, throwable.message)
            }).also { disposables.add(it) }
    }

    /**
     * The handlers write LiveData through the value setter, which LiveData allows only on the main
     * thread. A non-success result leaves the alert LiveData empty, so the resource fallbacks
     * apply later.
     */
    private fun fetchGCNAlerts() {
        (getCareUseCase.fetchAlertDialogData() as Single<DataResult<GetCareAlerts>>).iOSubscribeMainThreadObserve()
            .subscribe({ result ->
                when (result) {
                    is DataResult.Success -> {
                        gcnAlertsLiveData.value = result.data
                    }

                    else -> {
                        val errorMSg = "Failed to fetch gcn alerts"
                        kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, errorMSg)
                    }
                }
            }, { throwable ->
                kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, throwable.message)
            }).also {
                disposables.add(it)
            }
    }

    /**
     * Public entry for chat. When member services chat is switched off, the user gets the generic
     * error dialog instead of any chat screen.
     */
    fun navigateToChat(title: String, chatWithKPEntryTypes: ChatWithKPEntryTypes) {
        if (killSwitchAndEntitlementUseCase.isMemberServiceChatEnabled()) {
            navigateToChatWithKey(title, chatWithKPEntryTypes)
        } else {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
        }
    }

    /**
     * Posts the emergency-care navigation before recording the click, so navigation happens even
     * when no analytics name applies.
     */
    fun onRMTClick(title: String) {
        appFlow.recordFlow(
            "GetCare Funnel", "findurgentcare", "GetCare Funnel Medical Emergency Clicked"
        )
        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToEmergencyCare)
        // The section is resolved from the displayed title, not the section id. A title that
        // matches no listed section yields null, and no click event is recorded.
        val analyticString = when (GetCareSections.getFromTitle(title)) {
            GetCareSections.ONLINE_CARE -> {
                "online care:review emergency & urgent care information"

            }

            GetCareSections.CALL_FOR_CARE -> {
                "get care:call for care:review emergency & urgent care information"
            }

            GetCareSections.IN_PERSON_CARE -> {
                "get care:in person care:risk mitigation"
            }

            GetCareSections.APPOINTMENT_AND_ADVICE -> {
                "get care:appointments and advice:risk mitigation"
            }

            GetCareSections.FACILITIES -> {
                "get care:facilities:risk mitigation"
            }

            GetCareSections.AFTER_HOURS_CARE -> {
                "get care:after hours care:risk mitigation"
            }

            GetCareSections.URGENT_CARE -> {
                "get care:urgent care options:risk mitigation"
            }

            GetCareSections.CV_VAX -> {
                "get care:covid-19 vaccinations and testing:risk mitigation"
            }

            GetCareSections.GET_CARE_NOW -> {
                // The region code alone picks between the two page names here.
                if (kpSessionManager.user.region == "MRN") {
                    "gcn:on-demand-care-what-type-of-care:review-emergency-and-urgent-care-information"
                } else {
                    "gcn:on-demand-care-24-7-triage:review emergency & urgent care information"
                }
            }

            else -> {
                null
            }
        }

        analyticString?.let {
            analyticsManager.recordClickEvent(it)
        }
    }

    /**
     * Only card models with a non-null target react; other models and unlisted targets return
     * without analytics or navigation. Most branches record an AppFlow step, then an analytics
     * click, and then post or delegate the navigation.
     */
    fun onClick(dashboardUiModel: DashboardUiModel) {
        val cardItem = dashboardUiModel as? DashboardCardUiModel ?: return
        val target = cardItem.target ?: return
        val getCareTargets = GetCareTargets.getValueOf(target)
        when (getCareTargets) {
            GetCareTargets.MESSAGES -> {
                navigateToEmailDoctor(cardItem.title)
            }

            GetCareTargets.MEDICAL_RECORDS -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "mmr", "GetCare Funnel item Clicked"
                )
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToHealthPlan)
            }

            GetCareTargets.GET_CARE -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "virtualurgentcare", "GetCare Funnel item Clicked"
                )
                recordVirtualUrgentCareClick(cardItem.title)
                navigateToVirtualUrgentCare(cardItem.title, cardItem.linkUrl)
            }

            // Advice cards only record analytics. shouldHaveForwardNavigation also excludes this
            // target.
            GetCareTargets.GET_ADVICE -> {
                recordGetAdviceClick(cardItem.title)
            }

            GetCareTargets.TALK_WITH_DOCTOR -> {
                recordSectionClick(cardItem.title, "homescreen:Talk with a Doctor", false)
                appFlow.recordFlow(
                    "GetCare Funnel", "getadvice", "GetCare Funnel item Clicked"
                )
                navigationLiveData.value = SingleEvent(
                    GetCareNavigationEvent.NavigateTalkWithDoctor(dashboardUiModel)
                )
            }

            GetCareTargets.APPOINTMENT -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "appt", "GetCare Funnel item Clicked"
                )
                recordAppointmentClick(cardItem.subTitle, cardItem.title)
                navigateToEnterpriseBooking()
            }

            GetCareTargets.EVISIT -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "evisit", "GetCare Funnel item Clicked"
                )
                recordEVisitClick(cardItem.title)
                navigateToEVisitIfEnabled()
            }

            GetCareTargets.VIDEO_VISIT -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "appt", "GetCare Funnel item Clicked"
                )
                recordSectionClick(cardItem.title, "homescreen:Video Visit", false)
                navigateToEnterpriseBooking()
            }

            GetCareTargets.FIND_CARE_NOW -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "appt", "GetCare Funnel item Clicked"
                )
                recordSectionClick(cardItem.title, "get care:in person care:find care now", false)
                navigateToFindCareNow()
            }

            GetCareTargets.LOCATOR -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "locator", "GetCare Funnel item Clicked"
                )
                recordLocatorClick(cardItem.title)
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToLocations)
            }

            GetCareTargets.CHAT_WITH_DOCTOR -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "memberserviceschat", "GetCare Funnel item Clicked"
                )
                // With the active chat feature on, the server is first asked whether a chat is
                // already running. Otherwise the chat-with-doctor path is taken directly.
                if (activeChatUseCase.isActiveChatFeatureEnabled()) {
                    callActiveChat(cardItem.title)
                } else {
                    navigateToChatWithDoctor(cardItem.title)
                }
            }

            GetCareTargets.CLICKABLE_PHONE -> {
                recordSectionClick(cardItem.title, "homescreen:${cardItem.title}", false)
                appFlow.recordFlow("GetCare Funnel", "Dialer", "GetCare Funnel item Clicked")
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToDialer(dashboardUiModel))
            }

            GetCareTargets.VIDEO_VISIT_NOW -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "appt", "GetCare Funnel item Clicked"
                )
                navigateToVideoVisitNow()
            }

            GetCareTargets.IN_APP_WEB -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "Generic AEM web view", "GetCare Funnel item Clicked"
                )
                recordGenericWebClick(cardItem)
                // The URL comes from resolveItemUrl, which prefers the endpoint over linkUrl.
                navigateToWebView(cardItem.linkTitle, resolveItemUrl(cardItem))
            }

            GetCareTargets.EMBEDDED_WEB -> {
                recordSectionClick(cardItem.title, "homescreen:${cardItem.linkTitle}", false)
                appFlow.recordFlow(
                    "GetCare Funnel", "Embedded AEM web view", "GetCare Funnel item Clicked"
                )
                navigationLiveData.value =
                    SingleEvent(GetCareNavigationEvent.NavigateEmbeddedWebView(cardItem.linkTitle, cardItem.linkUrl))
            }

            GetCareTargets.COVID_RECORD -> {
                appFlow.recordFlow(
                    "GetCare Funnel", "mmr", "GetCare Funnel item Clicked"
                )
                // Only ActionCardUiModel carries immunization keys; other card types pass null.
                val immunizationKeys =
                    (cardItem as? DashboardCardUiModel.ActionCardUiModel)?.getCareAction?.immunizationKeys
                navigateToVaccineRecord(immunizationKeys)
            }

            GetCareTargets.REVIEW_COVID_CERTIFICATE_PROXY -> {
                // The endpoint text decides between the triage click name and the generic section
                // click name built from the link title.
                if (cardItem.endPoint.contains("healthplan.example/travel"))
                    recordTriageClick(cardItem.title)
                else
                    recordSectionClick(cardItem.title, "homescreen:${cardItem.linkTitle}", false)

                appFlow.recordFlow("GetCare Funnel", "virtualurgentcare", "GetCare Funnel item Clicked")
                // Uses the relationship id of the member's own proxy entry.
                val proxy = kpSessionManager.userSession.selfProxy.relationshipId
                // MyChart covid status is used only when it is available for that proxy and the
                // member is entitled. Otherwise the endpoint is expanded to a full web URL and
                // shown, through the proxy picker if other proxies are active.
                if (getCareUseCase.isMyChartAvailableForCovidStatus(proxy) && killSwitchAndEntitlementUseCase.isMyChartFeatureEntitled()) {
                    navigateToProxyChoice()
                } else {
                    navigateToProxyPicker(cardItem.linkTitle, getWebUrl(cardItem.endPoint))
                }
            }

            GetCareTargets.COVID19 -> {
                appFlow.recordFlow("GetCare Funnel", "GetCare Funnel", "GetCare Funnel item Clicked")
                recordTriageClick(cardItem.title)
                // Opens another section's sheet, found by target id in the list from init. No
                // event is posted if nothing matches.
                navigateToGetCareModel(cardItem.target ?: "")
            }

            GetCareTargets.ONLINE_CARE, GetCareTargets.APPOINTMENTS_AND_ADVICE -> {
                appFlow.recordFlow("GetCare Funnel", "GetCare Funnel", "GetCare Funnel item Clicked")
                navigateToGetCareModel(cardItem.target ?: "")
            }

            else -> {}
        }
    }

    /**
     * When isNotKpBlank accepts the endpoint, getWebUrl expands it into a full URL. Otherwise
     * linkUrl is used as it stands.
     */
    private fun resolveItemUrl(
        item: DashboardCardUiModel
    ) = if (item.endPoint.isNotKpBlank()) {
        getWebUrl(item.endPoint)
    } else {
        item.linkUrl
    }

    /**
     * Only records analytics; dialing is left to the caller. The section id is compared with the
     * proxy picker enum name to pick the page prefix for recordPhoneClick.
     */
    fun onPhoneNumberClicked(title: String, number: String) {
        appFlow.recordFlow("GetCare Funnel", "Dialer", "GetCare item Clicked")
        when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                recordPhoneClick(title, number, "gcn:on-demand-care-24-7-triage")
            }

            else -> {
                recordPhoneClick(title, number, "get care:call for care")
            }
        }
    }

    /**
     * The session, model and analytics manager arrive as parameters that shadow the fields of the
     * same names. The title selects a close event name, and unmatched titles record nothing. For
     * the smart assessment section the name is sent as a plain click; otherwise it goes through
     * recordClickToCall with its homescreen map.
     */
    private fun onCancelButtonClicked(
        kpSessionManager: SessionManager,
        currentModel: GetCareModel?,
        title: String,
        analyticsManager: AnalyticsManager2
    ) {
        var section: String? = null
        when (GetCareSections.getFromTitle(title)) {
            GetCareSections.ONLINE_CARE -> {
                section = "online care:close"
            }

            GetCareSections.CALL_FOR_CARE -> {
                section = "get care:call for care:close"
            }

            GetCareSections.IN_PERSON_CARE -> {
                section = "get care:in person care:close"
            }

            GetCareSections.APPOINTMENT_AND_ADVICE -> {
                section = "get care:appointments and advice:close"
            }

            GetCareSections.FACILITIES -> {
                section = "get care:facilities:close"
            }

            GetCareSections.AFTER_HOURS_CARE -> {
                section = "get care:after hours care:close"
            }

            GetCareSections.URGENT_CARE -> {
                section = "get care:urgent care options:close"
            }

            GetCareSections.CV_VAX -> {
                section = "get care:covid-19 vaccinations and testing:close"
            }

            GetCareSections.GET_CARE_NOW -> {
                section =
                    if (kpSessionManager.user.region == "MRN") {
                        "gcn:on-demand-care-what-type-of-care:close"
                    } else {
                        "gcn:on-demand-care-24-7-triage:close"
                    }
            }

            else -> {}
        }
        if (section != null) {
            when (currentModel?.sectionId) {
                ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                    analyticsManager.recordClickEvent(section)
                }

                else -> {
                    recordClickToCall(section, false)
                }
            }
        }
    }

    /**
     * True only when the account's home region resolves to a Region that differs from the resolved
     * current region. An unresolvable home region counts as not different. Example: a resolvable
     * home region paired with a user region lookup that returns null gives true.
     */
    private fun isHomeRegionDifferent(): Boolean {
        val homeRegion = Region.lookupByKpRegionCode(kpSessionManager.userAccount.homeRegion)
        val userRegion = Region.lookupByKpRegionCode(kpSessionManager.user.region)
        return (homeRegion != null && homeRegion != userRegion)
    }

    /**
     * Checks run in order: a region mismatch shows the unavailable dialog, a killed smart care
     * assessment shows the error dialog, and active proxies open the proxy picker. Only after all
     * of these does the web view open, with the URL from the use case.
     */
    private fun navigateToVirtualUrgentCare(title: String, webUrl: String) {
        if (isHomeRegionDifferent()) {
            // Server alert text fills each dialog field separately, and any missing field falls
            // back to its string resource. A partial alert therefore mixes server and resource
            // text.
            val alert = gcnAlertsLiveData.value
            val errorTitle = alert?.unavailableGCNAlert?.title?.let {
                TextResource.fromString(it)
            } ?: TextResource.fromStringId(R.string.unavailable_gcn_title)

            val errorMessage = alert?.unavailableGCNAlert?.description?.let {
                TextResource.fromString(it)
            } ?: TextResource.fromStringId(R.string.unavailable_gcn_message)

            val buttonText = alert?.unavailableGCNAlert?.primaryCTA?.let {
                TextResource.fromString(it)
            } ?: TextResource.fromStringId(R.string.close)

            navigationLiveData.value = SingleEvent(
                GetCareNavigationEvent.ShowUnavailableGCNDialog(
                    errorTitle,
                    errorMessage,
                    buttonText
                )
            )
        } else if (killSwitchAndEntitlementUseCase.isSmartCareAssessmentKilled()) {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
        } else if (hasActiveProxies()) {
            navigationLiveData.value = SingleEvent(
                GetCareNavigationEvent.NavigateToVUCProxyPicker(title)
            )
        } else {
            navigationLiveData.value = SingleEvent(
                GetCareNavigationEvent.NavigateToVirtualUrgentCareWebView(
                    title,
                    getCareUseCase.getVirtualUrgentCareWebViewUrl()
                )
            )
        }
    }

    /**
     * A null key from the use case sends the member to the chat-with-KP screen. With active
     * proxies, every destination except ChatRoute.Chat goes through the proxy chooser first.
     */
    fun navigateToChatWithKey(title: String, type: ChatWithKPEntryTypes) {
        val screenNav = getCareActionUseCase.getChatNavigationKey(type)
        if (screenNav != null) {
            if (hasActiveProxies() && screenNav !is NavigationDestination.ChatRoute.Chat) {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToChatProxy(title, type))
            } else {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToChatKey(screenNav))
            }
        } else {
            navigateToActiveChatScreen()
        }
    }

    /**
     * Without active proxies, the URL opens directly in the in-app web view instead of the picker.
     */
    @VisibleForTesting
    fun navigateToProxyPicker(title: String, webUrl: String) {
        if (hasActiveProxies()) {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToProxyPicker(title, webUrl))
        } else {
            navigateToWebView(title, webUrl)
        }
    }

    /**
     * Records AppFlow and the close analytics while currentModel still holds the section, then
     * asks the view to close the sheet.
     */
    fun onCancelClick(title: String) {
        appFlow.recordFlow(
            "GetCare Funnel", "GetCare Funnel",
            "AppFlow - GetCareBottomSheetFragment - onBack clicked"
        )
        onCancelButtonClicked(kpSessionManager, currentModel, title, analyticsManager)
        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.CloseBottomSheet)
    }

    /**
     * In the smart assessment section, the region decides between the get-care-now event and a
     * triage click with the lowercased title. Elsewhere a section click is named after the link
     * title.
     */
    private fun recordGenericWebClick(dashboardUiModel: DashboardCardUiModel) {
        when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                if (kpSessionManager.user.region == "MRN") {
                    recordGetCareNowClick()
                } else {
                    recordTriageClick(dashboardUiModel.title.lowercase())
                }
            }

            else -> {
                recordSectionClick(dashboardUiModel.title, "homescreen:${dashboardUiModel.linkTitle}", false)
            }
        }
    }

    /**
     * Smart assessment clicks go to the triage event. Others use the section click with a fixed
     * fallback category name.
     */
    private fun recordLocatorClick(title: String) {
        when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                recordTriageClick(title)
            }

            else -> {
                recordSectionClick(title, "homescreen:Find Care Locations", false)
            }
        }
    }

    /**
     * Same split as recordLocatorClick, with the e-visit fallback name.
     */
    private fun recordEVisitClick(title: String) {
        when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                recordTriageClick(title)
            }

            else -> {
                recordSectionClick(title, "homescreen:E-Visits", false)
            }
        }
    }

    /**
     * For the four listed sections, event names are built from the lowercased title. categoryName
     * and initialRegion are used only by the fallback to recordClickToCall. Example: in the
     * in-person section, the title Video Visit records get care:in person care:video visit.
     */
    private fun recordSectionClick(title: String, categoryName: String, initialRegion: Boolean) {
        val map = HashMap<String, String>()
        map["linkInfo_tap"] = "1"
        when (currentModel?.sectionId) {
            GetCareSections.ONLINE_CARE.id -> {
                map["linkInfo_name"] = "online care:${title.lowercase()}"
                analyticsManager.recordEvent("online care:${title.lowercase()}", map)
            }

            GetCareSections.SMART_ASSESSMENT.id -> {
                map["funnel_step"] = "vuc:triage page load"
                map["gcn-event577"] = "1"
                map["funnel_name"] = "virtual urgent care"
                map["funnel_step"] = "vuc:care options:non-ondemand"
                map["linkInfo_name"] = "gcn:on-demand-care-24-7-triage:${title.lowercase()}"
                analyticsManager.recordEvent(
                    "gcn:on-demand-care-24-7-triage:${title.lowercase()}", map
                )
            }

            GetCareSections.IN_PERSON_CARE.id -> {
                map["linkInfo_name"] = "get care:in person care:${title.lowercase()}"
                analyticsManager.recordEvent(
                    "get care:in person care:${title.lowercase()}",
                    map
                )
            }

            GetCareSections.CALL_FOR_CARE.id -> {
                map["linkInfo_name"] = "get care:call for care:${title.lowercase()}"
                analyticsManager.recordEvent(
                    "get care:call for care:${title.lowercase()}",
                    map
                )
            }

            else -> {
                recordClickToCall(categoryName, initialRegion)
            }
        }
    }

    /**
     * Sends the category name both as the event name and as linkInfo_name, with fixed homescreen
     * navigation keys. The user's region is added only when initialRegion is true, as
     * navigateToChatWithDoctor passes when chat is open.
     */
    private fun recordClickToCall(categoryName: String, initialRegion: Boolean) {
        val call = HashMap<String, String>()
        call["linkInfo_name"] = categoryName
        call["linkInfo_category"] = "homescreen"
        call["linkInfo_navigation"] = "Get Care Menu"
        call["linkInfo_tap"] = "1"
        call["linkEvent_clickToCall"] = "1"
        if (initialRegion) {
            val region: String = kpSessionManager.user.region
            call["user_segment_region"] = region
        }
        analyticsManager.recordEvent(categoryName, call)
    }

    /**
     * LinkedHashMap keeps the keys in insertion order. Example: the option Chat Now gives
     * gcn:on-demand-care-24-7-triage:chat now.
     */
    private fun recordTriageClick(option: String) {
        val click = LinkedHashMap<String, String>()
        click["linkInfo_name"] = "gcn:on-demand-care-24-7-triage:${option.lowercase()}"
        click["linkInfo_tap"] = "1"
        click["funnel_name"] = "virtual urgent care"
        click["funnel_step"] = "vuc:care options:non-ondemand"
        analyticsManager.recordEvent(
            "gcn:on-demand-care-24-7-triage:${option.lowercase()}", click
        )
    }

    /**
     * The region code decides the event. One branch records a fixed travel event and ignores
     * option; the other records a triage click named from the lowercased option, with the
     * page-load funnel step.
     */
    private fun recordVirtualUrgentCareClick(option: String) {
        val click = LinkedHashMap<String, String>()
        click["linkInfo_tap"] = "1"
        click["funnel_name"] = "virtual urgent care"
        if (kpSessionManager.user.region == "MRN") {
            click["linkInfo_name"] =
                "gcn:on-demand-care-what-type-of-care:traveling-outside-northern-california"
            click["funnel_step"] = "vuc:ncal:travel-outside-ncal"
            click["event_vuc:ncal:travel-outside-ncal"] = "1"
            analyticsManager.recordEvent(
                "gcn:on-demand-care-what-type-of-care:traveling-outside-northern-california", click
            )
        } else {
            click["linkInfo_name"] = "gcn:on-demand-care-24-7-triage:${option.lowercase()}"
            click["funnel_step"] = "vuc:triage page load"
            click["gcn-event577"] = "1"
            analyticsManager.recordEvent(
                "gcn:on-demand-care-24-7-triage:${option.lowercase()}", click
            )
        }
    }

    /**
     * A fixed event with no inputs, used for generic web cards in the smart assessment section
     * when the region code matches.
     */
    private fun recordGetCareNowClick() {
        val click = LinkedHashMap<String, String>()
        click["linkInfo_name"] = "gcn:on-demand-care-what-type-of-care:get-care-now"
        click["linkInfo_tap"] = "1"
        click["event_vuc:ncal:get-care-now"] = "1"
        click["funnel_name"] = "virtual urgent care"
        click["funnel_step"] = "vuc:ncal:get-care-now"
        analyticsManager.recordEvent("gcn:on-demand-care-what-type-of-care:get-care-now", click)
    }

    /**
     * Recorded as a screen view rather than a click. Only the branch for other regions reports
     * estimated_time, computed by getEstimatedWaitText.
     */
    private fun recordTriageScreenView(waitTime: WaitTime?) {
        val click = LinkedHashMap<String, String>()
        if (kpSessionManager.user.region == "MRN") {
            click["page_category_primaryCategory"] = "get care"
            click["event_vuc:ncal:type of care"] = "1"
            click["funnel_name"] = "virtual urgent care"
            click["funnel_step"] = "vuc:ncal:type of care"
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gcn:on-demand-care-what-type-of-care", click
            )
        } else {
            click["page_category_primaryCategory"] = "gcn"
            click["gcn-event576"] = "1"
            click["funnel_name"] = "virtual urgent care"
            click["funnel_step"] = "vuc:triage page load"
            click["estimated_time"] = getEstimatedWaitText(waitTime)
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gcn:on-demand-care-24-7-triage", click
            )
        }
    }

    /**
     * option is the card subtitle and categoryName its title. Outside smart assessment, an exact
     * match on the subtitle records the schedule-a-call event. Any other subtitle, including null,
     * records a section click with the lowercased title.
     */
    private fun recordAppointmentClick(option: String?, categoryName: String) {
        when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                recordTriageClick(categoryName)
            }

            else -> {
                val click = HashMap<String, String>()
                if ("Schedule a Call with a Doctor" == option) {

                    click["linkInfo_name"] = "homescreen" + ":" + "Schedule a Call"
                    click["linkInfo_tap"] = "1"
                    analyticsManager.recordEvent("homescreen:Make an Appointment", click)
                } else {
                    recordSectionClick(
                        categoryName.lowercase(), "homescreen:Schedule a Call", false
                    )
                }
            }
        }
    }

    /**
     * The name joins section, option and number with colons and does no lowercasing. Example: the
     * section get care:call for care, the option Nurse line and the number 123 give get care:call
     * for care:Nurse line:123.
     */
    private fun recordPhoneClick(
        option: String, phoneNumber: String, sectionId: String
    ) {
        val categoryName = sectionId + ":" + option + ":" + phoneNumber
        val click = LinkedHashMap<String, String>()
        click["linkInfo_name"] = categoryName
        click["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(categoryName, click)
    }

    /**
     * Smart assessment uses the triage event; other sections use the section click with the advice
     * fallback name.
     */
    private fun recordGetAdviceClick(option: String) {
        when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                recordTriageClick(option)
            }

            else -> {
                recordSectionClick(option, "homescreen:Get Advice", false)
            }
        }
    }

    /**
     * Turns a partial endpoint path into a full URL through the environment configuration of the
     * build.
     */
    private fun getWebUrl(current: String): String {
        return buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(current)
    }

    /**
     * Maps a wait time in minutes to an analytics string. -2 or lower gives an empty string, -1
     * gives the unavailable reason, 0 to 119 gives seconds, 120 and up gives not set, and a null
     * WaitTime gives an empty string. Example: 15 minutes gives 900.
     */
    private fun getEstimatedWaitText(waitTime: WaitTime?): String {
        return waitTime?.let { waitTimeModel: WaitTime ->
            val waitTimeText: String = if (waitTimeModel.waitTime <= -2) {
                ""
            } else if (waitTimeModel.waitTime == -1) {
                getUnavailableReason(waitTimeModel)
            } else if (waitTimeModel.waitTime < 120) {
                TimeUnit.MINUTES.toSeconds(waitTimeModel.waitTime.toLong()).toString()
            } else {
                "not set"
            }
            waitTimeText
        } ?: ""
    }

    /**
     * Posts nothing when no model matches.
     */
    private fun navigateToGetCareModel(sectionId: String) {
        findModelBySection(sectionId)?.let {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.LaunchGetCareBottomSheet(it))
        }
    }

    /**
     * Target ids are mapped to enum names and compared with section ids ignoring case. Ids outside
     * the three mapped targets become an empty string, which can match only a model whose
     * sectionId is empty.
     */
    private fun findModelBySection(sectionId: String): GetCareModel? {
        return modelList?.find { it.sectionId.equals(mapTargetIdToSectionName(sectionId), true) }
    }

    private fun mapTargetIdToSectionName(sectionId: String) = when (sectionId) {
        GetCareTargets.COVID19.id -> GetCareTargets.COVID19.name
        GetCareTargets.ONLINE_CARE.id -> GetCareTargets.ONLINE_CARE.name
        GetCareTargets.APPOINTMENTS_AND_ADVICE.id -> GetCareTargets.APPOINTMENTS_AND_ADVICE.name
        else -> ""
    }

    /**
     * Example: the reason NO_PROVIDERS gives unavailable|no providers. A null reason gives
     * unavailable| with nothing after the bar.
     */
    private fun getUnavailableReason(waitTime: WaitTime): String {
        return "unavailable|" + (waitTime.reason?.lowercase()?.replace("_", " ") ?: "")
    }

    /**
     * On success, rebuilds the cards, keeping any advice content already in the state, and then
     * records the modal analytics with the wait time. On error the analytics are still recorded,
     * without a wait time, so the sheet view is counted either way.
     */
    private fun fetchWaitTime(
        model: GetCareModel
    ) {
        (getCareUseCase.getWaitTime() as Single<WaitTime>).iOSubscribeMainThreadObserve().subscribe(
            { waitTime: WaitTime ->
                val currentData = dashboardUiLiveData.value
                loadActionItems(model, waitTime, currentData?.getAdviceResponse)
                recordAnalyticsTrackStateForModals(model, waitTime)
            }, { throwable: Throwable ->
                recordAnalyticsTrackStateForModals(model)
                kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, throwable.message)
            }).also { disposable -> disposables.add(disposable) }
    }

    /**
     * Checks run in order: the feature must be enabled, then entitled (a failure here opens app
     * settings), then the medical records kill switch must pass. Only when all pass is the vaccine
     * record opened with the keys.
     */
    private fun navigateToVaccineRecord(immunizationKeys: List<String>?) {
        when {
            !killSwitchAndEntitlementUseCase.isVaccineRecordEnabled() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
            }

            !killSwitchAndEntitlementUseCase.isVaccineRecordEntitled() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.OpenAppSettings)
            }

            !killSwitchAndEntitlementUseCase.checkKillSwitchForMedicalRecords() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
            }

            else -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigationCovidVaccine(immunizationKeys))
            }
        }
    }

    /**
     * False for advice and phone cards and for cards flagged as other titles. A card with a null
     * target passes the first two checks.
     */
    fun shouldHaveForwardNavigation(bottomsheetItem: DashboardCardUiModel) =
        bottomsheetItem.target != GetCareTargets.GET_ADVICE.id &&
                bottomsheetItem.target != GetCareTargets.CLICKABLE_PHONE.id &&
                !bottomsheetItem.isOtherTitle

    private fun navigateToActiveChatScreen() {
        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToChatWithKP)
    }

    /**
     * The configuration result is discarded; success only lets the screen open. messagesUseCase
     * picks MyChart or the message center. Failure dismisses the loading dialog that
     * navigateToEmailDoctor showed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun fetchConfiguration() {
        getEpicConfigUseCase
            .getEpicConfiguration()
            .iOSubscribeMainThreadObserve()
            .subscribe({ _ ->
                appFlow.recordFlow("GetCare Funnel", "messages", "GetCare Funnel item Clicked")
                if (messagesUseCase.isMyChartEnabled()) {
                    navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToMyChart)
                } else {
                    navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToMessageCenter)
                }
            }, { throwable ->
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.DismissDialog)
                kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, throwable.message)
            }).also { disposables.add(it) }
    }

    /**
     * Shows loading before the request. On success, the refresh, dismiss and chat events are set
     * in that order, and each setValue reaches active observers before the next. Error results and
     * thrown errors both go to handleActiveChatFailure; other result types post nothing further.
     */
    private fun callActiveChat(title: String) {
        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowLoading)
        (activeChatUseCase.activeChat as Single<DataResult<*>>)
            .iOSubscribeMainThreadObserve()
            .subscribe({ result ->
                when (result) {
                    is DataResult.Success -> {
                        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.RefreshCareOptions)
                        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.DismissDialog)
                        navigateToActiveChatScreen()
                    }

                    is DataResult.Error -> {
                        handleActiveChatFailure(title)
                    }

                    else -> {}
                }
            }, { _ ->
                handleActiveChatFailure(title)
            }).also {
                disposables.add(it)
            }
    }

    /**
     * Dismisses loading first. It then opens the running local chat if there is one, or otherwise
     * takes the chat-with-doctor path, which does its own enablement check.
     */
    private fun handleActiveChatFailure(title: String) {
        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.DismissDialog)
        kaiserDeviceLog.e(GET_CARE_VIEW_MODEL, "Active Chat fetching failed")
        if (activeChatUseCase.isChatLocalSessionActive()) {
            navigateToActiveChatScreen()
        } else {
            navigateToChatWithDoctor(title)
        }
    }

    /**
     * Both flags passed to NavigateInAppWebView are fixed here for every caller.
     */
    private fun navigateToWebView(title: String, webUrl: String) {
        navigationLiveData.value = SingleEvent(
            GetCareNavigationEvent.NavigateInAppWebView(title, webUrl, true, false)
        )
    }

    /**
     * The section click is recorded before any checks, so it counts even when an error or settings
     * event follows. The loading event pairs with the dismiss posted if fetchConfiguration fails.
     */
    private fun navigateToEmailDoctor(title: String) {
        recordSectionClick(title, "homescreen:Email your Doctor's Office", false)
        when {
            !killSwitchAndEntitlementUseCase.checkKillSwitchForMessages() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
            }

            killSwitchAndEntitlementUseCase.checkIsEntitlementForSelfRequestFailed() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.OpenAppSettings)
            }

            else -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowLoading)
                fetchConfiguration()
            }
        }
    }

    private fun navigateToVideoVisitNow() {
        // The enabled flag alone decides between care options and the error dialog.
        if (killSwitchAndEntitlementUseCase.isVideoVisitNowEnabled()) {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToCareOptions)
        } else {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
        }
    }

    /**
     * Order matters. Entitled and enabled opens find doctor; entitled but disabled shows the
     * error. A member who is not entitled falls to the MyChart global check for the Mid-Atlantic
     * region code, which shows the offline dialog. Everyone else goes to the appointments checks.
     */
    private fun navigateToEnterpriseBooking() {
        when {
            killSwitchAndEntitlementUseCase.isEnterpriseBookingEntitled() && killSwitchAndEntitlementUseCase.isEnterpriseBookingEnabled() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToFindDoctor)
            }

            killSwitchAndEntitlementUseCase.isEnterpriseBookingEntitled() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
            }

            killSwitchAndEntitlementUseCase.isEntitledForKPMyChartGlobal() && getCareUseCase.isMyChartEnabled() && kpSessionManager.user.region == Region.MID_ATLANTIC.kpRegionCode -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowOfflineDialog)
            }

            else -> {
                navigateToAppointments()
            }
        }
    }

    /**
     * The infix or does not short-circuit, so both kill switch checks always run, and either
     * failing shows the error. Settings and home-screen events follow for entitlement failures,
     * and the region code picks the final destination.
     */
    private fun navigateToAppointments() {
        when {
            !killSwitchAndEntitlementUseCase.checkKillSwitchForFeature("APPCTR") or !killSwitchAndEntitlementUseCase.checkKillSwitchForFeature(
                "APP_SAPP"
            ) -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
            }

            killSwitchAndEntitlementUseCase.checkIsEntitlementForSelfRequestFailed() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.OpenAppSettings)
            }

            killSwitchAndEntitlementUseCase.isAppointmentDeniedEntitlement() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.LaunchHomeScreen)
            }

            else -> {
                if (kpSessionManager.user.region == "MRN") {
                    navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToFindClinic)
                } else {
                    navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToNurseAdvice)
                }
            }
        }
    }

    private fun navigateToFindCareNow() {
        if (killSwitchAndEntitlementUseCase.isFindCareNowKillSwitchEnabled()) {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToImmediateCare)
        } else {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
        }
    }

    /**
     * Analytics and the entry type are chosen before the enablement check, so the click is
     * recorded even when the error dialog is shown.
     */
    private fun navigateToChatWithDoctor(title: String) {
        val entryType = when (currentModel?.sectionId) {
            ProxyPickerNavigationType.SMART_CARE_ASSESSMENT.name -> {
                recordTriageChatAnalytics(title)
                ChatWithKPEntryTypes.GetCareNow
            }

            else -> {
                recordSectionClick(title, "homescreen:Chat with a Doctor", true)
                ChatWithKPEntryTypes.OnlineCare
            }
        }
        if (!killSwitchAndEntitlementUseCase.isChatWithDoctorEnabled()) {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
            return
        }
        // Whether doctor chat is currently available decides which click-to-call event is
        // recorded. Only the available case includes the region.
        if (ChatAvailability.isChatWithDrAvailable()) {
            recordClickToCall("Get Care Menu:Chat with a Doctor", true)
        } else {
            recordClickToCall("Get Care Menu:chat with a doctor closed", false)
        }
        navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateChatWithDoctor(title, entryType))
    }

    /**
     * The event name is fixed, while linkInfo_name carries the lowercased title and the map
     * carries the user's region.
     */
    private fun recordTriageChatAnalytics(title: String) {
        val click = LinkedHashMap<String, String>()
        click["linkInfo_name"] = "gcn:on-demand-care-24-7-triage" + ":${title.lowercase()}"
        click["linkInfo_tap"] = "1"
        click["event_chat_select"] = "1"
        click["funnel_name"] = "virtual urgent care"
        click["funnel_step"] = "vuc:care options:non-ondemand"
        click["user_segment_region"] = kpSessionManager.user.region
        analyticsManager.recordEvent("gcn:on-demand-care-24-7-triage:chat with healthplan", click)
    }

    /**
     * A null or empty list counts as no proxies. The list excludes the member's own entry.
     */
    private fun hasActiveProxies(): Boolean {
        val activeProxies = kpSessionManager.userSession.activeProxyListWithoutSelf
        return activeProxies.isNullOrEmpty().not()
    }

    private fun navigateToEVisitIfEnabled() {
        // When the kill switch check fails, the error dialog is shown and no e-visit routing
        // happens.
        if (killSwitchAndEntitlementUseCase.isGetCareEvisitKillSwitchEnabled()) {
            navigateToEVisitFlow()
        } else {
            navigationLiveData.value = SingleEvent(GetCareNavigationEvent.ShowErrorDialog)
        }
    }

    /**
     * The first case applies only in the CV_VAX section: members without the MyChart covid
     * appointment entitlement go to medical advice. After that, MyChart e-visit entitlement splits
     * on active proxies, and any other member goes to medical advice.
     */
    private fun navigateToEVisitFlow() {
        when {
            !killSwitchAndEntitlementUseCase.isEntitledForMyChartCovidAppointment() && currentModel?.sectionId == GetCareSections.CV_VAX.id -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToMedicalAdvice)
            }

            killSwitchAndEntitlementUseCase.isMyChartEVisitEntitled() && hasActiveProxies() -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.LaunchVirtualCareOptions)
            }

            killSwitchAndEntitlementUseCase.isMyChartEVisitEntitled() && !hasActiveProxies() -> {
                val proxy = kpSessionManager.userSession.selfProxy
                navigationLiveData.value = SingleEvent(
                    GetCareNavigationEvent.NavigateToMyChartEVisit(proxy)
                )
            }

            else -> {
                navigationLiveData.value = SingleEvent(GetCareNavigationEvent.NavigateToMedicalAdvice)
            }
        }
    }

    // Proxy choice when the member has active proxies, otherwise straight to the member's own record
    private fun navigateToProxyChoice() {
        navigationLiveData.value = if (hasActiveProxies()) {
            SingleEvent(GetCareNavigationEvent.NavigateToCovidTesting)
        } else {
            val proxy = kpSessionManager.userSession.selfProxy
            SingleEvent(GetCareNavigationEvent.NavigateToMyChartCovidStatus(proxy))
        }
    }

    companion object {
        /**
         * Log tag passed to every kaiserDeviceLog call in this view model.
         */
        internal const val GET_CARE_VIEW_MODEL = "App:GetCareViewModel"
    }
}

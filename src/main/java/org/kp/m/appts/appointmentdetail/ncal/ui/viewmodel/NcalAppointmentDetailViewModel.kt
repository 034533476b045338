/*
 * Backs the appointment detail screen for one appointment: it loads the detail state through the
 * domain repository, enriches it with entitlement flags, and publishes it in detailsViewState
 * while one-off navigation requests go out through viewEvents. getAppointmentDetails must run
 * first, because it stores the query info that check-in, refresh, survey, notification and proxy
 * lookups all read later. Every result, whether from the first fetch, a data-change emission or a
 * refresh, passes through handleAppointmentResult, which toggles the completed-task list, sets
 * flags, replaces the state and records screen-load analytics. Click handlers record analytics and
 * then emit an AppointmentDetailAction for the view to act on.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appts.AppointmentsDataObservable
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.model.ShowOrHideCompletedTasksLink
import org.kp.m.appts.appointmentdetail.base.viewmodel.AppointmentDetailBaseViewModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItem
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemStatus
import org.kp.m.appts.appointmentdetail.ncal.domain.NCalAppointmentDomainRepository
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailAction
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AddToCalendarModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentCheckInModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalStaticMapDownloadModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.SeparatorModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.staticmap.StaticMapDownloadStatus
import org.kp.m.appts.staticmap.StaticMapInfo
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Has a private constructor, so instances are built only through create in the companion; it also
 * implements the view callbacks for video visit instruction links.
 */
class NcalAppointmentDetailViewModel private constructor(
    private val ncalAppointmentDetailsUseCase: NCalAppointmentDomainRepository,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementRepository: AppointmentEntitlements,
    private val appointmentsDataChangeListener: AppointmentsDataObservable,
    private val qualtricsProvider: QualtricsManager,
    private val appointmentAEMUseCase: AppointmentsRepository,
    private val kaiserDeviceLog: KaiserDeviceLog
) : AppointmentDetailBaseViewModel(), NCalAppointmentDetailView {

    /**
     * Lateinit, assigned only in getAppointmentDetails; any method that reads it before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo
    /**
     * Lateinit, assigned only in rescheduleAppointment, so that call must come before
     * handleNavigationForReschedulingAppointments.
     */
    private lateinit var ncalRescheduleWebviewUrlModel: NcalRescheduleWebviewUrlModel

    /**
     * Public JVM field and also the object returned by getDetailsViewState, so both routes observe
     * the same state; most updates copy the current value, and copies leave it null while it is
     * null.
     */
    @JvmField val detailsViewState: MutableLiveData<DetailsViewState> = MutableLiveData()

    /**
     * Carries one-off actions (navigation, dialogs, results) wrapped in SingleEvent, kept apart
     * from the persistent screen state.
     */
    private val viewEvents = MutableLiveData<SingleEvent<AppointmentDetailAction>>()
    val viewEventsLiveData: LiveData<SingleEvent<AppointmentDetailAction>> = viewEvents

    /**
     * Cache of completed questionnaire items kept for this view model's lifetime, so
     * toggleCompletedTasks can add them back after they were removed from the list; nothing shown
     * here clears it.
     */
    private val completedQuestionnaireItems = ArrayList<AppointmentDetailItem>()

    companion object {
        fun create(
            ncalAppointmentDetailsUseCase: NCalAppointmentDomainRepository,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            killSwitchAndEntitlementRepository: AppointmentEntitlements,
            appointmentsDataChangeListener: AppointmentsDataObservable,
            qualtricsProvider: QualtricsManager,
            appointmentAEMUseCase: AppointmentsRepository,
            kaiserDeviceLog: KaiserDeviceLog,
        ) = NcalAppointmentDetailViewModel(
            ncalAppointmentDetailsUseCase,
            analyticsManager,
            kpSessionManager,
            killSwitchAndEntitlementRepository,
            appointmentsDataChangeListener,
            qualtricsProvider,
            appointmentAEMUseCase,
            kaiserDeviceLog
        )
    }

    /**
     * Records a screen view under the appointments category without the manager appending its
     * category name.
     */
    fun recordScreenView(screenName: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("yml:appointments", screenName)
    }

    /**
     * Records a map error event with a fixed page category and error code string.
     */
    fun recordMapLoadFailureEvent() {
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = "yml:appointments:detail"
        map["user_system_error_code"] = "appointments|no error code|some maps failed to load"
        analyticsManager.recordEvent("yml:appointments:detail:map", map)
    }

    private fun recordQuestionnaireClick() {
        analyticsManager.recordClickEvent("itinerary pre-visit tasks:appointment details:questionnaires")
    }

    /**
     * Chooses the click event by appointment type: ZOOM_ONE_ON_ONE records oneOnOneEvent,
     * ZOOM_GROUP and ZOOM_HEALTH_CLASS record groupEvent, and any other type, including null,
     * records the generic join-video event.
     */
    fun recordVideoVisitJoinClick(
        uiModel: NCalAppointmentDetailsUiModel,
        oneOnOneEvent: String,
        groupEvent: String
    ) {
        when (uiModel.appointmentType) {
            AppointmentType.ZOOM_ONE_ON_ONE -> analyticsManager.recordClickEvent(oneOnOneEvent)
            AppointmentType.ZOOM_GROUP, AppointmentType.ZOOM_HEALTH_CLASS -> analyticsManager.recordClickEvent(
                groupEvent
            )
            else -> analyticsManager.recordClickEvent("yml:appointments:detail:joinvideolinkclick")
        }
    }

    /**
     * Re-fetches details with the stored query info each time the shared appointments data
     * observable emits; errors are only logged, and the subscription is added to the base class's
     * disposables.
     */
    fun subscribeAppointmentDetailChanges() {
        disposables.add(
            appointmentsDataChangeListener.listenAppointmentsDataChange().iOSubscribeMainThreadObserve()
                .subscribe({
                    fetchAppointmentDetails(appointmentDetailsQueryInfoModel)
                }, {
                    kaiserDeviceLog.e("Appointments:NCalAppointmentDetailViewModel", "error on appointment detail change $it")
                })
        )
    }

    /**
     * Records the cancel click and screen, then emits a Retry action for the view to handle.
     */
    fun cancelAppointment() {
        recordAdobeClickEventAnalytics("appointments:detail:cancelappointment")
        recordScreenView("yml:appointments:cancelappointmentscreen")
        viewEvents.value = SingleEvent(AppointmentDetailAction.Retry)
    }

    /**
     * Does nothing unless both identifiers and relationId are non-null; otherwise it sets the
     * cancel loading flag, then clears it on every outcome. A DataResult.Error or a stream error
     * emits Back, and any other result emits Cancel.
     */
    fun cancelNcalAppointmentWithIdentifier(ncalIdentifiers: Array<String>?, relationId: String?) {
        ncalIdentifiers?.let {
            relationId?.let {
                detailsViewState.value = detailsViewState.value?.copy(isLoadingForCancel = true)
                disposables.add(
                    ncalAppointmentDetailsUseCase.cancelAppointment(relationId, ncalIdentifiers)
                        .iOSubscribeMainThreadObserve()
                        .subscribe({
                            detailsViewState.value = detailsViewState.value?.copy(isLoadingForCancel = false)
                            if (it is DataResult.Error) {
                                viewEvents.value = SingleEvent(AppointmentDetailAction.Back)
                            } else {
                                viewEvents.value = SingleEvent(AppointmentDetailAction.Cancel)
                            }
                        }, {
                            detailsViewState.value = detailsViewState.value?.copy(isLoadingForCancel = false)
                            viewEvents.value = SingleEvent(AppointmentDetailAction.Back)
                            kaiserDeviceLog.e("Appointments:NCalAppointmentDetailViewModel", "Couldn't call cancelNCALAppointmentAPI")
                        })
                )
            }
        }
    }

    /**
     * Entry point for the screen. It starts listening for data changes, starts the content fetch,
     * stores the query info, sets isLoading, and then fetches. The stored field is assigned before
     * fetchAppointmentDetails runs, and later methods depend on it.
     */
    fun getAppointmentDetails(appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo) {
        subscribeAppointmentDetailChanges()
        fetchAemContent()
        this.appointmentDetailsQueryInfoModel = appointmentDetailsQueryInfoModel
        kaiserDeviceLog.d(
            "Appointments:NCalAppointmentDetailViewModel",
            "appointmentDetailsQueryInfoModel $appointmentDetailsQueryInfoModel"
        )
        kaiserDeviceLog.d("Appointments:NCalAppointmentDetailViewModel", "Intent Info $appointmentDetailsQueryInfoModel")
        // On the first call there is no state yet, so a new DetailsViewState with isLoading true
        // is created; later copy() calls then have a base to copy from.
        detailsViewState.value = detailsViewState.value?.run { copy(isLoading = true) } ?: DetailsViewState(isLoading = true)
        fetchAppointmentDetails(appointmentDetailsQueryInfoModel)
    }

    fun getDetailsViewState(): LiveData<DetailsViewState> =
        detailsViewState

    /**
     * Picks the health-class booking web view or the general booking web view from the stored
     * reschedule model's flag.
     */
    fun handleNavigationForReschedulingAppointments() {
        if (ncalRescheduleWebviewUrlModel.isThisAHealthClassAppt) {
            viewEvents.value =
                SingleEvent(AppointmentDetailAction.NavigateToBookHealthClassNcalWebview(ncalRescheduleWebviewUrlModel))
        } else {
            viewEvents.value =
                SingleEvent(AppointmentDetailAction.NavigateToBookAppointmentNcalWebview(ncalRescheduleWebviewUrlModel))
        }
    }

    /**
     * Emits navigation only when the provider home page URL is non-null; otherwise the click is
     * ignored.
     */
    fun handleViewMyHomePageClick(ncalUiModel: NCalAppointmentDetailsUiModel) {
        ncalUiModel.providerHomePageUrl?.let {
            viewEvents.value = SingleEvent(AppointmentDetailAction.NavigateToProviderHomePage(it))
        }
    }

    /**
     * Builds survey parameters from the session, the stored query info and the current UI model;
     * nullable values pass through toString, so a missing value is sent as the text "null".
     */
    fun launchQualtricsSurvey() {
        val curViewState = detailsViewState.value
        val ncalUiModel = curViewState?.ncalAppointmentDetailsUiModel
        val language = getAppLanguageOrDefault().uppercase(Locale.getDefault())
        val guID = kpSessionManager.guId.toString()
        val relId = appointmentDetailsQueryInfoModel.relationId.toString()

        // Compares the session GUID with the relation id. For example, GUID "A" and relation "A"
        // give SELF, GUID "A" and relation "B" give PROXY, and a GUID with an empty relation gives
        // SELF.
        val relType = when {
            guID == relId -> "SELF"
            guID != relId && relId.isNotEmpty() -> "PROXY"
            else -> "SELF"
        }

        // The REL_ID key carries the SELF or PROXY type, not the relation id itself.
        val params = listOf(
            "REQUEST_EVENT" to "Appointment Details",
            "GUID" to guID,
            "REL_ID" to relType,
            "REGION" to kpSessionManager.user?.region.toString(),
            "VISIT_TYPE" to (ncalUiModel?.appointmentType.toString()),
            "APPT_DATE" to (ncalUiModel?.appointmentDateModel?.date.toString()),
            "DEPARTMENT" to (ncalUiModel?.appointmentAddressModel?.departmentName.toString()),
            "LANGUAGE" to language
        )

        // The survey action is emitted only when the callback reports the intercept as live;
        // otherwise nothing reaches the view.
        qualtricsProvider.initQualtricsWithInterceptType(
            InterceptType.SURVEY_ID,
            params
        ) { isLive, surveyUrl ->
            if (isLive)
                viewEvents.value = SingleEvent(AppointmentDetailAction.QualtricsEvent(surveyUrl))
        }
    }

    /**
     * Subscribes without handlers, so its result goes only to the repository, and any error it
     * emits is not handled here.
     */
    fun fetchAemContent() {
        disposables.add(
            appointmentAEMUseCase.fetchAEMContentForAppointmentCenter().iOSubscribeMainThreadObserve()
                .subscribe()
        )
    }

    /**
     * Users with at least one active proxy other than themselves go to the per-user notification
     * screen; all others go straight to notification preferences.
     */
    fun navigateToAppointmentNotifications() {
        val allProxies = kpSessionManager.userSession.getActiveProxyListWithoutSelf()
        if (allProxies.isNotEmpty()) {
            viewEvents.value = SingleEvent(
                AppointmentDetailAction.NavigateToManageUserAppointmentNotification(
                    appointmentDetailsQueryInfoModel
                )
            )
        } else {
            viewEvents.value = SingleEvent(
                AppointmentDetailAction.NavigateToAppointmentNotificationPreferences(
                    appointmentDetailsQueryInfoModel
                )
            )
        }
    }

    /**
     * Success results are passed to handleAppointmentResult; a stream error clears isLoading,
     * logs, and emits Dismiss so the screen closes.
     */
    private fun fetchAppointmentDetails(
        queryInfoModel: AppointmentDetailsQueryInfo
    ) {
        disposables.add(
            ncalAppointmentDetailsUseCase.getAppointmentDetails(queryInfoModel)
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    handleAppointmentResult(it)
                }, {
                    kaiserDeviceLog.e("Appointments:NCalAppointmentDetailViewModel", "Couldn't fetch ncalAppointmentDetail $it")
                    detailsViewState.value = detailsViewState.value?.run { copy(isLoading = false) }
                    viewEvents.value = SingleEvent(AppointmentDetailAction.Dismiss)
                })
        )
    }

    fun onAddToCalenderClicked(addToCalendarModel: AddToCalendarModel) {
        recordAdobeClickEventAnalytics("yml:appointments:detail:addtocalendar")
        viewEvents.value =
            SingleEvent(AppointmentDetailAction.LaunchCalendar(addToCalendarModel))
    }

    /**
     * The address click is recorded even when there is no model; directions launch only for a
     * non-empty address, with newlines turned into spaces so it is passed as one line.
     */
    fun onAddressClicked(uiModel: NCalAppointmentDetailsUiModel?) {
        recordAdobeClickEventAnalytics("yml:appointments:detail:address")
        uiModel?.appointmentAddressModel?.let { model ->
            if (model.spannableAddress.isNotEmpty()) {
                recordScreenView("yml:appointments:directionspopup")
                viewEvents.value =
                    SingleEvent(
                        AppointmentDetailAction.LaunchDirection(
                            model.spannableAddress.replace("\n", " ")
                        )
                    )
            }
        }
    }

    /**
     * The click event depends on the check-in status code, and the web view starts only when the
     * model carries a check-in model.
     */
    fun onCheckInClicked(uiModel: NCalAppointmentDetailsUiModel?) {
        uiModel?.let {
            if (it.checkInStatusCode == 5) {
                recordAdobeClickEventAnalytics("yml:appointments:detail:confirmation")
            } else {
                recordAdobeClickEventAnalytics("yml:appointments:detail:checkin")
            }
            it.appointmentCheckInModel?.let { appointmentCheckInModel ->
                startCheckInWebview(appointmentCheckInModel)
            }
        }
    }

    /**
     * Unlike onCheckInClicked, this records nothing when the status code is 5, and records the
     * express check-in event otherwise.
     */
    fun onCheckInTaskClicked(appointmentCheckInModel: AppointmentCheckInModel) {
        if (appointmentCheckInModel.checkInStatusCode != 5) {
            recordAdobeClickEventAnalytics("itinerary pre-visit tasks:appointment details:express check-in")
        }
        startCheckInWebview(appointmentCheckInModel)
    }

    /**
     * The map tap is always recorded; directions launch only when map info is present with a
     * non-empty address.
     */
    fun onMapClicked(staticMapInfo: StaticMapInfo?) {
        recordAdobeClickEventAnalytics("yml:appointments:detail:map tap")
        staticMapInfo?.let { state ->
            if (state.address.isNotEmpty() == true) {
                viewEvents.value =
                    SingleEvent(AppointmentDetailAction.LaunchDirectionsForMapClickAction(state.address))
            }
        }
    }

    /**
     * Records a status-specific event for IN_PROGRESS and NEW items only, then always records the
     * general questionnaire click.
     */
    fun onQuestionnaireItemClick(questionnaireItem: QuestionnaireItem) {
        when (questionnaireItem.status) {
            QuestionnaireItemStatus.IN_PROGRESS -> recordAdobeClickEventAnalytics("yml:appointments:detail:questionnaireinprogress")
            QuestionnaireItemStatus.NEW -> recordAdobeClickEventAnalytics("yml:appointments:detail:questionnairenew")
            else -> {
            }
        }.exhaustive
        recordQuestionnaireClick() // itinerary pre-visit tasks:appointment details:questionnaires
        // The screen is launched only when the state has a UI model; a null relation id is sent as
        // an empty string.
        detailsViewState.value?.ncalAppointmentDetailsUiModel?.run {
            viewEvents.value = SingleEvent(
                AppointmentDetailAction.LaunchQuestionnaireScreen(
                    appointmentDetailsQueryInfoModel.relationId ?: "",
                    questionnaireItem,
                    contactIdCsn
                )
            )
        }
    }

    /**
     * Replaces the state with a toggled copy; with no state yet, nothing happens.
     */
    fun onShowHideCompletedTasksClicked() {
        getDetailsViewState().value?.let { state ->
            detailsViewState.value = toggleCompletedTasks(state)
        }
    }

    /**
     * Moves the map to DOWNLOADED only while it is still DOWNLOADING, so a callback that arrives
     * after the status has changed is ignored.
     */
    fun onStaticMapImageDownloaded() {
        detailsViewState.value?.run {
            ncalAppointmentDetailsUiModel?.let { appointmentDetailsUiModel ->
                if (appointmentDetailsUiModel.staticMapDownloadModel?.status == StaticMapDownloadStatus.DOWNLOADING) {
                    detailsViewState.value = detailsViewState.value?.copy(
                        ncalAppointmentDetailsUiModel = appointmentDetailsUiModel.copy(
                            staticMapDownloadModel = NCalStaticMapDownloadModel.DOWNLOADED
                        )
                    )
                }
            }
        }
    }

    /**
     * The failure event is always recorded, but the status becomes FAILED only from DOWNLOADING,
     * as in onStaticMapImageDownloaded.
     */
    fun onStaticMapImageFailedToDownload() {
        recordMapLoadFailureEvent()
        detailsViewState.value?.run {
            ncalAppointmentDetailsUiModel?.let { appointmentDetailsUiModel ->
                if (appointmentDetailsUiModel.staticMapDownloadModel?.status == StaticMapDownloadStatus.DOWNLOADING) {
                    detailsViewState.value = detailsViewState.value?.copy(
                        ncalAppointmentDetailsUiModel = appointmentDetailsUiModel.copy(
                            staticMapDownloadModel = NCalStaticMapDownloadModel.FAILED
                        )
                    )
                }
            }
        }
    }

    override fun onVideoVisitInstructionLinkClicked() {
        viewEvents.value = SingleEvent(AppointmentDetailAction.OpenMyDoctorOnlineApp("https://videovisit.example/mdoapp"))
    }

    /**
     * Builds the products analytics value. For example, an OFFICE appointment with status code 5
     * and one NEW questionnaire gives appointment1;;eVar19=OFFICE;eVar336=1;eVar326=1;eVar343=1,
     * and a null model gives appointment1;;eVar19=null;eVar337=1.
     */
    fun buildProductString(uiModel: NCalAppointmentDetailsUiModel?): String {
        val productStringBuilder = StringBuffer()
        productStringBuilder.append("appointment1;;eVar19=${uiModel?.appointmentType?.name}")
        if (uiModel?.checkInStatusCode == 5) {
            productStringBuilder.append(";eVar336=1")
        } else {
            productStringBuilder.append(";eVar337=1")
        }

        // Adds eVar326 once if any questionnaire entry is NEW or IN_PROGRESS, however many match;
        // separators and other item types are skipped by the type check.
        uiModel?.questionnaireList?.find {
            it is QuestionnaireModel && (it.itemStatus == QuestionnaireItemStatus.IN_PROGRESS.status || it.itemStatus == QuestionnaireItemStatus.NEW.status)
        }?.let {
            productStringBuilder.append(";eVar326=1")
        }

        // Only these five types add a type token; the Zoom types and null add nothing.
        when (uiModel?.appointmentType) {
            AppointmentType.OFFICE -> productStringBuilder.append(";eVar343=1")
            AppointmentType.PHONE -> productStringBuilder.append(";eVar342=1")
            AppointmentType.WEBINAR -> productStringBuilder.append(";eVar347=1")
            AppointmentType.PROCEDURE -> productStringBuilder.append(";eVar346=1")
            AppointmentType.VIDEO -> productStringBuilder.append(";eVar345=1")
            else -> {
            }
        }
        return productStringBuilder.toString()
    }

    fun recordAdobeClickEventAnalytics(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    /**
     * Does nothing when there is no UI model or when isMdoApp is null; otherwise true selects the
     * app event names and false selects the web event names.
     */
    override fun recordAnalyticsOnVVInstructionLinkClicked(isMdoApp: Boolean?) {
        detailsViewState.value?.ncalAppointmentDetailsUiModel?.run {
            isMdoApp?.let {
                if (it)
                    recordVideoVisitJoinClick(
                        this,
                        "appointments:detail:video-visit:one-on-one:mdo-app",
                        "appointments:detail:video-visit:group:mdo-app"
                    )
                else
                    recordVideoVisitJoinClick(
                        this,
                        "appointments:detail:video-visit:one-on-one:mdo-web",
                        "appointments:detail:video-visit:group:mdo-web"
                    )
            }
        }
    }

    /**
     * Sends one screen view with the proxy relation, completed and pending questionnaire counts,
     * and the events and products strings; it needs the stored query info for the proxy lookup.
     */
    @VisibleForTesting
    fun recordAppointmentDetailsScreenloadAnalytics(uiModel: NCalAppointmentDetailsUiModel?) {
        val params = HashMap<String, String>()
        params["page_category_primaryCategory"] = "yml:appointments"
        params["user_proxyPosition"] = getProxyUserRelation()
        params["qx_complete"] = countCompletedQuestionnaires(uiModel).toString()
        params["qx_pending"] = countPendingQuestionnaires(uiModel).toString()
        params["&&events"] = buildEventsString()
        params["&&products"] = buildProductString(uiModel)
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "yml:appointments:detail", params
        )
    }

    /**
     * Sets isLoading, then refreshes only when the current model has an appointmentDatId; without
     * one, no request is made.
     */
    fun refreshAppointment() {
        detailsViewState.value = detailsViewState.value?.run { copy(isLoading = true) }
        getDetailsViewState().value?.ncalAppointmentDetailsUiModel?.appointmentDatId?.let { appId ->
            disposables.add(ncalAppointmentDetailsUseCase.refreshAppointment(
                appId,
                appointmentDetailsQueryInfoModel
            ).iOSubscribeMainThreadObserve().subscribe({
                // The state is updated first, then the view is told whether the refresh result was
                // an error, true for DataResult.Error.
                handleAppointmentResult(it)
                viewEvents.value =
                    SingleEvent(AppointmentDetailAction.SetResultOnRefreshComplete(it is DataResult.Error))
            }, {
                // A stream error clears isLoading and logs, but emits no refresh-complete event.
                detailsViewState.value = detailsViewState.value?.run {
                    copy(isLoading = false)
                }
                kaiserDeviceLog.e("Appointments:NCalAppointmentDetailViewModel", "Couldn't fetch ncal AppointmentDetail $it")
            }))
        }
    }

    /**
     * Stores the reschedule model before emitting, so a later
     * handleNavigationForReschedulingAppointments finds it; shouldRecordScreen chooses between
     * Done with a screen view and Dismiss without one.
     */
    fun rescheduleAppointment(
        shouldRecordScreen: Boolean,
        ncalAppointmentDetailsUiModel: NCalAppointmentDetailsUiModel
    ) {
        ncalRescheduleWebviewUrlModel = ncalAppointmentDetailsUiModel.toRescheduleModel()
        recordAdobeClickEventAnalytics("appointments:detail:rescheduleappointment")
        if (shouldRecordScreen) {
            recordScreenView("yml:appointments:rescheduleappointmentscreen")
            viewEvents.value = SingleEvent(AppointmentDetailAction.Done)
        } else {
            viewEvents.value = SingleEvent(AppointmentDetailAction.Dismiss)
        }
    }

    /**
     * Always returns the same list,
     * eVar326,eVar336,eVar337,eVar342,eVar343,eVar345,eVar346,eVar347, naming every token
     * buildProductString can emit.
     */
    private fun buildEventsString(): String {
        val eventsStringBuilder = mutableListOf<String>()
        eventsStringBuilder.add("eVar326")
        eventsStringBuilder.add("eVar336")
        eventsStringBuilder.add("eVar337")
        eventsStringBuilder.add("eVar342")
        eventsStringBuilder.add("eVar343")
        eventsStringBuilder.add("eVar345")
        eventsStringBuilder.add("eVar346")
        eventsStringBuilder.add("eVar347")
        return eventsStringBuilder.joinToString(",")
    }

    /**
     * Launches check-in only when both the appointment id and the stored relation id are
     * non-empty; otherwise the click does nothing.
     */
    fun startCheckInWebview(appointmentCheckInModel: AppointmentCheckInModel) {
        val appointmentId = appointmentCheckInModel.appointmentId
        val relId = appointmentDetailsQueryInfoModel.relationId
        if (!appointmentId.isNullOrEmpty() && !relId.isNullOrEmpty()) {
            viewEvents.value = SingleEvent(
                AppointmentDetailAction.LaunchCheckinWebView(appointmentId, relId)
            )
        }
    }

    /**
     * Asks the entitlement repository only for the three Zoom types; any other type returns null,
     * so the state carries no Zoom flag instead of false.
     */
    fun isNcalZoomEnabled(appointmentType: AppointmentType?, relId: String?): Boolean? {
        return when (appointmentType) {
            AppointmentType.ZOOM_GROUP, AppointmentType.ZOOM_ONE_ON_ONE,
            AppointmentType.ZOOM_HEALTH_CLASS -> killSwitchAndEntitlementRepository.isNCALZoomTypeEnabled(
                appointmentType, relId
            )
            else -> null
        }
    }

    /**
     * Counts only QuestionnaireModel entries whose status is COMPLETED; a null model or list gives
     * 0.
     */
    fun countCompletedQuestionnaires(uiModel: NCalAppointmentDetailsUiModel?) =
        uiModel?.questionnaireList?.count {
            it is QuestionnaireModel && it.itemStatus == QuestionnaireItemStatus.COMPLETED.status
        } ?: 0

    /**
     * Pending means NEW or IN_PROGRESS; for example, items NEW, COMPLETED and IN_PROGRESS with one
     * separator give 2, and the separator is not counted.
     */
    fun countPendingQuestionnaires(uiModel: NCalAppointmentDetailsUiModel?) =
        uiModel?.questionnaireList?.count {
            it is QuestionnaireModel &&
                    (it.itemStatus == QuestionnaireItemStatus.NEW.status ||
                            it.itemStatus == QuestionnaireItemStatus.IN_PROGRESS.status)
        } ?: 0

    /**
     * Returns the relation of the first proxy whose relationship id matches the stored relation
     * id, or an empty string when there is no proxy list or no match.
     */
    fun getProxyUserRelation() = kpSessionManager.userSession.proxyList?.values?.find {
        it.relationshipId == appointmentDetailsQueryInfoModel.relationId
    }?.relation ?: ""

    /**
     * Flips the completed-task link and rebuilds the list from the link's current value: HIDE
     * shown means completed items are removed and the link becomes SHOW, otherwise cached ones are
     * added back and it becomes HIDE. For example, [Q1 new, separator, Q2 completed] with HIDE
     * caches Q2 and yields [Q1] with SHOW; toggling again yields [Q1, separator, Q2] with HIDE.
     */
    private fun toggleCompletedTasks(detailsState: DetailsViewState): DetailsViewState {
        // A state without a UI model is returned unchanged.
        val appointmentDetailsUiModel = detailsState.ncalAppointmentDetailsUiModel ?: return detailsState
        val isHideCompletedTaskSelected =
            appointmentDetailsUiModel.questionnaireListModel.showOrHideCompletedTasksOptionDisplayed == ShowOrHideCompletedTasksLink.HIDE
        val updatedList = appointmentDetailsUiModel.questionnaireList
        // Cache membership uses equality, so an item equal to one already cached is not added
        // twice.
        updatedList.forEach {
            // Cache completed questionnaire items that are not cached yet
            if (!completedQuestionnaireItems.contains(it) && it is QuestionnaireModel && it.itemStatus == QuestionnaireItemStatus.COMPLETED.status) {
                completedQuestionnaireItems.add(it)
            }
        }
        // Separators are dropped first and rebuilt after the list changes, so they never end up
        // next to each other or at the ends.
        val nonSeparatorItems = updatedList.filter { it !is SeparatorModel }.toMutableList()

        if (isHideCompletedTaskSelected) {
            // Hide completed tasks
            if (completedQuestionnaireItems.isEmpty()) {
                // fetch data and save in cache
                completedQuestionnaireItems.addAll(updatedList.filter { it is QuestionnaireModel && it.itemStatus == QuestionnaireItemStatus.COMPLETED.status })
            }
            // removeAll removes every entry equal to a cached item, including items cached on
            // earlier calls.
            nonSeparatorItems.removeAll(completedQuestionnaireItems)
        } else {
            // Show completed tasks
            nonSeparatorItems.addAll(completedQuestionnaireItems)
        }

        // Insert separators between non-separator items
        if (nonSeparatorItems.size > 1) {
            // A separator follows each item except the last one, compared by equality; lists of 0
            // or 1 items skip this step entirely.
            val listWithSeparators = mutableListOf<AppointmentDetailItem>()
            val last = nonSeparatorItems.last()
            nonSeparatorItems.forEach { item ->
                listWithSeparators.add(item)
                if (last != item) {
                    listWithSeparators.add(SeparatorModel())
                }
            }
            nonSeparatorItems.clear()
            nonSeparatorItems.addAll(listWithSeparators)
        }

        // The text and icon describe the next action: after hiding, the link offers to show, with
        // the plus icon.
        val toggleHideTextId =
            if (isHideCompletedTaskSelected) R.string.show_completed_tasks else R.string.hide_completed_tasks
        val toggleHideIconId =
            if (isHideCompletedTaskSelected) R.drawable.ic_questionnaires_plus else R.drawable.ic_minus
        val questionnaireSeeAllText =
            appointmentDetailsUiModel.questionnaireListModel
        return detailsState.copy(
            ncalAppointmentDetailsUiModel =
            appointmentDetailsUiModel.copy(
                questionnaireList = nonSeparatorItems, questionnaireListModel =
                questionnaireSeeAllText.copy(
                    showOrHideCompletedTasksOptionDisplayed =
                    if (isHideCompletedTaskSelected) ShowOrHideCompletedTasksLink.SHOW
                    else ShowOrHideCompletedTasksLink.HIDE,
                    showHideStringId = toggleHideTextId,
                    showOrHideIcon = toggleHideIconId
                )
            )
        )
    }

    /**
     * Called for every fetch or refresh result. Only DataResult.Success replaces the state, and
     * its data is cast to DetailsViewState, so any other data type throws ClassCastException.
     */
    private fun handleAppointmentResult(it: DataResult<*>) {
        if (it is DataResult.Success) {
            var state = it.data as DetailsViewState
            // Every successful load runs through the toggle, so the link value in the loaded state
            // is flipped once before it is shown.
            state = toggleCompletedTasks(state)
            // The Qualtrics flag is stored in isQualtricsKillswitchDisabled straight from
            // isQualtricsEnabled.
            val isQualtricsKillswitchDisabled = killSwitchAndEntitlementRepository.isQualtricsEnabled()
            val isNcalUXKillswitchEnabled =
                killSwitchAndEntitlementRepository.isNCALAppointmentUXEnabled(state.ncalAppointmentDetailsUiModel?.appointmentType)

            val apptType = state.ncalAppointmentDetailsUiModel?.appointmentType
            val relId = state.ncalAppointmentDetailsUiModel?.relId
            val isZoomEnabled = isNcalZoomEnabled(apptType, relId)
            state = state.copy(
                isQualtricsKillswitchDisabled = isQualtricsKillswitchDisabled,
                isNcalUXKillswitchEnabled = isNcalUXKillswitchEnabled,
                isNcalZoomEnabled = isZoomEnabled
            )

            // The new state replaces the old one entirely, so isLoading now comes from the loaded
            // data instead of the earlier copy.
            detailsViewState.value = state
            recordAppointmentDetailsScreenloadAnalytics(state.ncalAppointmentDetailsUiModel)
            state.ncalAppointmentDetailsUiModel?.let {
                // The pre-visit tasks event is recorded on each successful load while that section
                // is visible, so a refresh records it again.
                if (it.beforeYourAppointmentSectionVisible) {
                    recordAdobeClickEventAnalytics("itinerary pre-visit tasks:appointment detail itinerary pre-visit tasks")
                }
            }
        } else {
            // A non-success result keeps the old state, clears isLoading and emits no event.
            detailsViewState.value = detailsViewState.value?.run { copy(isLoading = false) }
            kaiserDeviceLog.e("Appointments:NCalAppointmentDetailViewModel", "Couldn't fetch ncalAppointmentDetail $it")
        }
    }

    /**
     * Passes the fields by position, so this order must match the constructor's parameter order;
     * swapping two fields of the same type would still compile but mix up their values.
     */
    private fun NCalAppointmentDetailsUiModel.toRescheduleModel() = NcalRescheduleWebviewUrlModel(
        activityCode,
        appointmentTime,
        bookingGuidelineId,
        bookingReasonNote,
        appointmentCsnId,
        appointmentDatId,
        appointmentUciId,
        departmentCID,
        departmentClinicId,
        facilityId,
        isThisASurgeryAppt,
        isThisATelephoneAppt,
        isThisAVideoAppt,
        isThisAWebinarAppt,
        appointmentParrsId,
        providerCID,
        providerHomePageUrl,
        providerName,
        providerPhotoUrl,
        providerResourceId,
        providerTypeCode,
        relId,
        visitType,
        visitTypeCID,
        isThisAHealthClassAppt
    )

}

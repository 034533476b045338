/*
 * Drives an appointment-details screen. fetchAppointmentDetails stores the query info, loads the
 * appointment through the use case and turns it into an EpicAppointmentDetailsViewState, which it
 * publishes on mutableViewState; it then resolves the arrival status and records screen analytics.
 * User actions are turned into one-shot SingleEvent values on mutableViewEvents, and most of them
 * first pass entitlement and kill-switch checks. Two fields are shared between calls:
 * queryInfoModel, which most actions need and which only fetchAppointmentDetails creates, and
 * pinnedItemStates, which holds the completed-task rows across show/hide toggles until
 * refreshAppointment clears it.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel

import androidx.annotation.VisibleForTesting
import java.net.URL
import java.util.Date
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentsDataObservable
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.base.model.ShowOrHideCompletedTasksLink
import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalStatusBffResponse
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.EncryptedCsnIdResponse
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.PatientVisitGuideBffResponse
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase
import org.kp.m.appts.appointmentdetail.epic.usecase.model.CancelReasonsInfoModel
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType
import org.kp.m.appts.appointmentdetail.epic.viewmodel.AppointmentDetailEvent.*
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentItemState as DiffItem
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState as MedReconItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentProviderItemState as ProviderItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentQuestionnaireItemState as QuestionnaireItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.SeparatorItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.AppointmentContentModel as ArrivalContent
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddToCalendarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckInModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDetailsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInviteGuestModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentPhoneNumberModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.NetworkStrengthModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicRescheduleAppointmentModel as RescheduleAppointmentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemStatus
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemType
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelReasonIdDataModel
import org.kp.m.appts.util.AppointmentsAnalytics
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.printLocale
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.core.viewmodel.FlowCurrentState
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.Region
import org.kp.app.navigation.NavigationDestination
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.enterprisebooking.utils.addSlotsToCareTeamMembers
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getAppointmentListData
import org.kp.m.sharedfeatures.enterprisebooking.utils.getScheduleSoonestAppointment
import org.kp.mdk.log.KaiserDeviceLog

/**
 * View model for one appointment's detail screen. Its results reach the UI only as whole
 * view-state copies and single-use events. Almost every read of the current state goes through
 * getCurrentViewState, so a missing state falls back to a fresh default instead of being null.
 */
@Suppress("TooManyFunctions", "LongParameterList", "LargeClass")
class EpicAppointmentDetailsViewModel private constructor(
    private val epicUseCase: EpicAppointmentDetailUseCase,
    private val kpSessionManager: SessionManager,
    private val appFlow: AppFlow,
    private val killSwitchEntitlementRepository: AppointmentEntitlements,
    private val analyticsManager: AnalyticsManager2,
    private val appointmentsDataChangeListener: AppointmentsDataObservable,
    private val qualtricsProvider: QualtricsManager,
    private val appointmentAemUseCase: AppointmentsRepository,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val featureAccessManager: AccessLevelProvider
) : BaseViewModel2<EpicAppointmentDetailsViewState, AppointmentDetailEvent>() {

    /**
     * The constructor is private, so instances are built through create, which passes each
     * dependency to the constructor in the same order. The entitlement repository and the content
     * repository are renamed on the way in.
     */
    companion object {
        @Suppress("LongParameterList")
        internal fun create(
            epicUseCase: EpicAppointmentDetailUseCase,
            kpSessionManager: SessionManager,
            appFlow: AppFlow,
            appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
            analyticsManager: AnalyticsManager2,
            appointmentsDataChangeListener: AppointmentsDataObservable,
            qualtricsProvider: QualtricsManager,
            appointmentAEMUseCase: AppointmentsRepository,
            kaiserDeviceLog: KaiserDeviceLog,
            featureAccessManager: AccessLevelProvider
        ): EpicAppointmentDetailsViewModel {
            return EpicAppointmentDetailsViewModel(
                epicUseCase,
                kpSessionManager,
                appFlow,
                appointmentsKillSwitchAndEntitlementRepository,
                analyticsManager,
                appointmentsDataChangeListener,
                qualtricsProvider,
                appointmentAEMUseCase,
                kaiserDeviceLog,
                featureAccessManager
            )
        }
    }

    /**
     * Set by fetchAppointmentDetails and then rewritten after each detail load so that
     * csnContactId matches the loaded appointment. While it is null, most actions that need a
     * relation id or contact id quietly do nothing, and fetchAppointmentsDetailsFromDB returns at
     * once.
     */
    private var queryInfoModel: EpicAppointmentDetailsQueryInfo? = null
    /**
     * Holds the questionnaire rows that the show/hide toggle removes and puts back: med recon rows
     * with no form link, and completed questionnaires. It lives across toggles so hidden rows can
     * be restored. Only refreshAppointment clears it. Membership checks use equals.
     */
    private val pinnedItemStates: MutableList<DiffItem> = mutableListOf()

    /**
     * Falls back to a default state when nothing has been published yet. Callers can always copy()
     * from the result, but in that case they start from empty defaults.
     */
    private fun getCurrentViewState(): EpicAppointmentDetailsViewState =
        viewState.value ?: EpicAppointmentDetailsViewState()

    /**
     * Builds the analytics products string in a fixed order: the type name, then the check-in
     * flag, then the pending-questionnaire flag, then the type-specific flag. Example: an OFFICE
     * appointment with status "5" and one NEW questionnaire gives
     * "appointment1;;eVar19=OFFICE;eVar336=1;eVar326=1;eVar343=1".
     */
    private fun EpicAppointmentCoreDetails.getProductString(): String {
        val events = StringBuffer()
        events.append("appointment1;;eVar19=${basicDetails.appointmentType.name}")

        // getStatusNumber maps a blank or non-numeric status to 1, so a missing status always
        // takes the eVar337 branch.
        if (getStatusNumber(checkInInfo.statusNumber) == 5) {
            events.append(";eVar336=1")
        } else {
            events.append(";eVar337=1")
        }
        val inProgressOrNew = questionnaires.firstOrNull {
            it.status == QuestionnaireItemStatus.IN_PROGRESS || it.status == QuestionnaireItemStatus.NEW
        }
        if (inProgressOrNew != null) {
            events.append(";eVar326=1") // Pending Questionnaire
        }

        // Only these five types add a type flag. Every other type, such as GROUP_SESSION or the
        // ZOOM types, adds nothing past the common prefix.
        when (this.basicDetails.appointmentType) {
            AppointmentType.PHONE -> {
                events.append(";eVar342=1")
            }
            AppointmentType.OFFICE -> {
                events.append(";eVar343=1")
            }
            AppointmentType.VIDEO -> {
                events.append(";eVar345=1")
            }
            AppointmentType.PROCEDURE -> {
                events.append(";eVar346=1")
            }
            AppointmentType.WEBINAR -> {
                events.append(";eVar347=1")
            }
            else -> {
            }
        }
        return events.toString()
    }

    /**
     * Counts NEW and IN_PROGRESS questionnaires. This matches the pending test used in
     * getProductString, so qx_pending is above zero exactly when eVar326 is added.
     */
    private fun EpicAppointmentCoreDetails.countPendingQuestionnaires(): Int {
        return questionnaires.filter {
            it.status == QuestionnaireItemStatus.NEW || it.status == QuestionnaireItemStatus.IN_PROGRESS
        }.size
    }

    /**
     * Only COMPLETED counts here. Questionnaires with any other status are in neither this count
     * nor the pending one.
     */
    private fun EpicAppointmentCoreDetails.countCompletedQuestionnaires(): Int {
        return questionnaires.filter { it.status == QuestionnaireItemStatus.COMPLETED }.size
    }

    /**
     * Looks through the session's proxy list for the entry whose relationshipId equals the query's
     * relation id. It returns an empty string when there is no list, no query info or no match.
     */
    private fun findProxyRelation(queryInfo: EpicAppointmentDetailsQueryInfo?): String {
        return kpSessionManager.userSession.proxyList?.values?.find {
            it.relationshipId == queryInfo?.relationId
        }?.relation ?: ""
    }

    /**
     * Sends one screen-view hit that carries the proxy relation, the completed and pending
     * questionnaire counts, the fixed events list and the per-appointment products string.
     * buildViewState calls it on every load and refresh, so each reload records a new view.
     */
    @VisibleForTesting(otherwise = 2)
    fun recordAppointmentDetailsScreenloadAnalytics(
        coreDetails: EpicAppointmentCoreDetails,
        queryInfo: EpicAppointmentDetailsQueryInfo?
    ) {
        val data: HashMap<String, String> = HashMap()
        data.put("page_category_primaryCategory", "yml:appointments")
        data.put("user_proxyPosition", findProxyRelation(queryInfo))
        data.put("qx_complete", coreDetails.countCompletedQuestionnaires().toString())
        data.put("qx_pending", coreDetails.countPendingQuestionnaires().toString())
        data.put("&&events", getProductEvents())
        data.put("&&products", coreDetails.getProductString())
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "yml:appointments:detail",
            data
        )
    }

    /**
     * Maps the check-in status code to an appointmentDetailStatus value and always records the
     * screen view. A null model, or a code outside 1 to 5, sends only the category with no status
     * key.
     */
    @VisibleForTesting(otherwise = 2)
    fun recordEarrivalAnalytics(checkInModel: EpicAppointmentCheckInModel?) {
        val data: HashMap<String, String> = HashMap()
        data.put("page_category_primaryCategory", "appointments:detail")
        when (checkInModel?.checkInStatusCode) {
            1 -> { //ineligible
                data.put("appointmentDetailStatus", "eci:ineligible")
            }
            2 -> { //not yet available
                data.put("appointmentDetailStatus", "eci:not_yet_availible")
            }
            3, 4 -> {
                data.put("appointmentDetailStatus", "eci:not_started")
            }
            5 -> {
                // checkInModel is known to be non-null here, because a null model cannot match the
                // case 5.
                data.put("appointmentDetailStatus", getCompletedCheckInStatus(checkInModel))
            }
        }
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments:detail",
            data
        )
    }

    /**
     * Picks the completed-check-in label. Warnings win first. Next, a copay that is not "0" and
     * not "Authorized" gives the kiosk label, for example copay "25" with status "Pending".
     * Otherwise the arrival window decides. The copay test is the negation of isCopayCleared.
     */
    private fun getCompletedCheckInStatus(checkInModel: EpicAppointmentCheckInModel) =
        if (checkInModel.eCheckinWarnings) {
            "eci:complete_front_desk"
        } else if (checkInModel.copayValue != "0" && checkInModel.copayPaymentStatus != "Authorized") {
            "eci:complete_kiosk"
        } else {
            getArrivalWindowStatus(checkInModel)
        }

    /**
     * A check-in button enabled by the arrival API comes first. If it is not enabled, the current
     * epoch millis are compared with appointmentStartTime, which is also read as millis in
     * onImHereClicked. A start time still ahead gives arrival_not_started, and one that has passed
     * gives complete_after_appointment.
     */
    private fun getArrivalWindowStatus(checkInModel: EpicAppointmentCheckInModel): String {
        val currTime = Date.from(RelativeDates.now.toInstant()).time
        //Show button if arrival API returns true
        return when {
            checkInModel.eArrivalApptCopy?.isCheckInButtonEnabled == true ->
                "eci:arrival_available"
            currTime < checkInModel.appointmentStartTime ->
                "eci:arrival_not_started"
            else ->
                "eci:complete_after_appointment"
        }
    }

    /**
     * Always returns "eVar326,eVar336,eVar337,eVar342,eVar343,eVar345,eVar346,eVar347". It lists
     * every flag that getProductString can add, including those a given appointment does not set.
     */
    private fun getProductEvents(): String {
        return listOf(
            "eVar326", "eVar336", "eVar337", "eVar342", "eVar343", "eVar345", "eVar346", "eVar347"
        ).joinToString(",")
    }

    /**
     * Records a screen view under the fixed category "yml:appointments", with the given name as
     * the page.
     */
    private fun recordScreenViewNoCategory(name: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "yml:appointments",
            name
        )
    }

    fun recordQuestionnaireClick() {
        analyticsManager.recordClickEvent("itinerary pre-visit tasks:appointment details:questionnaires")
    }

    fun recordSmartTriageClick() {
        analyticsManager.recordClickEvent("appointments:smarttriagesurvey:view  smart triage survey")
    }

    /**
     * Sends the click, then the cancel-screen view, then the event, in that order. The screen is
     * the one actually shown to the user, reached through the NavigateBack event that
     * showCancelAppointmentDialog posts.
     */
    fun onCancelClicked() {
        recordAdobeClickEventAnalytics("appointments:detail:cancelappointment")
        recordScreenViewNoCategory("yml:appointments:cancelappointmentscreen")
        showCancelAppointmentDialog()
    }

    private fun showCancelAppointmentDialog() {
        mutableViewEvents.value = SingleEvent(NavigateBack)
    }

    /**
     * Used with isZoomAppointment only to choose the analytics label in onJoinVideoClick. Neither
     * check affects whether the video event is sent.
     */
    private fun isGroupSession(joinVideoModel: JoinVideoModel): Boolean {
        return when (joinVideoModel.appointmentType) {
            AppointmentType.GROUP_SESSION -> true
            else -> false
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun isZoomAppointment(joinVideoModel: JoinVideoModel): Boolean {
        return when (joinVideoModel.appointmentType) {
            AppointmentType.ZOOM_GROUP, AppointmentType.ZOOM_HEALTH_CLASS, AppointmentType.ZOOM_ONE_ON_ONE -> true
            else -> false
        }
    }

    /**
     * Asks for the appointment-center content, with only error logging attached. The empty
     * subscribe handlers throw away both the result and any error, so a failure never reaches the
     * UI.
     */
    private fun fetchAppointmentCenterAem() {
        disposables.add(
            appointmentAemUseCase.fetchAEMContentForAppointmentCenter().iOSubscribeMainThreadObserve()
                .doOnError {
                    kaiserDeviceLog.e(
                        "Appointments:EpicAppointmentDetailsViewModel",
                        "error on appointment center aem $it"
                    )
                }
                .subscribe({ }, { })
        )
    }

    /**
     * Returns null instead of false when there is no stored content or no visit-type list, so
     * callers must compare with true. The visit-type CID comes from oldAppointmentData in the
     * current view state.
     */
    fun isVisitTypeInAemList(): Boolean? {
        val appointmentAEM =
            appointmentAemUseCase.getAEMAppointmentDetailsFromSharedPref()
        val visitTypeCIDList = appointmentAEM?.visitTypeCIDs
        val visitTypeCID = getCurrentViewState().oldAppointmentData?.visitTypeCid
        return visitTypeCIDList?.contains(visitTypeCID)
    }

    private fun recordSmartSurveyView(coreDetails: EpicAppointmentCoreDetails) {
        if (coreDetails.basicDetails.canShowSmartSurvey) {
            analyticsManager.recordScreenView("smarttriagesurvey", "survey available")
        }
    }

    /**
     * Builds the survey's query parameters from the session and the current state. REL_ID is SELF
     * when the relation id string equals the GUID or is empty, and PROXY otherwise. Fields missing
     * from the state are passed as their toString() text. The language is upper-cased with the
     * default locale.
     */
    fun launchQualtricsSurvey() {
        if (isSurgicalProcedureEnable()) {
            recordAdobeClickEventAnalytics("appointments:detail:surgical-procedure:submit-feedback")
        }
        val data = mutableViewState.value
        val language = getAppLanguageOrDefault().uppercase(Locale.getDefault())
        val guid = kpSessionManager.guId.toString()
        val relationId = queryInfoModel?.relationId.toString()
        val queryParams = listOf(
            Pair("REQUEST_EVENT", "Appointment Details"),
            Pair("GUID", guid),
            Pair("REL_ID", if (guid == relationId || relationId.isEmpty()) "SELF" else "PROXY"),
            Pair("REGION", kpSessionManager.user?.region.toString()),
            Pair("VISIT_TYPE", data?.addToCalendarModel?.appointmentType.toString()),
            Pair("APPT_DATE", data?.dateModel?.appointmentDate.toString()),
            Pair("DEPARTMENT", data?.addressModel?.departmentName.toString()),
            Pair("LANGUAGE", language)
        )

        // The survey event is posted only when the callback reports a valid app experience. If it
        // does not, nothing is shown and nothing is logged.
        qualtricsProvider.initQualtricsWithInterceptType(InterceptType.SURVEY_ID, queryParams) { validAppExperience, surveyURL ->
            if (validAppExperience) {
                mutableViewEvents.value = SingleEvent(LaunchQualtricsSurvey(surveyURL))
            }
        }
    }

    /**
     * A copay counts as cleared when it is "0" or its payment status is "Authorized". Both are
     * exact, case-sensitive string matches.
     */
    private fun isCopayCleared(checkInModel: EpicAppointmentCheckInModel): Boolean {
        return checkInModel.copayValue == "0" || checkInModel.copayPaymentStatus == "Authorized"
    }

    /**
     * Shows or hides the pinned rows and rebuilds the separators. buildViewState calls it on every
     * load and onShowHideCompletedTasksClicked calls it on each tap. Because it reads the link's
     * current state, each call flips the link once.
     */
    private fun EpicAppointmentDetailsViewState.toggleCompletedTasks(): EpicAppointmentDetailsViewState {
        // True when the link currently reads HIDE, meaning the completed rows are visible and this
        // call will remove them. A null list model gives false, so the pinned rows are appended
        // and the null model stays null.
        val showCompletedTasks =
            questionnaireListModel?.showOrHideCompletedTasksOptionDisplayed == ShowOrHideCompletedTasksLink.HIDE
        // Separators are removed first so the list can be rebuilt from real rows only. Otherwise
        // every toggle would add separators on top of the old ones.
        val filteredList = questionnaireItemStateList.filter {
            it !is SeparatorItemState
        }.toMutableList()
        // Pin med recon items without a form link and completed questionnaires
        for (item in questionnaireItemStateList) {
            // Med recon rows without a form link are pinned, which means they hide and show
            // together with the completed questionnaires.
            if (item is MedReconItemState && !item.showMedReconFormLink && !pinnedItemStates.contains(item)) {
                pinnedItemStates.add(item)
            }
            // Statuses are compared through their status values. contains() stops the same row
            // being pinned twice when the same list is toggled again.
            if (item is QuestionnaireItemState &&
                item.status.status == QuestionnaireItemStatus.COMPLETED.status &&
                !pinnedItemStates.contains(item)
            ) {
                pinnedItemStates.add(item)
            }
        }
        val itemList = buildQuestionnaireList(showCompletedTasks, questionnaireItemStateList, filteredList)

        return withQuestionnaireToggle(itemList, showCompletedTasks)
    }

    /**
     * When hiding, the pinned rows are removed. When showing, they are appended after the
     * remaining rows, so restored rows always come at the end. It mutates and returns
     * filteredList, and puts a separator between rows once there are at least two.
     */
    private fun buildQuestionnaireList(
        showCompletedTasks: Boolean,
        questionnaireListOnAnchor: List<DiffItem>,
        filteredList: MutableList<DiffItem>
    ): List<DiffItem> {
        if (showCompletedTasks) {
            // If the loop found nothing to pin, this fallback pins the completed questionnaires,
            // matched by their whole status rather than by status value.
            if (pinnedItemStates.isEmpty()) {
                pinnedItemStates.addAll(questionnaireListOnAnchor.filter {
                    it is QuestionnaireItemState && it.status == QuestionnaireItemStatus.COMPLETED
                })
            }
            // Hide the pinned items
            filteredList.removeAll(pinnedItemStates)
        } else {
            // Unhide the pinned items
            filteredList.addAll(pinnedItemStates)
        }
        // Example: rows [A, B, C] become [A, separator, B, separator, C]. The last-item test uses
        // equals, so any row equal to the last one also gets no separator after it. A single row
        // gets no separator.
        if (filteredList.size > 1) {
            val listWithSeparators = mutableListOf<DiffItem>()
            val lastItem = filteredList.last()
            for (item in filteredList) {
                listWithSeparators.add(item)
                if (lastItem != item) {
                    listWithSeparators.add(SeparatorItemState())
                }
            }
            filteredList.clear()
            filteredList.addAll(listWithSeparators)
        }
        return filteredList
    }

    /**
     * Writes the rebuilt list and sets the force-update flag so the adapter redraws even when the
     * rows compare equal. After hiding, the link label and icon switch to the "show" pair and the
     * state to SHOW; after showing, they switch to the "hide" pair.
     */
    private fun EpicAppointmentDetailsViewState.withQuestionnaireToggle(itemList: List<DiffItem>, showCompletedTasks: Boolean): EpicAppointmentDetailsViewState {
        return this.copy(
            questionnaireItemStateList = itemList,
            questionnaireItemStateListForceUpdate = true,
            questionnaireListModel = questionnaireListModel?.copy(
                showHideStringId = if (showCompletedTasks) R.string.show_completed_tasks else R.string.hide_completed_tasks,
                showOrHideIcon = if (showCompletedTasks) R.drawable.ic_questionnaires_plus else R.drawable.ic_minus,
                showOrHideCompletedTasksOptionDisplayed = if (showCompletedTasks) ShowOrHideCompletedTasksLink.SHOW else ShowOrHideCompletedTasksLink.HIDE
            )
        )
    }

    /**
     * Returns null when the current state has no invite model. Otherwise it copies that model with
     * the new guest list, marks the list as visible only when it is not empty, and recomputes the
     * link's visibility from the list, the appointment time, the new-guest flag and the visit
     * type.
     */
    private fun getUpdatedInviteGuestModel(
        isNewGuestInvited: Boolean,
        inviteGuestList: List<EpicGuestInvite>
    ): EpicAppointmentInviteGuestModel? {
        return getCurrentViewState().inviteGuestModel?.let { inviteGuestModel ->
            val appointmentDate = inviteGuestModel.appointmentInfo.appointmentDateTime
            inviteGuestModel.copy(
                invitedGuestList = inviteGuestList as ArrayList<EpicGuestInvite>,
                isInvitedGuestListVisible = inviteGuestList.isNotEmpty(),
                isVisible = isInviteGuestLinkVisible(
                    inviteGuestList,
                    appointmentDate,
                    isNewGuestInvited,
                    kaiserDeviceLog,
                    inviteGuestModel.visitTypeCID
                )
            )
        }
    }

    /**
     * The analytics label depends on the type: ZOOM_ONE_ON_ONE gets the one-on-one label, other
     * group and Zoom types get the generic join label, and all remaining types get the videovist
     * label. Both entitlement flags are read for the current relation id before the event is
     * built.
     */
    fun onJoinVideoClick(
        joinVideoModel: JoinVideoModel
    ) {
        appFlow.recordFlow("apptDetailsEpic", "videoAppointment", "join video clicked")
        val isVideoGroupEnabled = killSwitchEntitlementRepository.isSecondPhaseZoomVVEEntitled(queryInfoModel?.relationId)
        val isEvolutionVVEnabled = killSwitchEntitlementRepository.isVideoVisitEvolutionEntitled(queryInfoModel?.relationId)
        if (isGroupSession(joinVideoModel) or isZoomAppointment(joinVideoModel)) {
            if (joinVideoModel.appointmentType == AppointmentType.ZOOM_ONE_ON_ONE) {
                recordAdobeClickEventAnalytics("appointments:detail:join-video:one-on-one")
            } else {
                recordAdobeClickEventAnalytics("appointments:detail:join-video")
            }
        } else
            recordAdobeClickEventAnalytics("yml:appointments:detail:videovist")

        // The video-visit kill switch decides whether a join event or OpenHelp is posted. The
        // analytics above are recorded in both cases.
        if (killSwitchEntitlementRepository.isVideoVisitEnabled) {
            mutableViewEvents.value = SingleEvent(
                LaunchJoinVideo(
                    joinVideoModel, isVideoGroupEnabled, isEvolutionVVEnabled
                )
            )
        } else
            mutableViewEvents.value = SingleEvent(OpenHelp)
    }

    /**
     * Follows the same gate as onJoinVideoClick, but opens a guest-invite URL and records no
     * analytics.
     */
    private fun openVideoVisit(url: URL) {
        if (killSwitchEntitlementRepository.isVideoVisitEnabled) {
            mutableViewEvents.value = SingleEvent(LaunchJoinVideoForGuestInvite(url))
        } else {
            mutableViewEvents.value = SingleEvent(OpenHelp)
        }
    }

    /**
     * A success that carries an encrypted id opens a reschedule screen. Any other result, or a
     * null id, posts ShowDefaultError. The data is cast straight to EncryptedCsnIdResponse.
     */
    private fun handleCsnResult(csnIdResult: DataResult<*>) {
        mutableViewEvents.value = when (csnIdResult) {
            is DataResult.Success -> {
                val response =
                    (csnIdResult.data as EncryptedCsnIdResponse).encryptedId
                if (response != null)
                    // The deep-link variant is chosen only when its feature is enabled and the
                    // user's region equals the MID_ATLANTIC region code. In every other case the
                    // reschedule web view receives the encrypted id and the relation id.
                    if (killSwitchEntitlementRepository.isMyChartEnabled && kpSessionManager.user.region == Region.MID_ATLANTIC.kpRegionCode) {
                        SingleEvent<AppointmentDetailEvent>(
                            LaunchRescheduleDeeplinkMyChart(
                                response,
                                kpSessionManager.userSession.getProxyByRelId(queryInfoModel?.relationId).name
                            )
                        )
                    } else SingleEvent<AppointmentDetailEvent>(
                        LaunchRescheduleAppointmentWebView(response, queryInfoModel?.relationId)
                    )
                else
                    SingleEvent<AppointmentDetailEvent>(ShowDefaultError)
            }
            else -> {
                SingleEvent<AppointmentDetailEvent>(ShowDefaultError)
            }
        }.exhaustive
    }

    private fun postAddToCalendar(
        addToCalendarModel: EpicAppointmentAddToCalendarModel
    ) {
        mutableViewEvents.value = SingleEvent(LaunchCalendar(addToCalendarModel))
    }

    /**
     * Starts the slotting flow for the signed-in user's own proxy id, or "" when it is null. It
     * carries the previous appointment's data from the current state so the new booking can refer
     * to it.
     */
    fun onSoonestAppointmentClicked(
        appliedClinicians: String?,
        patientGender: String?,
        patientAge: Int?,
        data: PtPrimaryFacilityData?
    ) {
        mutableViewEvents.value =
            SingleEvent(
                LaunchScheduleAppointmentSlottingPageFlow(
                    kpSessionManager.userSession.selfProxy.proxyId ?: "",
                    patientGender,
                    patientAge,
                    appliedClinicians,
                    data,
                    getCurrentViewState().oldAppointmentData
                )
            )
    }

    /**
     * Marks the state as being in the chart flow. checkAndResetState looks for this marker, and it
     * only survives while no later full state replaces it.
     */
    fun updateMyChartFlowState() {
        mutableViewState.value =
            viewState.value?.copy(
                flowState = FlowCurrentState.MY_CHART_FLOW
            )
    }

    /**
     * Reads the reschedule model from the current view state, not from any argument. It posts
     * nothing when that model is null. The encrypted-id slot is filled with "" because this path
     * never fetches one.
     */
    fun navigateToReschedule() {
        val relationId = queryInfoModel?.relationId ?: ""
        val data = getCurrentViewState().rescheduleAppointmentModel
        data?.let {
            mutableViewEvents.value = SingleEvent(
                LaunchRescheduleAppointmentWebView(
                    "",
                    relationId,
                    bookingId = data.bookingId,
                    visitType = data.visitType,
                    appointmentDate = data.appointmentDate,
                    appointmentTime = data.appointmentTime,
                    isHealthClass = data.isHealthClass
                )
            )
        }
    }

    /**
     * A killed reschedule option always ends in OpenHelp. Users in "SCA" go either to the direct
     * web view or through the encrypted-id fetch. All other regions start the native flow with the
     * CSN id, or "" when there is none.
     */
    private fun handleReschedule(rescheduleAppointmentModel: RescheduleAppointmentModel) {
        if (killSwitchEntitlementRepository.isRescheduleOptionKilled) {
            mutableViewEvents.value = SingleEvent(OpenHelp)
        } else if (kpSessionManager.user.region == "SCA") {
            // Both flags are nullable and compared against explicit values. So a null myChartCID
            // or a null canRescheduleForScal sends the user to the encrypted-id path.
            if (rescheduleAppointmentModel.myChartCID == false && rescheduleAppointmentModel.canRescheduleForScal == true) {
                navigateToReschedule()
            } else {
                fetchEncryptedCsnId(rescheduleAppointmentModel.csnId)
            }
        } else {
            mutableViewEvents.value = SingleEvent(LaunchRescheduleFlow(rescheduleAppointmentModel.csnId ?: ""))
        }
    }

    /**
     * Entry point of the screen. It hooks the data-change listener, fetches content, refreshes the
     * security session, stores the query info, shows the loader and loads the details.
     * queryInfoModel must be set before the load, because both the load and every later change
     * notification read it.
     */
    fun fetchAppointmentDetails(
        contactId: String?,
        isSurgery: Boolean,
        relationId: String?,
        isProxyAppointment: Boolean,
        url: URL?
    ) {
        // A guest-invite URL takes over completely. No query info is stored and nothing is
        // subscribed, so actions that need queryInfoModel stay inactive for this instance.
        if (url != null) {
            openVideoVisit(url)
            return
        }
        subscribeAppointmentsDataChange()
        fetchAppointmentCenterAem()
        updateSecuritySession()
        queryInfoModel = EpicAppointmentDetailsQueryInfo(contactId, relationId, isSurgery, isProxyAppointment)
        mutableViewState.value = getCurrentViewState().copy(isLoading = true)
        fetchAppointmentsDetailsFromDB(queryInfoModel)
    }

    /**
     * Each data-change signal reloads the details using whatever queryInfoModel holds at that
     * moment. A load therefore always follows the latest csnContactId.
     */
    private fun subscribeAppointmentsDataChange() {
        disposables.add(
            appointmentsDataChangeListener.listenAppointmentsDataChange().iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        fetchAppointmentsDetailsFromDB(queryInfoModel)
                    },
                    {
                        kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsViewModel", "error on appointment detail change $it")
                    }
                )
        )
    }

    @Suppress("LongMethod")
    @VisibleForTesting(otherwise = 2)
    fun fetchAppointmentsDetailsFromDB(queryInfo: EpicAppointmentDetailsQueryInfo?) {
        // Nothing to do here
        if (null == queryInfo) return
        disposables.add(
            epicUseCase.fetchAppointmentDetails(queryInfo)
                // Fire Network call if its network strength visible in UI
                .doOnSuccess {
                    // The network check starts as soon as the details arrive and before the view
                    // state is built. Its result is later written into whatever state is current
                    // at that time.
                    if (it.getNetworkStrengthVisibility()) {
                        fetchNetworkStrength(false)
                    }
                }
                .map { epicAppointmentCoreDetails ->
                    queryInfoModel = queryInfoModel?.copy(
                        csnContactId = epicAppointmentCoreDetails.basicDetails.appointmentCsnID ?: ""
                    )
                    recordSurgicalView(epicAppointmentCoreDetails.basicDetails.isSurgery)
                    epicAppointmentCoreDetails.buildViewState(queryInfo)
                }.iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        // The built state replaces the current one completely, with two fields
                        // computed here. isLoading is not cleared at this point;
                        // setArrivalStatusResolved clears it once the arrival check finishes.
                        mutableViewState.value =
                            it.copy(
                                isQualtricsKillswitchDisabled = killSwitchEntitlementRepository.isQualtricsEnabled,
                                isEciVisibleInHeader = epicUseCase.isEciVisibleInHeader(
                                    it.epicAppointmentDetailsModel?.appointmentTypeString,
                                    kpSessionManager.userSession.selfProxy.relationshipId
                                )
                            )
                        if (it.beforeYourAppointmentSectionVisible) {
                            recordAdobeClickEventAnalytics("itinerary pre-visit tasks:appointment detail itinerary pre-visit tasks")
                        }
                        recordEarrivalAnalytics(it.checkInModel)
                        // Runs after the state above is published, because it reads
                        // isEciVisibleInHeader from the current state.
                        getInitialArrivalStatus(it.checkInModel)
                    },
                    {
                        // On failure the loader is cleared and RetryLoad is posted. The previous
                        // state's other fields are kept.
                        mutableViewState.value = getCurrentViewState().copy(
                            isLoading = false
                        )
                        mutableViewEvents.value = SingleEvent(RetryLoad)
                    }
                )
        )
    }

    /**
     * Records the screen-load and survey analytics, converts the details through
     * toEpicAppointmentDetailsViewState and records the wayfinding view when it is visible. It
     * then applies toggleCompletedTasks once, so a fresh load already has the completed rows
     * pinned and hidden.
     */
    private fun EpicAppointmentCoreDetails.buildViewState(
        queryInfo: EpicAppointmentDetailsQueryInfo
    ): EpicAppointmentDetailsViewState {
        recordAppointmentDetailsScreenloadAnalytics(this, queryInfoModel)
        recordSmartSurveyView(this)
        val viewState = toEpicAppointmentDetailsViewState(
            kpSessionManager,
            killSwitchEntitlementRepository,
            queryInfo,
            appointmentAemUseCase,
            kaiserDeviceLog,
            featureAccessManager
        )
        if (viewState.wayfindingModel?.isVisible == true) {
            analyticsManager.recordScreenView("", "appointments:detail:wf-appointmentdetails")
        }
        return viewState.toggleCompletedTasks()
    }

    private fun getInitialArrivalStatus(checkInModel: EpicAppointmentCheckInModel?) {
        if (getCurrentViewState().isEciVisibleInHeader && checkInModel.isImHereRulesEnabled() == true) {
            queryInfoModel?.let {
                mutableViewState.value = getCurrentViewState().copy(isLoading = true)
                disposables.add(
                    epicUseCase.getArrivalStatus(it).iOSubscribeMainThreadObserve()
                        .doFinally {
                            // doFinally resolves the status after success and after error alike,
                            // so the loader set just above is always cleared.
                            setArrivalStatusResolved()
                        }
                        .subscribe({ result ->
                            if (result is DataResult.Success) {
                                // The data is cast straight to ArrivalStatusBffResponse. A false
                                // or null arrivalStatus leaves the check-in model unchanged.
                                val arrivalStatus = (result.data as ArrivalStatusBffResponse).arrivalStatus
                                if (arrivalStatus == true) {
                                    updateArrivalStatusUI(true, getArrivedApptContentModel())
                                }
                            }
                        }, { error ->
                            kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsViewModel", "Error $error")
                        })
                )
            }
        } else {
            setArrivalStatusResolved()
        }
    }

    /**
     * This is where a successful load finally clears isLoading. It also marks the arrival status
     * as known.
     */
    private fun setArrivalStatusResolved() {
        mutableViewState.value = getCurrentViewState().copy(
            isLoading = false,
            isArrivalStatusResolved = true
        )
    }

    fun updateArrivalStatus() {
        mutableViewState.value =
            getCurrentViewState().copy(
                inProgress = true
            )

        queryInfoModel?.let {
            disposables.add(
                epicUseCase.putArrivalStatus(it).iOSubscribeMainThreadObserve()
                    .subscribe({ result ->
                        mutableViewState.value =
                            getCurrentViewState().copy(
                                inProgress = false
                            )
                        if (result is DataResult.Success) {
                            val arrival = (result.data as ArrivalStatusBffResponse).messageStatus

                            if (arrival == "SUCCESS") {
                                updateArrivalStatusUI(true, getArrivedApptContentModel())
                            } else if (arrival == "FAIL") {
                                mutableViewEvents.value = SingleEvent(ShowDefaultError)
                            }
                        }
                    }, { error ->
                        mutableViewState.value =
                            getCurrentViewState().copy(
                                inProgress = false
                            )
                        mutableViewEvents.value = SingleEvent(ShowDefaultError)
                        kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsViewModel", "Error $error")
                    })
            )
        }
    }

    /**
     * Replaces the check-in model's arrival copy with the given content, so null content clears
     * it. It records an arrived or arrival_failed status and sets arrivalStatus to match. Nothing
     * else in this class calls it with false.
     */
    fun updateArrivalStatusUI(status: Boolean, content: ArrivalContent?) {
        var checkInModel = getCurrentViewState().checkInModel
        checkInModel = checkInModel?.copy(eArrivalApptCopy = content)
        val data: HashMap<String, String> = HashMap()

        data.put("page_category_primaryCategory", "appointments:detail")
        if (status) {
            data.put("appointmentDetailStatus", "eci:arrived")
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "appointments:detail",
                data
            )
            mutableViewState.value =
                getCurrentViewState().copy(
                    checkInModel = checkInModel,
                    arrivalStatus = true
                )
        } else {
            data.put("appointmentDetailStatus", "eci:arrival_failed")
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "appointments:detail",
                data
            )
            mutableViewState.value =
                getCurrentViewState().copy(
                    checkInModel = checkInModel,
                    arrivalStatus = false
                )
        }
    }

    /**
     * Finds the proxy whose name matches the member name in the current state. When there is no
     * match, the proxy is null, and the care-team fetch then passes a null relationship id.
     */
    fun onCreate(isRescheduleFlow: Boolean?) {
        val proxy =
            kpSessionManager.userSession.kpProxyList.getProxyByName(getCurrentViewState().memberInfoModel?.memberName)
        fetchAllCareTeamMembers(proxy, isRescheduleFlow)
    }

    /**
     * The loader is turned on at subscription. Both a non-success result and an error clear it and
     * post the default error. Only a success goes on to handleCareTeamResponse, with the data cast
     * to CareTeamMembersResponse.
     */
    private fun fetchAllCareTeamMembers(proxy: Proxy?, isRescheduleFlow: Boolean?) {
        disposables.add(
            epicUseCase.getMyCareTeam(proxy?.relationshipId).iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = getCurrentViewState().copy(isLoading = true) }
                .subscribe(
                    {
                        if (it is DataResult.Success) {
                            mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                            handleCareTeamResponse(proxy, it.data as CareTeamMembersResponse, isRescheduleFlow)
                        } else {
                            mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                            mutableViewEvents.value = SingleEvent(ShowDefaultError)
                        }
                    },
                    {
                        mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                        mutableViewEvents.value = SingleEvent(ShowDefaultError)
                    }
                )
        )
    }

    /**
     * If any care-team member is a primary-care member, the slots for the whole team are fetched;
     * a null member list skips this silently. Otherwise the user goes straight to
     * soonest-appointment slotting, with clinicians taken from the first configured
     * soonest-appointment entry.
     */
    private fun handleCareTeamResponse(
        proxy: Proxy?,
        careTeamResponse: CareTeamMembersResponse,
        isRescheduleFlow: Boolean?
    ) {
        if (hasPcpMembers(getAppointmentListData(careTeamResponse.careTeamMembers))) {
            careTeamResponse.careTeamMembers?.let {
                fetchSlotsForCareTeamMembers(
                    proxy,
                    it,
                    careTeamResponse.patientGender,
                    careTeamResponse.patientAge,
                    isRescheduleFlow
                )
            }
        } else {
            val appliedClinicians = getScheduleSoonestAppointment(
                careTeamResponse.patientGender,
                careTeamResponse.patientAge,
                appointmentAemUseCase.enterPriseBookingCommonContent,
                kpSessionManager.user.region,
                kaiserDeviceLog
            ).first().appliedClinicians
            onSoonestAppointmentClicked(
                appliedClinicians,
                careTeamResponse.patientGender,
                careTeamResponse.patientAge?.toInt(),
                null
            )
        }
    }

    /**
     * True when at least one entry has isPCPMember set to true. A null flag counts as not a
     * primary-care member, and an empty list gives false.
     */
    fun hasPcpMembers(appointmentDataList: List<AppointmentData>): Boolean {
        return appointmentDataList.filter { it.isPCPMember == true }.isNotEmpty()
    }

    /**
     * On success the model is stored and a focus event is posted, carrying the recheck flag and
     * the header text. On error, an error model that depends on the support setting is stored and
     * logged, and no focus event is posted.
     */
    private fun fetchNetworkStrength(isRecheckInternetConnectionClicked: Boolean) {
        disposables.add(
            epicUseCase.fetchNetworkStrengthDetails()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    {
                        val model = it.getNetworkStrengthModel(
                            epicUseCase.isKpSupportEnabled
                        )
                        mutableViewState.value =
                            getCurrentViewState().copy(networkStrengthModel = model)
                        mutableViewEvents.value =
                            SingleEvent(
                                FocusAccessibilityWhenNetworkStatusUpdated(
                                    isRecheckInternetConnectionClicked,
                                    model.headerText
                                )
                            )
                    },
                    {
                        mutableViewState.value = getCurrentViewState().copy(
                            networkStrengthModel = getNetworkStrengthErrorModel(
                                epicUseCase.isKpSupportEnabled
                            )
                        )
                        kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsViewModel", "Error $it")
                    }
                )
        )
    }

    /**
     * Starts the session refresh without a result handler. Nothing in the state depends on its
     * outcome.
     */
    private fun updateSecuritySession() {
        disposables.add(
            epicUseCase.updateSecuritySession().iOSubscribeMainThreadObserve()
                .subscribe()
        )
    }

    /**
     * The surgical flag chooses between the surgical and the standard flow and analytics labels.
     * The calendar event is the same in both cases.
     */
    fun onAddToCalendarClick(addToCalendarModel: EpicAppointmentAddToCalendarModel) {
        if (isSurgicalProcedureEnable()) {
            appFlow.recordFlow("SapptDetails", "calendar", "on calendar clicked")
            recordAdobeClickEventAnalytics("appointments:detail:surgical-procedure:add-to-calendar")
        } else {
            appFlow.recordFlow("apptDetailsEpic", "calendar", "on calendar clicked")
            recordAdobeClickEventAnalytics("yml:appointments:detail:pretask:addtocal")
        }
        postAddToCalendar(
            addToCalendarModel
        )
    }

    /**
     * Does nothing without query info. The details model is captured before the call, so the
     * confirm analytics describe the appointment as it was when the user tapped.
     */
    fun onConfirmAppointmentClicked() {
        recordAdobeClickEventAnalytics("yml:appointments:detail:confirmnow")

        val epicAppointmentDetailsModel = getCurrentViewState().epicAppointmentDetailsModel
        queryInfoModel?.let {
            disposables.add(
                epicUseCase.confirmAppointment(it).iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                        mutableViewState.value =
                            getCurrentViewState().copy(inProgress = true)
                    }
                    .subscribe(
                        { isConfirmed ->
                            mutableViewState.value =
                                getCurrentViewState().copy(inProgress = false)
                            recordSuccessfulConfirmNowEvent(epicAppointmentDetailsModel)
                            // The confirmed flag from the use case decides the confirm-now model's
                            // text. ConfirmCancel is posted after every successful call, whatever
                            // the flag is. An error posts OpenHelp instead.
                            mutableViewState.value =
                                getCurrentViewState().copy(
                                    isLoading = false,
                                    confirmNowModel = onAppointmentConfirmedUpdateTextVisibility(
                                        isConfirmed
                                    )
                                )
                            mutableViewEvents.value =
                                SingleEvent(ConfirmCancel)
                        },
                        {
                            mutableViewState.value =
                                getCurrentViewState().copy(inProgress = false)
                            mutableViewEvents.value =
                                SingleEvent(OpenHelp)
                        }
                    )
            )
        }
    }

    /**
     * Records nothing for a null model. notification_displayedDetails has the form
     * "appt_time:<date with time>|appt_type:<type string>".
     */
    @VisibleForTesting(otherwise = 2)
    fun recordSuccessfulConfirmNowEvent(details: EpicAppointmentDetailsModel?) {
        details?.let {
            val data: HashMap<String, String> = HashMap()
            data["page_category_primaryCategory"] = "yml:appointments"
            data["apptInfo_checkInConfirm"] = "1"

            data["notification_displayedDetails"] =
                "appt_time:${it.appointmentDateWithTime}|appt_type:${it.appointmentTypeString}"
            analyticsManager.recordEvent(
                "yml:appointments:detail:confirm now",
                data
            )
        }
    }

    /**
     * Records the confirm click and the flow step before the network call. Without query info
     * nothing else happens. inProgress is set at subscription and cleared in doFinally, so it is
     * reset on success and on error. An error posts ClearAppointmentDetails.
     */
    fun cancelAppointment() {
        recordAdobeClickEventAnalytics("yml:appointments:cancelappointmentscreen:yescancel")
        appFlow.recordFlow(
            "apptDetailsEpic",
            "cancelPopup",
            "cancel clicked"
        )
        queryInfoModel?.let { queryInfo ->
            disposables.add(
                epicUseCase.getAppointmentCancelReasons(queryInfo)
                    .iOSubscribeMainThreadObserve()
                    .doOnSubscribe { mutableViewState.value = getCurrentViewState().copy(inProgress = true) }
                    .doFinally { mutableViewState.value = getCurrentViewState().copy(inProgress = false) }
                    .subscribe(
                        { cancelReasonsInfoModel ->
                            kaiserDeviceLog.d("Appointments:EpicAppointmentDetailsViewModel", "CancelReasonsInfoModel $queryInfo")
                            handleCancelReasons(cancelReasonsInfoModel)
                        },
                        {
                            kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsViewModel", "Error $it")
                            mutableViewEvents.value = SingleEvent(ClearAppointmentDetails)
                        }
                    )
            )
        }
    }

    /**
     * A list of reasons with a reason id model opens the reasons screen. Without one, the result
     * depends on whether the appointment was already removed from local storage: removed opens the
     * appointment list, otherwise the details are cleared.
     */
    private fun handleCancelReasons(cancelReasonsInfoModel: CancelReasonsInfoModel) {
        val cancelReasonIdDataModel = cancelReasonsInfoModel.cancelReasonIdDataModel
        if (cancelReasonsInfoModel.hasCancelReasons && cancelReasonIdDataModel != null) {
            val model = buildCancelReasonModel(cancelReasonIdDataModel) ?: return
            mutableViewEvents.value = SingleEvent(LaunchCancelReasonsScreen(model))
        } else {
            if (cancelReasonsInfoModel.isRemovedFromDB) {
                mutableViewEvents.value =
                    SingleEvent(LaunchAppointmentListScreen(false))
            } else {
                mutableViewEvents.value = SingleEvent(ClearAppointmentDetails)
            }
        }
    }

    /**
     * Collects the relation id, contact id, member name, date, the first provider's name and the
     * visit reason from the current state, together with the cancel reason's id and text. Fields
     * missing from the state are passed as null.
     */
    @VisibleForTesting(otherwise = 2)
    fun buildCancelReasonModel(dataModel: CancelReasonIdDataModel): CancelReasonsModel {
        val cuurentModel = getCurrentViewState()
        val providerViewModel = cuurentModel.providerItemStateList
        return CancelReasonsModel(
            queryInfoModel?.relationId,
            queryInfoModel?.contactId,
            cuurentModel.memberInfoModel?.memberName,
            cuurentModel.dateModel?.appointmentDate,
            (providerViewModel?.firstOrNull() as ProviderItemState?)?.providerName,
            cuurentModel.reasonForVisitModel?.reasonForVisitDescription,
            dataModel.id,
            dataModel.reason
        )
    }

    /**
     * The analytics label depends only on whether the invited list is visible. The invite screen
     * opens only when the model is not null.
     */
    fun onInviteGuestClicked(inviteGuestModel: EpicAppointmentInviteGuestModel?) {
        if (inviteGuestModel?.isInvitedGuestListVisible == true)
            recordAdobeClickEventAnalytics("yml:appointments:detail:invite guest-less than three guests")
        else
            recordAdobeClickEventAnalytics("yml:appointments:detail:invite guest-no guests")
        inviteGuestModel?.let {
            mutableViewEvents.value =
                SingleEvent(LaunchInviteGuestScreen(it.appointmentInfo, it.visitTypeCID, it.invitedGuestList))
        }
    }

    /**
     * The invite model and the guest rows are rebuilt from the same list, so they stay in step. If
     * the state has no invite model, it stays null and only the rows are updated.
     */
    fun refreshInviteGuestList(isNewGuestInvited: Boolean, inviteGuestList: List<EpicGuestInvite>) {
        val inviteGuestModel = getUpdatedInviteGuestModel(isNewGuestInvited, inviteGuestList)
        mutableViewState.value = getCurrentViewState().copy(
            inviteGuestModel = inviteGuestModel,
            invitedGuestItemStateList = getInvitedGuestItemStateList(inviteGuestList)
        )
    }

    /**
     * Re-checks the link's visibility using the current guests and no new invitation, for example
     * after time has passed. It does nothing when there is no invite model.
     */
    fun updateInviteGuestLink() {
        getCurrentViewState().inviteGuestModel?.let {
            refreshInviteGuestList(false, it.invitedGuestList)
        }
    }

    /**
     * Acts only while the chart-flow marker set by updateMyChartFlowState is present. It switches
     * back to the native flow and posts ResetState once, so repeated calls after that do nothing.
     */
    fun checkAndResetState() {
        if (viewState.value?.flowState == FlowCurrentState.MY_CHART_FLOW) {
            mutableViewState.value = viewState.value?.copy(
                flowState = FlowCurrentState.NATIVE_FLOW
            )
            mutableViewEvents.value = SingleEvent(ResetState)
        }
    }

    /**
     * Records the flow step and the click, then forwards the surgery model's date, 48-hour flag,
     * arrival time, description and provider time zone to the bottom sheet.
     */
    fun navigateToTimeProcedureBottomSheet(epicAppointmentSurgeryDetailsModel: SurgeryDetailsModel) {
        appFlow.recordFlow("SapptDetails", "SurgeryTime", "what time my surgery clicked")
        analyticsManager.recordClickEvent("appointments:detail:surgical-procedure:what-time-is-my-procedure")
        mutableViewEvents.value =
            SingleEvent(
                LaunchProcedureTimeBottomSheet(
                    epicAppointmentSurgeryDetailsModel.surgeryDate,
                    epicAppointmentSurgeryDetailsModel.isSurgeryIn48Hours,
                    epicAppointmentSurgeryDetailsModel.arrivalTime,
                    epicAppointmentSurgeryDetailsModel.contentDescription,
                    epicAppointmentSurgeryDetailsModel.providerTimezone
                )
            )
    }

    fun navigateToPatientFriendlyNameBottomSheet(patientFriendlyName: String) {
        appFlow.recordFlow("SapptDetails", "NameScreen", "patient friendly name clicked")
        analyticsManager.recordClickEvent("appointments:detail:surgical-procedure:information")
        mutableViewEvents.value =
            SingleEvent(LaunchPatientFriendlyNameBottomSheet(patientFriendlyName))
    }

    /**
     * The e-check-in entitlement for the relation goes first and uses the stored CSN id. Without
     * it, the web view opens only when both the appointment id and the relation id are non-empty.
     * Otherwise nothing is posted.
     */
    fun navigateToEcheckin(checkInModel: EpicAppointmentCheckInModel) {
        val appointmentId = checkInModel.appointmentId
        val relationId = queryInfoModel?.relationId
        val userSession = kpSessionManager.userSession
        val name = userSession.getProxyByRelId(relationId).name
        if (killSwitchEntitlementRepository.isMyChartEcheckinEnabled(relationId)) {
            mutableViewEvents.value = SingleEvent(LaunchECheckinMyChart(queryInfoModel?.csnContactId, name))
        } else if (!appointmentId.isEmpty() && !relationId.isNullOrEmpty()) {
            mutableViewEvents.value = SingleEvent(LaunchCheckInWebView(appointmentId, relationId))
        }
    }

    private fun navigateToQrCode(checkInModel: EpicAppointmentCheckInModel) {
        recordAdobeClickEventAnalytics("appointments:detail:view-qr-code")
        val appointmentId = checkInModel.appointmentId
        val relationId = queryInfoModel?.relationId
        val name = kpSessionManager.userSession.getProxyByRelId(relationId).name
        val isImHereMyChartEnabled = killSwitchEntitlementRepository.isMyChartImHereEnabled(relationId)
        val csnContactId = queryInfoModel?.csnContactId
        if (isImHereMyChartEnabled) {
            mutableViewEvents.value = SingleEvent(LaunchQrCodeMyChart(csnContactId, name))
        } else if (relationId != null) {
            mutableViewEvents.value = SingleEvent(LaunchCheckInWebView(appointmentId, relationId))
        }
    }

    /**
     * Analytics: any status other than 5 records the check-in label. Status 5 with no warnings and
     * a cleared copay records the QR label. A failed arrival update also records the QR label, so
     * that label can be sent twice.
     */
    fun onCheckInTaskClicked(checkInModel: EpicAppointmentCheckInModel) {
        val appointmentId = checkInModel.appointmentId
        val relationId = queryInfoModel?.relationId
        if (checkInModel.checkInStatusCode != 5) {
            recordAdobeClickEventAnalytics("yml:appointments:detail:pretask:checkin")
        } else if (!checkInModel.eCheckinWarnings &&
            (checkInModel.copayValue == "0" || checkInModel.copayPaymentStatus == "Authorized")
        ) {
            recordAdobeClickEventAnalytics("appointments:detail:view-qr-code")
        }
        if (checkInModel.eArrivalApptCopy?.isArrivalStatusUpdateFailed == true) {
            recordAdobeClickEventAnalytics("appointments:detail:view-qr-code")
        }
        if (killSwitchEntitlementRepository.isMyChartImHereEnabled(queryInfoModel?.relationId) &&
            checkInModel.eArrivalApptCopy?.isViewOtherWaysVisible == true
        ) {
            val csnContactId = queryInfoModel?.csnContactId
            val name = kpSessionManager.userSession.getProxyByRelId(queryInfoModel?.relationId).name
            mutableViewEvents.value = SingleEvent(LaunchQrCodeMyChart(csnContactId, name))
            return
        }
        if (relationId != null) {
            mutableViewEvents.value = SingleEvent(LaunchCheckInWebView(appointmentId, relationId))
        }
    }

    fun onImHereClicked(checkInModel: EpicAppointmentCheckInModel) {
        appFlow.recordFlow("apptDetailsEpic", "imHerePopup", "im here clicked")

        val checkInContactCID = queryInfoModel?.csnContactId
        val relationId = queryInfoModel?.relationId
        val userSession = kpSessionManager.userSession
        val name = userSession.getProxyByRelId(relationId).name
        val isImherelive = killSwitchEntitlementRepository.isMyChartImHereEnabled(relationId)

        if (checkInModel.checkInStatusCode == 5 && !checkInModel.eCheckinWarnings && isCopayCleared(checkInModel)) {

            val startTimeMillis = checkInModel.appointmentStartTime
            val appStartTime = Date(startTimeMillis)

            recordAdobeClickEventAnalytics("appointments:detail:im-here")
            if (isImherelive)
                mutableViewEvents.value = SingleEvent(LaunchImHereMyChart(checkInContactCID, appStartTime, name))
            else {
                mutableViewEvents.value = SingleEvent(LaunchImHere)
            }
        } else if (checkInModel.checkInStatusCode == 4 || checkInModel.checkInStatusCode == 3) {
            // Only this branch records the check-in label. navigateToEcheckin records nothing of
            // its own.
            recordAdobeClickEventAnalytics("appointments:detail:eci-checkin")

            navigateToEcheckin(checkInModel)
        } else {
            navigateToQrCode(checkInModel)
        }
    }

    fun onWayfindingButtonClick(facilityId: Int?) {
        analyticsManager.recordClickEvent("appointments:detail:wf-appointmentdetails-tapped")
        mutableViewEvents.value = SingleEvent(LaunchWayfindingEntryScreen(facilityId))
    }

    /**
     * Does nothing without query info. The status-specific label is sent only for IN_PROGRESS and
     * NEW, but the generic click and the flow step are always recorded.
     */
    fun onQuestionnaireClicked(questionnaireItem: QuestionnaireItemState) {
        val queryInfo = queryInfoModel ?: return
        val relationId = queryInfo.relationId ?: ""

        when (questionnaireItem.questionnaireStatus) {
            QuestionnaireItemStatus.IN_PROGRESS.status -> {
                recordAdobeClickEventAnalytics("yml:appointments:detail:questionnaireinprogress")
            }
            QuestionnaireItemStatus.NEW.status -> {
                recordAdobeClickEventAnalytics("yml:appointments:detail:questionnairenew")
            }
            else -> {
            }
        }.exhaustive

        recordQuestionnaireClick()
        appFlow.recordFlow("apptDetailsEpic", "questionnaireWebview", "questionnaire clicked")
        // The chart-based questionnaire entitlement for the relation overrides the type-based
        // routing below.
        val events = if (killSwitchEntitlementRepository.isMyChartQuestionnairesEnabled(relationId)) {
            LaunchQuestionnairesMyChart(
                kpSessionManager.userSession.getProxyByRelId(relationId).name
            )
        } else {
            // HISTORY questionnaires open by query string when one is present and fall back to the
            // questionnaire list when the query is blank. All other types open by id and CSN.
            if (QuestionnaireItemType.HISTORY == questionnaireItem.type) {
                if (questionnaireItem.query.isNotBlank()) {
                    LaunchQuestionnaireDeepLinkByQueryString(
                        questionnaireItem.title,
                        relationId,
                        questionnaireItem.type,
                        questionnaireItem.query
                    )
                } else {
                    LaunchQuestionnaireList(relationId)
                }
            } else {
                // Directly go through deep link
                LaunchQuestionnaireDeepLinkById(
                    questionnaireItem.title,
                    relationId,
                    questionnaireItem.type,
                    questionnaireItem.questionnaireId,
                    questionnaireItem.csn
                )
            }
        }
        mutableViewEvents.value = SingleEvent(events)
    }

    /**
     * Fetches slots for the team using the previous appointment's visit type. On success the slots
     * are merged into the members and booking opens for the first member of the merged list. A
     * failed result or an error posts the default error and clears the loader.
     */
    private fun fetchSlotsForCareTeamMembers(
        proxy: Proxy?,
        careTeamMembers: List<CareTeamMembersItem>,
        patientGender: String?,
        patientAge: Int?,
        isRescheduleFlow: Boolean?
    ) {
        val oldAppointmentData = getCurrentViewState().oldAppointmentData
        disposables.add(
            epicUseCase.getSlotsForCareTeamMembers(
                proxy?.relationshipId,
                careTeamMembers,
                patientAge,
                oldAppointmentData?.visitTypeCid,
                isRescheduleFlow
            )
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = getCurrentViewState().copy(isLoading = true) }
                .subscribe({ slotResult ->
                    if (slotResult is DataResult.Success) {
                        mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                        val careTeamMembersWithSlots = addSlotsToCareTeamMembers(
                            careTeamMembers,
                            slotResult.data
                        )
                        mutableViewEvents.value = SingleEvent(
                            LaunchEnterPriseBookingCareTeam(
                                getAppointmentData(careTeamMembersWithSlots[0]),
                                proxy?.proxyId,
                                patientGender,
                                patientAge,
                                null,
                                getCurrentViewState().oldAppointmentData
                            )
                        )
                    } else {
                        mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                        mutableViewEvents.value = SingleEvent(ShowDefaultError)
                    }
                }) {
                    mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                    mutableViewEvents.value = SingleEvent(ShowDefaultError)
                }
        )
    }

    fun onPhoneNumberClicked(phoneNumberModel: EpicAppointmentPhoneNumberModel) {
        appFlow.recordFlow("apptDetailsEpic", "phone", "on phone number clicked")
        dialPhoneNumber(phoneNumberModel)
    }

    /**
     * An empty facility phone number posts nothing, so the call dialog never opens without a
     * number.
     */
    private fun dialPhoneNumber(phoneNumberModel: EpicAppointmentPhoneNumberModel) {
        if (phoneNumberModel.facilityPhoneNumber.isNotEmpty()) {
            mutableViewEvents.value = SingleEvent(
                LaunchPhoneCallDialog(
                    phoneNumberModel
                )
            )
        }
    }

    /**
     * The directions view and event are sent only for a clickable address. The two callers below
     * record their own click analytics first, whether or not the address is clickable.
     */
    fun onAddressClicked(addressModel: EpicAppointmentAddressModel) {
        if (addressModel.isFacilityAddressClickable) {
            recordScreenViewNoCategory("yml:appointments:directionspopup")
            mutableViewEvents.value =
                SingleEvent(LaunchDirection(addressModel))
        }
    }

    private fun recordSurgicalView(isSurgeryType: Boolean) {
        if (isSurgeryType) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "appointments:detail",
                "appointments:detail:surgical-procedure"
            )
        }
    }

    fun recordBackFlowSurgical() {
        appFlow.recordFlow("SapptDetails", "apptList", "Back Clicked")
    }

    fun onAddressClickedFacilityCard(addressModel: EpicAppointmentAddressModel) {
        appFlow.recordFlow("apptDetailsEpic", "maps", "on Address clicked")
        recordAdobeClickEventAnalytics("yml:appointments:detail:address")
        onAddressClicked(addressModel)
    }

    /**
     * Uses the surgical flow and analytics labels when isSurgicalProcedureEnable is true, and the
     * standard labels otherwise, before the shared address handling.
     */
    fun onAddressClickedHeader(addressModel: EpicAppointmentAddressModel) {
        if (isSurgicalProcedureEnable()) {
            appFlow.recordFlow("SapptDetails", "maps", "on Address clicked")
            recordAdobeClickEventAnalytics("appointments:detail:surgical-procedure:address")
        } else {
            appFlow.recordFlow("apptDetailsEpic", "maps", "on Address clicked")
            recordAdobeClickEventAnalytics("yml:appointments:detail:headeraddress")
        }
        onAddressClicked(addressModel)
    }

    /**
     * Sets inProgress while the guide is fetched and clears it before checking the result. The
     * data is cast to PatientVisitGuideBffResponse.
     */
    fun onPatientVisitGuideClicked() {
        appFlow.recordFlow(
            "apptDetailsEpic",
            "patientVisitGuide",
            "on patient visit guide clicked"
        )
        AppointmentsAnalytics.recordClickEvent(
            "appointmentmode:detail:review your appointment guide",
            "appointmentmode:detail:review your appointment guide"
        )
        val relationId = queryInfoModel?.relationId ?: ""
        val disposable = epicUseCase.getPatientVisitGuide(relationId).iOSubscribeMainThreadObserve()
            .doOnSubscribe { mutableViewState.value = getCurrentViewState().copy(inProgress = true) }
            .subscribe(
                {
                    mutableViewState.value = getCurrentViewState().copy(inProgress = false)
                    when (it) {
                        is DataResult.Success -> {
                            with(it.data as PatientVisitGuideBffResponse) {
                                // fileStatus 1 opens the PDF, using an empty byte array when
                                // pdfData is null. Status 3 posts HideLoading. Any other status, a
                                // non-success result or an error posts ShowLoading.
                                when (fileStatus) {
                                    1 -> {
                                        mutableViewEvents.value = SingleEvent(LaunchPatientVisitGuideWebView(pdfData ?: byteArrayOf()))
                                    }
                                    3 -> {
                                        mutableViewEvents.value = SingleEvent(HideLoading)
                                    }
                                    else -> {
                                        mutableViewEvents.value = SingleEvent(ShowLoading)
                                    }
                                }
                            }
                        }
                        else -> {
                            mutableViewEvents.value = SingleEvent(ShowLoading)
                        }
                    }
                },
                {
                    mutableViewState.value = getCurrentViewState().copy(inProgress = false)
                    mutableViewEvents.value = SingleEvent(ShowLoading)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Records the surgical-instructions event with a fixed category, then forwards the four
     * arguments to the guide web view unchanged.
     */
    fun onSurgeryGuidesClicked(
        surgicalServiceTitle: String,
        region: String,
        location: String,
        surgeryInstructionsWebHeader: String
    ) {
        val data: HashMap<String, String> = HashMap()
        data["linkInfo_name"] = "surgical-instructions"
        data["page_category_primaryCategory"] = "appointments:detail:surgical-procedure"
        analyticsManager.recordEvent("surgical-instructions", data)
        mutableViewEvents.value = SingleEvent(
            LaunchSurgeryGuideWebView(
                surgicalServiceTitle,
                region,
                location,
                surgeryInstructionsWebHeader
            )
        )
    }

    fun onViewMyHomePageClicked(webUrl: String) {
        analyticsManager.recordClickEvent("appointments:detail:surgical-procedure:surgeon-homepage")
        mutableViewEvents.value = SingleEvent(LaunchViewMyHomePageWebActivity(webUrl))
    }

    /**
     * The FAQ URL comes from the use case and depends on the zip-code flag.
     */
    fun onFAQClicked(zipCodeEnabled: Boolean) {
        recordAdobeClickEventAnalytics("yml:appointments:detail:Frequently Asked Questions")
        appFlow.recordFlow("apptDetailsEpic", "faqWebview", "faq clicked")
        mutableViewEvents.value = SingleEvent(LaunchFAQWebView(epicUseCase.getFAQWebUrl(zipCodeEnabled)))
    }

    fun recordAdobeClickEventAnalytics(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    /**
     * The enterprise-booking path needs three checks: the relation's entitlement, the use case's
     * switch, and the visit type found in the content list (a null result counts as false). If any
     * check fails, the encrypted CSN id is fetched for the web reschedule.
     */
    fun onRescheduleAlertPositiveButtonClicked(csnId: String) {
        appFlow.recordFlow("apptDetailsEpic", "rescheduleWebview", "reschedule yes clicked")
        recordAdobeClickEventAnalytics("yml:appointments:rescheduleapopintmentscreen:yesreschedule")
        if (killSwitchEntitlementRepository.isEBRescheduleEntitledAndFeatured(queryInfoModel?.relationId) && (epicUseCase.isEBRescheduleEnabled()) && isVisitTypeInAemList() == true) {
            val abodeFlagExperience = epicUseCase.fetchEnterPriseBookingAbodeFlagExperienceFromSharedPref()
                // Only the experience values "enterprisebooking" and
                // "enterprisebookingwithcostestimation" lead to booking, which starts through
                // onCreate(true) when the feature is enabled and shows OpenHelp when it is not.
                // Any other value falls back to the CSN fetch.
                if (!abodeFlagExperience.isNullOrEmpty() && (abodeFlagExperience == "enterprisebooking" || abodeFlagExperience == "enterprisebookingwithcostestimation")) {
                    if (killSwitchEntitlementRepository.isEnterpriseBookingFeatureEnabled) {
                        onCreate(true)
                    } else
                        mutableViewEvents.value = SingleEvent(OpenHelp)
                } else
                    fetchEncryptedCsnId(csnId)
        } else
            fetchEncryptedCsnId(csnId)
    }

    fun onRescheduleClicked(rescheduleAppointmentModel: RescheduleAppointmentModel) {
        recordAdobeClickEventAnalytics("appointments:detail:rescheduleappointment")
        handleReschedule(rescheduleAppointmentModel)
    }

    /**
     * A null or blank CSN id posts the default error without a network call. Otherwise inProgress
     * covers the call, and the result goes to handleCsnResult.
     */
    private fun fetchEncryptedCsnId(csnId: String?) {
        if (!csnId.isNullOrBlank()) {
            val relationId = queryInfoModel?.relationId ?: ""
            disposables.add(
                epicUseCase.getEncryptedCsnId(csnId, relationId).iOSubscribeMainThreadObserve()
                    .doOnSubscribe { mutableViewState.value = getCurrentViewState().copy(inProgress = true) }
                    .subscribe(
                        {
                            mutableViewState.value = getCurrentViewState().copy(inProgress = false)
                            handleCsnResult(it)
                        },
                        {
                            mutableViewState.value = getCurrentViewState().copy(inProgress = false)
                            mutableViewEvents.value = SingleEvent(ShowDefaultError)
                        }
                    )
            )
        } else {
            mutableViewEvents.value = SingleEvent(ShowDefaultError)
        }
    }

    /**
     * Records the screen view and the click, then opens the med recon page for the given
     * appointment id and date.
     */
    fun onMedReconClicked(appointmentId: String, appointmentDate: String) {
        analyticsManager.recordScreenView("appointments:detail:medrecon", "")
        analyticsManager.recordClickEvent("appointments:detail:medrecon")
        val events = LaunchMedReconWebActivity(appointmentId, appointmentDate)
        mutableViewEvents.value = SingleEvent(events)
    }

    fun onShowHideCompletedTasksClicked() {
        mutableViewState.value = getCurrentViewState().toggleCompletedTasks()
    }

    /**
     * The click is recorded before the query-info check, so it is counted even when no survey
     * opens. A null relation id is passed as "".
     */
    fun onSmartSurveyClicked() {
        recordSmartTriageClick()
        val queryInfo = queryInfoModel ?: return
        val relationId = queryInfo.relationId ?: ""
        val events = LaunchSmartSurvey(relationId)
        mutableViewEvents.value = SingleEvent(events)
    }

    /**
     * Removes the smart-survey row together with the separator that follows it, so the rows around
     * it do not end up with two separators in a row. When the row is the last entry, nothing after
     * it is removed.
     */
    fun removeSmartSurveyLink() {
        val currentViewState = getCurrentViewState()
        val currentList = currentViewState.questionnaireItemStateList.toMutableList()
        val smartSurveyItem = currentList.find { it.viewType == EpicAppointmentDetailViewType.SMART_SURVEY }
        val smartSurveyIndex = currentList.indexOf(smartSurveyItem)
        // Also drop the separator that follows the smart survey item
        if (currentList.size > 1 && smartSurveyIndex != currentList.size - 1) {
            currentList.removeAt(smartSurveyIndex + 1)
        }
        currentList.removeAt(smartSurveyIndex)

        // The show/hide link's visibility is copied over unchanged. A null list model stays null
        // in the copy.
        val isOptionVisible = currentViewState.questionnaireListModel?.run {
            isShowOrHideCompletedTaskLinkVisible
        } ?: false
        val hasItems = currentList.isNotEmpty()
        mutableViewState.value =
            currentViewState.copy(
                questionnaireItemStateList = currentList,
                questionnaireItemStateListForceUpdate = true,
                questionnaireListModel = currentViewState.questionnaireListModel?.copy(
                    isShowOrHideCompletedTaskLinkVisible = isOptionVisible
                )
            )
    }

    /**
     * False when there is no query info. Otherwise both the surgical entitlement and the query's
     * surgery flag must be true.
     */
    fun isSurgicalProcedureEnable(): Boolean {
        return queryInfoModel?.let { queryInfoModel ->
            killSwitchEntitlementRepository.isRCSurgicalProcedureEntitledAndFeatured && queryInfoModel.isSurgery
        } ?: false
    }

    /**
     * The surgery date is parsed and moved into the surgery's zone before formatting. If the date
     * is missing or cannot be parsed, apptDate receives the text "null" through the string
     * template.
     */
    fun onPreSurgeryChecklistClicked(surgeryData: SurgeryDetailsModel?, surgeryCheckListWebHeader: String) {
        val appointmentDateTime = surgeryData?.surgeryDate?.let {
            val apptDate = it.parseZonedDateTime()
            apptDate?.withZoneSameInstant(surgeryData.zoneId)
        }

        val formattedDate = appointmentDateTime?.let {
            it.printLocale(DateTimeFormats.MonthDayYear.MM_DD_YY_DASH)
        }
        val kpGuid = kpSessionManager.user.guid
        var proxyRelationshipId: String? = surgeryData?.proxyRelationshipID
        val memberID: String
        // Example: guid "ABC" with proxy "def" gives "ABC-def". A proxy of "abc" matches ignoring
        // case, so the result is "ABC- " with a trailing space, and the proxy id sent on is
        // cleared to "".
        if (!proxyRelationshipId.isNullOrEmpty() && !kpGuid.equals(proxyRelationshipId, ignoreCase = true)) {
            memberID = "$kpGuid-$proxyRelationshipId"
        } else {
            //setting memberID as kpGuid- if No Proxy
            memberID = "$kpGuid- "
            proxyRelationshipId = ""
        }
        // Null fields from surgeryData become the literal text "null" in the query, because Kotlin
        // string templates print null that way.
        val query = "?region=${surgeryData?.region}" +
            "&appointmentId=${surgeryData?.csnFromFA}" +
            "&providersId=${surgeryData?.providerID}" +
            "&apptDate=$formattedDate" +
            "&mId=$memberID"
        // The region code sent to the web view is the content region looked up from the user's
        // region code, not the raw code.
        val regionCode = Region.lookupByKpRegionCode(kpSessionManager.user.region).aemContentRegion
        val data: HashMap<String, String> = HashMap()
        data["linkInfo_name"] = "pre-surgery-tasks"
        data["page_category_primaryCategory"] = "appointments:detail:surgical-procedure"
        analyticsManager.recordEvent("pre-surgery-tasks", data)
        val events = LaunchSurgeryCheckListWebView(
            regionCode,
            query,
            surgeryCheckListWebHeader,
            proxyRelationshipId
        )
        mutableViewEvents.value = SingleEvent(events)
    }

    private fun getEmailString(): String? {
        return epicUseCase.getEmailString()
    }

    /**
     * Records the click every time, but opens the dialog only when the use case returns an email
     * string.
     */
    fun onSendReportToSupportTeamClicked() {
        recordAdobeClickEventAnalytics("yml:appointments:detail:Send Report to Support Team")
        getEmailString()?.let {
            mutableViewEvents.value =
                SingleEvent(LaunchAlertDialogForSendingReportToSupportTeam(it))
        }
    }

    /**
     * Records a label for strong, weak or failed connections; other models record nothing. It then
     * posts the rechecking event, clears the stored model so the old result disappears, and
     * fetches again with the recheck flag set, so the focus event knows the user asked for it.
     */
    @Suppress("LongMethod", "NestedBlockDepth")
    fun onRecheckConnectionClick(networkStrengthModel: NetworkStrengthModel) {
        when (networkStrengthModel) {
            NetworkStrengthModel.GOOD -> recordAdobeClickEventAnalytics(
                "yml:appointments:detail:recheck your connection:connection is strong"
            )
            NetworkStrengthModel.POOR_IS_KP_ENABLED_SUPPORT, NetworkStrengthModel.POOR_IS_KP_DISABLED_SUPPORT -> {
                recordAdobeClickEventAnalytics(
                    "yml:appointments:detail:recheck your connection:connection is weak"
                )
            }
            NetworkStrengthModel.ERROR_IS_KP_ENABLED_SUPPORT, NetworkStrengthModel.ERROR_IS_KP_DISABLED_SUPPORT -> {
                recordAdobeClickEventAnalytics(
                    "yml:appointments:detail:recheck your connection:connection failed"
                )
            }
            else -> {
            }
        }
        mutableViewEvents.value =
            SingleEvent(ShowRecheckingConnection)
        mutableViewState.value =
            getCurrentViewState().copy(
                networkStrengthModel = null
            )
        fetchNetworkStrength(true)
    }

    fun nevigateToContactCareTeam() {
        mutableViewEvents.value = SingleEvent(LaunchContactYourCareTeam(NavigationDestination.BillingCommand.ContactCareTeamScreen))
    }

    /**
     * Example: null, or any value that isNotKpBlank rejects, gives 1; "5" gives 5; "abc" fails to
     * parse and also gives 1.
     */
    private fun getStatusNumber(statusNumber: String?): Int {
        var status = 1
        if (statusNumber.isNotKpBlank()) {
            try {
                status = Integer.parseInt(statusNumber)
            } catch (e: NumberFormatException) {
                // keeps the default status
            }
        }
        return status
    }

    /**
     * Runs only when there is query info and a check-in appointment id. It rebuilds the state the
     * same way a normal load does, but does not repeat the arrival-status fetch.
     */
    fun refreshAppointment() {
        // Clearing the pins first lets toggleCompletedTasks in buildViewState pin again from the
        // refreshed rows instead of keeping the old ones.
        pinnedItemStates.clear()
        queryInfoModel?.let { queryInfo ->
            getCurrentViewState().checkInModel?.appointmentId?.let { appointmentId ->
                mutableViewState.value = getCurrentViewState().copy(isLoading = true)
                disposables.add(
                    epicUseCase.refreshAppointments(appointmentId, queryInfo)
                        .map { epicAppointmentCoreDetails ->
                            epicAppointmentCoreDetails.buildViewState(queryInfo)
                        }.iOSubscribeMainThreadObserve()
                        .subscribe(
                            {
                                mutableViewState.value =
                                    it.copy(
                                        isQualtricsKillswitchDisabled = killSwitchEntitlementRepository.isQualtricsEnabled,
                                        isEciVisibleInHeader = epicUseCase.isEciVisibleInHeader(
                                            it.epicAppointmentDetailsModel?.appointmentTypeString,
                                            kpSessionManager.userSession.selfProxy.relationshipId
                                        )
                                    )
                                // The result event reports no error with false, and
                                // setArrivalStatusResolved then clears the loader turned on above.
                                mutableViewEvents.value = SingleEvent(SetResultOnRefreshComplete(false))
                                setArrivalStatusResolved()
                            },
                            {
                                kaiserDeviceLog.e(
                                    "Appointments:EpicAppointmentDetailsViewModel",
                                    "Couldn't fetch epic AppointmentDetail $it"
                                )
                                // On failure the current state is kept, the loader is cleared and
                                // the result event is sent with true.
                                mutableViewState.value = getCurrentViewState().copy(isLoading = false)
                                mutableViewEvents.value = SingleEvent(SetResultOnRefreshComplete(true))
                            }
                        )
                )
            }
        }
    }
}

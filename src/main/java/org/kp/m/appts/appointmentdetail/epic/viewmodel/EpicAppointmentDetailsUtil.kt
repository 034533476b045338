/*
 * Turns one appointment record (EpicAppointmentCoreDetails) into the display models for the
 * appointment detail screen, plus helpers that decide the visibility, text and timing of each
 * part. toEpicAppointmentDetailsViewState is the entry point. It builds the shared models first,
 * then chooses per appointment type which of them go into EpicAppointmentDetailsViewState. Some
 * builders rebuild others instead of sharing a result; getConfirmNowModel and the toolbar
 * builders, for example, call getCheckInModel again. Times come from the appointment date string
 * and are shown in the zone that getTimezone picks; text comes from string resources or from
 * content fetched through repositories.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.core.text.HtmlCompat
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatterBuilder
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.kp.m.appts.R
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.appointmentdetail.base.model.ShowOrHideCompletedTasksLink
import org.kp.m.appts.appointmentdetail.base.view.EciStatusUIModel
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentBasicDetails
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicQuestionnaireItem
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentEciItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentInviteGuestTitleItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.InvitedGuestInfoItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentMedReconItemState as MedReconItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentProviderItemState as ProviderItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentQuestionnaireItemState as QuestionnaireItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.SeparatorItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSmartSurveyItemState as SmartSurveyItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState as SurgeonDetailsItemState
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.AppointmentContentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddToCalendarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAlertModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentArrivalTimeModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckInModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCheckinJoinVideoToolbarModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentCoPayModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentConfirmNowModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDateModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentDetailsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInstructionsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInviteGuestModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentMemberInfoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentPhoneNumberModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentQuestionnaireListModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentReasonForVisitModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentStandByAppointment
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentStaticMapDownloadModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicCancelAppointmentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.NetworkStrengthModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.QuestionnaireItemStatusUIModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicRescheduleAppointmentModel as RescheduleAppointmentModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicSurgeryRescheduleContactModel as RescheduleContactModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.SurgeryDetailsModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.WayfindingModel
import org.kp.m.appts.appointmentdetail.ncal.data.model.QuestionnaireItemStatus
import org.kp.m.appts.data.http.requests.parseEpicApptDatetime
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.epicappointmentlist.SurgeonDetails
import org.kp.m.appts.staticmap.StaticMapInfo
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SubHeaderPreSurgeryPreparation
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.appts.util.AppointmentUtil.replaceDate
import org.kp.m.appts.util.VideoVisitCache
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.SessionManager
import org.kp.m.commons.connection.NetworkQuality
import org.kp.m.commons.util.DateFormatters
import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.commons.util.StringUtil2
import org.kp.mobile.core.ExhaustiveHelper
import org.kp.m.core.R as CoreR
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.WayfindingDetailContent
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.atStartOfDay
import org.kp.m.core.time.zoneddatetime.getMinuteDifference
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.print
import org.kp.m.core.time.zoneddatetime.printLocale
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.widget.R as WidgetR
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Message for the IllegalStateException raised when a date formatter lookup or
 * parseAppointmentDate yields null, so a missing formatter fails at once instead of producing an
 * empty date.
 */
private const val EPIC_DATE_NULL_MESSAGE = "Simple Date format is null"

/**
 * Treats the confirm status as active when basicDetails.canConfirmStatus is 1 or -1; any other
 * value, such as 0, gives false. getConfirmNowModel requires this before it offers the confirm-now
 * action.
 */
fun isConfirmStatusActive(epicAppointmentCoreDetails: EpicAppointmentCoreDetails): Boolean {
    var canConfirmStatus = epicAppointmentCoreDetails.basicDetails.canConfirmStatus

    return if (canConfirmStatus == 1) {
        true
    } else {
        canConfirmStatus = epicAppointmentCoreDetails.basicDetails.canConfirmStatus
        canConfirmStatus == -1
    }
}

/**
 * Parses the string with parseAppointmentDate, so a parse that yields null raises
 * IllegalStateException here. The join-window decision itself is left to
 * VideoVisitUtil.memberCanJoinPexipVisit.
 */
fun canMemberJoinPexipVisit(appointmentDate: String, log: KaiserDeviceLog): Boolean {
    return VideoVisitUtil.memberCanJoinPexipVisit(parseAppointmentDate(appointmentDate), log)
}

/**
 * Copies identifiers, provider, department, patient, date, duration and visit fields into a new
 * AppointmentInfo, with the region taken from the signed-in user. Facility fields stay null when
 * facilityInfo is null. getInviteGuestModel and getJoinVideoModel each build their own copy by
 * calling this.
 */
fun EpicAppointmentCoreDetails.buildAppointmentInfoModel(kpSessionManager: SessionManager): AppointmentInfo {
    val appt = AppointmentInfo()

    appt.setAppointmentRegion(kpSessionManager.user.region)
    appt.appointmentID = basicDetails.contactIdUCI
    appt.providerID = facilityInfo?.providerIdCID
    appt.providerDepartmentName = facilityInfo?.departmentName
    appt.providerName = facilityInfo?.providerName
    appt.patientName = proxyInfo.patientName
    appt.appointmentDateTime = basicDetails.appointmentDate
    appt.relationshipId = proxyInfo.relationshipID
    appt.duration = basicDetails.durationStr
    appt.providerDepartmentId = facilityInfo?.departmentID
    appt.visitType = basicDetails.visitType
    appt.appointmentCsnId = basicDetails.appointmentCsnID
    appt.providers = basicDetails.providerList
    appt.visitCategory = basicDetails.visitCategory
    appt.visitTypeCID = basicDetails.visitTypeCID
    // Every AppointmentInfo built here carries the fixed patient id type "Guest", whoever the
    // patient is.
    appt.patientIdType = "Guest"

    return appt
}

/**
 * Builds the header model for the pre-visit task list. The header text comes from the repository's
 * pre-visit content when present, else from string resources. It switches to the completed wording
 * when every task is done and check-in has reached status 1 or 5, or when the start time has
 * passed. The model also carries the completed count and the med recon strings used later by
 * mapToMedReconItemState.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
fun EpicAppointmentCoreDetails.buildQuestionnaireListModel(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    appointmentsAEMUseCase: AppointmentsRepository
): EpicAppointmentQuestionnaireListModel {
    var tasksText: TextResource
    val tasksSubText: TextResource
    val completePreVisitForm: TextResource
    var medReconTitle = ""
    var goToMedRecon = ""
    var medReconUrl = ""
    // Counts only questionnaires whose status is COMPLETED; NEW and IN_PROGRESS items count as
    // outstanding. It is a var because the med recon task may add one below.
    var completedCount = questionnaires.filter { it.status == QuestionnaireItemStatus.COMPLETED }.size

    // The med recon task is considered only when all three med recon flags are on and
    // basicDetails.isThisAPCPAppt is set.
    if (isMedReconEnable(appointmentKillSwitchEntitlementRepo) && basicDetails.isThisAPCPAppt) {
        // A hidden med recon form link is counted as one more completed task. Example: 2 of 3
        // questionnaires completed plus a hidden link gives completedCount 3.
        if (!basicDetails.showMedReconFormLink) completedCount++
    }

    // Null when the repository has no appointment-center content or that content has no
    // preVisitTasks block. In that case the string resources below are used, and the three med
    // recon strings stay empty.
    val aemContent = appointmentsAEMUseCase.getAEMContentForAppointmentCenter()?.preVisitTasks

    if (aemContent != null) {
        // Content texts are wrapped as plain strings, so they bypass resource lookup and
        // localisation by resource id.
        tasksText = TextResource.fromString(aemContent.outstandingPrevisitTasks)
        tasksSubText = TextResource.fromString(aemContent.outstandingPrevisitTasksSubtext)
        completePreVisitForm = TextResource.fromString(aemContent.completePrevisitForm)
        medReconTitle = aemContent.medReconTitle
        goToMedRecon = aemContent.goToMedRecon
        medReconUrl = aemContent.medReconUrl
    } else {
        // Fallback texts from resources; medReconTitle, goToMedRecon and medReconUrl keep their
        // empty initial values on this path.
        tasksText = TextResource.fromStringId(R.string.appointment_detail_outstanding_tasks)
        tasksSubText = TextResource.fromStringId(R.string.appointment_detail_previsit_tasks_subtext)
        completePreVisitForm = TextResource.fromStringId(R.string.complete_pre_visit_form)
    }

    // toIntOrNull turns a blank or non-numeric status into null, which matches neither 1 nor 5, so
    // such appointments keep the outstanding wording unless the start time has passed.
    val checkInStatus = checkInInfo.statusNumber.toIntOrNull()
    // Surgery appointments skip this rule and reach the completed wording only through the
    // start-time check below. Example: completedCount 3 against 3 questionnaires with check-in
    // status 5 switches the header to the completed text.
    if (basicDetails.appointmentType != AppointmentType.SURGERY) {
        if (completedCount == questionnaires.count() && (checkInStatus == 1 || checkInStatus == 5)) {
            tasksText = TextResource.fromStringId(R.string.appointment_detail_previsit_tasks_completed)
        }
    }

    // Once the appointment's UTC start time has passed, the header uses the completed wording
    // whatever the count, check-in status or type.
    val date = basicDetails.appointmentDate.parseEpicApptDatetime()
    if (AppointmentUtil.isAppointmentUtcStartTimePassed(date, false, false)) {
        tasksText = TextResource.fromStringId(R.string.appointment_detail_previsit_tasks_completed)
    }

    // With at least one completed task, the model is built positionally in its expanded form:
    // completed tasks shown, the count, the HIDE link state with the hide label and the minus
    // icon. With none completed, the model's own defaults fill those fields and only the texts are
    // passed.
    return when {
        completedCount > 0 -> {
            EpicAppointmentQuestionnaireListModel(
                true,
                completedCount,
                ShowOrHideCompletedTasksLink.HIDE,
                tasksText,
                tasksSubText,
                completePreVisitForm,
                R.string.hide_completed_tasks,
                R.drawable.ic_minus,
                medReconTitle,
                goToMedRecon,
                medReconUrl
            )
        }
        else -> {
            // Named arguments here, so the count, link state, label and icon take whatever
            // defaults EpicAppointmentQuestionnaireListModel declares.
            EpicAppointmentQuestionnaireListModel(
                outstandingPreVisitTasks = tasksText,
                outstandingPreVisitTasksSubtext = tasksSubText,
                completePreVisitForm = completePreVisitForm,
                medReconTitle = medReconTitle,
                goToMedRecon = goToMedRecon,
                medReconUrl = medReconUrl
            )
        }
    }
}

/**
 * Keeps only the ECI status rows from a mixed item list; an empty or ECI-free list yields an empty
 * list.
 */
fun filterEciItemStates(itemStateList: List<EpicAppointmentItemState>)
            = itemStateList.filterIsInstance<EpicAppointmentEciItemState>()

/**
 * True while the member can already join the visit, or while the visit still lies in the future,
 * both judged by VideoVisitUtil from the parsed date. isInviteGuestLinkVisible adds its other
 * conditions on top of this.
 */
fun canShowInviteGuestLink(appointmentDateString: String, kaiserDeviceLog: KaiserDeviceLog): Boolean =
    canMemberJoinPexipVisit(appointmentDateString, kaiserDeviceLog) || isPexipFutureVisit(appointmentDateString, kaiserDeviceLog)

/**
 * Builds the view state for group sessions and the three zoom types. The caller passes in the
 * models it has already computed; this function adds instructions, the zoom reason-for-visit
 * header, the join model, standby text, the toolbar and the invite-guest models, and then fills
 * the state.
 */
fun EpicAppointmentCoreDetails.createAppointmentDetailsViewStateForZoom(
    kpSessionManager: SessionManager,
    kaiserDeviceLog: KaiserDeviceLog,
    isDirectionVisible: Boolean,
    addressModel: EpicAppointmentAddressModel?,
    dateModel: EpicAppointmentDateModel?,
    arrivalTimeModel: EpicAppointmentArrivalTimeModel?,
    memberInfoModel: EpicAppointmentMemberInfoModel?,
    cancelAppointmentModel: EpicCancelAppointmentModel?,
    alertModel: EpicAppointmentAlertModel?,
    rescheduleAppointmentModel: RescheduleAppointmentModel?,
    providerZoomAppointmentModelList: List<EpicAppointmentItemState>?,
    questionnaireItemStateList: List<EpicAppointmentItemState>,
    checkInModel: EpicAppointmentCheckInModel?,
    addToCalendarModel: EpicAppointmentAddToCalendarModel?,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
    confirmNowModel: EpicAppointmentConfirmNowModel?,
    shouldEnableJoinBtnOnStartTimePassed: Boolean,
    copayModel: EpicAppointmentCoPayModel?,
    epicAppointmentDetailsModel: EpicAppointmentDetailsModel?,
    epicAppointmentQuestionnaireListModel: EpicAppointmentQuestionnaireListModel?,
    oldAppointmentData: OldAppointmentData?
): EpicAppointmentDetailsViewState {
    // Instruction text for group and zoom visits is replaced by tips content inside
    // getInstructionsModel, so the appointment's own instructions text is not shown here.
    val epicAppointmentInstructionsModel = getInstructionsModel(kpSessionManager)
    // The header label and icon depend on the second-phase zoom entitlement for the queried
    // relation id.
    val reasonForVisitModel = getZoomAppointmentReasonForVisitModel(basicDetails.appointmentType, appointmentKillSwitchEntitlementRepo, epicAppointmentDetailsQueryInfoModel)
    // isAppointmentTypeVideoVisitHCA needs type VIDEO, so for the group and zoom types that
    // toEpicAppointmentDetailsViewState sends here this flag is true.
    val isNetworkStrengthVisible = !this.isAppointmentTypeVideoVisitHCA()
    // The join model decides both whether joining is enabled now and whether consent text is
    // shown.
    val joinVideoModel = getJoinVideoModel(kpSessionManager, kaiserDeviceLog, appointmentKillSwitchEntitlementRepo)
    // The standby text depends on the video-visit-evolution entitlement of the signed-in user's
    // guid.
    val standByApptText = getStandByAppointmentText(appointmentKillSwitchEntitlementRepo, kpSessionManager)
    // Shows join in the toolbar when the join model is enabled and visible, otherwise the check-in
    // toolbar. The join model is rebuilt inside that call.
    val checkinJoinVideoToolbarModel = getToolbarJoinVideoModel(kpSessionManager,
            appointmentKillSwitchEntitlementRepo, epicAppointmentDetailsQueryInfoModel, kaiserDeviceLog)

    // No invite-guest model for video-visit-now or HCA visits. The invited-guest rows below are
    // still built from inviteGuestList either way.
    val inviteGuestModel: EpicAppointmentInviteGuestModel? =
        if (this.isAppointmentTypeVideoVisitNow() || this.isAppointmentTypeVideoVisitHCA())
            null
        else {
            getInviteGuestModel(kpSessionManager, kaiserDeviceLog)
        }

    // isGroupSessionType is true for every state built here. The before-your-appointment section
    // shows only when the questionnaire rows are non-empty.
    return EpicAppointmentDetailsViewState(
        dateModel = dateModel,
        addToCalendarModel = addToCalendarModel,
        memberInfoModel = memberInfoModel,
        coPayModel = copayModel,
        reasonForVisitModel = reasonForVisitModel,
        instructionsModel = epicAppointmentInstructionsModel,
        alertModel = alertModel,
        cancelAppointmentModel = cancelAppointmentModel,
        rescheduleAppointmentModel = rescheduleAppointmentModel,
        checkInModel = checkInModel,
        arrivalTimeModel = arrivalTimeModel,
        addressModel = addressModel,
        providerItemStateList = providerZoomAppointmentModelList,
        questionnaireItemStateList = questionnaireItemStateList,
        shouldShowNetworkStrength = isNetworkStrengthVisible,
        joinVideoModel = joinVideoModel,
        standByAppointment = standByApptText,
        checkinJoinVideoToolbarModel = checkinJoinVideoToolbarModel,
        confirmNowModel = confirmNowModel,
        inviteGuestModel = inviteGuestModel,
        invitedGuestItemStateList = getInvitedGuestItemStateList(inviteGuestList),
        isFAQVisible = this.getFAQButtonVisibility(),
        epicAppointmentDetailsModel = epicAppointmentDetailsModel,
        questionnaireListModel = epicAppointmentQuestionnaireListModel,
        beforeYourAppointmentSectionVisible = questionnaireItemStateList.isNotEmpty(),
        showPreVisitTaskSubtext = displayProviderRequestsCompletingTasks(questionnaireItemStateList),
        isGroupSessionType = true,
        oldAppointmentData = oldAppointmentData,
        isSecondPhaseZoom = this.isSecondPhaseZoomAppointment()
    )
}

/**
 * True when at least one ECI row has isComplete equal to the requested flag. For a list with no
 * ECI rows the result is false, whichever flag is asked.
 */
fun hasEciItemWithComplete(
    itemStateList: List<EpicAppointmentItemState>,
    isComplete: Boolean
): Boolean
        = filterEciItemStates(itemStateList).any { model ->
                model.isComplete == isComplete
            }

/**
 * The check-in status row may be shown when ECI is not shown in the header for this relation, or
 * when the appointment is not an OFFICE visit. An OFFICE visit whose header already shows ECI
 * therefore gets no separate row.
 */
fun displayEarrival(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    appointmentType: AppointmentType,
    relationId: String?
):Boolean = !appointmentKillSwitchEntitlementRepo.isEciVisibleInHeader(relationId) || (appointmentType != AppointmentType.OFFICE)

/**
 * Shows the provider-requests subtext when a smart survey row exists, when any questionnaire row
 * is not COMPLETED, or when any ECI row is incomplete. An empty list gives false.
 */
fun displayProviderRequestsCompletingTasks(itemStateList: List<EpicAppointmentItemState>) =
       isAllQuestionnairesCompleted(itemStateList) || hasEciItemWithComplete(itemStateList, false)

/**
 * Parses with the shared input formatter and turns a null result into IllegalStateException.
 * Callers such as getAddToCalendarModel, getCheckInModel and getDateModel do not catch it, so an
 * unparsable date aborts the whole view-state build.
 */
fun parseAppointmentDate(appointmentDate: String): Date =
    DateFormatters.getInputFormatterEPIC().parse(appointmentDate) ?: throw IllegalStateException(EPIC_DATE_NULL_MESSAGE)

/**
 * Chooses the alert text from three flags checked in order. A passed start time wins over the
 * others. Otherwise a non-reschedulable appointment gets the cancelable or non-cancelable variant,
 * and a reschedulable one gets a message only when it cannot be cancelled. Example: not passed,
 * reschedulable and cancellable returns null, which getAlertModel turns into a hidden alert.
 */
fun getRescheduleMessageResId(isStartTimePassed: Boolean, isReschedulable: Boolean, isCancellable: Boolean): Int? =
    ExhaustiveHelper.getExhaustive(

        when {
            isStartTimePassed -> R.string.appts_start_time_over
            !isReschedulable -> {
                when {
                    isCancellable -> R.string.appts_non_reschedulable_but_cancelable
                    else -> R.string.appts_non_reschedulable_non_cancelable
                }
            }
            else -> when {
                !isCancellable -> R.string.appts_reschedulable_non_cancelable
                else -> null
            }
        }
    )

/**
 * Formats the hour, optional minutes and an AM/PM marker in the device locale, then rewrites the
 * marker to lower case with periods. Example: 14:00 uses pattern "h a" and gives "2 p.m."; 09:05
 * uses "h:mm a" and gives "9:05 a.m.". A marker that a locale prints with a non-breaking space
 * inside is collapsed to the same form.
 */
fun formatArrivalTime(arrivalZonedTime: ZonedDateTime): String =
    arrivalZonedTime.format(DateTimeFormatterBuilder().appendPattern("h${getMinuteFormat(arrivalZonedTime)} a").toFormatter(Locale.getDefault()))
        .replace("AM", "a.m.").replace("PM", "p.m.")
        .replace("a.\u00A0m.", "a.m.").replace("p.\u00A0m.", "p.m.") // "a.&nbsp;m."

/**
 * Reads the tips HTML from the configuration content and strips its markup through HtmlCompat;
 * with no configuration the result is an empty string.
 */
fun getAemTipsText(): String = VideoVisitNavigationHandler.getAEMConfigurationContent()?.let {
    HtmlCompat.fromHtml(it.tipsHTML, 0).toString()
}.orEmpty()

/**
 * Builds the add-to-calendar model. The event runs one hour from the start (60*60*1000 = 3,600,000
 * ms), and surgery is flagged all-day instead. Title, note text and address parts depend on the
 * type; types not listed keep zero resource ids, empty strings and a null title. The calendar item
 * is hidden for video-visit-now appointments.
 */
fun EpicAppointmentCoreDetails.getAddToCalendarModel(): EpicAppointmentAddToCalendarModel {

    var calendarSuffixTitle: TextResource? = null
    var calendarPrefixText: Int = 0
    var calendarSuffixText = ""
    var calendarPrefixAddress: Int = 0
    var calendarSuffixAddress = ""
    var isAllDay = false
    // Parsed before the type switch, so an unparsable date aborts here for every appointment type.
    val appointmentDateTimeMillis = parseAppointmentDate(basicDetails.appointmentDate).time
    val showAddToCalendarItem = !isAppointmentTypeVideoVisitNow()

    when (basicDetails.appointmentType) {
        AppointmentType.OFFICE -> {
            calendarSuffixTitle = TextResource.fromStringId(R.string.appts_appointments_calendar_default_title)
            calendarPrefixText = R.string.appts_appointments_calendar_disclaimer
            // Office notes use the instructions with HTML removed; the address is empty when
            // facilityInfo or its address is null.
            calendarSuffixText = HtmlCompat.fromHtml(basicDetails.instructionsText, 0).toString()
            calendarSuffixAddress = facilityInfo?.address ?: ""
        }
        // All virtual visit types share the video title, the tips text as notes and a video
        // address prefix resource; their prefix text id stays 0.
        AppointmentType.VIDEO, AppointmentType.GROUP_SESSION,
        AppointmentType.ZOOM_ONE_ON_ONE,
        AppointmentType.ZOOM_GROUP,
        AppointmentType.ZOOM_HEALTH_CLASS-> {
            calendarSuffixTitle = TextResource.fromStringId(R.string.appts_appointments_calendar_video_title)
            calendarSuffixText = getAemTipsText()
            calendarPrefixAddress = R.string.appts_appointments_calendar_video_address
        }
        // Phone events get the disclaimer and a phone address prefix but no suffix text or
        // address.
        AppointmentType.PHONE -> {
            calendarSuffixTitle = TextResource.fromStringId(R.string.appts_appointments_calendar_phone_title)
            calendarPrefixText = R.string.appts_appointments_calendar_disclaimer
            calendarPrefixAddress = R.string.appts_appointments_calendar_phone_address
        }
        AppointmentType.SURGERY -> {
            // The surgery title names the first provider in the list; with a null or empty list
            // the title stays null.
            calendarSuffixTitle = if(basicDetails.providerList.isNullOrEmpty()) {
                null
            } else {
                getSurgeryTitle(basicDetails.providerList[0].name.orEmpty())
            }
             // The surgery location uses the surgery details' googleAddress, empty when
             // surgeryDetails is null.
             calendarSuffixAddress = basicDetails.surgeryDetails?.googleAddress ?: ""
            isAllDay = true
        }
        else -> {}
    }


    // Arguments are positional, so their order must match the model's constructor; the end time is
    // the start plus one hour.
    return EpicAppointmentAddToCalendarModel(
        basicDetails.appointmentType,
        calendarSuffixTitle,
        calendarPrefixText,
        calendarPrefixAddress,
        calendarSuffixText,
        calendarSuffixAddress,
        appointmentDateTimeMillis,
        appointmentDateTimeMillis + 60 * 60 * 1000L,
        facilityInfo?.providerName ?: "",
        isAllDay,
        showAddToCalendarItem
    )
}

/**
 * Builds the facility address block. Location instructions appear only when their kill switch
 * allows them for the type and the self proxy's relationship. The block is visible whenever the
 * address is non-empty, while tapping the address and showing the static map also need directions
 * to be enabled.
 */
fun EpicAppointmentCoreDetails.getAddressModel(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    kpSessionManager: SessionManager): EpicAppointmentAddressModel {

    val isGetDirectionVisible = appointmentKillSwitchEntitlementRepo.isGetDirectionEnabled
    // Entitlement is checked for the self proxy's relationship id, not for the relation being
    // viewed.
    val isLocationInstructionsVisible = appointmentKillSwitchEntitlementRepo
        .isLocationInstructionsEnabled(basicDetails.appointmentType,
            kpSessionManager.userSession.selfProxy.relationshipId)


    var facilityAddress = ""
    val departmentName: String
    var locationInstructions = ""

    val facility = facilityInfo
    if (facility != null) {
        // The department name is camel-cased and then has encoded ampersands replaced.
        departmentName =
            StringUtil2.replaceEncodedAmpersand(StringUtil2.toCamelCase(facility.departmentName))
        facilityAddress = facility.address ?: ""
        if (isLocationInstructionsVisible) {
            locationInstructions = facility.locationInstructions ?: ""
        }
    } else {
        departmentName = ""
    }


    // Example: directions enabled but no facility address gives a non-clickable black address, a
    // hidden map and a hidden block.
    val isGetDirectionEnabled = isGetDirectionVisible && facilityAddress.isNotEmpty()

    val addressTextColor = if (isGetDirectionEnabled) {
        CoreR.color.blue_mild_kp
    } else {
        CoreR.color.black
    }

    // The static map receives the address with line breaks turned into spaces and a placeholder
    // drawable until the map loads.
    return EpicAppointmentAddressModel(icon = R.drawable.ic_facility_icon,
        departmentName = departmentName,
        facilityAddress = facilityAddress,
        isFacilityAddressClickable = isGetDirectionEnabled,
        facilityAddressTextColor = addressTextColor,
        isVisible = facilityAddress.isNotEmpty(),
        staticMapInfo = StaticMapInfo(
            address = facilityAddress.replace(
                "\n",
                " "
            ),
            placeHolderResId = R.drawable.background_appts_details_map
        ),
        staticMapVisible = isGetDirectionEnabled,
        locationInstructions = locationInstructions)
}

/**
 * Builds the alert under the appointment details: the reschedule or cancel message from
 * getRescheduleMessageResId, visible only when that id is non-null. It also carries an assistance
 * line that depends on the start time and on whether a facility phone number exists, plus the
 * formatted number itself.
 */
fun EpicAppointmentCoreDetails.getAlertModel(
    epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
    isAppointmentReschedulable: Boolean,
    kaiserDeviceLog: KaiserDeviceLog
): EpicAppointmentAlertModel {
    val rescheduleSupportMessageResId = getRescheduleMessageResId(
        epicAppointmentDetailsQueryInfoModel.isStartTimePassed,
        isAppointmentReschedulable,
        basicDetails.isCancellable
    )
    return EpicAppointmentAlertModel(
        icon = R.drawable.ic_triangle_alert_grey,
        appointmentAlertResId = rescheduleSupportMessageResId,
        isVisible = rescheduleSupportMessageResId != null,
        contactMessageResId = getAssistanceMessageResId(
            getPhoneNumberModel(kaiserDeviceLog), epicAppointmentDetailsQueryInfoModel.isStartTimePassed),
        phoneNumber = getPhoneNumberModel(kaiserDeviceLog).facilityPhoneNumber
    )
}


/**
 * Builds a summary model from the date text of getDateModel with line breaks removed, a type label
 * and a flag. The label is "video visit now", "video visit hca" or the enum name in lower case;
 * OFFICE, for example, becomes "office".
 */
fun EpicAppointmentCoreDetails.getAppointmentDetailsModel(kpSessionManager: SessionManager,
                                                          appointmentKillSwitchEntitlementRepo: AppointmentEntitlements
): EpicAppointmentDetailsModel {
    // getDateModel is rebuilt here in full, and only its appointmentDate text is kept.
    val appointmentDate = getDateModel(appointmentKillSwitchEntitlementRepo).appointmentDate?.replace("\n","") ?: ""
    val appointmentType = when {
        isAppointmentTypeVideoVisitNow() -> {
            "video visit now"
        }
        isAppointmentTypeVideoVisitHCA() -> {
            "video visit hca"
        }
        else -> {
            basicDetails.appointmentType.name
        }
    }

    // The flag needs region "MID", an OFFICE appointment and isPVGEnabled together.
    val isAppointmentDateAVailable = "MID" == kpSessionManager.user.region &&
            basicDetails.appointmentType == AppointmentType.OFFICE &&
            appointmentKillSwitchEntitlementRepo.isPVGEnabled
    return EpicAppointmentDetailsModel(appointmentType.lowercase(Locale.getDefault()), appointmentDate, isAppointmentDateAVailable)
}

/**
 * VIDEO and PHONE get their own header models; every other type, zoom and surgery included, falls
 * back to the office model.
 */
fun EpicAppointmentCoreDetails.getAppointmentReasonForVisitModel(appointmentType: AppointmentType
): EpicAppointmentReasonForVisitModel = when (appointmentType) {
    AppointmentType.VIDEO -> getVideoAppointmentReasonForVisitModel()
    AppointmentType.PHONE -> getPhoneAppointmentReasonForVisitModel()
    else -> getOfficeAppointmentReasonForVisitModel()
}

/**
 * Produces the arrival-time line in the zone chosen by getTimezone. arrivalTimeStr is used when
 * present; for group sessions and zoom types, the start time minus 15 minutes replaces it.
 * Example: a zoom visit starting at 10:00 gives "9:45 a.m.".
 */
fun EpicAppointmentCoreDetails.getArrivalTimeModel(): EpicAppointmentArrivalTimeModel {
    var arrivalReasonDetail = ""

    val timezone = getTimezone()

    if (basicDetails.arrivalTimeStr.isNotEmpty()) {
        // An arrival string that does not parse yields null, which leaves the text empty.
        val zonedDateTime = basicDetails.arrivalTimeStr.parseZonedDateTime()
            ?.withZoneSameInstant(timezone.toZoneId())

        arrivalReasonDetail = zonedDateTime?.let {
            formatArrivalTime(it)
            } ?: ""
    }

    // Group sessions and zoom visits show 15 minutes before the start time
    if (isSecondPhaseZoomAppointment() || isAppointmentTypeGroupSession()) {
        // This runs after the arrival-string step, so for group and zoom visits it overwrites any
        // arrival time parsed above.
        val zonedDateTime = basicDetails.appointmentDate.parseZonedDateTime()
            ?.withZoneSameInstant(timezone.toZoneId())

        zonedDateTime?.let {
            arrivalReasonDetail = formatArrivalTime(it.minusMinutes(15))
        }
    }

    // The line is visible whenever text exists, except for a video visit now.
    val isCannotArrivedReasonDetailBlank = arrivalReasonDetail.isEmpty()
    val isArrivalTimeVisible = (!isCannotArrivedReasonDetailBlank && !isAppointmentTypeVideoVisitNow()) ||
            (!isCannotArrivedReasonDetailBlank && isAppointmentTypeGroupSession())

    return EpicAppointmentArrivalTimeModel(
        arrivalTime = arrivalReasonDetail,
        isVisible = isArrivalTimeVisible,
        contentDescription = if (arrivalReasonDetail.isNotKpBlank()) arrivalReasonDetail else ""
    )
}

/**
 * Builds the content shown once arrival has been reported. false or null gives the success text
 * with the info icon and the button hidden. true gives the error label, alert icon, front-desk
 * text, other-ways link and a visible button. The button stays disabled in both cases.
 */
fun getArrivedApptContentModel(isCannotArrived: Boolean? = false): AppointmentContentModel {
    var contentText = TextResource.fromStringId(R.string.eci_you_arrived_text)
    var checkInIconRes = R.drawable.ic_info
    var isCheckInInfoIconVisible = false

    if (isCannotArrived == true) {
        contentText = TextResource.fromStringId(R.string.eci_you_arrived_error_label)
        checkInIconRes = R.drawable.ic_info_alert
        isCheckInInfoIconVisible = true
    }
    return AppointmentContentModel(
        buttonText = TextResource.fromStringId(R.string.eci_imhere_button),
        buttonContentDescription = null,
        checkInHeaderTextResource = contentText,
        viewOtherWaysTextResource = TextResource.fromStringId(R.string.eci_view_other_ways),
        isCheckInButtonVisible = isCheckInInfoIconVisible,
        isFrontDeskTextVisible = isCannotArrived == true,
        infoIconSource = checkInIconRes,
        isInfoIconVisible = isCheckInInfoIconVisible,
        isViewOtherWaysVisible = isCannotArrived == true,
        buttonBackground = R.drawable.bg_new_appointment,
        isCheckInButtonEnabled = false,
        isArrivalStatusUpdateFailed = isCannotArrived == true
    )
}

/**
 * Cancel is enabled only before the start time and only when the appointment is cancellable; the
 * third flag is true for every type except OFFICE.
 */
fun EpicAppointmentCoreDetails.getCancelAppointmentModel(epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
): EpicCancelAppointmentModel {
    return EpicCancelAppointmentModel(
        R.string.appts_appointments_cancel,
        !epicAppointmentDetailsQueryInfoModel.isStartTimePassed && basicDetails.isCancellable,
        basicDetails.appointmentType != AppointmentType.OFFICE)
}

fun EpicAppointmentCoreDetails.getCheckInModel(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    queryInfoModel: EpicAppointmentDetailsQueryInfo,
    appointmentsRepository: AppointmentsRepository?,
    kpSessionManager: SessionManager
): EpicAppointmentCheckInModel {

    var visibility = false
    var drawableRes = 0
    var backgroundDrawable = 0
    var checkInButtonTextColor = 0
    var checkInButtonText: Int? = null
    var eciStatusUIModel: EciStatusUIModel? = null
    var checkInContentModel: AppointmentContentModel? = null
    // A null relation id is checked as an empty string.
    val isCheckInEntitled = appointmentKillSwitchEntitlementRepo.isCheckInEntitled(queryInfoModel.relationId.orEmpty())
    val appointmentContactId = basicDetails.contactID
    val copayNumber = basicDetails.copayValue
    val copayDetails = basicDetails.copayPaymentStatus
    // A null repository, as passed by getConfirmNowModel and getToolbarCheckinModel, leaves this
    // null; every content text below then becomes null while the flags still compute.
    val appointmentCheckInContentModel = appointmentsRepository?.getContentFromSharedPrefs("eArrival")
    val regionCheckInWindow = getRegionCheckInWindow(kpSessionManager)
    val appointmentDateTime = parseAppointmentDate(basicDetails.appointmentDate).time
    // Both values are epoch milliseconds, so the window checks below are plain subtraction.
    val now = Date.from(RelativeDates.now.toInstant()).time

    // The default 1 covers a blank or non-numeric status. It matches none of the branches below,
    // so the model then carries code 1 with no button.
    var checkInStatus = 1
    if (checkInInfo.statusNumber.isNotKpBlank()) {
        try {
            checkInStatus = checkInInfo.statusNumber.toInt()
        } catch (e: NumberFormatException) {
            // Unparsable status keeps the default value
        }
    }
    // The warning flag matters only in the status 5 branch, where it takes priority over copay and
    // time.
    val isCompleteCheckinWarningActive = checkInInfo.eCheckInWarnings

    if (isCheckInEntitled) {
        // Code 5 leads to the complete-at-facility state, 2 to disabled and 3 or 4 to the check-in
        // button. Codes 3 and 4 count only before the start time; after it they match no branch
        // and nothing is set.
        val isCompleteCheckinEnabled = checkInStatus == 5
        val isDisabled = checkInStatus == 2
        val isCheckInStillDisabled = checkInStatus == 3 || checkInStatus == 4

        when {
            // Disabled check-in leaves checkInButtonText null, so the button is hidden, but the
            // status row and front-desk text still show.
            isDisabled -> {
                eciStatusUIModel = EciStatusUIModel.CHECK_IN_DISABLED
                checkInContentModel = AppointmentContentModel(
                    buttonText = appointmentCheckInContentModel?.buttonText,
                    buttonContentDescription = appointmentCheckInContentModel?.eciTextButtonDisabledADA,
                    checkInHeaderTextResource = appointmentCheckInContentModel?.eciTextDisabled,
                    isCheckInButtonEnabled = false,
                    viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                    isCheckInButtonVisible = false,
                    isFrontDeskTextVisible = true,
                    isInfoIconVisible = false,
                    isViewOtherWaysVisible = true
                )
            }
            (isCheckInStillDisabled && !queryInfoModel.isStartTimePassed) -> {
                    // This is the only branch that sets visibility, which makes isCheckIn true and
                    // lets the toolbar show its check-in icon.
                    checkInButtonText = R.string.appointment_check_in
                    visibility = true
                    drawableRes = R.drawable.ic_checkin
                    backgroundDrawable = CoreR.drawable.bg_round_blue_button
                    checkInButtonTextColor = WidgetR.color.white
                    eciStatusUIModel = EciStatusUIModel.CHECK_IN_ENABLED
                    checkInContentModel = AppointmentContentModel(
                        buttonText = appointmentCheckInContentModel?.buttonText,
                        buttonContentDescription = appointmentCheckInContentModel?.eciTextButtonEnabledADA,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.eciTextEnabled,
                        isCheckInButtonEnabled = true,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = false,
                        isFrontDeskTextVisible = false,
                        isInfoIconVisible = true,
                        isViewOtherWaysVisible = true,
                        buttonBackground = R.drawable.bg_new_appointment
                    )
            }
            // Status 5 always gets the white view-status button. The content beneath depends on
            // warnings, then copay, then time, tested in that order.
            isCompleteCheckinEnabled -> {
                backgroundDrawable = CoreR.drawable.bg_rounded_white_button
                checkInButtonTextColor = CoreR.color.blue_mild_kp
                checkInButtonText = R.string.appointment_view_checkin_status
                eciStatusUIModel = EciStatusUIModel.COMPLETE_CHECK_IN_AT_FACILITY
                // Check-in warnings: check-in has to be completed at the facility
                if(isCompleteCheckinWarningActive) {
                    // With warnings active, the content only tells the member to complete check-in
                    // at the facility, with no button, icon or other-ways link.
                    checkInContentModel = AppointmentContentModel(
                        buttonText = null,
                        buttonContentDescription = null,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.completeCheckIn,
                        isCheckInButtonEnabled = false,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = false,
                        isFrontDeskTextVisible = false,
                        isInfoIconVisible = false,
                        isViewOtherWaysVisible = false,
                        buttonBackground = R.color.colorWhite)

                // Copay not yet authorized: offer the QR code
                }  else if(copayNumber != COPAY_NUMBER_DEFAULT
                    && copayDetails != COPAY_PAYMENT_STATUS_AUTHORIZED) {
                    // A copay other than "0" whose status is not "Authorized" gets the QR-code
                    // content before any time rule applies.
                    checkInContentModel = AppointmentContentModel(
                        buttonText = appointmentCheckInContentModel?.qrCodeButton,
                        buttonContentDescription = appointmentCheckInContentModel?.qrCodeButton,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.qrCodeText,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = false,
                        isFrontDeskTextVisible = false,
                        isInfoIconVisible = true,
                        isViewOtherWaysVisible = true,
                        buttonBackground = R.drawable.bg_new_appointment,
                        isCheckInButtonEnabled = true)
                } else if ((appointmentDateTime - now) <= 30 * 60 * 1000L
                    && (appointmentDateTime - now) >= 0) {
                    checkInContentModel = AppointmentContentModel(
                        buttonText = appointmentCheckInContentModel?.ecitImHereButtonText,
                        buttonContentDescription = appointmentCheckInContentModel?.imHereEnabledButtonAccess,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.imHereEnabledText,
                        isCheckInButtonEnabled = true,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = true,
                        isFrontDeskTextVisible = false,
                        isInfoIconVisible = true,
                        isViewOtherWaysVisible = true,
                        buttonBackground = R.drawable.bg_new_appointment)

                } else if (now <= appointmentDateTime) {
                    // Before the appointment start time the I'm here button stays disabled
                    checkInContentModel = AppointmentContentModel(
                        buttonText = appointmentCheckInContentModel?.ecitImHereButtonText,
                        buttonContentDescription = appointmentCheckInContentModel?.imHereDisabledButtonAccess,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.imHereDisabledText,
                        isCheckInButtonEnabled = false,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = true,
                        isFrontDeskTextVisible = true,
                        isInfoIconVisible = false,
                        isViewOtherWaysVisible = true)

                } else if (now > appointmentDateTime + regionCheckInWindow) {
                    // Past the region's check-in window
                    checkInContentModel = AppointmentContentModel(
                        buttonText = appointmentCheckInContentModel?.ecitImHereButtonText,
                        buttonContentDescription = appointmentCheckInContentModel?.pastStartTimeAda,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.pastStartTimeText,
                        isCheckInButtonEnabled = false,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = true,
                        isFrontDeskTextVisible = true,
                        isInfoIconVisible = false,
                        isViewOtherWaysVisible = true)
                } else {
                    // The last case is after the start but still inside the region window.
                    // Example: with a 15-minute window and a 10:00 start, now 10:10 lands here
                    // with the button enabled, while 10:20 falls in the past-start branch. With a
                    // 0 window every time after the start goes to that branch. Earlier than 30
                    // minutes before the start, such as 9:00, the disabled branch applies.
                    checkInContentModel = AppointmentContentModel(
                        buttonText = appointmentCheckInContentModel?.ecitImHereButtonText,
                        buttonContentDescription = appointmentCheckInContentModel?.imHereEnabledButtonAccess,
                        checkInHeaderTextResource = appointmentCheckInContentModel?.imHereEnabledText,
                        isCheckInButtonEnabled = true,
                        viewOtherWaysTextResource = appointmentCheckInContentModel?.viewOtherWays,
                        isCheckInButtonVisible = true,
                        isFrontDeskTextVisible = false,
                        isInfoIconVisible = true,
                        isViewOtherWaysVisible = true,
                        buttonBackground = R.drawable.bg_new_appointment)
                }
            }
        }
    }

    // The content description follows visibility, which only the status 3 or 4 branch sets.
    val contentDescription = if (visibility) R.string.appointment_detail_checkin_content_description else R.string.go_to_check_in_status

    // isVisible is true only for status 3 or 4 before the start and for status 5, the branches
    // that set a button title.
    return EpicAppointmentCheckInModel(
        drawableStartResourceId = drawableRes,
        textColor = checkInButtonTextColor,
        backgroundStyle = backgroundDrawable,
        titleResId = checkInButtonText,
        appointmentId = appointmentContactId,
        isCheckIn = visibility,
        isVisible = checkInButtonText != null,
        contentDescriptionResID = contentDescription,
        checkInStatusCode = checkInStatus,
        eciStatusUIModel = eciStatusUIModel,
        eArrivalApptCopy = checkInContentModel,
        copayValue = copayNumber,
        eCheckinWarnings = isCompleteCheckinWarningActive,
        copayPaymentStatus = copayDetails,
        appointmentStartTime = appointmentDateTime
    )
}

/**
 * Offers confirm-now when the type is neither video-visit-now nor HCA, the relation is entitled,
 * the confirm status is active, the appointment is not yet confirmed and no check-in button is
 * visible. The check-in model is rebuilt with a null repository because only its isVisible flag is
 * read.
 */
fun EpicAppointmentCoreDetails.getConfirmNowModel(
    entitlementRepository: AppointmentEntitlements,
    queryInfoModel: EpicAppointmentDetailsQueryInfo,
    kpSessionManager: SessionManager
): EpicAppointmentConfirmNowModel {
    val checkInVisible =
        getCheckInModel(
            appointmentKillSwitchEntitlementRepo = entitlementRepository,
            queryInfoModel = queryInfoModel,
            appointmentsRepository = null,
            kpSessionManager = kpSessionManager).isVisible
    val appointmentIsEntitledToConfirm: Boolean =
        entitlementRepository.isAppointmentEntitledToConfirm(
            queryInfoModel.relationId.orEmpty()
        )

    val showCanConfirm = !isAppointmentTypeVideoVisitNow() &&
            !isAppointmentTypeVideoVisitHCA() && appointmentIsEntitledToConfirm
    // Confirmed is reported only when confirming could be offered at all; otherwise both flags are
    // false.
    val hasAppointmentBeenConfirmed = showCanConfirm && hasAppointmentConfirmed(this)

    val canShowConfirmNow = showCanConfirm && isConfirmStatusActive(this) &&
            !hasAppointmentBeenConfirmed && !checkInVisible

    return EpicAppointmentConfirmNowModel(
        canShowConfirmNow,
        hasAppointmentBeenConfirmed
    )
}

/**
 * Formats the copay as dollars with two decimals; "25" becomes "$25.00". A value that toFloat
 * cannot parse is logged and leaves the text empty, which hides the model. Region "KNW" gets its
 * own disclaimer resource. Group sessions never show the copay.
 */
fun EpicAppointmentCoreDetails.getCopayModel(
    kpSessionManager: SessionManager,
    kaiserDeviceLog: KaiserDeviceLog
): EpicAppointmentCoPayModel {
    val copayDescriptionRes = if ("KNW" == kpSessionManager.user.region)
        R.string.appts_epic_north_west_appointment_detail_copay_desclaimer else
        R.string.appts_epic_appointment_detail_copay_desclaimer

    var copayNumberWithDollar = ""

    try {
        val copayValueFloat = basicDetails.copayValue?.toFloat()
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        val copayValueString = String.format("%.2f", copayValueFloat)
        copayNumberWithDollar = "\$$copayValueString"
    } catch (e: NumberFormatException) {
        kaiserDeviceLog.e("Appointments:EpicAppointmentDetailsUtil", e.message, e)
    }
    return EpicAppointmentCoPayModel(
        icon = R.drawable.ic_bill,
        titleResId = R.string.appts_epic_appointment_detail_copay_label,
        coPayValue = copayNumberWithDollar,
        coPayDisclaimerResId = copayDescriptionRes,
        isVisible = basicDetails.isCopayEnabled && copayNumberWithDollar.isNotEmpty() && !isAppointmentTypeGroupSession()
    )
}

/**
 * Reformats the stored date string into month/day/year with slashes. Null input, or a parse that
 * yields null, gives null.
 */
fun getDateForOldAppointmentData(appointmentDate: String?): String? {
    val dateTime = appointmentDate?.parseZonedDateTime(DateTimeFormats.YearMonthDayTime.EPIC, true)
    return dateTime?.print(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH)
}

/**
 * Builds the date line and its spoken form in the appointment's zone. The three date formatters
 * are fetched, given that zone and used; times come from formatArrivalTime. Group sessions, zoom
 * groups and zoom health classes longer than 60 minutes show a start-to-end range. Other types
 * append the start time unless the visit is video-visit-now or surgery rescheduling is enabled. A
 * surgery prefix text is chosen by the 48-hour rule.
 */
fun EpicAppointmentCoreDetails.getDateModel(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements
): EpicAppointmentDateModel {
    val regionTz = getTimezone()

    // Each formatter comes from get() and a null result raises IllegalStateException with the
    // shared message.
    val formatter =
        DateFormatters.getEMmmDdFormatterWithoutTime().get() ?: throw IllegalStateException(EPIC_DATE_NULL_MESSAGE)

    val timeFormatterDay =
        DateFormatters.getEeeeMmmmDFormatter().get() ?: throw IllegalStateException(EPIC_DATE_NULL_MESSAGE)

    val appointmentOutputFormat =
        DateFormatters.getOutputtFormatter().get() ?: throw IllegalStateException(EPIC_DATE_NULL_MESSAGE)

    // Using original EPIC format to parse appointment date
    val appointmentDate = parseAppointmentDate(basicDetails.appointmentDate)

    // The fetched formatters are given regionTz here before use, so their output is in the
    // appointment's zone.
    formatter.timeZone = regionTz
    timeFormatterDay.timeZone = regionTz
    appointmentOutputFormat.timeZone = regionTz

    var appointmentDateStr = formatter.format(appointmentDate) // E, MMM dd
    var appointmentTimeDayStr = timeFormatterDay.format(appointmentDate) // EEEE, MMMM d
    val appointmentTimeStr: String
    val zonedDate = appointmentDate.toInstant().atZone(regionTz.toZoneId())
    // The start time in the appointment's zone, such as "10 a.m.", reused for the date line, the
    // range and the spoken text.
    val arrivalTimeStr = formatArrivalTime(zonedDate)

    val currentTimeMillis = ZonedDateTime.now(regionTz.toZoneId())
    // The 48-hour rule: getMinuteDifference between now and the start, both in regionTz, at most
    // 2880 minutes (48 × 60).
    val appointmentTimeMillis = ZonedDateTime.ofInstant(appointmentDate.toInstant(), regionTz.toZoneId())

    // Within 48 hours of the appointment
    val isSurgeryModelVisible =
        currentTimeMillis.getMinuteDifference(appointmentTimeMillis) <= 2880

    if (isAppointmentTypeGroupSession() || basicDetails.appointmentType == AppointmentType.ZOOM_GROUP
        || basicDetails.appointmentType == AppointmentType.ZOOM_HEALTH_CLASS) {
        // A missing or non-numeric duration becomes 0 and takes the single-time branch. Example:
        // duration 90 with a 10:00 start in English gives "10 a.m. to 11:30 a.m.", placed on a
        // second line of the date text.
        val duration = basicDetails.durationStr.toLongOrNull() ?: 0L
        if(duration != 0L && duration > 60) {
            val locale = Locale("en", "US") // language = EN && country = US
            val spanishLocale = Locale("es", "US") // language = ES && country = US
            val device = Locale.getDefault().language
            // The range connector follows the device language: "a" for Spanish, "to" for English
            // and every other language.
            val toORaLocale: String = when (device) {
                locale.language -> TO
                spanishLocale.language -> A
                else -> TO
            }
            val endAppointmentTimeMillis = ZonedDateTime.ofInstant(appointmentDate.toInstant(), regionTz.toZoneId()).plusMinutes(duration)
            val endZonedDate = formatArrivalTime(endAppointmentTimeMillis)
            appointmentTimeStr = "$arrivalTimeStr $toORaLocale $endZonedDate"
            appointmentDateStr = "${appointmentDateStr},\n$arrivalTimeStr $toORaLocale $endZonedDate"
        } else {
            appointmentDateStr = "$appointmentDateStr, $arrivalTimeStr"
            appointmentTimeStr = arrivalTimeStr
        }
    } else {
        // Surgery with rescheduling enabled and video-visit-now keep just the date, with no time
        // appended.
        if (!isAppointmentTypeVideoVisitNow() && !(isSurgeryRescheduleEnabled(appointmentKillSwitchEntitlementRepo,
                basicDetails, isSurgeryModelVisible))) {
            appointmentDateStr = "$appointmentDateStr, $arrivalTimeStr"
        }
        appointmentTimeStr = arrivalTimeStr
    }

    // The spoken description gets the time or range appended, except for video-visit-now.
    if(!isAppointmentTypeVideoVisitNow() && !arrivalTimeStr.isKpBlank()) {
        appointmentTimeDayStr = "$appointmentTimeDayStr $appointmentTimeStr"
    }

    // Surgery prefix: the within- or after-48-hours text from the surgery content when present,
    // otherwise string resources read through SessionCleaner's application context. It is computed
    // for every appointment type.
    val surgeryDetails = surgicalAppointmentAEMContent?.surgicalAppointmentContent?.surgeryDetails
    val surgeryPrefix = if (surgeryDetails != null) {
        if (isSurgeryModelVisible) surgeryDetails.within48hours else surgeryDetails.after48hour
    } else if (isSurgeryModelVisible) {
        SessionCleaner.getInstance().applicationContext.getString(R.string.time_subject_to_change)
    } else {
        SessionCleaner.getInstance().applicationContext.getString(R.string.what_time_is_my_procedure)
    }

    return EpicAppointmentDateModel(
        appointmentDate = appointmentDateStr,
        contentDescription = appointmentTimeDayStr,
        actionForAppt = surgeryPrefix
    )
}

/**
 * Builds the surgery details block. The zone is the facility's providerTimezoneTitle, or the
 * device default when absent. Arrival time, the long surgery date and the header time are printed
 * in that zone, and the surgery fields come straight from basicDetails.surgeryDetails. Without
 * surgeryDetails, only the arrival time, date text, 48-hour flag, zone and date are filled, with
 * an empty surgeon list.
 */
fun EpicAppointmentCoreDetails.getEpicAppointmentSurgeryDetailsModel(
    kpSessionManager: SessionManager
): SurgeryDetailsModel {

    val regionTz = facilityInfo?.providerTimezoneTitle
        ?.let {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise.
            TimeZone.getTimeZone(it)
        } ?: TimeZone.getDefault()

    val appointmentDate = parseAppointmentDate(basicDetails.appointmentDate)
    val currentTime = ZonedDateTime.now(regionTz.toZoneId())
    val appointmentZonedTime = ZonedDateTime.ofInstant(appointmentDate.toInstant(), regionTz.toZoneId())
    // Same 48-hour rule as getDateModel: a minute difference of at most 2880.
    val isSurgeryModelVisible =
        currentTime.getMinuteDifference(appointmentZonedTime) <= 2880

    var newSurgeryDate = ""
    var appointmentTime = ""
    var appointmentTimeWithTz = ""

    val appointmentTimeZonedDate = basicDetails.appointmentDate.parseZonedDateTime()
    val arriveByZonedDate = basicDetails.surgeryDetails?.arriveByTime
        ?.parseZonedDateTime()
        ?.withZoneSameInstant(regionTz.toZoneId())
    // An appointment date that does not parse leaves all three strings empty; the arrival time is
    // filled only when arriveByTime also parses.
    appointmentTimeZonedDate?.withZoneSameInstant(regionTz.toZoneId())?.let { zonedTime ->

        arriveByZonedDate?.let {
            appointmentTime =
                it.print(DateTimeFormats.Time.H_MM_AM).replaceDate()
        }
        newSurgeryDate = (
            zonedTime.printLocale(DateTimeFormats.WeekdayMonthDayYear.DAY_MMMM_D_MM_HH_SS)
        ).replaceDate()
        appointmentTimeWithTz = zonedTime.print(DateTimeFormats.Time.H_MM_AM).replaceDate()
    }

    val facilityTimeZone = facilityInfo?.providerTimezoneTitle ?: ""

    // Countdown text such as "in 2 weeks" from the surgery content, used as the block's content
    // description; empty without that content.
    val surgeryCountdownText = getSurgeryCountdownText(
        basicDetails = basicDetails,
        surgicalAppointmentAEMContent = surgicalAppointmentAEMContent,
        zoneId = regionTz.toZoneId(),
        appointmentDate = appointmentDate
    )

    val surgeryDetails = basicDetails.surgeryDetails
        ?: return SurgeryDetailsModel(
            arrivalTime = appointmentTime,
            isSurgeryIn48Hours = isSurgeryModelVisible,
            surgeryAt = newSurgeryDate,
            surgeonDetailsList = emptyList(),
            zoneId = regionTz.toZoneId(),
            date = appointmentDate
        )

    // Fields such as surgeryName and facilityAddress below resolve against surgeryDetails through
    // this with block.
    with(surgeryDetails) {
        val mergeSurgeonDetails = getSurgeonDetailsItemStateList(
            surgeonDetails,
            surgicalAppointmentAEMContent
        )
        val locationInstruction = facilityInfo?.locationInstructions
        val surgicalServiceTitle = surgicalService?.title
        val mChartCode = locationAbbreviation
        val region = kpSessionManager.user.region
        // The provider CID of the first surgeon whose role equals "Primary" ignoring case, or null
        // when there is none.
        val primaryProviderCID = getPrimaryProviderCid(surgeonDetails)
        val surgeonFacilityID = csnFromFA
        val getRelationshipID = proxyInfo.relationshipID

        return SurgeryDetailsModel(
            arrivalTime = appointmentTime,
            isSurgeryIn48Hours = isSurgeryModelVisible,
            surgeryAt = newSurgeryDate,
            surgeryName = surgeryName,
            surgeryDate = surgeryDate,
            surgeryBeginTime = surgeryBeginTime,
            surgeryTime = surgeryTime,
            surgeryArrivalTime = surgeryArrivalTime,
            facilityName = facilityName,
            facilityAddress = facilityAddress,
            googleAddress = googleAddress,
            mapTitleAddress = mapTitleAddress,
            patientName = patientName,
            patientId = patientId,
            instruction = instruction,
            surgeonDetailsList = mergeSurgeonDetails,
            locationInstruction = locationInstruction,
            surgeryTimeHeader = appointmentTimeWithTz,
            providerTimezone = facilityTimeZone,
            contentDescription = surgeryCountdownText,
            zoneId = regionTz.toZoneId(),
            date = appointmentDate,
            title = surgicalServiceTitle,
            locationAbbreviation = mChartCode,
            region = region,
            providerID = primaryProviderCID,
            csnFromFA = surgeonFacilityID,
            proxyRelationshipID = getRelationshipID
            )
    }
}

/**
 * Message from the surgery content's info text or the contact_info string, plus the formatted
 * facility phone number, empty when no number is known.
 */
fun EpicAppointmentCoreDetails.getEpicSurgeryRescheduleContactModel(
    kaiserDeviceLog: KaiserDeviceLog
): RescheduleContactModel = RescheduleContactModel(
            rescheduleMessage = surgicalAppointmentAEMContent?.surgicalAppointmentContent?.surgeryDetails?.info
                ?: SessionCleaner.getInstance().applicationContext.getString(R.string.contact_info),
            phoneNumber = getPhoneNumberModel(kaiserDeviceLog).facilityPhoneNumber
        )

/**
 * The FAQ button is hidden for video-visit-now and HCA visits.
 */
fun EpicAppointmentCoreDetails.getFAQButtonVisibility() =
    !isAppointmentTypeVideoVisitNow() && !isAppointmentTypeVideoVisitHCA()

/**
 * Produces calendar note text for OFFICE, VIDEO and PHONE models; every other type gives an empty
 * string. PHONE notes are just the disclaimer resource, and VIDEO notes are the stored suffix
 * text.
 */
fun EpicAppointmentAddToCalendarModel.getFormattedCalendarNotes(context: Context) = ExhaustiveHelper.getExhaustive(
    when (this.appointmentType) {
        AppointmentType.OFFICE -> {
            val address = if (calendarAddressSuffixOrPrefixString.isKpBlank()) {
                calendarAddressSuffixOrPrefixString.nonNullValueOrDefault()
            } else {
                "\n$calendarNotesSuffixOrPrefixString"
            }
            // For OFFICE, the disclaimer string follows the address part after a blank line.
            val note = context.getString(calenderNotesResID)
            "${address}\n\n$note"
        }
        AppointmentType.VIDEO -> {
            calendarNotesSuffixOrPrefixString
        }
        AppointmentType.PHONE -> {
            context.getString(calenderNotesResID)
        }
        else -> ""
    }
)

/**
 * Builds the instructions block. The text starts as basicDetails.instructionsText, may be replaced
 * by tips content for video-type visits, and has arrivalReason appended with no separator. Region
 * "GGA" non-VIDEO appointments also get a booking-notice suffix. The block is hidden for
 * video-visit-now and otherwise shown when the text is non-blank or the suffix exists.
 */
fun EpicAppointmentCoreDetails.getInstructionsModel(kpSessionManager: SessionManager): EpicAppointmentInstructionsModel {
    var appointmentInstruction = basicDetails.instructionsText.nonNullValueOrDefault()
    val aemConfigurationContent = VideoVisitNavigationHandler.getAEMConfigurationContent()
    val instructionBookingNotice: Int?

    val isSCALRegion = kpSessionManager.user.region == "SCA"
    val isGroupSession = basicDetails.appointmentType == AppointmentType.GROUP_SESSION
    val isVideoVisit = basicDetails.appointmentType == AppointmentType.VIDEO

    instructionBookingNotice =
        if (kpSessionManager.user.region == "GGA" &&
            (basicDetails.appointmentType != AppointmentType.VIDEO)
        ) {
            R.string.appts_epic_appt_georgia_upcoming_appt_booking_notice_txt
        } else {
            null
        }

    // Order matters. For region "SCA" non-HCA visits, group and zoom visits get tipsHTMLVve1,
    // plain VIDEO gets tipsHTML, and any other type loses its instructions text. Outside that
    // region, VIDEO, group and zoom visits that are neither video-visit-now nor HCA get tipsHTML,
    // and everything else keeps instructionsText.
    appointmentInstruction = when {
        isSCALRegion && !isAppointmentTypeVideoVisitHCA() -> {
            if (isGroupSession || isSecondPhaseZoomAppointment()) {
                aemConfigurationContent?.tipsHTMLVve1.toString()
            } else if (isVideoVisit) {
                aemConfigurationContent?.tipsHTML.toString()
            } else ""
        }

        ((basicDetails.appointmentType == AppointmentType.VIDEO)
                || (basicDetails.appointmentType == AppointmentType.GROUP_SESSION) ||
                isSecondPhaseZoomAppointment()) &&
                !isAppointmentTypeVideoVisitNow() && !isAppointmentTypeVideoVisitHCA() -> {
            aemConfigurationContent?.tipsHTML.toString()
        }

        else -> appointmentInstruction
    }

    // The arrival reason is appended directly, with no space or line break between the two texts.
    if (basicDetails.arrivalReason.isNotEmpty()) {
        appointmentInstruction = "${appointmentInstruction}${basicDetails.arrivalReason}"
    }

    return EpicAppointmentInstructionsModel(
        icon = R.drawable.ic_appt_instructions,
        instructionsTitleResId = R.string.appointment_detail_instructions_title,
        instructionsDescription = appointmentInstruction,
        instructionDescriptionSuffixResId = instructionBookingNotice,
        isVisible = !isAppointmentTypeVideoVisitNow() &&
                (appointmentInstruction.isNotKpBlank() ||
                        instructionBookingNotice != null)
    )
}

/**
 * Builds the invite-guest link model with the current guests and an AppointmentInfo copy.
 * Visibility comes from isInviteGuestLinkVisible, which weighs the guest count, the join window
 * and the visit type CID.
 */
fun EpicAppointmentCoreDetails.getInviteGuestModel(
    kpSessionManager: SessionManager,
    kaiserDeviceLog: KaiserDeviceLog
): EpicAppointmentInviteGuestModel {
    var invitedGuestItems: ArrayList<EpicGuestInvite> = ArrayList()
    if (this.inviteGuestList.isNotEmpty()) {
        invitedGuestItems = inviteGuestList as ArrayList<EpicGuestInvite>
    }
    // A null visit type CID is passed to the model as an empty string, while the visibility check
    // below receives the raw value.
    val visitTypeCID = basicDetails.visitTypeCID ?: ""
    return EpicAppointmentInviteGuestModel(
        titleResId = R.string.epic_appointment_details_invite_guest,
        icon = R.drawable.ic_appointments_invite_guests,
        visitTypeCID = visitTypeCID,
        appointmentInfo = buildAppointmentInfoModel(kpSessionManager),
        invitedGuestList = invitedGuestItems,
        isInvitedGuestListVisible = invitedGuestItems.isNotEmpty(),
        isVisible = isInviteGuestLinkVisible(
            inviteGuestList = this.inviteGuestList,
            appointmentDateString = this.basicDetails.appointmentDate,
            kaiserDeviceLog = kaiserDeviceLog,
            appointmentVisitTypeCID = this.basicDetails.visitTypeCID
        )
    )
}

/**
 * Flattens guests into list rows: one title row, then one row per guest in list order. Missing
 * names or emails become empty strings, and the initial is the name's first character. No guests
 * means an empty list with no title.
 */
fun getInvitedGuestItemStateList(inviteGuestList: List<EpicGuestInvite>): List<EpicAppointmentItemState>{
    val invitedGuestItemStateList = mutableListOf<EpicAppointmentItemState>()
    if (inviteGuestList.isNotEmpty()) {
        invitedGuestItemStateList.add(EpicAppointmentInviteGuestTitleItemState(
            R.string.epic_appointment_details_invited_guests
        ))
        inviteGuestList.forEach {
            val name = it.guestName.orEmpty()
            val emailId = it.guestEmailId.orEmpty()
            val initial = if (name.isNotEmpty()) name[0].toString() else ""
            invitedGuestItemStateList.add(
                InvitedGuestInfoItemState(
                    guestName = name,
                    guestMail = emailId,
                    guestNameInitialLetter = initial
                )
            )
        }
    }
    return invitedGuestItemStateList
}


/**
 * Builds the join-video model. For entitled users with group or zoom visits, join is enabled from
 * 15 minutes (900,000 ms) before the start through the visit's duration after it, and consent is
 * always shown. Otherwise the join window comes from canMemberJoinPexipVisit and consent is hidden
 * for HCA visits. Consent texts come from the configuration content and may be null.
 */
fun EpicAppointmentCoreDetails.getJoinVideoModel(
    kpSessionManager: SessionManager,
    kaiserDeviceLog: KaiserDeviceLog,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements
): JoinVideoModel {
    val aemConfigurationContent = VideoVisitNavigationHandler.getAEMConfigurationContent()
    val eciDecline = aemConfigurationContent?.consent?.vveDecline
    val eciAccept = aemConfigurationContent?.consent?.accept
    val joinVideoVisitEnabled: Boolean
    val shouldDisplayConsent: Boolean
    val joinButtonText: Int

    if (appointmentKillSwitchEntitlementRepo.isVideoVisitEvolutionEntitled(kpSessionManager.user.guid) &&
        (basicDetails.appointmentType == AppointmentType.GROUP_SESSION || isSecondPhaseZoomAppointment())) {
        // Join is enabled within a 15 minute grace period before start and for the visit's duration
        joinButtonText = R.string.join_video_visit
        val appointmentTime = parseAppointmentDate(basicDetails.appointmentDate).time
        val currentTime =  Date.from(RelativeDates.now.toInstant()).time
        // Converts the duration in minutes to milliseconds; 45 becomes 2,700,000. toLong throws
        // NumberFormatException on a blank or non-numeric duration.
        val appointmentDurationInMillis = basicDetails.durationStr.toLong() * 60000L
        joinVideoVisitEnabled = AppointmentUtil
            .isAppointmentWithinGracePeriod(
                now = currentTime,
                appointmentTimeInMillis = appointmentTime,
                graceTimeBeforeInMillis = 900000L,
                gracePeriodTimeAfterInMillis = appointmentDurationInMillis,
                checkAfter = true
            )
        shouldDisplayConsent = true
    } else {
        // Outside the entitled group and zoom path, the join window is judged by VideoVisitUtil
        // from the start time alone.
        joinVideoVisitEnabled = canMemberJoinPexipVisit(basicDetails.appointmentDate, kaiserDeviceLog)
        shouldDisplayConsent = !isAppointmentTypeVideoVisitHCA()
        joinButtonText = R.string.join
    }

    // isGuestInvite is false and videoVisitUrl null in every model built here.
    return JoinVideoModel(enabled = joinVideoVisitEnabled,
        visible = shouldDisplayConsent,
        isGuestInvite = false,
        isVideoVisitNow = isAppointmentTypeVideoVisitNow(),
        videoVisitUrl = null,
        patientName = proxyInfo.patientName,
        appointmentInfo = buildAppointmentInfoModel(kpSessionManager),
        appointmentType = basicDetails.appointmentType,
        isZoomHealthClass = basicDetails.appointmentType == AppointmentType.ZOOM_HEALTH_CLASS,
        declineText = eciDecline,
        acceptText = eciAccept,
        zoomJoinButtonText = joinButtonText)
}


/**
 * Builds the member line from the patient name, with the initial taken as its first character.
 * hasProxy is set when the session holds more than one proxy. The line is hidden for an empty
 * name.
 */
fun EpicAppointmentCoreDetails.getMemberInformationModel(kpSessionManager: SessionManager): EpicAppointmentMemberInfoModel {

    val memberName = proxyInfo.patientName
    val nameInitial = if(memberName.isNotEmpty()) memberName[0].toString() else ""
    val multipleProxyForUser = kpSessionManager.userSession.proxyList.size > 1

    return EpicAppointmentMemberInfoModel(memberName = memberName,
        memberNameInitialLetter = nameInitial,
        isVisible = memberName.isNotEmpty(),
        hasProxy = multipleProxyForUser,
        forLabel = R.string.appts_appointment_detail_for_label)
}


/**
 * Omits minutes on the hour, so formatArrivalTime prints "2 p.m." instead of "2:00 p.m.".
 */
fun getMinuteFormat(dateTime: ZonedDateTime): String{
    return if (dateTime.minute != 0) ":mm" else ""
}

/**
 * Picks the error variant according to kpEnabledKatAppointments.
 */
fun getNetworkStrengthErrorModel(
    kpEnabledKatAppointments: Boolean
): NetworkStrengthModel = if (kpEnabledKatAppointments) {
    NetworkStrengthModel.ERROR_IS_KP_ENABLED_SUPPORT
} else {
    NetworkStrengthModel.ERROR_IS_KP_DISABLED_SUPPORT
}

/**
 * GOOD maps directly, POOR splits by the flag, and any other quality becomes the error model.
 */
fun NetworkQuality.getNetworkStrengthModel(kpEnabledKatAppointments: Boolean) = when (this) {
    NetworkQuality.GOOD -> NetworkStrengthModel.GOOD
    NetworkQuality.POOR -> if (kpEnabledKatAppointments) {
        NetworkStrengthModel.POOR_IS_KP_ENABLED_SUPPORT
    } else {
        NetworkStrengthModel.POOR_IS_KP_DISABLED_SUPPORT
    }
    else -> getNetworkStrengthErrorModel(
        kpEnabledKatAppointments
    )
}



/**
 * Network strength applies to VIDEO, GROUP_SESSION and the three zoom types, and to no other type.
 */
fun EpicAppointmentCoreDetails.getNetworkStrengthVisibility() : Boolean {
    val showNetworkStrength = if (basicDetails.appointmentType == AppointmentType.VIDEO
        || basicDetails.appointmentType == AppointmentType.GROUP_SESSION) {
        true
    } else {
        false
    }
    return isSecondPhaseZoomAppointment() || showNetworkStrength
}

/**
 * Office header model. Encoded ampersands in the reason are decoded, an empty reason hides the
 * row, and reasonForVisitId is 0.
 */
fun EpicAppointmentCoreDetails.getOfficeAppointmentReasonForVisitModel(): EpicAppointmentReasonForVisitModel {
    val reasonForVisit = StringUtil2.replaceEncodedAmpersand(basicDetails.reasonForVisit.orEmpty())
    return EpicAppointmentReasonForVisitModel(
            icon = R.drawable.ic_office_visit,
            apptTypeIcon = R.drawable.ic_office_visit_header,
            reasonForVisitTitleResId = R.string.epic_appointment_choose_reason_title,
            reasonForVisitDescription = reasonForVisit,
            isVisible = reasonForVisit.isNotEmpty(),
            reasonForVisitId = 0,
            appointmentBy = R.string.appts_appointment_detail_arrive_by_label
    )
}

/**
 * Snapshot of the current appointment values. proxyName starts empty and appointmentDate holds the
 * raw string; toEpicAppointmentDetailsViewState copies in the formatted date and, for most types,
 * the member name.
 */
fun EpicAppointmentCoreDetails.getOldApptData(): OldAppointmentData {
    return OldAppointmentData(
        appointmentDate = basicDetails.appointmentDate,
        appointmentDat = basicDetails.contactID,
        visitTypeCid = basicDetails.visitTypeCIDForEB,
        proxyName = "",
        providerName = facilityInfo?.providerName,
        departmentCid = facilityInfo?.departmentIdCID,
        providerCid = facilityInfo?.providerIdCID,
        apptDate = getDateForOldAppointmentData(basicDetails.appointmentDate),
        apptTime = getTimeForOldAppointmentData(basicDetails.appointmentDate)
    )
}

/**
 * Phone header model with the same decoding and visibility as the office one, using phone icons
 * and the be-ready-by label.
 */
fun EpicAppointmentCoreDetails.getPhoneAppointmentReasonForVisitModel(): EpicAppointmentReasonForVisitModel {
    val reasonForVisit = StringUtil2.replaceEncodedAmpersand(basicDetails.reasonForVisit.orEmpty())
    return EpicAppointmentReasonForVisitModel(
            icon = R.drawable.ic_phone_visit,
            apptTypeIcon = R.drawable.ic_phone_visit_header,
            reasonForVisitTitleResId = R.string.epic_appointment_choose_reason_title,
            reasonForVisitDescription = reasonForVisit,
            isVisible = reasonForVisit.isNotEmpty(),
            reasonForVisitId = 0,
            appointmentBy = R.string.appts_appointment_detail_be_ready_by_label
    )
}



/**
 * Decodes and formats the facility phone number as a US number; without a number the text is empty
 * and the model hidden.
 */
fun EpicAppointmentCoreDetails.getPhoneNumberModel(kaiserDeviceLog: KaiserDeviceLog):
        EpicAppointmentPhoneNumberModel {
    var facilityPhoneNumberString = ""

    facilityInfo?.providerPhoneNumber?.let {
        val decodedPhoneNumber = StringUtil2.replaceEncodedAmpersand(it)
        facilityPhoneNumberString = PhoneNumberFormatter.formatUSPhoneNumber(decodedPhoneNumber,
            kaiserDeviceLog)
    }

    return EpicAppointmentPhoneNumberModel(icon = R.drawable.ic_phone_visit,
        facilityPhoneNumber = facilityPhoneNumberString,
        isVisible = facilityPhoneNumberString.isNotKpBlank())
}

/**
 * One provider row per provider in basicDetails.providerList, in list order; a provider with an
 * empty name keeps its row, marked hidden.
 */
fun EpicAppointmentCoreDetails.getProviderAppointmentModelList(): List<EpicAppointmentItemState> {
    val providers = basicDetails.providerList
    val providerItemStateList = mutableListOf<EpicAppointmentItemState>()
    providers.forEach {
        val providerModel = ProviderItemState(
            icon = R.drawable.ic_doctor_placeholder_header_dark,
            providerName = it.name,
            departmentName = it.departmentName,
            isVisible = it.name.isNotEmpty()
        )
        providerItemStateList.add(providerModel)
    }
    return providerItemStateList
}

/**
 * Builds the ordered pre-visit rows: med recon, smart survey, ECI status, then questionnaires,
 * with a separator before each row except the first. Nothing is built while questionnaires are
 * switched off. After the start time only completed questionnaires remain, but their positions
 * still come from the full list, so numbering can skip, for example 1 and 3.
 */
fun EpicAppointmentCoreDetails.getQuestionnairesItemStateList(
    kpSessionManager: SessionManager,
    epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    checkInModel: EpicAppointmentCheckInModel,
    questionnaireListModel: EpicAppointmentQuestionnaireListModel
): List<EpicAppointmentItemState> {

    if (!appointmentKillSwitchEntitlementRepo.isQuestionnaireEnabled) return emptyList()

    val itemStateList = mutableListOf<EpicAppointmentItemState>()
    // The med recon row needs the med recon flags, basicDetails.isThisAPCPAppt and
    // showMedReconFeature all to hold.
    if (isMedReconEnable(appointmentKillSwitchEntitlementRepo) && basicDetails.isThisAPCPAppt &&
        showMedReconFeature(kpSessionManager, epicAppointmentDetailsQueryInfoModel)) {
        itemStateList.add(
            mapToMedReconItemState(questionnaireListModel,
                "${basicDetails.appointmentCsnID}",
                basicDetails.appointmentDate,
                basicDetails.showMedReconFormLink
            )
        )
    }
    if (basicDetails.canShowSmartSurvey) {
        itemStateList.add(
            mapToSmartSurveyItemState(
                smartSurveyAEMContent = smartSurveyAEMContent
            )
        )
    }
    // ECI row: the video-visit kill switch must not hide it, displayEarrival must allow it, and
    // the check-in model must carry a status. It then shows when the check-in button is visible or
    // check-in is disabled.
    if (isVideoVisitVisible(appointmentKillSwitchEntitlementRepo, basicDetails)
            && displayEarrival(appointmentKillSwitchEntitlementRepo,
            basicDetails.appointmentType,
            epicAppointmentDetailsQueryInfoModel.relationId)) {
        checkInModel.eciStatusUIModel?.let { eciStatusUIModel ->
            if (checkInModel.isVisible || checkInModel.eciStatusUIModel == EciStatusUIModel.CHECK_IN_DISABLED) {
                // The separator is added only when a row already exists, so the list never starts
                // with a separator.
                if (itemStateList.isNotEmpty()) itemStateList.add(SeparatorItemState())
                itemStateList.add(toEciStatusItemState(eciStatusUIModel))
            }
        }
    }
    // Questionnaire rows keep the order of questionnaires, and forEachIndexed supplies the
    // original index used for numbering.
    questionnaires.forEachIndexed { index, questionnaire ->
        if (!epicAppointmentDetailsQueryInfoModel.isStartTimePassed ||
            (questionnaire.status == QuestionnaireItemStatus.COMPLETED)
        ) {
            if (itemStateList.size > 0) itemStateList.add(SeparatorItemState())
            itemStateList.add(
                mapToQuestionnairesItemState(
                    questionnaire,
                    index,
                    questionnaireListModel
                )
            )
        }
    }

    return itemStateList
}

/**
 * Wraps the reschedule flags and identifiers. The date and time are reformatted from the stored
 * string and may be null when it does not parse. isHealthClass is always false here.
 */
fun EpicAppointmentCoreDetails.getRescheduleAppointmentModel(isUserEntitled: Boolean,
                                                             isStartTimePassed: Boolean,
                                                             isSCALRegion: Boolean
): RescheduleAppointmentModel {
    val appointmentDate = basicDetails.appointmentDate
    return RescheduleAppointmentModel(rescheduleAppointmentTitle = R.string.appts_appointments_reschedule,
            csnId = basicDetails.appointmentCsnID,
            canRescheduleAppointment = basicDetails.canReschedule,
            myChartCID = basicDetails.myChartCID,
            canRescheduleForScal = basicDetails.canRescheduleForScal,
            isStartTimeOver = isStartTimePassed,
            isUserEntitled = isUserEntitled,
            isSCalUser = isSCALRegion,
            bookingId = basicDetails.contactIdUCI,
            visitType = basicDetails.visitType,
            appointmentDate = getDateForOldAppointmentData(
                    appointmentDate = appointmentDate),
            appointmentTime = getTimeForOldAppointmentData(
                    appointmentDate = appointmentDate),
        isHealthClass = false)
    }

/**
 * Chooses the standby message. Entitled users with group or zoom visits always see the standby
 * title. Otherwise, an appointment today shows the video-ended text once VideoVisitCache reports
 * the visit ended, and nothing before that. On other days the standby title is shown.
 * Video-visit-now and HCA visits never show the text.
 */
fun EpicAppointmentCoreDetails.getStandByAppointmentText(appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
                                                         kpSessionManager: SessionManager): EpicAppointmentStandByAppointment {

    if(appointmentKillSwitchEntitlementRepo.isVideoVisitEvolutionEntitled(kpSessionManager.user.guid)
        && (isAppointmentTypeGroupSession() || isSecondPhaseZoomAppointment())) {
        return EpicAppointmentStandByAppointment(isStandByTextVisible = true, standbyTextRes = R.string.epic_appointment_detail_stand_by_title)
    }

    val isTextVisible = !isAppointmentTypeVideoVisitNow() && !isAppointmentTypeVideoVisitHCA()
    val appointmentDate = parseAppointmentDate(basicDetails.appointmentDate)
    // Today is judged in the user's time zone by isAppointmentToday, which gives false when that
    // zone is unavailable.
    return  if (isAppointmentToday(appointmentDate)) {
        if (VideoVisitCache.isVideoVisitEnded(appointmentDate)) {
            EpicAppointmentStandByAppointment(isStandByTextVisible = isTextVisible,
                standbyTextRes = R.string.epic_appt_standby_text_when_video_ended)
        } else {
            EpicAppointmentStandByAppointment(isStandByTextVisible = false)
        }
    } else {
        EpicAppointmentStandByAppointment(isStandByTextVisible = isTextVisible,
            standbyTextRes = R.string.epic_appointment_detail_stand_by_title)
    }
}
/**
 * Maps each surgeon to a row carrying labels from the surgery content; null input gives an empty
 * list.
 */
fun getSurgeonDetailsItemStateList(surgeonDetails: ArrayList<SurgeonDetails>?,
                                   surgicalProcedureResponse: SurgicalProcedureResponse?
): List<EpicAppointmentItemState> {

    if (surgeonDetails == null) {
        return emptyList()
    }

    val surgeonDetailsList = mutableListOf<EpicAppointmentItemState>()
    surgeonDetails.forEach {
        val surgeronDetailsModel = mapToSurgeronDetailsItemState(it,
            surgicalProcedureResponse)
        surgeonDetailsList.add(surgeronDetailsModel)
    }
    return surgeonDetailsList
}
/**
 * Same parsing as getDateForOldAppointmentData, printed as hour and minutes with AM/PM; null when
 * the input is null or does not parse.
 */
fun getTimeForOldAppointmentData(appointmentDate: String?): String? {
    val dateTime = appointmentDate?.parseZonedDateTime(DateTimeFormats.YearMonthDayTime.EPIC, true)
    return dateTime?.print(DateTimeFormats.Time.H_MM_AM)
}

/**
 * In-person types use the facility's time zone ID; every other type uses the device default zone.
 */
fun EpicAppointmentCoreDetails.getTimezone(): TimeZone =
    when (basicDetails.appointmentType) {
        AppointmentType.OFFICE, AppointmentType.SURGERY,
        AppointmentType.PROCEDURE, AppointmentType.IN_PERSON_HEALTH_CLASS ->
            TimeZone.getTimeZone(facilityInfo?.providerTimezoneTitle)
        else -> TimeZone.getDefault()
    }

/**
 * Wraps a newly built check-in model, which has no repository content, in a toolbar model that is
 * visible only when isCheckIn is set.
 */
fun EpicAppointmentCoreDetails.getToolbarCheckinModel(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    queryInfoModel: EpicAppointmentDetailsQueryInfo,
    kpSessionManager: SessionManager
): EpicAppointmentCheckinJoinVideoToolbarModel {
    val checkInModel = getCheckInModel(
        appointmentKillSwitchEntitlementRepo = appointmentKillSwitchEntitlementRepo,
        queryInfoModel = queryInfoModel,
        appointmentsRepository = null,
        kpSessionManager = kpSessionManager
    )
    return EpicAppointmentCheckinJoinVideoToolbarModel(
        icon = R.drawable.ic_checking_scrolled,
        contentDescription = R.string.appointment_detail_checkin_content_description,
        isVisible = checkInModel.isCheckIn,
        checkInModel = checkInModel)
}

/**
 * Join is tried first, so a visit that is joinable and also shows a check-in button puts join in
 * the toolbar.
 */
fun EpicAppointmentCoreDetails.getToolbarJoinVideoModel(
    kpSessionManager: SessionManager,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    queryInfoModel: EpicAppointmentDetailsQueryInfo,
    kaiserDeviceLog: KaiserDeviceLog
): EpicAppointmentCheckinJoinVideoToolbarModel {
    val joinVideoModel = getJoinVideoModel(kpSessionManager, kaiserDeviceLog, appointmentKillSwitchEntitlementRepo)

    return if (joinVideoModel.enabled && joinVideoModel.visible) {
        EpicAppointmentCheckinJoinVideoToolbarModel(
            icon = R.drawable.ic_toolbar_video_visit_join_view,
            contentDescription = R.string.join_video_appointment,
            isVisible = true,
            joinVideoModel = joinVideoModel)
    } else {
        getToolbarCheckinModel(appointmentKillSwitchEntitlementRepo, queryInfoModel, kpSessionManager)
    }
}

/**
 * Video header model. reasonForVisitId is the video visit string for video-visit-now and 0
 * otherwise.
 */
fun EpicAppointmentCoreDetails.getVideoAppointmentReasonForVisitModel(): EpicAppointmentReasonForVisitModel {
    val reasonForVisit = StringUtil2.replaceEncodedAmpersand(basicDetails.reasonForVisit.orEmpty())
    val visitType = if (isAppointmentTypeVideoVisitNow()) R.string.appts_video_visit else 0
    return EpicAppointmentReasonForVisitModel(
            icon = R.drawable.ic_video_appt,
            apptTypeIcon = R.drawable.ic_video_visit_header,
            reasonForVisitTitleResId = R.string.epic_appointment_choose_reason_title,
            reasonForVisitDescription = reasonForVisit,
            isVisible = reasonForVisit.isNotEmpty(),
            reasonForVisitId = visitType,
            appointmentBy = R.string.appts_appointment_detail_join_at_label
    )
}

/**
 * Returns null when no wayfinding content exists. Otherwise the model is visible only when the
 * facility supports wayfinding and the OFF_PREM_WF feature is GRANTED.
 */
fun EpicAppointmentCoreDetails.getWayfindingModel(
        wayfindingContent: WayfindingDetailContent?,
        featureAccessManager: AccessLevelProvider
): WayfindingModel? {
    val offPremWERFeatureAccessLevel = featureAccessManager.getAccessLevel(Feature.OFF_PREM_WF)
    val isWayFindingEntitled =
            offPremWERFeatureAccessLevel == FeatureAccessLevel.GRANTED

    return wayfindingContent?.let {
        WayfindingModel(
                isVisible = appointmentFacilityInfo.isWayfindingSupported && isWayFindingEntitled,
                ctaText = it.ctaText,
                accessLabel = it.accessLabel,
                facilityID = appointmentFacilityInfo.facilityID?.toInt()
        )
    }
}

/**
 * Builds the header for group and zoom visits. With second-phase zoom entitlement, each zoom type
 * and group session get their own label and icon; a type outside those four leaves all ids at 0.
 * Without the entitlement, every type gets the group session label and icon. The row is always
 * visible, with an empty description.
 */
fun EpicAppointmentCoreDetails.getZoomAppointmentReasonForVisitModel(
        appointmentType: AppointmentType,
        appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
        epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
): EpicAppointmentReasonForVisitModel {

    var joinZoomAppointment = 0
    var joinZoomAppointmentDescription = 0
    var reasonForVisitIconRes = 0
    if(appointmentKillSwitchEntitlementRepo.isSecondPhaseZoomVVEEntitled(
            epicAppointmentDetailsQueryInfoModel.relationId)){
        when(appointmentType) {
            AppointmentType.ZOOM_ONE_ON_ONE -> {
                joinZoomAppointment = R.string.zoom_video_visit
                reasonForVisitIconRes = R.drawable.ic_video_visit_header
                joinZoomAppointmentDescription = R.string.zoom_video_visit
            }
            AppointmentType.ZOOM_GROUP -> {
                joinZoomAppointment = R.string.zoom_group_visit
                reasonForVisitIconRes = R.drawable.ic_group_session_header
                joinZoomAppointmentDescription = R.string.zoom_group_visit
            }
            AppointmentType.ZOOM_HEALTH_CLASS -> {
                joinZoomAppointment = R.string.zoom_health_class
                reasonForVisitIconRes = R.drawable.ic_group_session_header
                joinZoomAppointmentDescription = R.string.zoom_health_class
            }
            AppointmentType.GROUP_SESSION -> {
                joinZoomAppointment = R.string.appts_group_session
                reasonForVisitIconRes = R.drawable.ic_group_session_header
                joinZoomAppointmentDescription = R.string.appts_group_session
            }

            else -> {}
        }
    } else {
        joinZoomAppointment = R.string.appts_group_session
        reasonForVisitIconRes = R.drawable.ic_group_session_header
        joinZoomAppointmentDescription = R.string.appts_group_session
    }

    return EpicAppointmentReasonForVisitModel(
        icon = R.drawable.ic_video_appt,
        apptTypeIcon = reasonForVisitIconRes,
        reasonForVisitTitleResId = R.string.epic_appointment_choose_reason_title,
        reasonForVisitDescription = "",
        isVisible = true,
        reasonForVisitId = joinZoomAppointmentDescription,
        appointmentBy = R.string.appts_appointment_detail_you_can_join_at_label,
        reasonForVisitDescriptionId = joinZoomAppointment
    )
}

/**
 * Title text with the provider name inserted as the resource string's format argument.
 */
fun getSurgeryTitle(providerName: String) = TextResource.fromFormattedStringId(R.string.appts_appointments_calendar_surgery_title_substring, arrayOf(providerName))

/**
 * Null after the start time. Before it, the message asks the member to contact the local facility
 * when no phone number is known, and otherwise to call for assistance.
 */
fun getAssistanceMessageResId(epicAppointmentPhoneNumberModel: EpicAppointmentPhoneNumberModel,
                              isStartTimePassed: Boolean): Int? = ExhaustiveHelper.getExhaustive(when {
    isStartTimePassed -> null
    epicAppointmentPhoneNumberModel.facilityPhoneNumber.isBlank() -> R.string.appts_contact_local_facility
    else -> R.string.appts_for_assistance_call
})

fun EpicAppointmentCoreDetails.isAppointmentTypeGroupSession() = this.basicDetails.appointmentType == AppointmentType.GROUP_SESSION

/**
 * Matches VIDEO appointments whose visitTypeCID contains "1242" anywhere; a null CID does not
 * match.
 */
fun EpicAppointmentCoreDetails.isAppointmentTypeVideoVisitHCA() =
    this.basicDetails.appointmentType == AppointmentType.VIDEO &&
    (this.basicDetails.visitTypeCID?.contains("1242") ?: false)

/**
 * Matches VIDEO appointments whose visitTypeCID contains "1243" anywhere; a null CID does not
 * match.
 */
fun EpicAppointmentCoreDetails.isAppointmentTypeVideoVisitNow() =
    this.basicDetails.appointmentType == AppointmentType.VIDEO &&
    (this.basicDetails.visitTypeCID?.contains("1243") ?: false)

/**
 * Null for a missing model. True for status 5 without warnings when the copay is "0" or
 * authorized, the same conditions under which getCheckInModel skips both the warning and the
 * QR-code content.
 */
fun EpicAppointmentCheckInModel?.isImHereRulesEnabled(): Boolean? {
    if (this == null) return null

    return (this.checkInStatusCode == 5 && !this.eCheckinWarnings
            && (this.copayValue == COPAY_NUMBER_DEFAULT || this.copayPaymentStatus == COPAY_PAYMENT_STATUS_AUTHORIZED ))
}

/**
 * Visible while fewer than three guests are invited, the visit is joinable now or lies in the
 * future, hasInvitedGuests is false and the visit type CID is not "1244". Example: two guests on a
 * future visit show the link; a third hides it.
 */
fun isInviteGuestLinkVisible(inviteGuestList: List<EpicGuestInvite>,
                             appointmentDateString: String,
                             hasInvitedGuests: Boolean = false,
                             kaiserDeviceLog: KaiserDeviceLog,
                             appointmentVisitTypeCID: String?): Boolean {
    return inviteGuestList.size < 3 &&
            canShowInviteGuestLink(appointmentDateString, kaiserDeviceLog) &&
            !hasInvitedGuests &&
            appointmentVisitTypeCID != "1244"
}

/**
 * Med recon counts as enabled only when all three entitlement flags are on.
 */
fun isMedReconEnable(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements
) = appointmentKillSwitchEntitlementRepo.run {
    this.isMedReconEntitlementEnable && this.isMedReconEnable && this.isMedicationReconciliationEnabled
}

/**
 * The three zoom types count as second phase; GROUP_SESSION does not.
 */
fun EpicAppointmentCoreDetails.isSecondPhaseZoomAppointment() =
    when(this.basicDetails.appointmentType) {
        AppointmentType.ZOOM_GROUP,
        AppointmentType.ZOOM_HEALTH_CLASS,
        AppointmentType.ZOOM_ONE_ON_ONE -> true
        else -> false
    }

/**
 * The inverse of isfeatureKilledforVideoVisit.
 */
fun isVideoVisitVisible(appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
                        basicDetails: EpicAppointmentBasicDetails)
        : Boolean = !isfeatureKilledforVideoVisit(appointmentKillSwitchEntitlementRepo, basicDetails)

/**
 * Killed only for VIDEO appointments while the ECI kill-switch flag is off; other types are never
 * killed.
 */
fun isfeatureKilledforVideoVisit(appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
                                 basicDetails: EpicAppointmentBasicDetails)
        = (basicDetails.appointmentType == AppointmentType.VIDEO &&
        !appointmentKillSwitchEntitlementRepo.isEciKillSwitchFeatureEnable)

/**
 * Four text pieces for a row's content description: task number, questionnaire name, status label
 * and status value. The number passed in is already 1-based.
 */
private fun getQuestionnaireTaskTextList(
    questionnaireItem: EpicQuestionnaireItem, model: QuestionnaireItemStatusUIModel, index: Int
): List<TextResource> = listOf(
    TextResource.fromFormattedStringId(R.string.complete_pre_visit_form, arrayOf(index)),
    TextResource.fromString(questionnaireItem.name),
    TextResource.fromStringId(R.string.pre_visit_task_status),
    TextResource.fromStringId(model.stringResourceId)
)

fun getRegionCheckInWindow(kpSessionManager: SessionManager): Long {
    val region = kpSessionManager.user.region ?: return 0
    return when(region) {
        "GGA", "COL", "SCA" -> 15 * 60 * 1000L
        "MID" -> 20 * 60 * 1000L
        "KNW" -> 10 * 60 * 1000L
        else -> 0
    }
}

private fun getPrimaryProviderCid(surgeonDetails: ArrayList<SurgeonDetails>?): String? {
    return surgeonDetails?.find { it.role.equals(PROVIDER_ROLE_TYPE, true) }?.providerCID
}

/**
 * One-to-one mapping of the three questionnaire statuses to their UI models.
 */
private fun QuestionnaireItemStatus.toUiStatusModel(): QuestionnaireItemStatusUIModel =
    ExhaustiveHelper.getExhaustive(
        when (this) {
            QuestionnaireItemStatus.NEW -> QuestionnaireItemStatusUIModel.NEW
            QuestionnaireItemStatus.IN_PROGRESS -> QuestionnaireItemStatusUIModel.IN_PROGRESS
            QuestionnaireItemStatus.COMPLETED -> QuestionnaireItemStatusUIModel.COMPLETED
        }
    )

/**
 * Med recon row; the title and content description come from the list model's med recon strings.
 */
fun mapToMedReconItemState(
    questionnaireListModel: EpicAppointmentQuestionnaireListModel,
    appointmentCsnID: String,
    apptDate: String,
    showMedReconFormLink: Boolean
) = MedReconItemState(
        title = questionnaireListModel.getMedreconTitle(),
        contentDescription = questionnaireListModel.getGoToMedRecon(),
        appointmentCsnID = appointmentCsnID,
        appointmentDate = apptDate,
        showMedReconFormLink = showMedReconFormLink)

/**
 * Maps a questionnaire to a row. The position is index + 1, so the first questionnaire is item 1
 * whatever rows come before it.
 */
fun mapToQuestionnairesItemState(
    questionnaireItem: EpicQuestionnaireItem,
    index: Int,
    questionnaireListModel: EpicAppointmentQuestionnaireListModel
): QuestionnaireItemState {
    val statusUIModel = questionnaireItem.status.toUiStatusModel()
    val itemNumber = index + 1

    return QuestionnaireItemState(
        icon = statusUIModel.iconResourceId,
        title = questionnaireItem.name,
        questionnaireStatus = statusUIModel.name,
        statusStringRes = statusUIModel.stringResourceId,
        canNavigate = statusUIModel.canNavigate,
        type = questionnaireItem.type,
        query = questionnaireItem.query.orEmpty(),
        csn = questionnaireItem.appointmentCSN,
        position = itemNumber,
        questionnaireId = questionnaireItem.questionnaireId,
        status = questionnaireItem.status,
        contentDescription = getQuestionnaireTaskTextList(questionnaireItem, statusUIModel, itemNumber),
        questionnaireListModel = questionnaireListModel
    )
}

/**
 * Smart survey row with the content's title, subtitle and accessibility label, each null when the
 * content is absent.
 */
fun mapToSmartSurveyItemState(
    smartSurveyAEMContent: SmartSurveyAEMContent?
) = SmartSurveyItemState(
    icon = R.drawable.ic_questionnaire_new_inprogress,
    title = smartSurveyAEMContent?.preVisitSmartSurvey?.preVisitSmartSurveyTitle,
    subtext = smartSurveyAEMContent?.preVisitSmartSurvey?.preVisitSmartSurveySubTitle,
    subtextADA = smartSurveyAEMContent?.preVisitSmartSurvey?.goToPreVisitSmartSurveyAccessLabel
)


/**
 * Surgeon row combining labels from the surgery content with the surgeon's own fields; nulls
 * become empty strings, except languages, which is passed through.
 */
fun mapToSurgeronDetailsItemState(
    surgeonDetailsItem: SurgeonDetails,
    surgicalProcedureResponse: SurgicalProcedureResponse?
) = SurgeonDetailsItemState(
    adaDoctorImage = surgicalProcedureResponse?.surgicalAppointmentContent?.surgeryDetails?.adaDoctorImage.orEmpty(),
    languagesLabel = surgicalProcedureResponse?.surgicalAppointmentContent?.surgeryDetails?.languagesLabel.orEmpty(),
    surgeonLinkLabel = surgicalProcedureResponse?.surgicalAppointmentContent?.surgeryDetails?.surgeonLinkLabel.orEmpty(),
    surgeonName = surgeonDetailsItem.name.orEmpty(),
    qualification = surgeonDetailsItem.qualification.orEmpty(),
    service = surgeonDetailsItem.service.orEmpty(),
    languages = surgeonDetailsItem.languages,
    profileLink = surgeonDetailsItem.profileLink.orEmpty(),
    profilePic = surgeonDetailsItem.profilePic.orEmpty()
)

/**
 * Whole weeks by integer division: 8 to 13 days give one week and the singular text, and 14 or
 * more give the plural text.
 */
private fun getSurgeryWeeksText(
    daysLeft: Int,
    subHeader: SubHeaderPreSurgeryPreparation
): String {
    val weeks = daysLeft / 7
    return if (weeks == 1) subHeader.surgeryInOneWeek else subHeader.surgeryInWeeks
}

/**
 * The checklist button needs its parameters non-blank, feature access GRANTED and the kill switch
 * on.
 */
fun isChecklistButtonVisible(
    surgeryDetailsModel: SurgeryDetailsModel,
    featureAccessManager: AccessLevelProvider,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements
): Boolean {
    return surgeryDetailsModel.isCheckListParamsNotBlank() &&
            featureAccessManager.getAccessLevel(Feature.PRE_SURGERY_CHECKLIST_BUTTON) == FeatureAccessLevel.GRANTED &&
            appointmentKillSwitchEntitlementRepo.isSurgeryChecklistEnabled
}

/**
 * After a confirm attempt, hides the confirm-now action and shows the confirmed text, or the
 * reverse when not confirmed.
 */
fun onAppointmentConfirmedUpdateTextVisibility(
    hasAppointmentConfirmed: Boolean
) = EpicAppointmentConfirmNowModel(
    !hasAppointmentConfirmed,
    hasAppointmentConfirmed
)

/**
 * The instructions button needs title, location and region non-blank, the kill switch on and
 * feature access GRANTED.
 */
fun isInstructionsButtonVisible(
    surgeryDetailsModel: SurgeryDetailsModel,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    featureAccessManager: AccessLevelProvider
): Boolean {
    return surgeryDetailsModel.isTitleLocationAndRegionNotBlank() &&
            appointmentKillSwitchEntitlementRepo.isSurgeryGuidesAndInstructionsEnabled &&
            featureAccessManager.getAccessLevel(Feature.PRE_SURGERY_INSTRUCTIONS_BUTTON) == FeatureAccessLevel.GRANTED
}

// True when a smart survey is listed or a questionnaire is still open
private fun isAllQuestionnairesCompleted(itemStateList: List<EpicAppointmentItemState>): Boolean =
    itemStateList.filterIsInstance<SmartSurveyItemState>().isNotEmpty() ||
            itemStateList.filterIsInstance<QuestionnaireItemState>().any {
                it.status != QuestionnaireItemStatus.COMPLETED
    }

/**
 * An appointment counts as confirmed when getAppointmentConfirmed is not blank.
 */
fun hasAppointmentConfirmed(epicAppointmentDetailsModel: EpicAppointmentCoreDetails): Boolean {
    return epicAppointmentDetailsModel.basicDetails.getAppointmentConfirmed.isNotKpBlank()
}

/**
 * Compares the year-month-day text of the appointment and of now in the user's time zone. Returns
 * false when the formatter or the zone is unavailable.
 */
fun isAppointmentToday(appointmentDate: Date): Boolean {
    val today = Date()
    val yearFormat =
        DateFormatters.getYearMonthDayFormatter().get() ?: return false
    val userTimeZone = VideoVisitUtil.getUserTimeZone() ?: return false
    yearFormat.timeZone = userTimeZone
    return yearFormat.format(appointmentDate) == yearFormat.format(today)
}

/**
 * True when the count of delegates equals the count of active proxies without self, and the user's
 * guid equals the queried relation id.
 */
fun showMedReconFeature(
    kpSessionManager: SessionManager,
    epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
): Boolean {
    return (kpSessionManager.userSession.delegatesMap.size == kpSessionManager.userSession.activeProxyListWithoutSelf.size)
            && (kpSessionManager.user.guid == epicAppointmentDetailsQueryInfoModel.relationId)
}

/**
 * True for SURGERY appointments while the surgical-procedure entitlement flag is on.
 */
private fun isSurgeryRescheduleEnabled(
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    basicDetails: EpicAppointmentBasicDetails,
    isSurgeryModelVisible: Boolean
): Boolean {
    return (appointmentKillSwitchEntitlementRepo.isRCSurgicalProcedureEntitledAndFeatured &&
            basicDetails.appointmentType == AppointmentType.SURGERY)
}

/**
 * Entry point. Shared models are built first, in an order that matters: the questionnaire list
 * model and the check-in model must exist before the questionnaire rows, which embed both. Then,
 * by type, OFFICE adds phone, static map and wayfinding; SURGERY adds surgery details and button
 * flags; group and zoom types go to createAppointmentDetailsViewStateForZoom; VIDEO adds join,
 * standby and guests; PHONE adds a check-in toolbar; any other type gets the common set.
 */
fun EpicAppointmentCoreDetails.toEpicAppointmentDetailsViewState(
    kpSessionManager: SessionManager,
    appointmentKillSwitchEntitlementRepo: AppointmentEntitlements,
    epicAppointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
    appointmentsAEMUseCase: AppointmentsRepository,
    kaiserDeviceLog: KaiserDeviceLog,
    featureAccessManager: AccessLevelProvider
): EpicAppointmentDetailsViewState {
    val appointmentDateModel = getDateModel(appointmentKillSwitchEntitlementRepo)
    val calenderModel = getAddToCalendarModel()
    val memberInformationModel = getMemberInformationModel(kpSessionManager)
    val copayModel = getCopayModel(kpSessionManager, kaiserDeviceLog)
    val getCancelAppointmentModel = getCancelAppointmentModel(epicAppointmentDetailsQueryInfoModel)
    val appointmentIsSCALRegion: Boolean = kpSessionManager.user.region == "SCA"
    // The reschedule entitlement is checked per relation id, and region "SCA" is passed as its own
    // flag.
    val rescheduleAppointmentModel = getRescheduleAppointmentModel(
        appointmentKillSwitchEntitlementRepo.isUserEntitledForRescheduleOption(
            epicAppointmentDetailsQueryInfoModel.relationId
        ), epicAppointmentDetailsQueryInfoModel.isStartTimePassed, appointmentIsSCALRegion
    )
    // The alert needs the reschedule model first for its reschedulable flag.
    val appointmentAlertModel = getAlertModel(
        epicAppointmentDetailsQueryInfoModel = epicAppointmentDetailsQueryInfoModel,
        isAppointmentReschedulable = rescheduleAppointmentModel.isAppointmentReschedulable(),
        kaiserDeviceLog = kaiserDeviceLog)
    val providerZoomAppointmentModelList = getProviderAppointmentModelList()
    val questionnaireListModel =
        buildQuestionnaireListModel(appointmentKillSwitchEntitlementRepo, appointmentsAEMUseCase)
    // The full check-in model with repository content; the toolbar and confirm-now builders
    // rebuild their own copies without it.
    val checkInModel = getCheckInModel(
        appointmentKillSwitchEntitlementRepo = appointmentKillSwitchEntitlementRepo,
        queryInfoModel = epicAppointmentDetailsQueryInfoModel,
        appointmentsRepository = appointmentsAEMUseCase,
        kpSessionManager = kpSessionManager
    )
    val appointmentQuestionnairesItemStateList = getQuestionnairesItemStateList(
        kpSessionManager = kpSessionManager,
        epicAppointmentDetailsQueryInfoModel = epicAppointmentDetailsQueryInfoModel,
        appointmentKillSwitchEntitlementRepo = appointmentKillSwitchEntitlementRepo,
        checkInModel = checkInModel,
        questionnaireListModel = questionnaireListModel
    )
    val isNetWorkStrengthVisible = getNetworkStrengthVisibility()
    val confirmNowModel = getConfirmNowModel(
        entitlementRepository = appointmentKillSwitchEntitlementRepo,
        queryInfoModel = epicAppointmentDetailsQueryInfoModel,
        kpSessionManager = kpSessionManager)
    val epicAppointmentArrivalTimeModel = getArrivalTimeModel()
    // The raw snapshot is adjusted per type below with copy, so the date it finally carries is the
    // formatted date text.
    val oldApptData = getOldApptData()
    val appointmentDetailsModel = getAppointmentDetailsModel(kpSessionManager, appointmentKillSwitchEntitlementRepo)
    val reasonForVisitModel = getAppointmentReasonForVisitModel(basicDetails.appointmentType)
    val epicAppointmentAddressModel = getAddressModel(appointmentKillSwitchEntitlementRepo, kpSessionManager)
    val rescheduleContactModel = getEpicSurgeryRescheduleContactModel(kaiserDeviceLog)
    return when(basicDetails.appointmentType) {
        AppointmentType.OFFICE -> {
           val epicAppointmentInstructionsModel = getInstructionsModel(kpSessionManager)
            val epicAppointmentPhoneNumberModel = getPhoneNumberModel(kaiserDeviceLog)
            val toolbarModel = getToolbarCheckinModel(appointmentKillSwitchEntitlementRepo, epicAppointmentDetailsQueryInfoModel, kpSessionManager)
            // The office map starts in the DOWNLOADING state.
            val staticMapDownloadModel = EpicAppointmentStaticMapDownloadModel.DOWNLOADING
            val hasQuestionnaireItems = appointmentQuestionnairesItemStateList.isNotEmpty()
            val displayProviderRequestsCompletingTasks =
                displayProviderRequestsCompletingTasks(appointmentQuestionnairesItemStateList)
            val wayfindingModel = getWayfindingModel(this.wayfindingAppointmentDetailContent, featureAccessManager)
            EpicAppointmentDetailsViewState(
                dateModel = appointmentDateModel,
                addToCalendarModel = calenderModel,
                memberInfoModel = memberInformationModel,
                coPayModel = copayModel,
                reasonForVisitModel = reasonForVisitModel,
                instructionsModel = epicAppointmentInstructionsModel,
                alertModel = appointmentAlertModel,
                cancelAppointmentModel = getCancelAppointmentModel,
                rescheduleAppointmentModel = rescheduleAppointmentModel,
                checkInModel = checkInModel,
                arrivalTimeModel = epicAppointmentArrivalTimeModel,
                addressModel = epicAppointmentAddressModel,
                phoneNumberModel = epicAppointmentPhoneNumberModel,
                providerItemStateList = providerZoomAppointmentModelList,
                questionnaireItemStateList = appointmentQuestionnairesItemStateList,
                shouldShowNetworkStrength = isNetWorkStrengthVisible,
                checkinJoinVideoToolbarModel = toolbarModel,
                confirmNowModel = confirmNowModel,
                epicAppointmentDetailsModel = appointmentDetailsModel,
                staticMapDownloadModel = staticMapDownloadModel,
                questionnaireListModel = questionnaireListModel,
                beforeYourAppointmentSectionVisible = hasQuestionnaireItems,
                showPreVisitTaskSubtext = displayProviderRequestsCompletingTasks,
                wayfindingModel = wayfindingModel,
                surgicalProcedureResponse = surgicalAppointmentAEMContent,
                epicSurgeryRescheduleContactModel = rescheduleContactModel,
                oldAppointmentData = oldApptData.copy(
                    appointmentDate = appointmentDateModel.appointmentDate,
                    proxyName = memberInformationModel.memberName
                )
            )
        }
        // Surgery has no reason-for-visit header and no check-in or arrival model;
        // oldAppointmentData keeps an empty proxy name.
        AppointmentType.SURGERY -> {
            val epicAppointmentInstructionsModel = getInstructionsModel(kpSessionManager)
            val hasQuestionnaireItems = appointmentQuestionnairesItemStateList.isNotEmpty()
            val displayProviderRequestsCompletingTasks =
                displayProviderRequestsCompletingTasks(appointmentQuestionnairesItemStateList)
            // The surgery details are built once here and twice more for the button checks below.
            val surgerDetailsModel = getEpicAppointmentSurgeryDetailsModel(kpSessionManager)
            EpicAppointmentDetailsViewState(
                dateModel = appointmentDateModel,
                addToCalendarModel = calenderModel,
                memberInfoModel = memberInformationModel,
                coPayModel = copayModel,
                reasonForVisitModel = null,
                instructionsModel = epicAppointmentInstructionsModel,
                alertModel = appointmentAlertModel,
                cancelAppointmentModel = getCancelAppointmentModel,
                rescheduleAppointmentModel = rescheduleAppointmentModel,
                addressModel = epicAppointmentAddressModel,
                providerItemStateList = providerZoomAppointmentModelList,
                shouldShowNetworkStrength = isNetWorkStrengthVisible,
                questionnaireListModel = questionnaireListModel,
                beforeYourAppointmentSectionVisible = hasQuestionnaireItems,
                showPreVisitTaskSubtext = displayProviderRequestsCompletingTasks,
                epicAppointmentSurgeryDetailsModel = surgerDetailsModel,
                surgicalProcedureResponse = surgicalAppointmentAEMContent,
                epicSurgeryRescheduleContactModel = rescheduleContactModel,
                oldAppointmentData = oldApptData.copy(appointmentDate = appointmentDateModel.appointmentDate),
                isPreSurgeryTaskEnabled = isChecklistButtonVisible(
                    getEpicAppointmentSurgeryDetailsModel(kpSessionManager),
                    featureAccessManager,
                    appointmentKillSwitchEntitlementRepo
                ),
                isSurgeryGuidesAndInstructionsEnabled = isInstructionsButtonVisible(
                    getEpicAppointmentSurgeryDetailsModel(kpSessionManager),
                    appointmentKillSwitchEntitlementRepo,
                    featureAccessManager
                )
            )
        }

        // Group and zoom types reuse the models built above and let the zoom builder add the rest.
        AppointmentType.ZOOM_ONE_ON_ONE,
        AppointmentType.ZOOM_GROUP,
        AppointmentType.ZOOM_HEALTH_CLASS,
        AppointmentType.GROUP_SESSION -> createAppointmentDetailsViewStateForZoom(
            kpSessionManager = kpSessionManager,
            kaiserDeviceLog = kaiserDeviceLog,
            isDirectionVisible = false,
            addressModel = epicAppointmentAddressModel,
            dateModel = appointmentDateModel,
            arrivalTimeModel = epicAppointmentArrivalTimeModel,
            memberInfoModel = memberInformationModel,
            cancelAppointmentModel = getCancelAppointmentModel,
            alertModel = appointmentAlertModel,
            rescheduleAppointmentModel = rescheduleAppointmentModel,
            providerZoomAppointmentModelList = providerZoomAppointmentModelList,
            questionnaireItemStateList = appointmentQuestionnairesItemStateList,
            checkInModel = checkInModel,
            addToCalendarModel = calenderModel,
            appointmentKillSwitchEntitlementRepo = appointmentKillSwitchEntitlementRepo,
            epicAppointmentDetailsQueryInfoModel = epicAppointmentDetailsQueryInfoModel,
            confirmNowModel = confirmNowModel,
            shouldEnableJoinBtnOnStartTimePassed = true,
            copayModel = copayModel,
            epicAppointmentDetailsModel = appointmentDetailsModel,
            epicAppointmentQuestionnaireListModel = questionnaireListModel,
            oldAppointmentData = oldApptData.copy(
                appointmentDate = appointmentDateModel.appointmentDate,
                proxyName = memberInformationModel.memberName
            )
        )

        AppointmentType.VIDEO -> {
            val epicAppointmentInstructionsModel = getInstructionsModel(kpSessionManager)
            // For VIDEO, network strength is hidden only for HCA visits.
            val isVideoApptVisible = !this.isAppointmentTypeVideoVisitHCA()
            val joinVideoModel = getJoinVideoModel(kpSessionManager, kaiserDeviceLog, appointmentKillSwitchEntitlementRepo)
            val standByApptText = getStandByAppointmentText(appointmentKillSwitchEntitlementRepo, kpSessionManager)
            val checkinJoinVideoToolbarModel = getToolbarJoinVideoModel(kpSessionManager,
                appointmentKillSwitchEntitlementRepo, epicAppointmentDetailsQueryInfoModel, kaiserDeviceLog)

            val inviteGuestModel: EpicAppointmentInviteGuestModel? =
                if (this.isAppointmentTypeVideoVisitNow() || this.isAppointmentTypeVideoVisitHCA()) {
                    null
                } else {
                    getInviteGuestModel(kpSessionManager, kaiserDeviceLog)
                }

            val hasQuestionnaireItems = appointmentQuestionnairesItemStateList.isNotEmpty()
            val displayProviderRequestsCompletingTasks =
                displayProviderRequestsCompletingTasks(appointmentQuestionnairesItemStateList)
            EpicAppointmentDetailsViewState(
                dateModel = appointmentDateModel,
                addToCalendarModel = calenderModel,
                memberInfoModel = memberInformationModel,
                coPayModel = copayModel,
                reasonForVisitModel = reasonForVisitModel,
                instructionsModel = epicAppointmentInstructionsModel,
                alertModel = appointmentAlertModel,
                cancelAppointmentModel = getCancelAppointmentModel,
                rescheduleAppointmentModel = rescheduleAppointmentModel,
                checkInModel = checkInModel,
                arrivalTimeModel = epicAppointmentArrivalTimeModel,
                addressModel = epicAppointmentAddressModel,
                providerItemStateList = providerZoomAppointmentModelList,
                questionnaireItemStateList = appointmentQuestionnairesItemStateList,
                shouldShowNetworkStrength = isVideoApptVisible,
                joinVideoModel = joinVideoModel,
                standByAppointment = standByApptText,
                checkinJoinVideoToolbarModel = checkinJoinVideoToolbarModel,
                confirmNowModel = confirmNowModel,
                inviteGuestModel = inviteGuestModel,
                invitedGuestItemStateList = getInvitedGuestItemStateList(this.inviteGuestList),
                isFAQVisible = this.getFAQButtonVisibility(),
                epicAppointmentDetailsModel = appointmentDetailsModel,
                questionnaireListModel = questionnaireListModel,
                beforeYourAppointmentSectionVisible = hasQuestionnaireItems,
                showPreVisitTaskSubtext = displayProviderRequestsCompletingTasks,
                surgicalProcedureResponse = surgicalAppointmentAEMContent,
                epicSurgeryRescheduleContactModel = rescheduleContactModel,
                oldAppointmentData = oldApptData.copy(
                    appointmentDate = appointmentDateModel.appointmentDate,
                    proxyName = memberInformationModel.memberName
                )
            )
        }

        // Phone visits show a check-in toolbar but no network strength, join or guest models.
        AppointmentType.PHONE -> {
            val epicAppointmentInstructionsModel = getInstructionsModel(kpSessionManager)
            val toolbarModel = getToolbarCheckinModel(
                appointmentKillSwitchEntitlementRepo = appointmentKillSwitchEntitlementRepo,
                queryInfoModel = epicAppointmentDetailsQueryInfoModel,
                kpSessionManager= kpSessionManager)
            val hasQuestionnaireItems = appointmentQuestionnairesItemStateList.isNotEmpty()
            val displayProviderRequestsCompletingTasks =
                displayProviderRequestsCompletingTasks(appointmentQuestionnairesItemStateList)
            EpicAppointmentDetailsViewState(
                dateModel = appointmentDateModel,
                addToCalendarModel = calenderModel,
                memberInfoModel = memberInformationModel,
                coPayModel = copayModel,
                reasonForVisitModel = reasonForVisitModel,
                instructionsModel = epicAppointmentInstructionsModel,
                alertModel = appointmentAlertModel,
                cancelAppointmentModel = getCancelAppointmentModel,
                rescheduleAppointmentModel = rescheduleAppointmentModel,
                checkInModel = checkInModel,
                arrivalTimeModel = epicAppointmentArrivalTimeModel,
                addressModel = epicAppointmentAddressModel,
                providerItemStateList = providerZoomAppointmentModelList,
                questionnaireItemStateList = appointmentQuestionnairesItemStateList,
                checkinJoinVideoToolbarModel = toolbarModel,
                confirmNowModel = confirmNowModel,
                questionnaireListModel = questionnaireListModel,
                beforeYourAppointmentSectionVisible = hasQuestionnaireItems,
                showPreVisitTaskSubtext = displayProviderRequestsCompletingTasks,
                surgicalProcedureResponse = surgicalAppointmentAEMContent,
                epicSurgeryRescheduleContactModel = rescheduleContactModel,
                oldAppointmentData = oldApptData.copy(
                    appointmentDate = appointmentDateModel.appointmentDate,
                    proxyName = memberInformationModel.memberName
                )
            )
        }
        else -> {
            // Other types get the common models without check-in, arrival time, questionnaire rows
            // or toolbar.
            val epicAppointmentInstructionsModel = getInstructionsModel(kpSessionManager)
            val hasQuestionnaireItems = appointmentQuestionnairesItemStateList.isNotEmpty()
            val displayProviderRequestsCompletingTasks =
                displayProviderRequestsCompletingTasks(appointmentQuestionnairesItemStateList)
            EpicAppointmentDetailsViewState(
                dateModel = appointmentDateModel,
                addToCalendarModel = calenderModel,
                memberInfoModel = memberInformationModel,
                coPayModel = copayModel,
                reasonForVisitModel = reasonForVisitModel,
                instructionsModel = epicAppointmentInstructionsModel,
                alertModel = appointmentAlertModel,
                cancelAppointmentModel = getCancelAppointmentModel,
                rescheduleAppointmentModel = rescheduleAppointmentModel,
                addressModel = epicAppointmentAddressModel,
                providerItemStateList = providerZoomAppointmentModelList,
                shouldShowNetworkStrength = isNetWorkStrengthVisible,
                questionnaireListModel = questionnaireListModel,
                beforeYourAppointmentSectionVisible = hasQuestionnaireItems,
                showPreVisitTaskSubtext = displayProviderRequestsCompletingTasks,
                surgicalProcedureResponse = surgicalAppointmentAEMContent,
                epicSurgeryRescheduleContactModel = rescheduleContactModel,
                oldAppointmentData = oldApptData.copy(
                    appointmentDate = appointmentDateModel.appointmentDate,
                    proxyName = memberInformationModel.memberName
                )
            )
        }
    }


}

/**
 * Parses the date and asks VideoVisitUtil whether the visit lies in the future; an unparsable date
 * raises IllegalStateException.
 */
fun isPexipFutureVisit(appointmentDate: String, log: KaiserDeviceLog): Boolean {
    return VideoVisitUtil.isFutureAppointmentForPexipVisit(parseAppointmentDate(appointmentDate), log)
}

/**
 * Copies the ECI status resources into a row. The eighth argument is true only for
 * COMPLETE_CHECK_IN_AT_FACILITY, and the ninth is false only for CHECK_IN_DISABLED.
 */
private fun toEciStatusItemState(eciStatusUIModel: EciStatusUIModel) = EpicAppointmentEciItemState(
    eciStatusUIModel.iconDrawableResource,
    eciStatusUIModel.checkInStringResource,
    eciStatusUIModel.checkInStyleResource,
    eciStatusUIModel.statusStringResource,
    eciStatusUIModel.statusDescrStyleResource,
    eciStatusUIModel.statusStyleResource,
    eciStatusUIModel.statusContentDescStringResource,
    eciStatusUIModel == EciStatusUIModel.COMPLETE_CHECK_IN_AT_FACILITY,
    eciStatusUIModel != EciStatusUIModel.CHECK_IN_DISABLED
)

/**
 * Counts days from the start of today to the start of the surgery day in the given zone, then
 * picks countdown text. 8 or more days gives the weeks text with {X} replaced by whole weeks, 2 to
 * 7 the days text, 1 the tomorrow text and 0 the today text. Example: 9 days gives 1 week and 15
 * gives 2. A past surgery or missing content returns an empty string.
 */
private fun getSurgeryCountdownText(
    basicDetails: EpicAppointmentBasicDetails,
    surgicalAppointmentAEMContent: SurgicalProcedureResponse?,
    zoneId: ZoneId,
    appointmentDate: Date
): String {
    val today = RelativeDates.today
    val surgeryDetails = basicDetails.surgeryDetails
    val surgeryDateTime = ZonedDateTime.ofInstant(appointmentDate.toInstant(), zoneId)

    // toDays truncates the whole-day Duration between the two starts of day.
    val daysLeft = Duration.between(
        today.atStartOfDay(),
        surgeryDateTime.atStartOfDay()
    ).toDays().toInt()

    val subHeader = surgicalAppointmentAEMContent?.surgicalAppointmentContent?.preSurgeryPreparationTile?.subHeaderPreSurgeryPreparation
    if (subHeader != null) {
        surgeryDetails?.surgeryDate?.let {
            it.parseZonedDateTime()?.withZoneSameInstant(zoneId)?.let { surgeryStartTime ->
                surgeryStartTime.printLocale(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_DD_YYYY)
            }
        }
        when {
            daysLeft >= 8 -> {
                // More than a week left
                return getSurgeryWeeksText(daysLeft, subHeader).replace("{X}", (daysLeft / 7).toString())
            }
            daysLeft >= 2 -> {
                // Less than 8 days, more than 1 day left
                return subHeader.surgeryInDays.replace("{X}", daysLeft.toString())
            }
            daysLeft == 1 -> {
                // 1 day left
                return subHeader.surgeryTomorrow
            }
            daysLeft == 0 -> {
                // On the day of surgery
                return subHeader.surgeryToday
            }
        }
    }
    return ""
}

/**
 * Surgeon role treated as primary, compared ignoring case.
 */
private const val PROVIDER_ROLE_TYPE = "Primary"
/**
 * Copay status under which getCheckInModel skips the QR-code content.
 */
private const val COPAY_PAYMENT_STATUS_AUTHORIZED = "Authorized"
/**
 * Compared as a string, so only exactly "0" skips the QR-code content; "0.00" does not.
 */
private const val COPAY_NUMBER_DEFAULT = "0"
/**
 * Range connector used when the device language is Spanish.
 */
private const val A = "a"
/**
 * Range connector for English and every other device language.
 */
private const val TO = "to"

/*
 * Turns a loaded appointment result into the list of item states for the appointments screen,
 * along with its restriction and no-internet flags. transform is the entry point. An error result
 * goes straight to transformError. Success and partial results have their appointments filtered,
 * get banner items, are sorted with the subclass comparator and mapped to item states, and then
 * pass through a phase filter or an NCAL zoom filter. Checks on AppointmentEntitlements and
 * KillSwitch decide which banners, items and status actions appear. Subclasses supply the
 * comparator and the hooks of BaseAppointmentsDataMapper.
 */
package org.kp.m.appts.domain.mapper

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsScreenState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentRefreshState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.CodeOfConductItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.PartialFailureSurgeryKillSwitchItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryKillSwitchItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.SurgeryPartialItemState
import org.kp.m.appts.business.AppointmentTypeMapper
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.SessionManager
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RemoteApiError
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mdk.log.KaiserDeviceLog

abstract class AbstractAppointmentMapper(
        private val killSwitch: KillSwitch,
        userLocalRepository: ProxyUserInfo,
        gson: Gson,
        private val killSwitchEntitlementRepository: AppointmentEntitlements,
        private val kpSessionManager: SessionManager,
        confirmAppointmentDelegate: ConfirmAppointmentHelper,
        private val appointmentsAEMLocalRepository: AppointmentLocalStore,
        private val appointmentAEMRepository: AppointmentAemSource,
        kaiserDeviceLog: KaiserDeviceLog) :
        BaseAppointmentsDataMapper<DataResult<*>, AppointmentsViewState>(userLocalRepository, gson, confirmAppointmentDelegate, kaiserDeviceLog) {

    /**
     * Builds items in a fixed order: partial-error banner, surgical banner, sorted appointments,
     * no-data item, spacer and code of conduct, then runs the phase or zoom filter. For example, a
     * partial result holding one NCal appointment gives partial banner, appointment, spacer, code
     * of conduct, filtered by filterNcalZoomAppointments.
     */
    override fun transform(from: DataResult<*>): AppointmentsViewState {
        val itemState = mutableListOf<ItemState>()
        val appointments = mutableListOf<IAppointment>()
        // Success and Partial data are cast unchecked to a list of IAppointment. Any other result,
        // including Error, leaves the list empty.
        when (from) {
            is DataResult.Success<*> -> appointments.addAll(from.data as List<IAppointment>)
            is DataResult.Partial<*> -> appointments.addAll(from.data as List<IAppointment>)
            else -> Unit
        }.exhaustive

        // Both flags look at the unfiltered list, so surgical banners still reflect appointments
        // that the filter below removes.
        val hasSurgery = appointments.isNotEmpty() && appointments.any { it.isSurgery() }
        val hasSurgeryWithoutDetails =
                appointments.isNotEmpty() && appointments.any { it is AppointmentEpic && it.isSurgery && it.surgeryDetails.isNullOrEmpty() }
        // Keeps NCal and non-surgical appointments, and surgical ones whose details can be shown
        val filteredAppointment = appointments.filter { !(it !is NCalAppointment && !it.isSurgeryWithoutDetails() && it.isSurgery()) }

        // Runs after the filtering so that an Error, with its empty list, returns only the error
        // layout and skips every banner and appointment item.
        if (from is DataResult.Error)
            return transformError(itemState, from)

        // Only a Partial result can add the partial-failure banner or set the restriction flag.
        // Success always leaves the flag false.
        val ncalUnavailable = if (from is DataResult.Partial<*>) transformPartialError(itemState, from) else false
        addSurgicalErrors(itemState, hasSurgery, hasSurgeryWithoutDetails)

        // Sorting uses the subclass comparator, and the sort is stable, so appointments that
        // compare equal keep their incoming order.
        val sortedAppointments = getSortedAppointments(filteredAppointment)
        itemState.addAll(sortedAppointments.map { appointment -> appointment.toAppointmentItemState() })

        // The no-data check uses the list before the phase or zoom filter. If that filter later
        // drops every appointment item, no no-data item is shown.
        if (filteredAppointment.isEmpty())
            itemState.add(createNoDataItem())
        addSpacer(itemState)

        addCodeOfConduct(itemState)

        // Any Epic appointment switches the whole list to the phase filter. A list with only
        // non-Epic appointments, or an empty one, goes through the NCAL zoom filter.
        val hasPhaseAppointments = filteredAppointment.any { it is AppointmentEpic }
        val appointmentItems = if (hasPhaseAppointments) {
            filterPhaseAppointments(itemState)
        } else {
            filterNcalZoomAppointments(itemState)
        }

        return AppointmentsViewState(
                isViewApptRestricted = ncalUnavailable,
                itemStates = appointmentItems
        )
    }

    /**
     * The error layout is always the error item, the spacer and the code of conduct. The two flags
     * are set only when the exception is a RemoteApiException: NO_INTERNET sets the no-internet
     * flag and PARTIAL_VIEW_RESTRICTED sets the restriction flag. Any other exception leaves both
     * false.
     */
    private fun transformError(itemState: MutableList<ItemState>, from: DataResult.Error): AppointmentsViewState {
        var isNoNetworkInfo = false
        var viewApptRestricted = false
        with(from.exception) {
            if (this is RemoteApiException) {
                isNoNetworkInfo = this.remoteApiError == RemoteApiError.NO_INTERNET
                viewApptRestricted = this.remoteApiError == RemoteApiError.PARTIAL_VIEW_RESTRICTED
            }
        }
        itemState += ErrorItemState(screenState = AppointmentsScreenState.ERROR)
        addSpacer(itemState)
        addCodeOfConduct(itemState)
        return AppointmentsViewState(
                isViewApptRestricted = viewApptRestricted,
                isNoInternetConnectionError = isNoNetworkInfo,
                itemStates = itemState
        )
    }

    /**
     * Adds at most one banner because the first matching branch wins. When the surgical procedure
     * is not enabled, any surgery shows the kill-switch banner, even if some surgeries also lack
     * details.
     */
    private fun addSurgicalErrors(itemState: MutableList<ItemState>, hasSurgeryAppointments: Boolean, hasSurgeryWithoutDetails: Boolean) {
        when {
            !killSwitchEntitlementRepository.isRCSurgicalProcedureEnabled() && hasSurgeryAppointments
            -> itemState.add(
                    SurgeryKillSwitchItemState(
                            descriptionTextResId = R.string.error_message_surgical_appointment,
                            actionableTextResId = R.string.refresh_surgical_appointment
                    )
            )
            // Reached only when the first branch did not match. It needs entitlement plus feature
            // flag and at least one Epic surgery with null or empty surgeryDetails.
            killSwitchEntitlementRepository.isRCSurgicalProcedureEntitledAndFeatured() && hasSurgeryWithoutDetails
            -> itemState.add(
                    SurgeryPartialItemState(
                            descriptionTextResId = R.string.error_message_partial_surgical_appointment,
                            actionableTextResId = R.string.refresh_surgical_appointment
                    )
            )
        }
    }

    private fun addSpacer(itemState: MutableList<ItemState>) {
        itemState += AppointmentRefreshState()
    }

    @VisibleForTesting
    fun getSortedAppointments(from: List<IAppointment>): List<IAppointment> = from.sortedWith(comparator)

    /**
     * Supplied by each subclass and used only by getSortedAppointments.
     */
    abstract val comparator: Comparator<IAppointment>

    /**
     * Dual choice only changes which no-data screen state is used. The item is still an
     * ErrorItemState.
     */
    private fun createNoDataItem(): ErrorItemState {
        return if (isDualChoiceEnabled()) {
            ErrorItemState(screenState = AppointmentsScreenState.NO_DATA_DUAL_CHOICE_PPO)
        } else {
            ErrorItemState(screenState = AppointmentsScreenState.NO_DATA)
        }
    }

    /**
     * Maps one appointment through getAppointmentModel with the prefilter on, then reads
     * per-relationship entitlements for confirm and check-in. The same isStartTimePassed value
     * gates both the status visibility and the video-visit-now badge.
     */
    private fun IAppointment.toAppointmentItemState(): AppointmentItemState {
        val isZoomAppointment =
                this is AppointmentEpic &&
                        killSwitchEntitlementRepository.isVideoVisitEvolutionEntitled(
                                this.relationshipId
                        ) &&
                        AppointmentTypeMapper.isZoomAppointment(this.type())
        // Questionnaires need both the HCO feature switch and the EQUE feature to be on.
        val hcoEQUEFeatureFlag = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("EQUE")
        val appointment = getAppointmentModel(appointment = this, hasAppointmentPrefilter = true)
        val isConfirmNowEntitled = killSwitchEntitlementRepository.isConfirmNowEntitled(this.relationshipId)
        // The surgery and NCal flags go into the start-time check, so the cutoff can differ for
        // those appointment kinds.
        val isStartTimePassed: Boolean = AppointmentUtil.isAppointmentUtcStartTimePassed(
                appointment.appointmentUtcDate,
                this.isSurgery(),
                appointment.isNCalAppointment
        )
        val isPreVisitSmartSurveyEnabled = appointment.isPreVisitSmartSurveyEnabled
        // The smart survey content is optional and may be null. The surgical content object itself
        // is dereferenced directly, and only its nested surgicalAppointmentContent is
        // null-checked.
        return AppointmentItemState(
                appointment = appointment,
                isAppointmentStatusPresent = isAppointmentItemStatusVisible(
                        appointment = appointment,
                        isEqueEnabled = hcoEQUEFeatureFlag,
                        isConfirmNowEntitled = isConfirmNowEntitled,
                        isCheckInEntitled = killSwitchEntitlementRepository.isCheckInEntitled(this.relationshipId),
                        isStartTimePassed = isStartTimePassed,
                        isPreVisitSmartSurveyEnabled = isPreVisitSmartSurveyEnabled
                ),
                viewId = getUniqueId(this),
                isQuestionnaireEnabled = hcoEQUEFeatureFlag,
                adaGotoDetails = if (this.isSurgery()) R.string.ada_surgery_details else R.string.appt_details_header_label,
                showAppointmentVideoVisitNowStatus = !isStartTimePassed && appointment.isVideoVisitNow,
                preVisitSmartSurvey = appointmentsAEMLocalRepository.getSmartSurveyAEMContent()?.preVisitSmartSurvey,
                surgeryDetailsAEMContent = appointmentsAEMLocalRepository.getSurgicalAppointmentAEMContent().surgicalAppointmentContent?.surgeryDetails,
                isPreVisitSmartSurveyEnabled = isPreVisitSmartSurveyEnabled,
                canConfirmAppointmentEnabled = isConfirmNowEntitled
        )
    }

    /**
     * Shows the status area either for a video visit happening now that has not started, or when
     * any action in isAnyActionVisible applies.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun isAppointmentItemStatusVisible(
            appointment: Appointment2,
            isEqueEnabled: Boolean,
            isConfirmNowEntitled: Boolean,
            isCheckInEntitled: Boolean,
            isStartTimePassed: Boolean,
            isPreVisitSmartSurveyEnabled: Boolean
    ): Boolean =
            (appointment.isVideoVisitNow && !isStartTimePassed) ||
                    isAnyActionVisible(appointment, isEqueEnabled, isConfirmNowEntitled, isCheckInEntitled, isStartTimePassed, isPreVisitSmartSurveyEnabled)

    /**
     * Confirm and questionnaire actions count only before the start time. Joining a Pexip visit
     * and the pre-visit smart survey count at any time. For example, with EQUE on, two new
     * questionnaires and the start time passed, the result depends only on canJoinPexipVisit and
     * the survey flag.
     */
    private fun isAnyActionVisible(
            appointment: Appointment2,
            isEqueEnabled: Boolean,
            isConfirmNowEntitled: Boolean,
            isCheckInEntitled: Boolean,
            isStartTimePassed: Boolean,
            isPreVisitSmartSurveyEnabled: Boolean
    ): Boolean {

        val canJoinVVVisit = canJoinPexipVisit(appointment)
        val hasQuestionnaire = (isEqueEnabled && hasQuestionnaires(appointment)) || isCheckInPending(isCheckInEntitled, appointment)
        return ((canShowConfirmAction(isConfirmNowEntitled, appointment) || hasQuestionnaire) && !isStartTimePassed)
                || canJoinVVVisit || isPreVisitSmartSurveyEnabled
    }

    private fun Appointment2.isCheckInCompleted(): Boolean =
            5 == checkInStatusCode

    /**
     * A pending check-in needs the check-in entitlement and a check-in status code of 3 or 4.
     */
    private fun isCheckInPending(isCheckInEntitled: Boolean, appointment: Appointment2) =
            isCheckInEntitled &&
                    (
                            3 == appointment.checkInStatusCode ||
                                    4 == appointment.checkInStatusCode
                            )

    /**
     * Adds the in-progress and new counts, so a single questionnaire of either kind is enough.
     */
    private fun hasQuestionnaires(appointment: Appointment2) =
            (appointment.inProgressQuestionnairesCount + appointment.newQuestionnairesCount) > 0

    /**
     * NCal appointments and HCA video visits can never take the Pexip join path, whatever
     * canJoinPexipVisit says.
     */
    private fun canJoinPexipVisit(appointment: Appointment2) =
            appointment.canJoinPexipVisit && !appointment.isNCalAppointment && !appointment.isVideoVisitHca

    /**
     * Compares against the lowercase literal, so only an exact lowercase relationship id takes the
     * self path. Any other id is allowed only when its proxy from the session is not a teen.
     */
    private fun isAllowedProxy(relationshipId: String) =
            "SELF".lowercase() == relationshipId ||
                    !kpSessionManager.userSession.getProxyByRelId(relationshipId).isTeen

    private fun Appointment2.isNotVideoVisit() = !this.isVideoVisitNow && !this.isVideoVisitHca

    private fun isSurgicalProcedureVisible(relationshipId: String) =
            killSwitchEntitlementRepository.isRCSurgicalProcedureEntitledAndFeatured() && isAllowedProxy(relationshipId)

    /**
     * Returns true only for an AppointmentEpic that passes isSurgicalProcedureVisible and has
     * non-empty surgeryDetails. Every other appointment type returns false, which makes transform
     * drop its non-NCal surgeries.
     */
    private fun IAppointment.isSurgeryWithoutDetails(): Boolean =
            this.let {
                return@let if (it is AppointmentEpic)
                    isSurgicalProcedureVisible(it.relationshipId) && it.surgeryDetails.isNullOrEmpty().not()
                else
                    false
            }

    private fun isDualChoiceEnabled(): Boolean =
            killSwitchEntitlementRepository.isDualChoiceEnabled()

    private fun Appointment2.canConfirmAppointment(): Boolean =
            this.isNotVideoVisit() && this.canConfirmAppointment

    /**
     * Items that are not appointments always pass. An appointment is kept if it is phase one with
     * video visit evolution enabled, phase two with second-phase zoom enabled, or not a zoom type
     * at all. A zoom appointment that matches none of these is dropped.
     */
    private fun filterPhaseAppointments(itemState: List<ItemState>): List<ItemState> {
        val filteredList = mutableListOf<ItemState>()
        itemState.forEach { state ->
            when (state) {
                is AppointmentItemState -> {
                    with(state.appointment) {
                        // Both entitlement flags are read again for every appointment item rather
                        // than once per call.
                        val isVideoVisitEvolutionEnabled = killSwitchEntitlementRepository.isVideoVisitEvolutionEnabled()
                        val isSecondPhaseZoomVVEEnabled = killSwitchEntitlementRepository.isSecondPhaseZoomVVEEnabled()
                        val appointmentUtil = AppointmentUtil
                        when {
                            appointmentUtil.isPhaseOneAppointment(
                                    this,
                                    killSwitchEntitlementRepository
                            ) && isVideoVisitEvolutionEnabled -> {
                                filteredList.add(state)
                            }
                            appointmentUtil.isPhaseTwoAppointment(
                                    this,
                                    killSwitchEntitlementRepository
                            ) && isSecondPhaseZoomVVEEnabled -> {
                                filteredList.add(state)
                            }
                            AppointmentTypeMapper.isZoomAppointment(this.type).not() -> {
                                filteredList.add(state)
                            }
                        }
                    }
                }
                else -> filteredList.add(state)
            }
        }
        return filteredList
    }

    private fun filterNcalZoomAppointments(itemState: List<ItemState>): List<ItemState> {
        val filteredList = mutableListOf<ItemState>()
        itemState.forEach { state ->
            when (state) {
                is AppointmentItemState -> {
                    with(state.appointment) {
                        // Keeps an appointment only when the NCAL zoom entitlement passes for its
                        // type and relationship. Items that are not appointments always pass.
                        if (killSwitchEntitlementRepository.isNCALZoomTypeEnabled(this.type, this.relationshipId)) {
                            filteredList.add(state)
                        }
                    }
                }
                else -> filteredList.add(state)
            }
        }
        return filteredList
    }

    fun addCodeOfConduct(itemState: MutableList<ItemState>) {
        // A missing code of conduct is replaced by one built from empty strings, so every layout
        // still ends with a code-of-conduct item.
        val codeOfConduct = appointmentAEMRepository.getCodeOfConduct() ?: CodeOfConduct("", "", "", "")
        itemState += CodeOfConductItemState(codeOfConduct = codeOfConduct)
    }

    /**
     * Returns true for PARTIAL_VIEW_RESTRICTED or VIEW_RESTRICTED. VIEW_RESTRICTED returns true
     * and adds no banner. PARTIAL_VIEW_RESTRICTED returns true and adds the banner. Any other
     * exception returns false and adds the banner.
     */
    private fun transformPartialError(itemState: MutableList<ItemState>, from: DataResult.Partial<*>): Boolean {
        var viewApptRestricted = false
        with(from.exception) {
            if (this is RemoteApiException) {
                viewApptRestricted = this.remoteApiError == RemoteApiError.PARTIAL_VIEW_RESTRICTED ||
                        this.remoteApiError == RemoteApiError.VIEW_RESTRICTED
            }
        }
        // Partial-error item unless viewing is fully restricted
        if (from.exception !is RemoteApiException || (from.exception as RemoteApiException).remoteApiError != RemoteApiError.VIEW_RESTRICTED)
            itemState += PartialFailureSurgeryKillSwitchItemState(
                    descriptionTextResId = R.string.appointment_partial_error,
                    actionableTextResId = R.string.refresh
            )
        return viewApptRestricted
    }
}

/*
 * Turns a result holding appointments into the dashboard's appointment section: a Section tag plus
 * an ordered list of UI models. transform always returns Success and always starts the list with a
 * header and ends it with a view-more item. Between them come either an error card, or a
 * subheader, the appointments and, for partial data, a partial error card. mapAppointment turns
 * each appointment into a UI model, and addFilteredAppointments then filters them by video-visit
 * flags. Subclasses supply the date formatter and the type and name lookups declared by the base
 * mapper.
 */
package org.kp.m.dashboard.appointments.usecase

import com.google.gson.Gson
import org.kp.m.appts.business.AppointmentTypeMapper.isZoomAppointment
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.domain.mapper.BaseAppointmentsDataMapper
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.AppointmentUiModel
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

abstract class AppointmentsDashboardMapper(
    userLocalRepository: ProxyUserInfo,
    gson: Gson,
    confirmAppointmentDelegate: ConfirmAppointmentHelper,
    val appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
    val killSwitch: KillSwitch,
    val appointmentsAEMLocalRepository: AppointmentLocalStore,
    kaiserDeviceLog: KaiserDeviceLog
) : BaseAppointmentsDataMapper<DataResult<List<IAppointment>>, DataResult<Pair<Section, List<DashboardUiModel>>>>(
    userLocalRepository,
    gson,
    confirmAppointmentDelegate,
    kaiserDeviceLog
) {
    override fun transform(from: DataResult<List<IAppointment>>): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // Only Success and Partial carry appointments; for any other result the list stays empty.
        val appointments = mutableListOf<IAppointment>()

        when (from) {
            is DataResult.Success -> appointments.addAll(from.data)
            is DataResult.Partial -> appointments.addAll(from.data)
            else -> Unit
        }.exhaustive

        val section = Section.APPOINTMENT
        val sectionContent: MutableList<DashboardUiModel> = mutableListOf()
        sectionContent.add(DashboardUiModel.HeaderUiModel(HeaderType.APPOINTMENTS))

        when (from) {
            is DataResult.Error -> {
                addErrorItem(sectionContent, from)
            }
            else -> {
                // The subheader is skipped only for Partial with no data. For example, Partial
                // with 0 appointments gives header, NoData, partial error card, view-more.
                val show = from !is DataResult.Partial || from.data.isNotEmpty()
                if (show) {
                    sectionContent.add(DashboardUiModel.SubHeaderUiModel(SubHeaderType.APPOINTMENT))
                }

                // Every appointment is mapped before filtering, so the empty check in
                // addFilteredAppointments sees the unfiltered count.
                getRecentAppointments(appointments)
                    .map { mapAppointment(it) }
                    .also { addFilteredAppointments(sectionContent, it) }

                if (from is DataResult.Partial) { //Need to display error card if partial data
                    sectionContent.add(
                        DashboardUiModel.ErrorUiModel(
                            ErrorType.APPOINTMENTS_PARTIAL)
                    )
                }
            }
        }

        // Appended for every result, errors included, so the section always ends with a view-more
        // item.
        sectionContent.add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.APPOINTMENTS, false))

        return DataResult.Success(Pair(section, sectionContent))
    }

    /**
     * Adds NoData only when the list is empty; if every item is filtered out, nothing is added.
     * Non-Zoom appointments are always kept. A Zoom appointment is kept only when it is phase one
     * with video visit evolution enabled, or phase two with second-phase Zoom enabled. Phase one
     * is checked first, so an item is added at most once.
     */
    fun addFilteredAppointments(sectionContent: MutableList<DashboardUiModel>, appointments: List<AppointmentUiModel>) {
        appointments.takeIf { it.isNotEmpty() }?.forEach {
            when {
                AppointmentUtil.isPhaseOneAppointment(it.appointment, appointmentskillSwitchAndEntitlementRepository)
                        && appointmentskillSwitchAndEntitlementRepository.isVideoVisitEvolutionEnabled() ->
                    sectionContent.add(it)
                AppointmentUtil.isPhaseTwoAppointment(it.appointment, appointmentskillSwitchAndEntitlementRepository)
                        && appointmentskillSwitchAndEntitlementRepository.isSecondPhaseZoomVVEEnabled() ->
                    sectionContent.add(it)
                else -> {
                    if (!isZoomAppointment(it.appointment.type)) {
                        sectionContent.add(it)
                    }
                }
            }
        } ?: sectionContent.add(DashboardUiModel.NoDataUiModel(NoDataType.APPOINTMENTS, true))
    }

    fun addErrorItem(sectionContent: MutableList<DashboardUiModel>, errorResult: DataResult.Error) {
        // A restricted partial view gets no error card, which leaves only the header and the
        // view-more item.
        val restrictedView = (errorResult.exception is RemoteApiException) &&
                (errorResult.exception as RemoteApiException).remoteApiError == RemoteApiError.PARTIAL_VIEW_RESTRICTED

        if(!restrictedView)
        sectionContent.add(DashboardUiModel.ErrorUiModel(ErrorType.APPOINTMENTS))
    }

    fun mapAppointment(appointment: IAppointment): AppointmentUiModel {
        // Questionnaire support needs both HCO features and the EQUE flag.
        val hcoEque = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("EQUE")
        // Confirm and check-in entitlements are looked up by the appointment's relationshipId, so
        // they can differ between appointments in one list.
        val isConfirmAppointmentEnabled = appointmentskillSwitchAndEntitlementRepository
            .isConfirmNowEntitled(appointment.relationshipId)
        val isCheckInEnabled = appointmentskillSwitchAndEntitlementRepository
            .isCheckInEntitled(appointment.relationshipId)

        // Requires the video visit evolution entitlement for this relationship and a Zoom
        // appointment type; the result is stored as isPhaseOneAppointment.
        val isZoomAppt = appointmentskillSwitchAndEntitlementRepository.isVideoVisitEvolutionEntitled(appointment.relationshipId) &&
                isZoomAppointment(appointment.type())
        val appt = getAppointmentModel(appointment)
        val canShowAppointmentStatus = canShowAppointmentStatus(
            appt,
            hcoEque,
            isConfirmAppointmentEnabled,
            isCheckInEnabled,
            appt.isPreVisitSmartSurveyEnabled
        )

        val isAppointmentUtcStartTimePassed = AppointmentUtil.isAppointmentUtcStartTimePassed(
            appt.appointmentUtcDate,
            appt.isSurgery,
            appt.isNCalAppointment
        )

        val uniqueId = getUniqueId(appointment)
        val appointmentModel = getAppointmentModel(appointment)

        // True only when the UTC start time has not passed and the model marks the visit as video
        // visit now.
        val isVideoVisitEnabledAndAppExpired = !isAppointmentUtcStartTimePassed && appt.isVideoVisitNow

        // Surgery details end up null when the surgical content is null; smart survey content can
        // also be null.
        val surgicalAppointmentContent =
            appointmentsAEMLocalRepository.getSurgicalAppointmentAEMContent().surgicalAppointmentContent
        val smartSurveyAEMContent = appointmentsAEMLocalRepository.getSmartSurveyAEMContent()?.preVisitSmartSurvey

        return AppointmentUiModel(
            viewId = uniqueId,
            isPhaseOneAppointment = isZoomAppt,
            appointment = appointmentModel,
            isQuestionnaireEnabled = hcoEque,
            canConfirmAppointmentEnabled = isConfirmAppointmentEnabled,
            isCheckInEntitled = isCheckInEnabled,
            canShowAppointmentStatus = canShowAppointmentStatus,
            showAppointmentVideoVisitNowStatus = isVideoVisitEnabledAndAppExpired,
            preVisitSmartSurvey = smartSurveyAEMContent,
            surgeryDetailsAEMContent = surgicalAppointmentContent?.surgeryDetails
        )
    }
}

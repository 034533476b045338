/*
 * Builds the greeting section at the top of the dashboard, as a DataResult holding
 * Section.GREETING and a list of cards chosen from the user's appointments, care gaps, bedside
 * entitlement, wayfinding support, past visit information and permission banner state.
 * getItinerary picks a flow: a bedside greeting for a self-entitled non-teen user, otherwise the
 * on-prem experience when arrival detection reports a facility, then the off-prem experience, then
 * the care gaps greeting, then a plain user name greeting. Each flow keeps only Success results
 * and turns errors into an empty Maybe, so the next fallback runs. Many helpers call blockingGet
 * on injected Rx sources, so the thread that subscribes to these streams waits on those calls. The
 * class keeps no mutable state of its own; each flow builds its own card list and passes it to the
 * builders that fill it.
 */
package org.kp.m.dashboard.itinerary.usecase

import android.app.Application
import io.reactivex.Maybe
import io.reactivex.Single
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import org.kp.app.R
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SubHeadAppointment
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.DashboardOnPremCareGapModel
import org.kp.mobile.core.aem.ItineraryContent
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.atStartOfDay
import org.kp.m.core.time.zoneddatetime.getMinuteDifference
import org.kp.m.core.time.zoneddatetime.parseZonedDateTime
import org.kp.m.core.time.zoneddatetime.printLocale
import org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase
import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsModel
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase
import org.kp.m.dashboard.dynamiccaregaps.usecase.CareGapsPresenceUseCase
import org.kp.m.dashboard.greeting.usecase.GreetingUseCase
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel
import org.kp.m.dashboard.itinerary.usecase.model.ItineraryAppointment
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointment
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointmentAndHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithHealthTodoOnly
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithAppointment
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithAppointmentAndHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithGreeting
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithWayfinding
import org.kp.m.dashboard.itinerary.usecase.model.PastVisitInformation
import org.kp.m.dashboard.itinerary.usecase.model.PVITooltipModel
import org.kp.m.dashboard.itinerary.usecase.model.SurgeryModel
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard
import org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel
import org.kp.m.dashboard.repository.local.AppointmentsTimestampDao
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel
import org.kp.m.dashboard.util.DashboardPromptTiming
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.dynatrace.TraceManager
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase
import org.kp.m.sharedfeatures.permissionbanner.PermissionBannerType
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel
import org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCase
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionDeniedInfoModel
import org.kp.m.wayfinding.usecase.WayfindingInteractor
import org.kp.m.wayfinding.usecase.WayfindingUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements ItineraryUseCase by combining the injected appointment, care gap, content,
 * entitlement, bedside, wayfinding, past visit and permission banner sources. Every private
 * builder returns either a single model or a DataResult that wraps Section.GREETING and the card
 * list.
 */
class ItineraryUseCaseImpl constructor(
    private val careGapUseCase: DashboardCareGapsUseCase,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val appointmentUseCase: AppointmentsUseCase,
    private val greetingUseCase: GreetingUseCase,
    private val kpsSessionManager: SessionManager,
    private val appFlow: AppFlow,
    private val killSwitchEntitlement: EntitlementChecker,
    private val featureAccessManager: AccessLevelProvider,
    private val hospitalStayUseCase: HospitalStayUseCase,
    private val pviUseCase: PastVisitInfoUseCase,
    private val wayfindingAppConfigUseCase: WayfindingUseCase,
    private val wayfindingEntryUseCase: WayfindingInteractor,
    private val careGapsDashboardBffUsecase: CareGapsPresenceUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val epicAppointmentDetailsUseCase: EpicAppointmentDetailUseCase,
    private val dashboardApptTimeStampLocalRepo: AppointmentsTimestampDao,
    private val dashboardDateTimeUtil: DashboardPromptTiming,
    private val appointmentsAEMLocalRepository: AppointmentLocalStore,
    private val context: Application,
    private val permissionBannerUseCase: PermissionBannerUseCase
) : ItineraryUseCase {

    companion object {
        /**
         * Tag used for every debug line this class writes to the device log.
         */
        private const val TAG = "App:ItineraryUseCaseImpl"
    }

    /**
     * Builds the bedside-only greeting. It holds one off-prem bedside card with no appointment and
     * an empty surgical card. getItinerary returns it without any fallbacks when the user is
     * self-entitled to bedside and is not a teen.
     */
    private fun buildGreetingOnlyContent(itineraryContent: ItineraryContent): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // The greeting is the AEM dashboard greeting and the user name, joined by one space. The
        // other builders in this class form their greeting in the same way.
        val greeting = "${itineraryContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}"
        val surgicalProcedureRcCard = SurgicalProcedureRcCard()
        // isOnPrem is false, so the wayfinding flag inside the bedside model follows the off-prem
        // rules. The model is null unless bedside is enabled.
        val bedsideModel = buildBedsideModel(isOnPrem = false)

        return DataResult.Success(
            Pair(
                Section.GREETING,
                mutableListOf<DashboardUiModel>(
                    DashboardUiModel.OffPremBedsideUiModel(
                        greeting,
                        null,
                        surgicalProcedureRcCard,
                        bedsideModel
                    )
                )
            )
        )
    }

    /**
     * Off-prem wayfinding needs all four conditions: the caller's support flag, the wayfinding
     * kill switch, the app-entry wayfinding entitlement and granted OFF_PREM_WF access. The checks
     * short-circuit from left to right.
     */
    private fun isWayfindingEnabledOffPrem(isWayFindingEnabledForOffPrem: Boolean) = isWayFindingEnabledForOffPrem
            && killSwitchEntitlement.isWayFindingEnabled()
            && killSwitchEntitlement.isEntitledForAppEntryWayFinding()
            && featureAccessManager.getAccessLevel(Feature.OFF_PREM_WF) == FeatureAccessLevel.GRANTED

    /**
     * Adds a bedside card that carries the first entry of appointmentList. The list must not be
     * empty, or the index access throws. buildOffPremItinerary calls this only as its last case,
     * and only when bedside is enabled.
     */
    private fun addBedsideAppointmentCard(
        viewModels: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        appointment: ItineraryAppointment,
        isOnPremOrBedsideFlow: Boolean
    ) {
        viewModels.add(
            DashboardUiModel.OffPremBedsideUiModel(
                "${aemContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
                appointment.appointmentList[0],
                getSurgicalProcedureRcContnent(appointment),
                buildBedsideModel(isOnPrem = isOnPremOrBedsideFlow)
            )
        )
    }

    /**
     * On-prem wayfinding needs the support flag, the wayfinding kill switch, the on-prem
     * wayfinding entitlement and the on-prem care gaps entitlement. Unlike the off-prem check, it
     * reads no feature access level.
     */
    private fun isOnPremWayfindingEnabled(isWayFindingEnabledForOnPrem: Boolean) = isWayFindingEnabledForOnPrem
            && killSwitchEntitlement.isWayFindingEnabled()
            && killSwitchEntitlement.isEntitledForOnPremWayfinding()
            && killSwitchEntitlement.isOnPremCareGapsEntitled()

    private fun buildOffPremWithHealthTodo(
        itineraryGreetingContent: ItineraryContent,
        isOptimizedVisitEnabled: Boolean,
        appointment: ItineraryAppointment,
        pviProviderName: String?
    ): OffPremWithHealthTodo {
        return OffPremWithHealthTodo(
            "${itineraryGreetingContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            itineraryGreetingContent.itineraryOnPremContent?.header ?: "",
            itineraryGreetingContent.itineraryOnPremContent?.subHeader ?: "",
            "",
            bedside = buildBedsideModel(isOnPrem = false),
            isOptimizedVisit = isOptimizedVisitEnabled,
            promotedAppointment = appointment.allAppointments[0],
            surgicalProcedureRcCard = getSurgicalProcedureRcContnent(appointment),
            appointmentDeptId = pviProviderName
        )
    }

    /**
     * Builds the on-prem card that combines the day's appointments with the active care gap
     * orders. On success, the card and then the optional permission banner are added to
     * homeUiModel, and that list is returned. When the AEM appointment content is missing, nothing
     * is added and an Error is returned, which showOnPremExperience filters out.
     */
    private fun buildOnPremWithAppointmentAndHealthTodo(
        itineraryAppointment: ItineraryAppointment,
        onPremCareGapsModel: OnPremCareGapsModel?,
        homeUiModel: MutableList<DashboardUiModel>,
        itineraryGreetingContent: ItineraryContent,
        dashboardOnPremCareGapModel: DashboardOnPremCareGapModel,
        isWayFindingAvailable: Boolean,
        facilityId: Int?,
        isOptimizedVisitEnabled: Boolean,
        permissionBannerUiModel: DashboardUiModel.PermissionBannerUiModel?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // In this builder the facility name comes from the care gaps data, not from arrival
        // detection. A missing model or name gives an empty string.
        val onPremFacilityName = onPremCareGapsModel?.onPremCareGapsData?.facilityName ?: ""
        // A non-blank facility name is inserted into the on-prem welcome template with
        // String.format. Otherwise the AEM dashboard welcome is used as it stands.
        val welcomeTxt = if (onPremFacilityName.isNotKpBlank())
            String.format(
                dashboardOnPremCareGapModel.welcome,
                onPremFacilityName
            )
        else
            "${itineraryGreetingContent.itineraryDashboardContent?.welcome}"
        val onPremWayfindingContent = buildWayfindingModel(
            isWayfindingSupported = isWayFindingAvailable,
            facilityId = facilityId,
            isOnPrem = true
        )

        // This list is computed once and then drives three values: the count, the appointment the
        // card shows and appointmentIn30Min. The rule is: exactly one checked-in OFFICE
        // appointment within 30 minutes gives count 1 and promotes that appointment. With two such
        // appointments, or one that is not OFFICE, the card keeps the itinerary count and the head
        // of appointmentList.
        val appointmentsInHalfHour = getAppointmentsInHalfHour(itineraryAppointment)
        // let serves only as a null gate on the appointment content; its value is not read. The
        // return inside it leaves the method with Success.
        itineraryGreetingContent.itineraryAppointmentContent?.let {
            homeUiModel.add(
                DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel(
                    OnPremWithAppointmentAndHealthTodo(
                        "${dashboardOnPremCareGapModel.greeting} ${careGapUseCase.getUserNameString()}",
                        welcomeTxt,
                        R.plurals.itinerary_summary,
                        itineraryAppointment.day,
                        onPremFacilityName,
                        if (appointmentsInHalfHour.size == 1 && appointmentsInHalfHour[0].type == AppointmentType.OFFICE) appointmentsInHalfHour.size else itineraryAppointment.count,
                        "${onPremCareGapsModel?.onPremCareGapsData?.activeOrdersNow}",
                        itineraryGreetingContent.itineraryOnPremContent?.header ?: "",
                        itineraryGreetingContent.itineraryOnPremContent?.subHeader ?: "",
                        if (appointmentsInHalfHour.size == 1 && appointmentsInHalfHour[0].type == AppointmentType.OFFICE) {
                            // This is the one office appointment starting within the half hour,
                            // shown ahead of the list head.
                            appointmentsInHalfHour[0]
                        } else {
                            // Otherwise the head of appointmentList is shown, so the list must
                            // hold at least one appointment.
                            itineraryAppointment.appointmentList[0]
                        },
                        false,
                        bedside = buildBedsideModel(isWayFindingAvailable, true),
                        wayfindingModel = onPremWayfindingContent,
                        appointmentIn30Min = appointmentsInHalfHour.size == 1 && appointmentsInHalfHour[0].type == AppointmentType.OFFICE,
                        appointmentAEMContent = itineraryGreetingContent,
                        surgicalProcedureRcCard = getSurgicalProcedureRcContnent(itineraryAppointment),
                        isOptimizedVisit = isOptimizedVisitEnabled
                    )
                )
            )

            // The banner comes after the card in the list. A null banner adds nothing.
            addPermissionBanner(homeUiModel, permissionBannerUiModel)

            return DataResult.Success(Pair(Section.GREETING, homeUiModel))
        }
        // Reached only when itineraryAppointmentContent is null. homeUiModel is left untouched in
        // that case.
        return DataResult.Error(Throwable("Empty OnPremCareGapContent"))
    }

    private fun buildOffPremWithHealthTodoOnly(
        itineraryGreetingContent: ItineraryContent,
        isOptimizedVisitEnabled: Boolean,
        pviProviderName: String?
    ): OffPremWithHealthTodoOnly {
        return OffPremWithHealthTodoOnly(
            "${itineraryGreetingContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            itineraryGreetingContent.itineraryOnPremContent?.header ?: "",
            itineraryGreetingContent.itineraryOnPremContent?.subHeader ?: "",
            "",
            bedside = buildBedsideModel(isOnPrem = false),
            isOptimizedVisit = isOptimizedVisitEnabled,
            appointmentDeptId = pviProviderName
        )
    }

    /**
     * Builds the on-prem appointment card without care gap orders. Unlike the combined builder,
     * the facility name here is the one passed in from arrival detection. It applies the same
     * half-hour office appointment rule, the same null gate on the appointment content and the
     * same banner ordering.
     */
    private fun buildOnPremWithAppointment(
        itineraryAppointment: ItineraryAppointment,
        facilityName: String?,
        homeUiModel: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        dashboardOnPremCareGapModel: DashboardOnPremCareGapModel,
        isWayFindingAvailable: Boolean,
        facilityId: Int?,
        permissionBannerModel: DashboardUiModel.PermissionBannerUiModel?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // The builder uses its wayfinding support flag both for the wayfinding model and for the
        // bedside model's wayfinding field.
        val onPremWayfindingContent = buildWayfindingModel(
            isWayfindingSupported = isWayFindingAvailable,
            facilityId = facilityId,
            isOnPrem = true
        )
        val appointmentsInHalfHour = getAppointmentsInHalfHour(itineraryAppointment)
        // A non-blank facility name fills the on-prem welcome template. Otherwise the AEM
        // dashboard welcome is used.
        val welcomeTxt = if (facilityName.isNotKpBlank())
            String.format(
                dashboardOnPremCareGapModel.welcome,
                facilityName
            )
        else
            "${aemContent.itineraryDashboardContent?.welcome}"

        // The content itself is unused; a null value skips the card and returns the Error below.
        aemContent.itineraryAppointmentContent?.let {
            homeUiModel.add(
                DashboardUiModel.OnPremWithAppointmentUiModel(
                    OnPremWithAppointment(
                        "${dashboardOnPremCareGapModel.greeting} ${careGapUseCase.getUserNameString()}",
                        welcomeTxt,
                        R.plurals.itinerary_summary,
                        itineraryAppointment.day,
                        facilityName ?: "",
                        if (appointmentsInHalfHour.size == 1 && appointmentsInHalfHour[0].type == AppointmentType.OFFICE) appointmentsInHalfHour.size else itineraryAppointment.count,
                        if (appointmentsInHalfHour.size == 1 && appointmentsInHalfHour[0].type == AppointmentType.OFFICE) {
                            // This is the single checked-in office appointment within 30 minutes,
                            // as computed above.
                            appointmentsInHalfHour[0]
                        } else {
                            itineraryAppointment.appointmentList[0]
                        },
                        buildBedsideModel(isWayFindingAvailable, true),
                        onPremWayfindingContent,
                        appointmentsInHalfHour.size == 1 && appointmentsInHalfHour[0].type == AppointmentType.OFFICE,
                        getSurgicalProcedureRcContnent(itineraryAppointment),
                        aemContent
                    )
                )
            )
            // The permission banner, when present, follows the appointment card.
            addPermissionBanner(homeUiModel, permissionBannerModel)
            return DataResult.Success(Pair(Section.GREETING, homeUiModel))
        }
        // An Error here makes showOnPremExperience emit nothing, so getItinerary moves on to the
        // off-prem flow.
        return DataResult.Error(Throwable("Empty OnPremCareGapContent"))
    }

    private fun addOffPremWithHealthTodoOnly(
        viewModels: MutableList<DashboardUiModel>,
        itineraryGreetingContent: ItineraryContent,
        isOptimizedVisitEnabled: Boolean,
        pviProviderName: String?
    ) {
        viewModels.add(
            DashboardUiModel.OffPremWithHealthTodoOnlyUiModel(
                buildOffPremWithHealthTodoOnly(itineraryGreetingContent, isOptimizedVisitEnabled, pviProviderName)
            )
        )
    }

    /**
     * Builds the plain on-prem greeting with the formatted welcome and the facility name. It is
     * the last card choice in showOnPremExperience.
     */
    private fun buildOnPremGreeting(
        facilityName: String?,
        homeUiModel: MutableList<DashboardUiModel>,
        dashboardOnPremCareGapModel: DashboardOnPremCareGapModel,
        itineraryGreetingContent: ItineraryContent
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // A blank or null facility name falls back to the AEM dashboard welcome. Otherwise the
        // name is inserted into the on-prem welcome template.
        val welcomeTxt = if (facilityName.isNotKpBlank())
            String.format(
                dashboardOnPremCareGapModel.welcome,
                facilityName
            )
        else
            "${itineraryGreetingContent.itineraryDashboardContent?.welcome}"
        // Gated on the appointment content, even though this card shows no appointment. A null
        // value returns the Error below.
        itineraryGreetingContent.itineraryAppointmentContent?.let {
            homeUiModel.add(
                DashboardUiModel.OnPremWithGreetingUiModel(
                    OnPremWithGreeting(
                        "${dashboardOnPremCareGapModel.greeting} ${careGapUseCase.getUserNameString()}",
                        welcomeTxt,
                        facilityName ?: ""
                    )
                )
            )
            return DataResult.Success(Pair(Section.GREETING, homeUiModel))
        }
        return DataResult.Error(Throwable("Empty OnPremGreetingContent"))
    }

    private fun addOffPremWithHealthTodo(
        viewModels: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        isOptimizedVisitEnabled: Boolean,
        appointment: ItineraryAppointment,
        pviProviderName: String?
    ) {
        viewModels.add(
            DashboardUiModel.OffPremWithHealthTodoUiModel(
                buildOffPremWithHealthTodo(aemContent, isOptimizedVisitEnabled, appointment, pviProviderName)
            )
        )
    }

    /**
     * Builds the on-prem care gaps card with no appointment. It is gated on
     * itineraryOnPremContent, not on the appointment content, and uses that content's header and
     * subheader. It always carries an empty surgical card and no permission banner.
     */
    private fun buildOnPremWithHealthTodo(
        onPremCareGapsModel: OnPremCareGapsModel?,
        homeUiModel: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        dashboardOnPremCareGapModel: DashboardOnPremCareGapModel,
        isWayFindingAvailable: Boolean,
        facilityId: Int?,
        isOptimizedVisitEnabled: Boolean
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        // The facility name comes from the care gaps data and defaults to an empty string.
        val onPremFacilityName = onPremCareGapsModel?.onPremCareGapsData?.facilityName ?: ""
        val onPremWayfindingContent = buildWayfindingModel(
            isWayfindingSupported = isWayFindingAvailable,
            facilityId = facilityId,
            isOnPrem = true
        )
        val welcomeTxt = if (onPremFacilityName.isNotKpBlank())
            String.format(
                dashboardOnPremCareGapModel.welcome,
                onPremFacilityName
            )
        else
            "${aemContent.itineraryDashboardContent?.welcome}"
        // A null on-prem content adds nothing and returns the Error below.
        aemContent.itineraryOnPremContent?.let { itineraryOnPremContent ->
            homeUiModel.add(
                DashboardUiModel.OnPremHealthTodoUiModel(
                    OnPremWithHealthTodo(
                        "${dashboardOnPremCareGapModel.greeting} ${careGapUseCase.getUserNameString()}",
                        welcomeTxt,
                        onPremFacilityName,
                        "${onPremCareGapsModel?.onPremCareGapsData?.activeOrdersNow}",
                        itineraryOnPremContent.header ?: "",
                        itineraryOnPremContent.subHeader ?: "",
                        false,
                        bedside = buildBedsideModel(isWayFindingAvailable, true),
                        wayfindingModel = onPremWayfindingContent,
                        surgicalProcedureRcCard = SurgicalProcedureRcCard(),
                        isOptimizedVisit = isOptimizedVisitEnabled
                    )
                )
            )

            return DataResult.Success(Pair(Section.GREETING, homeUiModel))
        }
        return DataResult.Error(Throwable("Empty OnPremCareGapContent"))
    }

    /**
     * Builds the off-prem appointment card. It promotes promotedAppointments[0], so at least one
     * promoted appointment is required. hasOfficeAppointment is passed as showWayfinding, so
     * wayfinding can be enabled on this card only when an office appointment is promoted.
     */
    private fun buildOffPremWithAppointment(
        aemContent: ItineraryContent,
        itineraryAppointment: ItineraryAppointment,
        hasOfficeAppointment: Boolean,
        facilityId: Int?,
        isWayFindingAvailable: Boolean
    ): OffPremWithAppointment {
        // The plural resource is itinerary_upcoming for upcoming appointments and
        // itinerary_summary otherwise. The day and count come straight from the itinerary.
        return OffPremWithAppointment(
            "${aemContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            "${aemContent.itineraryDashboardContent?.welcome}",
            if (itineraryAppointment.isUpcomingAppointment) R.plurals.itinerary_upcoming else R.plurals.itinerary_summary,
            itineraryAppointment.day,
            itineraryAppointment.count,
            itineraryAppointment.promotedAppointments[0],
            buildBedsideModel(isOnPrem = false),
            buildWayfindingModel(hasOfficeAppointment, isWayFindingAvailable, facilityId, false),
            aemContent,
            surgicalProcedureRcCard = getSurgicalProcedureRcContnent(itineraryAppointment)
        )
    }

    /**
     * Builds the on-prem wayfinding card and always returns Success. The care gaps model may be
     * null; the facility name is then empty and the dashboard welcome is used.
     */
    private fun buildOnPremWayfinding(
        onPremCareGapsModel: OnPremCareGapsModel?,
        homeUiModel: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        dashboardOnPremCareGapModel: DashboardOnPremCareGapModel,
        facilityId: Int?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val onPremFacilityName = onPremCareGapsModel?.onPremCareGapsData?.facilityName ?: ""
        val welcomeTxt = if (onPremFacilityName.isNotKpBlank())
            String.format(
                dashboardOnPremCareGapModel.welcome,
                onPremFacilityName
            )
        else
            "${aemContent.itineraryDashboardContent?.welcome}"
        // Support is passed as true because this builder is reached only after isWayfindingEnabled
        // has passed for the facility. The model's enabled flag then depends only on the kill
        // switch and the entitlements.
        val onPremWayfindingContent = buildWayfindingModel(
            isWayfindingSupported = true,
            facilityId = facilityId,
            isOnPrem = true
        )

        val model = OnPremWithWayfinding(
            "${dashboardOnPremCareGapModel.greeting} ${careGapUseCase.getUserNameString()}",
            welcomeTxt,
            onPremWayfindingContent
        )
        homeUiModel.add(
            DashboardUiModel.OnPremWayfindingUiModel(
                model
            )
        )
        return DataResult.Success(Pair(Section.GREETING, homeUiModel))
    }

    private fun buildOffPremWithAppointmentAndHealthTodo(
        aemContent: ItineraryContent,
        itineraryAppointment: ItineraryAppointment,
        isOptimizedVisitEnabled: Boolean,
        facilityId: Int?,
        isWayFindingAvailable: Boolean,
        pviProviderName: String?
    ): OffPremWithAppointmentAndHealthTodo {
        return OffPremWithAppointmentAndHealthTodo(
            "${aemContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            "${aemContent.itineraryDashboardContent?.welcome}",
            if (itineraryAppointment.isUpcomingAppointment) R.plurals.itinerary_upcoming else R.plurals.itinerary_summary,
            itineraryAppointment.day,
            itineraryAppointment.count,
            itineraryAppointment.appointmentList[0],
            "",
            aemContent.itineraryOnPremContent?.header ?: "",
            aemContent.itineraryOnPremContent?.subHeader ?: "",
            false,
            bedside = buildBedsideModel(isOnPrem = false),
            wayfindingModel = buildWayfindingModel(
                isWayfindingSupported = isWayFindingAvailable,
                facilityId = facilityId,
                isOnPrem = false
            ),
            appointmentAEMContent = aemContent,
            isOptimizedVisit = isOptimizedVisitEnabled,
            surgicalProcedureRcCard = getSurgicalProcedureRcContnent(itineraryAppointment),
            appointmentDeptId = pviProviderName
        )
    }

    /**
     * Builds the surgery card content from the AEM surgical content and the first surgery in
     * allAppointments. At least one appointment must have isSurgery set, or the index access
     * throws. getSurgicalProcedureRcContnent calls this only when such an appointment exists.
     */
    fun buildSurgicalProcedureRcCard(
        surgicalProcedureResponse: SurgicalProcedureResponse,
        itineraryAppointment: ItineraryAppointment
    ): SurgicalProcedureRcCard {
        val surgicalAppointments = itineraryAppointment.allAppointments.filter { it.isSurgery }
        val surgicalAppointment = surgicalAppointments[0]
        val today = RelativeDates.now.withZoneSameInstant(surgicalAppointment.timeZoneId)
        // The surgery time is shown in the surgery's own time zone, so today is read in that zone
        // too and both day boundaries used below are that zone's midnight.
        val surgicalAppointmentZonedDateTime =
            ZonedDateTime.ofInstant(surgicalAppointment.appointmentUtcDate.toInstant(), surgicalAppointment.timeZoneId)
        val startOfToday = today.atStartOfDay()
        // This counts whole days between today's midnight and the surgery day's midnight. A
        // surgery on Thursday at 09:00 seen on Monday gives 3, also across a daylight saving change.
        val daysUntilSurgery =
            ChronoUnit.DAYS.between(startOfToday, surgicalAppointmentZonedDateTime.atStartOfDay()).toInt()

        // The title, subtitle and access label always come from the twoOrMoreWeeks block, whatever
        // the day count. With one surgery the single texts are used. With more, the multi texts
        // are used and {X} in the title becomes the count; three surgeries replace {X} with 3.
        // Missing content gives three empty strings.
        val twoOrMoreWeeks = surgicalProcedureResponse.surgicalAppointmentContent?.rcBlueCard?.twoOrMoreWeeks
        val title: String?
        val subTitle: String?
        val accessLabel: String?
        if (twoOrMoreWeeks != null) {
            if (surgicalAppointments.size == 1) {
                title = twoOrMoreWeeks.singleSurgeryTitle
                subTitle = twoOrMoreWeeks.subTitle
                accessLabel = twoOrMoreWeeks.accessLabel
            } else {
                title = twoOrMoreWeeks.multiSurgeryTitle.replace("{X}", surgicalAppointments.size.toString())
                subTitle = twoOrMoreWeeks.multiSurgerySubTitle
                accessLabel = twoOrMoreWeeks.multiAccessLabel
            }
        } else {
            title = ""
            subTitle = ""
            accessLabel = ""
        }

        // The header is the only text that depends on the day count. It is empty when the subhead
        // content is missing.
        val subHeadAppointment = surgicalProcedureResponse.surgicalAppointmentContent?.subHeadAppointment
        val surgeryHeader: String? = if (subHeadAppointment != null) {
            // The display date is parsed from the appointment's date string and shown in the
            // surgery's own zone, in the weekday-month-day-year format.
            val surgeryDate = surgicalAppointment.appointmentDateStr.parseZonedDateTime()
                ?.withZoneSameInstant(surgicalAppointment.timeZoneId)
                ?.printLocale(DateTimeFormats.WeekdayMonthDayYear.DAY_MMM_DD_YYYY)
            when {
                // The cases are chosen by day count. At 8 days or more, {X} becomes whole weeks:
                // 13 days gives 1 with the one-week text, and 15 days gives 2 with the weeks text.
                // From 2 to 7 days, {X} is the day count. 1 gives the tomorrow text, 0 gives the
                // today text, and a negative count gives an empty header. {Y} becomes the
                // formatted surgery date.
                daysUntilSurgery in 8..Int.MAX_VALUE -> getWeeksText(daysUntilSurgery, subHeadAppointment)
                    .replace("{X}", (daysUntilSurgery / 7).toString())
                    .replace("{Y}", surgeryDate.toString())
                daysUntilSurgery in 2..7 -> subHeadAppointment.surgeryInDays
                    .replace("{X}", daysUntilSurgery.toString())
                    .replace("{Y}", surgeryDate.toString())
                daysUntilSurgery == 1 -> subHeadAppointment.surgeryTomorrow
                daysUntilSurgery == 0 -> subHeadAppointment.surgeryToday
                else -> ""
            }
        } else {
            ""
        }

        // The card is marked enabled only when surgical procedure access and entitlements pass. It
        // carries the number of surgeries and the first surgery.
        return SurgicalProcedureRcCard(
            isSurgicalProcedureEnable(),
            surgeryHeader,
            title,
            subTitle,
            accessLabel,
            surgicalAppointments.size,
            surgicalAppointment
        )
    }

    /**
     * Appends the combined off-prem card and then the optional permission banner.
     */
    private fun addOffPremWithAppointmentAndHealthTodo(
        viewModels: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        itineraryAppointment: ItineraryAppointment,
        isOptimizedVisitEnabled: Boolean,
        facilityId: Int?,
        isWayFindingAvailable: Boolean,
        permissionBannerUiModel: DashboardUiModel.PermissionBannerUiModel?,
        pviProviderName: String?
    ) {
        viewModels.add(
            DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel(
                buildOffPremWithAppointmentAndHealthTodo(
                    aemContent,
                    itineraryAppointment,
                    isOptimizedVisitEnabled,
                    facilityId,
                    isWayFindingAvailable,
                    pviProviderName
                )
            )
        )
        addPermissionBanner(viewModels, permissionBannerUiModel)
    }

    /**
     * Reports a trace action only when the facility has no match in the wayfinding app config. The
     * debug log line is written in both cases.
     */
    private fun reportWayfindingFacilityMatch(isFacilityMatched: Boolean, facilityId: Int?, isOnPrem: Boolean) {
        if (!isFacilityMatched) {
            val map = HashMap<String, String>()
            // A null facility id is recorded as the string "null" by toString.
            map["FacilityId"] = facilityId.toString()
            // Whether the missing match happened in the on prem or the off prem flow
            map["userLocationState"] = if (isOnPrem) "OnPrem" else "OffPrem"
            traceManager.reportValuesForAction("FacilityIdMatchNotFoundInAppConfig", map)
        }
        kaiserDeviceLog.d(TAG, "WayFinding: Found facility match in app Config $isFacilityMatched")
    }

    /**
     * Appends the off-prem appointment card and then the optional permission banner.
     */
    private fun addOffPremWithAppointment(
        viewModels: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        appointment: ItineraryAppointment,
        hasOfficeAppointment: Boolean,
        facilityId: Int?,
        isWayFindingAvailable: Boolean,
        permissionBannerUiModel: DashboardUiModel.PermissionBannerUiModel?
    ) {
        viewModels.add(
            DashboardUiModel.OffPremWithAppointmentUiModel(
                buildOffPremWithAppointment(aemContent, appointment, hasOfficeAppointment, facilityId, isWayFindingAvailable)
            )
        )
        addPermissionBanner(viewModels, permissionBannerUiModel)
    }

    /**
     * Decides whether the optimized visit content applies. With a facility id, the dashboard care
     * gaps check alone decides. Without one, the result is false unless there is an upcoming
     * office appointment or stored appointment timestamps; then the care gaps check runs with a
     * null id. For example, an off-prem user with neither gets false, and one with an upcoming
     * office appointment and the BFF switched off gets true.
     */
    private fun shouldShowOptimizedVisit(facilityId: Int?, hasUpcomingOfficeAppointment: Boolean): Boolean {
        return if (facilityId == null) {
            if (!hasUpcomingOfficeAppointment && !hasAppointmentTimestamps()) {
                false
            } else {
                kaiserDeviceLog.d(TAG, "Proceed with checking Dashboard Caregaps Bff call for optmized visit")
                hasDashboardCareGaps(facilityId)
            }
        } else {
            hasDashboardCareGaps(facilityId)
        }
    }

    /**
     * This overload returns a whole greeting section with one past visit card. It is empty when
     * PVI is disabled or the PVI source reports no new visits, so a chain using it can fall
     * through.
     */
    private fun buildPVIModel(
        itineraryContent: ItineraryContent,
        showPVI: Boolean,
        isOnPrem: Boolean,
        welcomeText: String?
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return if (isPVIEnabled(showPVI)) {
            // Only a PVI result with a count above zero produces a card; a zero count ends in
            // empty.
            pviUseCase.hasNewPVI()
                .filter { it.count > 0 }
                .flatMap {
                    Maybe.just(
                        buildPVIUiModel(itineraryContent, it.providerName, it.relID, it.count, isOnPrem, welcomeText)
                    )
                }
        } else {
            Maybe.empty()
        }
    }

    /**
     * All four conditions must hold: the PVI entitlement, the PVI kill switch, granted PVI access
     * and the caller's showPVI flag.
     */
    private fun isPVIEnabled(showPVI: Boolean): Boolean {
        return killSwitchEntitlement.isEntitledForPVI() && killSwitchEntitlement.checkKillSwitchForPVI()
                && featureAccessManager.getAccessLevel(Feature.PVI) == FeatureAccessLevel.GRANTED && showPVI
    }

    /**
     * Returns a bedside-only section when bedside is enabled, and empty otherwise so the next
     * fallback in getItineraryWithAppointments runs.
     */
    private fun buildBedsideItinerary(
        itineraryContent: ItineraryContent,
        isOnPrem: Boolean
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return if (isBedsideEnabled()) {
            Maybe.just(buildBedsideUiModel(itineraryContent, isOnPrem = isOnPrem))
        } else {
            Maybe.empty()
        }
    }

    /**
     * Runs the off-prem flow: fetch the AEM itinerary copy, then build from the appointments.
     * Error results are filtered out and stream errors become empty, so getItinerary can try the
     * care gaps greeting next.
     */
    private fun showOffPremExperience(
        showPVI: Boolean,
        permissionDeniedInfoModel: PermissionDeniedInfoModel?
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return (careGapUseCase.fetchAemItineraryCopy() as Maybe<ItineraryContent>)
            .flatMap { itineraryContent ->
                getItineraryWithAppointments(itineraryContent, showPVI, permissionDeniedInfoModel)
            }
            .filter { it is DataResult.Success }
            .onErrorResumeNext(Maybe.empty())
    }

    /**
     * This overload returns only the past visit UI model, for appending to an existing card list.
     * Its greeting is an empty string, and its welcome text defaults to null.
     */
    private fun buildPVIModel(
        showPVI: Boolean,
        isOnPrem: Boolean,
        welcomeText: String? = null
    ): Maybe<DashboardUiModel.OffPremPastVisitInformationUiModel> {
        return if (isPVIEnabled(showPVI)) {
            pviUseCase.hasNewPVI()
                .filter { it.count > 0 }
                .flatMap {
                    Maybe.just(
                        buildPastVisitInformationUiModel(it.providerName, it.relID, it.count, isOnPrem, welcomeText)
                    )
                }
        } else {
            Maybe.empty()
        }
    }

    /**
     * Runs the on-prem flow for the facility reported by arrival detection. The four sources are
     * merged and collected into one list. Appointment and care gap failures are completed
     * silently, so their items are just missing. mergeDelayError holds back errors from the two
     * content sources until the others finish; the toList then fails and onErrorResumeNext turns
     * it into empty. Results are told apart by type with filterIsInstance.
     */
    private fun showOnPremExperience(
        facilityName: String?,
        facilityID: Int?,
        showPVI: Boolean,
        permissionDeniedInfoModel: PermissionDeniedInfoModel?
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        val homeUiModel = mutableListOf<DashboardUiModel>()
        return Maybe.mergeDelayError<Any>(
            appointmentUseCase.getItineraryAppointmentCount(false).onErrorComplete(),
            careGapUseCase.getItineraryCareGaps().onErrorComplete(),
            careGapUseCase.getOnPremDashboardContent(),
            careGapUseCase.fetchAemItineraryCopy()
        ).toList()
            .map { responsesList ->
                val itineraryAppointments = responsesList.filterIsInstance<ItineraryAppointment>()
                val onPremCareGaps = responsesList.filterIsInstance<OnPremCareGapsModel>()
                val itineraryContents = responsesList.filterIsInstance<ItineraryContent>()
                val onPremContents = responsesList.filterIsInstance<DashboardOnPremCareGapModel>()
                // Blocks on the app config check for the facility. A null id is passed as the
                // string "null".
                val isWayfindingSupportedFacility: Boolean = (wayfindingAppConfigUseCase
                    .isWayfindingSupportedForFacility(facilityID.toString()) as Single<Boolean>)
                    .blockingGet()
                reportWayfindingFacilityMatch(isWayfindingSupportedFacility, facilityID, true)
                // Wayfinding is started here as a side effect, before any card is chosen and
                // whichever card wins.
                startWayfindingIfEnabled(isWayfindingSupportedFacility, facilityID, true)
                // false is passed as the upcoming office flag. With a null facility id, the result
                // then hinges on the stored timestamps.
                val isOptimizedVisit = shouldShowOptimizedVisit(facilityID, false)
                // The first matching case wins. The order is: no AEM copy, appointments with care
                // gaps, care gaps with optimized visit, appointments alone, bedside, wayfinding,
                // new past visits, plain greeting. Several cases index onPremContents[0]. If the
                // on-prem content is missing, that index throws inside map, the stream ends empty,
                // and getItinerary falls back to the off-prem flow.
                when {
                    itineraryContents.isEmpty() -> DataResult.Error(Throwable("AEM Copy fetching failed "))
                    itineraryAppointments.isNotEmpty() && onPremCareGaps.isNotEmpty() -> {
                        // The optimized visit is turned off for the combined card when any
                        // promoted appointment is a surgery within 48 hours. For example, one
                        // surgery tomorrow morning gives a count of 1 and passes false.
                        val surgeriesWithin48Hours =
                            countSurgeriesWithin48Hours(itineraryAppointments[0].promotedAppointments)
                        buildOnPremWithAppointmentAndHealthTodo(
                            itineraryAppointments[0],
                            onPremCareGaps[0],
                            homeUiModel,
                            itineraryContents[0],
                            onPremContents[0],
                            isWayfindingSupportedFacility,
                            facilityID,
                            if (surgeriesWithin48Hours == 0) isOptimizedVisit else false,
                            getPermissionBannerUiModel(permissionDeniedInfoModel)
                        )
                    }
                    onPremCareGaps.isNotEmpty() && isOptimizedVisit -> buildOnPremWithHealthTodo(
                        onPremCareGaps[0],
                        homeUiModel,
                        itineraryContents[0],
                        onPremContents[0],
                        isWayfindingSupportedFacility,
                        facilityID,
                        isOptimizedVisit
                    )
                    itineraryAppointments.isNotEmpty() -> buildOnPremWithAppointment(
                        itineraryAppointments[0],
                        facilityName,
                        homeUiModel,
                        itineraryContents[0],
                        onPremContents[0],
                        isWayfindingSupportedFacility,
                        facilityID,
                        getPermissionBannerUiModel(permissionDeniedInfoModel)
                    )
                    // The itineraryContents check always holds at this point, because the first
                    // case already handled an empty list.
                    isBedsideEnabled() && itineraryContents.isNotEmpty() ->
                        buildBedsideUiModel(itineraryContents[0], isWayfindingSupportedFacility, true)
                    isWayfindingEnabled(true, isWayfindingSupportedFacility) -> buildOnPremWayfinding(
                        onPremCareGaps.firstOrNull(),
                        homeUiModel,
                        itineraryContents[0],
                        onPremContents[0],
                        facilityID
                    )
                    // hasNewPVI is checked before blockingGet so that the PVI Maybe is expected to
                    // emit. The welcome text follows the same facility-name rule as the other
                    // on-prem cards.
                    itineraryContents.isNotEmpty() && isPVIEnabled(showPVI) && hasNewPVI() -> {
                        val welcomeText = if (facilityName.isNotKpBlank())
                            String.format(
                                onPremContents[0].welcome,
                                facilityName
                            )
                        else
                            "${itineraryContents[0].itineraryDashboardContent?.welcome}"
                        buildPVIModel(itineraryContents[0], showPVI, true, welcomeText).blockingGet()
                    }
                    itineraryContents.isNotEmpty() && onPremContents.isNotEmpty() ->
                        buildOnPremGreeting(facilityName, homeUiModel, onPremContents[0], itineraryContents[0])
                    else -> DataResult.Error(Throwable("No valid type found for OnPremExperience "))
                }
            }
            .filter { it is DataResult.Success }
            .onErrorResumeNext(Maybe.empty())
    }

    /**
     * Builds a greeting section whose only card is the past visit card, greeted with the AEM
     * greeting and the user name. A blank provider name selects the multiple-visits message.
     * Otherwise the single-visit message is formatted with the name. Missing texts become empty
     * strings.
     */
    private fun buildPVIUiModel(
        itineraryContent: ItineraryContent,
        providerName: String?,
        relId: String?,
        count: Int,
        isOnPrem: Boolean,
        welcomeText: String?
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val pviContent = careGapUseCase.fetchPVIAemContent().pviContentForDashboard
        val messageSingle: String?
        if (providerName.isKpBlank())
            messageSingle = pviContent.message?.getMultiple()
        else
            messageSingle = pviContent.message?.getSingle()?.let { String.format(it, providerName) }
        val pastVisitsUiModel = DashboardUiModel.OffPremPastVisitInformationUiModel(
            "${itineraryContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            PastVisitInformation(
                pviContent.header ?: "",
                messageSingle ?: "",
                relId,
                count,
                welcomeText
            ),
            isOnPrem
        )
        return DataResult.Success(Pair(Section.GREETING, mutableListOf<DashboardUiModel>(pastVisitsUiModel)))
    }

    /**
     * Same message rule as buildPVIUiModel. It returns the bare UI model with an empty greeting,
     * because it is appended after a card that already carries the greeting.
     */
    private fun buildPastVisitInformationUiModel(
        providerName: String?,
        relId: String?,
        count: Int,
        isOnPrem: Boolean,
        welcomeText: String?
    ): DashboardUiModel.OffPremPastVisitInformationUiModel {
        val pviContent = careGapUseCase.fetchPVIAemContent().pviContentForDashboard
        var messageSingle: String? = null
        if (providerName.isKpBlank())
            messageSingle = pviContent.message?.getMultiple()
        else
            messageSingle = pviContent.message?.getSingle()?.let { String.format(it, providerName) }
        val pastVisitInformation = PastVisitInformation(
            pviContent.header ?: "",
            messageSingle ?: "",
            relId,
            count,
            welcomeText
        )
        return DashboardUiModel.OffPremPastVisitInformationUiModel("", pastVisitInformation, isOnPrem)
    }

    /**
     * Casts the care gaps greeting stream to the section result type. getItinerary uses it after
     * the off-prem flow comes back empty.
     */
    private fun getOnPremCareGapsGreetingsUI(): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        careGapUseCase.getOnPremCareGapsGreetingsUI() as Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>>

    /**
     * Appends the banner only when one was built. getPermissionBannerUiModel returns null for the
     * NONE banner type.
     */
    private fun addPermissionBanner(
        viewModels: MutableList<DashboardUiModel>,
        permissionBannerUiModel: DashboardUiModel.PermissionBannerUiModel?
    ) {
        permissionBannerUiModel?.let { viewModels.add(it) }
    }

    /**
     * Turns the greeting use case's Single into a Maybe so it can close the switchIfEmpty chain in
     * getItinerary.
     */
    private fun getUserNameGreeting(): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        (greetingUseCase.getUserName() as Single<DataResult<Pair<Section, List<DashboardUiModel>>>>).toMaybe()

    /**
     * Builds the surgery card with the surgical header. Office or virtual appointments count only
     * when the itinerary view is enabled. If neither counts, isSurgeryFirst is read from the first
     * SURGERY-typed entry of allAppointments, sorted by Appointment2's own ordering; one must
     * exist, or first throws. Otherwise it is read from the first promotable entry of the sorted
     * promoted appointments. The appointment shown is the first promoted office, phone or video
     * appointment, or else the head of allAppointments.
     */
    private fun buildSurgeryModel(
        itineraryContent: ItineraryContent,
        hasOfficeAppointment: Boolean,
        itineraryAppointment: ItineraryAppointment,
        itineraryViewEnabled: Boolean
    ): SurgeryModel {
        val surgicalProcedureRcCard = getSurgicalProcedureRcContnent(itineraryAppointment)
        val showOfficeAppointment = hasOfficeAppointment && itineraryViewEnabled
        // A virtual appointment is the first promoted PHONE or VIDEO appointment.
        val virtualAppointment = itineraryAppointment.promotedAppointments.firstOrNull {
            it.type == AppointmentType.PHONE || it.type == AppointmentType.VIDEO
        }
        val showVirtualAppointment = virtualAppointment != null && itineraryViewEnabled
        val isSurgery = if (!showOfficeAppointment && !showVirtualAppointment) {
            itineraryAppointment.allAppointments.sorted()
                .first { it.type == AppointmentType.SURGERY }
                .isSurgery
        } else {
            itineraryAppointment.promotedAppointments.sorted()
                .first { isPromotableAppointment(it) }
                .isSurgery
        }
        val inPersonOrVirtualAppointments = itineraryAppointment.promotedAppointments.filter {
            it.type == AppointmentType.OFFICE || it.type == AppointmentType.PHONE || it.type == AppointmentType.VIDEO
        }
        // Both branches apply the same type rule; the promoted list is searched in its own order,
        // not sorted.
        val appointment = if (inPersonOrVirtualAppointments.isNotEmpty()) {
            itineraryAppointment.promotedAppointments.first {
                it.type == AppointmentType.OFFICE || it.type == AppointmentType.PHONE || it.type == AppointmentType.VIDEO
            }
        } else {
            itineraryAppointment.allAppointments[0]
        }
        return SurgeryModel(
            "${itineraryContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            "${surgicalProcedureRcCard.surgeryHeader}",
            if (itineraryAppointment.isUpcomingAppointment) R.plurals.itinerary_upcoming else R.plurals.itinerary_summary,
            itineraryAppointment.day,
            itineraryAppointment.count,
            appointment,
            itineraryContent,
            hasAnyOfficeVisit = showOfficeAppointment || showVirtualAppointment,
            isSurgeryFirst = isSurgery,
            surgicalProcedureRcCard = surgicalProcedureRcCard
        )
    }

    /**
     * Records the app flow event before adding the surgery card. buildOffPremItinerary uses this
     * only when surgery is enabled and a SURGERY appointment exists.
     */
    private fun addSurgeryCard(
        viewModels: MutableList<DashboardUiModel>,
        aemContent: ItineraryContent,
        hasOfficeAppointment: Boolean,
        appointment: ItineraryAppointment,
        itineraryViewEnabled: Boolean
    ) {
        appFlow.recordFlow("MainApp", "MainApp", "load surgery Appointment Blue card")
        viewModels.add(
            DashboardUiModel.SurgicalProcedureWithAppointmentUiModel(
                buildSurgeryModel(aemContent, hasOfficeAppointment, appointment, itineraryViewEnabled)
            )
        )
    }

    /**
     * Bedside content is shown when hospital stay is granted and switched on, the proxies allow it
     * and the user or one of the proxies is entitled to bedside.
     */
    private fun isBedsideEnabled(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.HOSPITAL_STAY) == FeatureAccessLevel.GRANTED &&
                killSwitchEntitlement.checkKillSwitchForHospitalStay() &&
                hasBedsideEligibleDelegates() &&
                hospitalStayUseCase.hasProxyOrSelfEntitledToBedside()
    }

    /**
     * True when hospital stay is switched on, the user is entitled to bedside and is not a teen.
     */
    private fun isSelfEntitledToBedsideAndNotTeen() =
        killSwitchEntitlement.checkKillSwitchForHospitalStay() && hospitalStayUseCase.isSelfEntitledToBedside() &&
                !ProxyRelation.TEEN.isRelated(kpsSessionManager.userSession.selfProxy.relation)

    /**
     * Blocks on the dashboard care gaps BFF call when the BFF is granted and entitled. When it is
     * not, the result is true, so the optimized visit is not held back by this check.
     */
    private fun hasDashboardCareGaps(facilityID: Int?): Boolean {
        return if (isEntitledAndEnabledToDashboardCareGapsBff()) {
            (careGapsDashboardBffUsecase.checkDashboardCarGapsPresent(facilityID) as Single<Boolean>).blockingGet()
        } else {
            true
        }
    }

    /**
     * Blocks on one detail fetch per promoted appointment. Only the first appointment's first
     * provider with a non-blank department id decides the result. It is null when there are no
     * promoted appointments or that appointment has no such provider.
     */
    private fun getProviderDepartmentIdCid(itineraryAppointment: ItineraryAppointment): String? {
        return itineraryAppointment.promotedAppointments.map { appointment ->
            epicAppointmentDetailsUseCase
                .fetchPromptedAppointmentDetails(
                    EpicAppointmentDetailsQueryInfo(
                        appointment.relationshipId,
                        appointment.contactID,
                        appointment.isAppointmentPassed
                    )
                )
                .blockingGet().basicDetails.providerList
                .firstOrNull { provider -> provider.providerDepartmentIdCid.isNotKpBlank() }
        }.firstOrNull()?.providerDepartmentIdCid
    }

    /**
     * Returns the proxy header and sub header if the user has bedside proxies,
     * otherwise the member header and sub header. Null when bedside is not enabled.
     */
    private fun buildBedsideModel(isWayfindingSupported: Boolean = false, isOnPrem: Boolean): BedsideModel? {
        // The bedside AEM content is fetched before the enabled check, so it is read even when the
        // result is null.
        val bedsideContent = careGapUseCase.fetchAEMContentForDashboardBedsideContent()
        return if (isBedsideEnabled()) {
            if (hospitalStayUseCase.hasBedsideProxies()) {
                // The wayfinding flag in both variants follows the on- or off-prem rules for the
                // given support flag.
                BedsideModel(
                    bedsideContent.proxy.header,
                    bedsideContent.proxy.subheader,
                    isWayfindingEnabled(isOnPrem, isWayfindingSupported)
                )
            } else {
                BedsideModel(
                    bedsideContent.member.header,
                    bedsideContent.member.subheader,
                    isWayfindingEnabled(isOnPrem, isWayfindingSupported)
                )
            }
        } else
            null
    }

    /**
     * The bedside-only branch maps the AEM copy directly and has no fallbacks; an empty copy gives
     * an empty result. In the other branch, each fallback is deferred, so its source is subscribed
     * only when the earlier ones emitted nothing. Any error left at the end completes the Maybe
     * empty.
     */
    override fun getItinerary(
        showPVI: Boolean,
        permissionDeniedInfoModel: PermissionDeniedInfoModel?
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return if (isSelfEntitledToBedsideAndNotTeen()) {
            (careGapUseCase.fetchAemItineraryCopy() as Maybe<ItineraryContent>).map { itineraryContent -> buildGreetingOnlyContent(itineraryContent) }
        } else {
            // isUserAtOnPrem emits the facility's name and id when the user is at a facility. When
            // it completes empty, the off-prem flow runs.
            arrivalNotificationsUseCase.isUserAtOnPrem().flatMap { onPremExperience ->
                showOnPremExperience(
                    onPremExperience.name, onPremExperience.id,
                    showPVI, permissionDeniedInfoModel
                )
            }.switchIfEmpty(Maybe.defer { showOffPremExperience(showPVI, permissionDeniedInfoModel) })
                .switchIfEmpty(Maybe.defer { getOnPremCareGapsGreetingsUI() })
                .switchIfEmpty(Maybe.defer { getUserNameGreeting() })
                .onErrorComplete()
        }
    }

    /**
     * Reads the PVI content twice, once for each tooltip field. Missing tooltip texts become empty
     * strings, and the Single emits at once on subscription.
     */
    override fun getPVITooltipModel(): Single<PVITooltipModel> {
        val message = careGapUseCase.fetchPVIAemContent().pviContentForDashboard.toolTip?.message ?: ""
        val accessLabel = careGapUseCase.fetchPVIAemContent().pviContentForDashboard.toolTip?.accessLabel ?: ""
        return Single.create { emitter ->
            emitter.onSuccess(PVITooltipModel(pviMessage = message, pviAccessLabel = accessLabel))
        }
    }

    /**
     * Blocks on the banner content for the given denied-permission info. The NONE type returns
     * null, which the add helpers skip.
     */
    override fun getPermissionBannerUiModel(permissionDeniedInfoModel: PermissionDeniedInfoModel?): DashboardUiModel.PermissionBannerUiModel? {
        val permissionContentModel: PermissionContentModel = (permissionBannerUseCase.fetchPermissionBanner(permissionDeniedInfoModel) as Single<PermissionContentModel>).blockingGet()

        return if (permissionContentModel.permissionBannerType == PermissionBannerType.NONE) {
            null
        } else {
            DashboardUiModel.PermissionBannerUiModel(permissionContentModel)
        }
    }

    /**
     * Returns an empty card when no appointment is a surgery. Otherwise it builds the card from
     * the local AEM surgical content, blocking until it arrives. The content result is cast to
     * DataResult.Success, so any other result makes the cast throw.
     */
    fun getSurgicalProcedureRcContnent(itineraryAppointment: ItineraryAppointment): SurgicalProcedureRcCard {
        val surgicalAppointments = itineraryAppointment.allAppointments.filter { it.isSurgery }

        return appointmentUseCase.fetchSurgicalProcedureLocalAEM().map { surgicalProcedureResponse ->
            if (surgicalAppointments.isNotEmpty()) {
                buildSurgicalProcedureRcCard((surgicalProcedureResponse as DataResult.Success<*>).data as SurgicalProcedureResponse, itineraryAppointment)
            } else {
                SurgicalProcedureRcCard()
            }
        }.blockingGet()
    }

    // Errors are swallowed so that the following streams still run
    private fun getItineraryWithAppointments(
        itineraryContent: ItineraryContent,
        showPVI: Boolean,
        permissionDeniedInfoModel: PermissionDeniedInfoModel?
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        // The order is: the off-prem itinerary built from the appointments, then bedside, then
        // past visits with the string resource as welcome text. An Error emitted by
        // buildOffPremItinerary is not empty, so it skips the fallbacks and is then dropped by the
        // filter.
        return appointmentUseCase.getItineraryAppointmentCount(true)
            .flatMap { itineraryAppointment ->
                buildOffPremItinerary(itineraryContent, itineraryAppointment, showPVI, permissionDeniedInfoModel)
            }
            .switchIfEmpty(Maybe.defer { buildBedsideItinerary(itineraryContent, false) })
            .switchIfEmpty(Maybe.defer {
                buildPVIModel(itineraryContent, showPVI, false, context.getString(R.string.pvi_sub_header))
            })
            .filter { it is DataResult.Success }
            .onErrorResumeNext(Maybe.empty())
    }

    /**
     * Both the granted access level and the BFF entitlement are needed. hasDashboardCareGaps uses
     * this to decide whether to call the BFF.
     */
    fun isEntitledAndEnabledToDashboardCareGapsBff() =
        (featureAccessManager.getAccessLevel(Feature.CARE_GAPS_DASHBOARD_BFF) == FeatureAccessLevel.GRANTED) &&
                killSwitchEntitlement.isEntitledToCareGapsDashboardBFF()

    /**
     * The surgical card is enabled only with granted RECEIVE_CARE_FOR_SURGERY access and both the
     * surgical entitlement and its kill switch.
     */
    fun isSurgicalProcedureEnable(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.RECEIVE_CARE_FOR_SURGERY) == FeatureAccessLevel.GRANTED &&
                killSwitchEntitlement.isRCSurgicalProcedureEntitled() && killSwitchEntitlement.isRCSurgicalProcedureEnabled()
    }

    /**
     * A week count of 1 covers 7 to 13 days. Because the caller passes only 8 or more, this means
     * 8 to 13 days, which use the one-week text. Higher counts use the weeks text.
     */
    private fun getWeeksText(dayCount: Int, subHeadAppointment: SubHeadAppointment): String {
        if ((dayCount / 7) == 1)
            return subHeadAppointment.surgeryInOneWeek
        else
            return subHeadAppointment.surgeryInWeeks
    }

    /**
     * Counts appointments that have isSurgery set and whose start time is within 2880 minutes of
     * now. Both times are read in the system zone, and now is taken again for each appointment.
     */
    private fun countSurgeriesWithin48Hours(appointments: List<Appointment2>): Int {
        return appointments.filter {
            val now = ZonedDateTime.now(ZoneId.systemDefault())
            val appointmentTime = ZonedDateTime.ofInstant(it.appointmentUtcDate.toInstant(), ZoneId.systemDefault())
            // 2880 minutes = 48 hours
            now.getMinuteDifference(appointmentTime) <= 2880 && it.isSurgery
        }.size
    }

    /**
     * Blocks on one detail fetch per promoted appointment. It returns the facility id of the first
     * appointment whose facility supports wayfinding, or null when none does. The caller converts
     * the id with toInt, so it must be numeric.
     */
    private fun getWayfindingSupportedFacilityId(itineraryAppointment: ItineraryAppointment): String? =
        itineraryAppointment.promotedAppointments
            .map { appointment ->
                epicAppointmentDetailsUseCase.fetchAppointmentDetails(
                    EpicAppointmentDetailsQueryInfo(
                        appointment.relationshipId,
                        appointment.contactID,
                        appointment.isAppointmentPassed
                    )
                ).blockingGet().appointmentFacilityInfo
            }
            .firstOrNull { appointmentFacilityInfo -> appointmentFacilityInfo.isWayfindingSupported }?.facilityID

    /**
     * The enabled flag needs both the on- or off-prem wayfinding rules and showWayfinding. The CTA
     * text and access label fall back to empty strings when the AEM wayfinding content is missing.
     * The current font size is passed through to the model.
     */
    private fun buildWayfindingModel(
        showWayfinding: Boolean = true,
        isWayfindingSupported: Boolean = false,
        facilityId: Int? = null,
        isOnPrem: Boolean
    ): WayfindingModel {
        val wayfindingContent = careGapUseCase.fetchWayfindingAemContent()
        // For example, an off-prem office-less itinerary passes showWayfinding false, so the flag
        // stays false even when the facility supports wayfinding.
        val isEnabled = isWayfindingEnabled(isOnPrem, isWayfindingSupported) && showWayfinding
        return WayfindingModel(
            wayfindingContent.wayfindingDashboardContent?.ctaText ?: "",
            wayfindingContent.wayfindingDashboardContent?.accessLabel ?: "",
            isEnabled,
            facilityId,
            careGapUseCase.getCurrentFontSize()
        )
    }

    private fun hasNewPVI(): Boolean {
        // Blocks on the PVI source. It is true only when the source emits a result with a count
        // above zero.
        return !pviUseCase.hasNewPVI().filter { it.count > 0 }.isEmpty().blockingGet()
    }

    /**
     * OFFICE, PHONE, VIDEO and SURGERY are promotable; any other type is skipped when
     * buildSurgeryModel picks the first promoted appointment.
     */
    private fun isPromotableAppointment(appointment: Appointment2) = (appointment.type == AppointmentType.OFFICE) ||
            (appointment.type == AppointmentType.PHONE) ||
            (appointment.type == AppointmentType.VIDEO) ||
            (appointment.type == AppointmentType.SURGERY)

    // True when there are no delegates, or when an active proxy has a delegate that is not a teen
    private fun hasBedsideEligibleDelegates(): Boolean {
        val delegates = kpsSessionManager.userSession.getDelegatesMap()
        if (delegates.isEmpty()) {
            return true
        }
        // Looks up each active proxy's delegates by its relationship id. For example, when the
        // only active proxy's delegates are all teens, the result is false and bedside stays
        // disabled.
        return kpsSessionManager.userSession.activeProxyList.firstOrNull { proxy ->
            delegates[proxy.relationshipId]?.firstOrNull { !ProxyRelation.TEEN.isRelated(it.relation) } != null
        } != null
    }

    // Appointments checked in (status 3 or 4) that start within the next 30 minutes
    private fun getAppointmentsInHalfHour(itineraryAppointment: ItineraryAppointment): ArrayList<Appointment2> {
        val appointmentsInHalfHour = ArrayList<Appointment2>()
        // The list stays empty unless E_ARRIVAL access is granted. The check-in kill switch is
        // read again for every appointment.
        if (featureAccessManager.getAccessLevel(Feature.E_ARRIVAL) == FeatureAccessLevel.GRANTED) {
            for (appointment in itineraryAppointment.appointmentList) {
                val isCheckInCondition = appointment.checkInStatusCode == 3 || appointment.checkInStatusCode == 4
                val now = Date.from(RelativeDates.now.toInstant()).time
                // The window is from 0 to 1800000 ms, which is 30 minutes. An appointment 20
                // minutes away gives 1200000 and is kept. One that started a minute ago is
                // negative and is left out.
                val timeUntilAppointment =
                    DateFormatters.getInputFormatterEPIC().parse(appointment.appointmentDateStr).time - now
                val isWithinHalfHour = timeUntilAppointment <= 1800000L && timeUntilAppointment >= 0L
                if (isWithinHalfHour && isCheckInCondition && killSwitchEntitlement.isCheckInImHereEnabled()) {
                    appointmentsInHalfHour.add(appointment)
                }
            }
        }
        return appointmentsInHalfHour
    }

    // Returns true if the timestamp db holds data for the current user
    private fun hasAppointmentTimestamps(): Boolean {
        val timeStamp = (dashboardApptTimeStampLocalRepo.getAllAppointmentsTimestamp(kpsSessionManager.guId) as Single<PastAppointmentTimestampModel>)
            .onErrorReturn {
                PastAppointmentTimestampModel(kpsSessionManager.guId, emptyList())
            }.blockingGet()
        return timeStamp.timeStamp.isNotEmpty()
    }

    /**
     * Builds a greeting section with one bedside card, no appointment and an empty surgical card.
     * The bedside model is null when bedside is disabled.
     */
    private fun buildBedsideUiModel(
        itineraryContent: ItineraryContent,
        isWayfindingSupported: Boolean = false,
        isOnPrem: Boolean
    ): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val bedsideUiModel = DashboardUiModel.OffPremBedsideUiModel(
            "${itineraryContent.itineraryDashboardContent?.greeting}" + " ${careGapUseCase.getUserNameString()}",
            null,
            SurgicalProcedureRcCard(),
            buildBedsideModel(isWayfindingSupported, isOnPrem)
        )
        return DataResult.Success(Pair(Section.GREETING, mutableListOf<DashboardUiModel>(bedsideUiModel)))
    }

    /**
     * Starts the wayfinding SDK for the facility only when the on- or off-prem wayfinding rules
     * pass for the support flag.
     */
    private fun startWayfindingIfEnabled(isWayfindingSupported: Boolean, facilityId: Int?, isOnPrem: Boolean) {
        if (isWayfindingEnabled(isOnPrem, isWayfindingSupported)) {
            wayfindingEntryUseCase.initializeAndStartPointrSDK(facilityId = facilityId, isOnPrem = isOnPrem)
        }
    }

    private fun buildOffPremItinerary(
        aemContent: ItineraryContent,
        itineraryAppointment: ItineraryAppointment,
        showPVI: Boolean,
        permissionDeniedInfoModel: PermissionDeniedInfoModel?
    ): Maybe<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        val wayfindingSupportedFacilityID = getWayfindingSupportedFacilityId(itineraryAppointment)?.toInt()
        val providerName = getProviderDepartmentIdCid(itineraryAppointment)
        // Wayfinding counts as supported whenever some promoted appointment's facility supports
        // it.
        val isWayfindingSupported = wayfindingSupportedFacilityID != null
        val hasOfficeAppointment = itineraryAppointment.promotedAppointments.firstOrNull { it.type == AppointmentType.OFFICE } != null
        val hasSurgeryAppointment = itineraryAppointment.allAppointments.firstOrNull { it.type == AppointmentType.SURGERY } != null
        val promotedOfficeAppointments = itineraryAppointment.promotedAppointments.filter { it.type == AppointmentType.OFFICE }.toMutableList()
        // This flag feeds only the optimized visit decision for the off-prem cards.
        val hasUpcomingOfficeAppointment = dashboardDateTimeUtil.checkIfAtleastOnePromotedOfficeApptGreaterThanCurTime(promotedOfficeAppointments)
        val canStartArrivalDetection = arrivalNotificationsUseCase.canStartArrivalDetection()
        val itineraryEnabled = appointmentUseCase.isItineraryViewEnabled()
        val surgicalEnabled = appointmentUseCase.isSurgeryEnabled()
        val fakeOnPremEnabled = careGapUseCase.isFakeOnPremIsEnabled()
        val entitledToOptimizedVisit = killSwitchEntitlement.isEntitledToOptimizedVisit()
        val isOptimizedVisitFlowEnabled = shouldShowOptimizedVisit(null, hasUpcomingOfficeAppointment)
        // The banner is fetched only when an office appointment is promoted, so cards for other
        // appointment types carry none.
        val permissionBannerUiModel = if (hasOfficeAppointment) getPermissionBannerUiModel(permissionDeniedInfoModel) else null

        val homeUiModel = mutableListOf<DashboardUiModel>()

        // Wayfinding starts before the card choice, with the id of the first wayfinding-supported
        // facility.
        startWayfindingIfEnabled(isWayfindingSupported, wayfindingSupportedFacilityID, false)

        when {
            surgicalEnabled && hasSurgeryAppointment -> {
                addSurgeryCard(homeUiModel, aemContent, hasOfficeAppointment, itineraryAppointment, itineraryEnabled)
            }
            // Timestamps are read again here, apart from the read inside shouldShowOptimizedVisit.
            !hasOfficeAppointment && hasAppointmentTimestamps() -> {
                kaiserDeviceLog.d(TAG, "No office appt present but there is data in TS Db")
                addOffPremWithHealthTodoOnly(homeUiModel, aemContent, isOptimizedVisitFlowEnabled, providerName)
            }
            // This case needs an office appointment, the itinerary view off, no possible arrival
            // detection, fake on-prem enabled and the optimized visit entitlement. With the
            // itinerary view on, the next case takes over.
            hasOfficeAppointment && !itineraryEnabled && !canStartArrivalDetection && fakeOnPremEnabled && entitledToOptimizedVisit -> {
                addOffPremWithHealthTodo(homeUiModel, aemContent, isOptimizedVisitFlowEnabled, itineraryAppointment, providerName)
            }
            hasOfficeAppointment && fakeOnPremEnabled && entitledToOptimizedVisit -> {
                addOffPremWithAppointmentAndHealthTodo(
                    homeUiModel,
                    aemContent,
                    itineraryAppointment,
                    isOptimizedVisitFlowEnabled,
                    wayfindingSupportedFacilityID,
                    isWayfindingSupported,
                    permissionBannerUiModel,
                    providerName
                )
            }
            itineraryEnabled -> {
                addOffPremWithAppointment(
                    homeUiModel,
                    aemContent,
                    itineraryAppointment,
                    hasOfficeAppointment,
                    wayfindingSupportedFacilityID,
                    isWayfindingSupported,
                    permissionBannerUiModel
                )
            }
            else -> {
                // Without bedside, no card applies, and the Error is later dropped by the Success
                // filter in getItineraryWithAppointments.
                if (!isBedsideEnabled()) {
                    return Maybe.just(DataResult.Error(Throwable("off prem mapping failed")))
                }
                addBedsideAppointmentCard(homeUiModel, aemContent, itineraryAppointment, false)
            }
        }

        // The past visit card is appended last, after the main card and any permission banner.
        if (isPVIEnabled(showPVI) && hasNewPVI()) {
            val pviUiModel: DashboardUiModel.OffPremPastVisitInformationUiModel = buildPVIModel(showPVI, false).blockingGet()
            homeUiModel.add(pviUiModel)
        }
        return Maybe.just(DataResult.Success(Pair(Section.GREETING, homeUiModel)))
    }

    /**
     * Sends the support flag to the on-prem or off-prem wayfinding rule set.
     */
    private fun isWayfindingEnabled(isOnPrem: Boolean, isWayfindingSupported: Boolean) =
        if (isOnPrem) isOnPremWayfindingEnabled(isWayfindingSupported) else isWayfindingEnabledOffPrem(isWayfindingSupported)
}

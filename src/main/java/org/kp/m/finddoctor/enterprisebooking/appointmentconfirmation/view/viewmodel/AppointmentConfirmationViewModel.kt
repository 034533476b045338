/*
 * Drives the appointment booking confirmation screen. initializeViewModel logs a screen view, then
 * asks ConfirmationViewTypesUseCase for the AEM page and the row items, and stores them with a
 * chosen header title as the view state. Tap handlers log analytics or app-flow entries and emit
 * single-use events for navigation, the calendar, the map and closing. The calendar handler
 * combines an AEM page from MyCareTeamUseCase with the type-specific title and location helpers.
 * The map and cost-estimate toggle handlers read back the current view state, so they depend on
 * initialization having succeeded first.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel

import androidx.annotation.VisibleForTesting
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase.ConfirmationViewTypesUseCase
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.AppointmentConfirmCostShareDetailItemState
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class AppointmentConfirmationViewModel(
    private val appointmentConfirmationUseCase: ConfirmationViewTypesUseCase,
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appointmentListDataChangeNotifier: AppointmentDataChangePublisher,
    private val appFlow: AppFlow
) : BaseViewModel2<AppointmentConfirmationViewState, AppointmentConfirmationEvent>() {

    /**
     * Logs the success step of the booking funnel, and is chosen whenever the flow is not an
     * explicit reschedule.
     */
    private fun recordConfirmationScreenView(appointmentData: AppointmentData) {
        val data = mutableMapOf<String, String>()
        data["page_category_primaryCategory"] = "appointments-ent"
        data["funnel_name"] = "enterprise-appt"
        data["funnel_step"] = "success"
        // The cost share is the patient liability from the appointment's cost estimate with a
        // dollar sign in front, so a liability of 25 becomes "$25".
        data["estCostShare"] = "\$" + appointmentData.costEstimateItemData?.patientLiability
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:confirmation", data
        )
    }

    /**
     * Sends the same payload as the confirmation view but with the rescheduled funnel step and
     * page name, and is used only when initializeViewModel gets isReSchedule true.
     */
    private fun recordRescheduleScreenView(appointmentData: AppointmentData) {
        val data = mutableMapOf<String, String>()
        data["page_category_primaryCategory"] = "appointments-ent"
        data["funnel_name"] = "enterprise-appt"
        data["funnel_step"] = "appointment-rescheduled"
        data["estCostShare"] = "\$" + appointmentData.costEstimateItemData?.patientLiability
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "appointments-ent:appointment-rescheduled", data
        )
    }

    /**
     * Picks the calendar event title from the AEM page by appointment type. An office visit uses
     * the default title and phone and video use their own titles, while unrecognized or null codes
     * give null.
     */
    @VisibleForTesting
    fun getAppointmentTypeLabel(appointmentTypeCode: String?, aemConfirmationPage: AemConfirmationPage?): String? {
        val appointmentType = AppointmentType.getAppointmentType(appointmentTypeCode)
        val result = when (appointmentType) {
            AppointmentType.OFFICE_APPOINTMENT -> {
                aemConfirmationPage?.calDefaultTitle
            }
            AppointmentType.PHONE_APPOINTMENT -> {
                aemConfirmationPage?.calTelephoneTitle
            }
            AppointmentType.VIDEO_APPOINTMENT -> {
                aemConfirmationPage?.calVideoTitle
            }
            else -> {
                null
            }
        }
        return result.getExhaustive
    }

    /**
     * Picks the calendar event location. An office visit uses the passed street address, phone and
     * video use the AEM page's text for that type, and any other type gives null.
     */
    @VisibleForTesting
    fun getCalenderAddress(
        appointmentTypeCode: String?,
        aemConfirmationPage: AemConfirmationPage?,
        address: String?
    ): String? {
        val appointmentType = AppointmentType.getAppointmentType(appointmentTypeCode)
        val result = when (appointmentType) {
            AppointmentType.OFFICE_APPOINTMENT -> {
                address
            }
            AppointmentType.PHONE_APPOINTMENT -> {
                aemConfirmationPage?.calTelephoneText
            }
            AppointmentType.VIDEO_APPOINTMENT -> {
                aemConfirmationPage?.calVideoText
            }
            else -> {
                null
            }
        }
        return result.getExhaustive
    }

    /**
     * The confirmation flow takes precedence over reschedule, so with both true the confidential
     * appointment title is used. Null or false for both falls back to the page's generic title.
     */
    private fun resolveTitle(
        isConfirmation: Boolean?,
        isReschedule: Boolean?,
        page: AemConfirmationPage
    ): String? {
        return when {
            isConfirmation == true -> page.confidentialAppointmentTitle
            isReschedule == true -> page.rescheduleTitle
            else -> page.title
        }
    }

    /**
     * The analytics call happens before the use-case request and does not depend on it, so the
     * screen view is logged even if loading fails.
     */
    fun initializeViewModel(
        careTeamMemberItem: AppointmentData,
        pcpAddress: String?,
        additionalComments: String,
        patientInstructions: String,
        appointmentReminderTxt: String,
        costEstimateItemResponse: AppointmentConfirmationData?,
        isReSchedule: Boolean?,
        isConfirmationFlow: Boolean?,
        confirmationAdaLabel: String,
        confirmationTitle: String,
        confirmationDesc: String
    ) {
        // Only an explicit true counts as a reschedule; false or null logs the confirmation screen
        // view.
        if (isReSchedule == true) recordRescheduleScreenView(careTeamMemberItem)
        else recordConfirmationScreenView(careTeamMemberItem)

        disposables.add(
            appointmentConfirmationUseCase.getConfirmationAppointmentViewTypes(
                careTeamMemberItem, pcpAddress, additionalComments, appointmentReminderTxt,
                patientInstructions, costEstimateItemResponse, isConfirmationFlow, confirmationAdaLabel, confirmationTitle,
                confirmationDesc
            ).iOSubscribeMainThreadObserve().subscribe({
                // Non-success results and errors are dropped, which leaves the view state unset,
                // so later handlers that read it see null.
                if (it is DataResult.Success) {
                    // The result pair carries the AEM page first and the row items second, and the
                    // page also supplies the header title through resolveTitle.
                    mutableViewState.value = AppointmentConfirmationViewState(
                        it.data.second, it.data.first, careTeamMemberItem, patientInstructions,
                        resolveTitle(isConfirmationFlow, isReSchedule, it.data.first)
                    )
                }
            }, {})
        )
    }

    /**
     * Builds a calendar event from the appointment and emits it for the view to launch. The AEM
     * page is fetched here from MyCareTeamUseCase rather than read from the view state.
     */
    fun onTapOfAddToCalendar(appointmentData: AppointmentData) {
        analyticsManager.recordClickEvent("appointments-ent:confirmation:add to calender")

        val appointmentType = appointmentData.appointmentType
        val aemConfirmationPage = enterpriseBookingAemUseCase.getDefaultAemConfirmationPage()
        val appointmentTypeTitle = getAppointmentTypeLabel(appointmentType, aemConfirmationPage)
        val address = getCalenderAddress(appointmentType, aemConfirmationPage, appointmentData.address?.address)

        // The appointment date and start time, joined with a space, must match this US-locale
        // pattern together, with a 12-hour clock and an AM/PM marker.
        val dateFormatAppointment = "MM-dd-yyyy hh:mm a"
        val fmt = SimpleDateFormat(dateFormatAppointment, Locale.US)
        val dateStr = "${appointmentData.apptDate} ${appointmentData.appointmentStartTime}"
        // No time zone is set on the formatter, so the text is read in the device's default time
        // zone, and getTime gives epoch milliseconds for that local moment.
        val utcDate: Date = fmt.parse(dateStr)
        // The end is the start plus the duration times 60,000, so 45 minutes adds 2,700,000 ms,
        // and a null duration makes the end equal the start.
        val startDateTimeInMilliSecond = utcDate.time
        // Duration is given in minutes
        val endDateTimeInMiliSecond = startDateTimeInMilliSecond + ((appointmentData.duration?.toInt()
            ?: 0) * 60000L)
        mutableViewEvents.value = SingleEvent(
            AppointmentConfirmationEvent.LaunchAddToCalender(
                appointmentTypeTitle, startDateTimeInMilliSecond, endDateTimeInMiliSecond, address
            )
        )
    }

    /**
     * Ends the booking flow. It records the app-flow step, publishes true to the data-change
     * publisher, logs the done tap and emits Back.
     */
    fun onTapOfDone() {
        appFlow.recordFlow(
            "ConfirmationPage",
            "ConfirmationPage",
            "Done with appointment booking"
        )
        appointmentListDataChangeNotifier.publishDataChange(true)
        var data = mutableMapOf<String, String>()
        data["linkInfo_name"] = "appointments-ent:confirmation:done"
        data["linkInfo_tap"] = "1"
        data["ent_notify_early"] = "1"
        analyticsManager.recordEvent("appointments-ent:confirmation:done", data)

        mutableViewEvents.value = SingleEvent(AppointmentConfirmationEvent.Back)
    }

    /**
     * Logs the deductible link tap with the estimated cost share, then passes the whole estimate
     * to the deductible detail screen through the event.
     */
    fun onTapOfViewDeductibleDetail(costEstimateItemResponse: CostEstimateItemResponse) {
        var data = mutableMapOf<String, String>()
        data["linkInfo_name"] =
            "appointments-ent:confirmation:view your deductible"
        data["linkInfo_tap"] = "1"
        data["estCostShare"] = "\$" + costEstimateItemResponse.patientLiability
        analyticsManager.recordEvent(
            "appointments-ent:confirmation:view your deductible", data
        )
        mutableViewEvents.value = SingleEvent(
            AppointmentConfirmationEvent.NavigateToDeductibleDetailScreen(
                costEstimateItemResponse
            )
        )
    }

    /**
     * Unlike the deductible handler, the estimate may be null here, and it is passed on unchanged
     * to the disclaimer screen.
     */
    fun onTapOfViewDisclaimerDetail(costEstimateItemResponse: CostEstimateItemResponse?) {
        val data = mutableMapOf<String, String>()
        data["linkInfo_name"] = "appointments-ent:confirmation:view disclaimer"
        data["linkInfo_tap"] = "1"
        data["estCostShare"] = "\$" + costEstimateItemResponse?.patientLiability
        analyticsManager.recordEvent(
            "appointments-ent:confirmation:view disclaimer", data
        )
        mutableViewEvents.value =
            SingleEvent(AppointmentConfirmationEvent.NavigateToDisclaimerScreen(costEstimateItemResponse))
    }

    /**
     * Unlike onTapOfDone, this publishes false, emits Close rather than Back and logs no analytics
     * event.
     */
    fun onTapOfAppointmentReminder() {
        appFlow.recordFlow(
            "ConfirmationPage", "ConfirmationPage",
            "Tap on appointment reminder"
        )
        appointmentListDataChangeNotifier.publishDataChange(false)
        mutableViewEvents.value = SingleEvent(AppointmentConfirmationEvent.Close)
    }

    /**
     * Replaces the row list in the current view state with a copy in which the cost-share detail
     * row is toggled; if no state has been set yet, the view state stays null.
     */
    fun toggleStateOnClickOfCostEstimateDetail(
        itemState: List<ViewTypeItem>?,
        showMoreEstimateDetailsView: Boolean
    ) {
        val copyOfList = copyWithToggledItem(itemState, showMoreEstimateDetailsView)
        mutableViewState.value = viewState.value?.copy(
            confirmationStateList = copyOfList
        )
    }

    /**
     * Works on a copy, so the caller's list is not modified. Only the first
     * AppointmentConfirmCostShareDetailItemState is changed, and its flag becomes the negation of
     * the argument rather than of its stored value, so passing true yields false.
     */
    private fun copyWithToggledItem(
        optionList: List<ViewTypeItem>?,
        showMoreEstimateDetailsView: Boolean
    ): List<ViewTypeItem> = optionList.let { list ->
        mutableListOf<ViewTypeItem>().also { copyOfList ->
            list?.let { copyOfList.addAll(list) }
            run {
                copyOfList.forEachIndexed { index, it ->
                    (it as? AppointmentConfirmCostShareDetailItemState)?.let {
                        copyOfList[index] = it.copy(
                            showMoreEstimateDetailsView = !showMoreEstimateDetailsView
                        )
                        // Because the enclosing lambdas are inline, this return leaves
                        // copyWithToggledItem itself, so the emptyList below is reached only when
                        // the list has no cost-share row.
                        return copyOfList
                    }
                }
            }
        }
        // No cost share detail item in the list
        emptyList()
    }

    /**
     * The coordinates come from the appointment stored by initializeViewModel and form a geo URI
     * such as "geo:37.7,-122.4" for the map event.
     */
    fun tapOnMapView() {
        val dataLat = mutableViewState.value?.careTeamMemberItem?.address?.lat
        val dataLong = mutableViewState.value?.careTeamMemberItem?.address?.long
        val geoString = "geo:$dataLat,$dataLong"
        mutableViewEvents.value = SingleEvent(AppointmentConfirmationEvent.LaunchMap(geoString))
    }
}

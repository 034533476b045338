/*
 * Acts as the view model for the appointment list screen: it loads appointments, arranges them
 * into Today, Tomorrow and Upcoming sections, and turns taps into navigation events and analytics
 * calls. fetchAppointments subscribes to the use case's loading status followed by its appointment
 * stream, and passes each emitted state through buildViewState into appointmentUiState. The screen
 * observes three LiveData streams: the view state, AppointmentsNavigationEvent values wrapped in
 * SingleEvent, and NavigationDestination values. Kill-switch and entitlement checks on
 * AppointmentFeatureChecker decide which event a tap posts. A data-change subscription made at
 * construction triggers refreshes and survives clearDisposables, because it is held apart from the
 * base class's disposables.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import java.time.ZonedDateTime
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentRefreshState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.CodeOfConductItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DayItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DualChoiceItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ItemState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ManageNotificationState
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.formatDayOfWeek
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.domain.AppointmentFeatureChecker
import org.kp.m.appts.domain.AppointmentListUseCase
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.model.AppointmentsNavigationEvent
import org.kp.m.appts.model.AppointmentsNavigationEvent.CloseScreen
import org.kp.m.appts.model.AppointmentsNavigationEvent.LaunchAppointmentDetails
import org.kp.m.appts.model.AppointmentsNavigationEvent.LaunchVideoVisitNowConsent
import org.kp.m.appts.model.AppointmentsNavigationEvent.MakeAnAppointmentClick
import org.kp.m.appts.model.AppointmentsNavigationEvent.NavigateBack
import org.kp.m.appts.model.AppointmentsNavigationEvent.NavigateToCodeOfConduct
import org.kp.m.appts.model.AppointmentsNavigationEvent.NavigateToFindDoctor
import org.kp.m.appts.model.AppointmentsNavigationEvent.NavigateToHome
import org.kp.m.appts.model.AppointmentsNavigationEvent.RefreshAppointments
import org.kp.m.appts.model.AppointmentsNavigationEvent.SearchForDoc
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowAppointmentsList
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowBusyDialog
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowCancel
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowConfirmation
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowDashboard
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowDefault
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowDialog
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowEmptyState
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowLoginPrompt
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowNetworkError
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowPastAppointments
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowProgress
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowRetry
import org.kp.m.appts.model.AppointmentsNavigationEvent.ShowSnackBar
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.m.appts.util.AppointmentChangeNotifier
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.appts.util.VideoVisitNowFinder
import org.kp.m.commons.SessionManager
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.isAfterThanDay
import org.kp.m.core.time.zoneddatetime.isEqualDay
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.Region
import org.kp.app.navigation.NavigationDestination
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEvent
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEventBus
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.R as CoreR

/**
 * The constructor is private, so code outside the class builds instances through the companion's
 * create, which passes each dependency through in the same order.
 */
@Suppress("TooManyFunctions")
class AppointmentListViewModel private constructor(
        private val appointmentUseCase: AppointmentListUseCase,
        private val appointmentAEMUseCase: AppointmentsRepository,
        private val killSwitchAndEntitlementUseCase: AppointmentFeatureChecker,
        private val analyticsManager: AnalyticsManager2,
        private val epicUtil: VideoVisitNowFinder,
        private val kpSessionManager: SessionManager,
        private val appFlow: AppFlow,
        private val appointmentsDataChangeNotifier: AppointmentChangeNotifier,
        private val appointmentListDataChangeNotifier: AppointmentDataChangePublisher,
        private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * Holds the current list of item states and is read back by many methods
     * (removeDualChoiceItem, launchDetailScreen, notifyDualChoiceItem, refreshAppointments), so
     * those methods see whatever the last fetch emission or local edit left here, or null before
     * any emission.
     */
    private val appointmentUiState: MutableLiveData<AppointmentsViewState> = MutableLiveData()
    /**
     * Carries every screen-level event this class posts; each is wrapped in SingleEvent before it
     * is set.
     */
    private val navigationEvents: MutableLiveData<SingleEvent<AppointmentsNavigationEvent>> = MutableLiveData()
    /**
     * In this class only launchUpcomingAppointmentActivity posts to this stream.
     */
    private val appointmentNavEvents: MutableLiveData<SingleEvent<NavigationDestination>> = MutableLiveData()
    /**
     * Kept separate from the inherited disposables so that clearDisposables, which
     * fetchAppointments calls first, does not drop the data-change subscription; onCleared clears
     * it instead.
     */
    private val dataChangeSubscriptions = CompositeDisposable()

    /**
     * Requests the AEM content and registers the data-change listener; appointments are not
     * fetched here, so the list stays empty until a caller invokes fetchAppointments or a
     * data-change emission arrives.
     */
    init {
        appointmentAEMUseCase.fetchAEMContents()
        refreshAppointmentListScreen()
    }

    fun getAppointmentNavLiveData(): LiveData<SingleEvent<NavigationDestination>> = appointmentNavEvents

    fun getAppointmentUiLiveData(): LiveData<AppointmentsViewState> =
            appointmentUiState

    fun getNavigationLiveData(): LiveData<SingleEvent<AppointmentsNavigationEvent>> =
            navigationEvents

    /**
     * True for the loading-refresh row or for an error row in the ERROR screen state;
     * recordAppointmentTypes stops the whole recording when it meets either.
     */
    private fun isLoadingOrErrorItem(itemState: ItemState): Boolean {
        return itemState.viewType == AppointmentViewType.ITEM_LOADING_REFRESH ||
                itemState is ErrorItemState && itemState.screenState == AppointmentsScreenState.ERROR
    }

    private fun isNCalUser(): Boolean {
        return killSwitchAndEntitlementUseCase.isNCalUser()
    }

    /**
     * The parameters receive the section flags hasToday and hasTomorrow, not facts about this one
     * appointment. With hasToday true, upcoming means after today; otherwise, with hasTomorrow
     * true, it means after tomorrow; with both false every time counts as upcoming.
     */
    private fun isUpcomingAppointment(
            isToday: Boolean,
            isTomorrow: Boolean,
            time: ZonedDateTime
    ): Boolean {
        return isToday && time.isAfterThanDay(RelativeDates.today)
                || isTomorrow && time.isAfterThanDay(RelativeDates.tomorrow)
                || !isToday && !isTomorrow
    }

    /**
     * Maps the appointment type to an analytics name; video visits are split further by
     * getVideoVisitAnalyticsName, and any type not listed, office visits included, gets the
     * office-visit name. The same name is used for both the plain click event and the detailed
     * event.
     */
    fun recordAppointmentTypeClick(appointmentType: Appointment2) {
        val analyticId = when (appointmentType.type) {
            AppointmentType.PHONE -> "yml:appointments:mainscreen:phonevisit"
            AppointmentType.PROCEDURE -> "yml:appointments:mainscreen:procedure"
            AppointmentType.SURGERY -> "appointments:surgical-procedure"
            AppointmentType.VIDEO -> getVideoVisitAnalyticsName(appointmentType)
            AppointmentType.WEBINAR -> "yml:appointments:mainscreen:webinar"
            else -> "yml:appointments:mainscreen:officevisit"
        }.exhaustive
        recordAnalyticClickEvent(analyticId)
        recordAppointmentDetailsClick(appointmentType, analyticId)
    }

    /**
     * Sends the fixed error-impression event with tap count "1" and the given code and service
     * URI; recordErrorAnalytics sends the same keys and values.
     */
    fun recordErrorMessageImpression(code: String, serviceUri: String) {
        val eventParameters = HashMap<String, String>()
        eventParameters["linkInfo_tap"] = "1"
        eventParameters["linkInfo_name"] =
                "yml:appointments:main screen:error message impression"
        eventParameters["user_system_error_code"] = code
        eventParameters["user_system_error_service_uri"] = serviceUri
        analyticsManager.recordEvent("yml:appointments:main screen:error message impression", eventParameters)
    }

    /**
     * A LinkedHashMap keeps the two parameters in insertion order.
     */
    fun recordBackClick() {
        val EventParameters: MutableMap<String, String> =
                LinkedHashMap<String, String>()
        EventParameters["linkInfo_name"] = "gmw:appointments:back"
        EventParameters["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("gmw:appointments:back", EventParameters)
    }

    /**
     * The plus-button (FAB) tap and the plain button tap are reported under different event names.
     */
    fun recordNewAppointmentClick(isFABClicked: Boolean) {
        if (isFABClicked) {
            recordAnalyticClickEvent("yml:appointments:mainscreen:newappointmentplusclick")
        } else {
            recordAnalyticClickEvent("yml:appointments:mainscreen:newappointment")
        }
    }

    /**
     * Records the surgical screen view only when the flag is true; recordAppointmentTypes passes
     * the surgery flag of the last appointment item it saw.
     */
    private fun recordSurgicalScreenView(isSurgicalSchedulingClicked: Boolean) {
        if (isSurgicalSchedulingClicked) analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "appointments:surgical-procedure",
                "appointments:surgical-procedure"
        )
    }

    fun recordNotificationClick(isUpdateNotification: Boolean) {
        if (isUpdateNotification) {
            analyticsManager.recordClickEvent("appointments:appointment details:update notifications")
        } else analyticsManager.recordClickEvent("appointments:appointment details:manage notifications")
    }

    /**
     * Video-visit-now is checked before HCA, so an appointment flagged as both is reported as
     * video visit now.
     */
    private fun getVideoVisitAnalyticsName(appointment: Appointment2): String {
        return if (appointment.isVideoVisitNow) "yml:appointments:mainscreen:video visit now"
        else if (appointment.isVideoVisitHca) "yml:appointments:mainscreen:video visit hca"
        else "yml:appointments:mainscreen:videovisit"
    }

    /**
     * Removes only the first item whose view type is UPDATE_NOTIFICATION_PREFERENCES and leaves
     * the rest of the list in place; does nothing while no view state exists.
     */
    fun removeDualChoiceItem() {
        val currentList = appointmentUiState.value?.itemStates?.toMutableList()
        currentList?.let { list ->
            val dualChoiceItem = list.firstOrNull { itemState ->
                itemState.viewType == AppointmentViewType.UPDATE_NOTIFICATION_PREFERENCES
            }
            dualChoiceItem?.run {
                list.remove(this)
            }

            // Assigned even when no matching item was found, so observers receive an equal list
            // again.
            appointmentUiState.value = appointmentUiState.value?.copy(itemStates = list)
        }
    }

    fun markDualChoiceMessageShown() {
        appointmentUseCase.setDualChoiceMessageShown()
    }

    /**
     * The banner is removed and marked dismissed only on the first call; once the use case reports
     * it dismissed, further calls change nothing. onNotificationBannerDismissed, by contrast, acts
     * every time.
     */
    fun dismissNotificationBanner() {
        if (!appointmentUseCase.isNotificationBannerDismissed()) {
            removeDualChoiceItem()
            appointmentUseCase.setNotificationBannerDismissed(true)
        }
    }

    /**
     * Joining a Pexip visit is reported only for appointments that allow it and are neither NCal
     * nor HCA video visits.
     */
    private fun canJoinPexipVisitNow(appointment: Appointment2): Boolean {
        return appointment.canJoinPexipVisit && !appointment.isNCalAppointment && !appointment.isVideoVisitHca
    }

    /**
     * Splits items into the two lists passed in, so each day section lists surgical appointments
     * before the others.
     */
    private fun addToSurgeryOrOther(
            item: AppointmentItemState,
            surgicalAppointments: ArrayList<ItemState>,
            nonSurgicalAppointments: ArrayList<ItemState>
    ) {
        if (item.appointment.isSurgery) {
            surgicalAppointments.add(item)
        } else {
            nonSurgicalAppointments.add(item)
        }
    }

    /**
     * The detailed click event carries the same name as linkInfo_name plus a pipe-separated
     * summary built by buildDisplayedDetails.
     */
    private fun recordAppointmentDetailsClick(appointment: Appointment2, productName: String) {
        val eventParameters = java.util.HashMap<String, String>()
        eventParameters["linkInfo_name"] = productName
        eventParameters["linkInfo_tap"] = "1"
        eventParameters["notification_displayedDetails"] =
                buildDisplayedDetails(appointment)

        analyticsManager.recordEvent(productName, eventParameters)
    }

    fun abortAppointmentApiCalls() {
        appointmentUseCase.abortAppointmentApiCalls()
    }

    fun appointmentsDataChangeNotifier() {
        appointmentsDataChangeNotifier.publishDataChange(true)
    }

    /**
     * Loads the appointment option types and chooses between offering options and scheduling
     * straight away.
     */
    @VisibleForTesting
    fun checkAppointmentsOptionsAvailability() {

        launchJobs(
                appointmentAEMUseCase.createAppointmentTypes()
                        .iOSubscribeMainThreadObserve()
                        .subscribe(
                                { appointmentOptionsAemContent: AppointmentOptionsAemContent ->
                                    if (appointmentOptionsAemContent.options != null) {
                                        // ShowRetry is posted only when options exist, the
                                        // repository reports them available, and there are at
                                        // least two of them; a single option, an empty list or
                                        // null options go straight to scheduleAppointment.
                                        if (appointmentAEMUseCase.areAppointmentOptionsAvailable() && appointmentOptionsAemContent.options!!.size > 1) {
                                            navigationEvents.value = SingleEvent(ShowRetry)
                                        } else {
                                            scheduleAppointment()
                                        }
                                    } else {
                                        scheduleAppointment()
                                    }
                                },
                                {
                                    // A failed load is only logged; no event is posted, so the tap
                                    // shows no result on screen.
                                    kaiserDeviceLog.e(
                                            TAG,
                                            "Failed to get appointment types"
                                    )
                                }
                        )
        )
    }

    /**
     * Uses the appointments already in the view state and the current time; when the flag is
     * false, no state exists, or the finder returns null, no consent event is posted.
     */
    fun checkIfVVNowConsentHasToBeLaunched(isShowVideoVisitNowConsent: Boolean) {
        if (isShowVideoVisitNowConsent) {
            getAppointmentUiLiveData().value?.itemStates
                    ?.filterIsInstance<AppointmentItemState>()
                    ?.map { it.appointment }
                    ?.let { appointments: List<Appointment2> ->
                        epicUtil.findSingleVideoVisitNowAppointment(
                                appointments,
                                Date()
                        )
                    }
                    ?.also { appointment2: Appointment2 ->
                        navigationEvents.value = SingleEvent(
                                LaunchVideoVisitNowConsent(
                                        appointment2,
                                        kpSessionManager.user
                                )
                        )
                    }
        }
    }

    /**
     * Publishes true only for Mid-Atlantic users with MyChart enabled, on the same publisher
     * object that refreshAppointmentListScreen subscribes to.
     */
    fun fetchAppointmentFromMyChart() {
        if (kpSessionManager.user.region == Region.MID_ATLANTIC.kpRegionCode &&
                killSwitchAndEntitlementUseCase.isMyChartEnabled()) {
            appointmentListDataChangeNotifier.publishDataChange(true)
        }
    }

    /**
     * Defaults give a cached, non-error fetch. appointmentId and appointmentType are used only
     * after the stream ends, to open a detail screen for an itinerary push notification.
     */
    fun fetchAppointments(
            isForceRefresh: Boolean = false,
            isErrorState: Boolean = false,
            isShowVideoVisitNowConsent: Boolean = false,
            appointmentId: String = "",
            appointmentType: String = ""
    ) {
        // Clears the base class's disposables first, so a fetch started here replaces any earlier
        // one held there.
        clearDisposables()
        // The fetch below is skipped after RefreshAppointments is posted.
        if (!killSwitchAndEntitlementUseCase.isViewManageAppointmentEnabled()) {
            // Both analytics and the RefreshAppointments event are sent when the view-and-manage
            // feature is off.
            recordErrorAnalytics(
                    "nocode",
                    "View and manage appointments feature killed"
            )
            navigationEvents.value =
                    SingleEvent(RefreshAppointments)
            return
        }
        // In the error state ShowCancel is posted before the fetch starts and again when it ends,
        // in onFetchFinished.
        if (isErrorState) {
                navigationEvents.value =
                    SingleEvent(ShowCancel)
        }
        // The loading status is emitted first and the appointment states follow, so the screen
        // sees a loading state before the data; each emission goes through buildViewState.
        launchJobs(
                appointmentUseCase.getLoadingStatus().toFlowable()
                    .concatWith(appointmentUseCase.getAllAppointment(isForceRefresh))
                    .iOSubscribeMainThreadObserve()
                    .doFinally {
                        // doFinally runs after completion or error and also when the subscription
                        // is disposed, for example when a later fetch clears the disposables, so
                        // the follow-up steps can run for an interrupted fetch too.
                        onFetchFinished(isErrorState, isShowVideoVisitNowConsent, appointmentId, appointmentType)
                    }
                    .subscribe(
                            {
                                // These flags only add events; the state is still built and shown
                                // below even when one of them is set.
                                if (it.isNoInternetConnectionError) {
                                    navigationEvents.value =
                                        SingleEvent(ShowNetworkError)
                                }
                                if (it.isViewApptRestricted) {
                                    recordErrorAnalytics(
                                            "2003",
                                            "Patient restriction - NCA/TRO"
                                    )

                                    navigationEvents.value =
                                        SingleEvent(ShowDefault)
                                }
                                // Built from the emitted state, not the current one, so an
                                // isLoading flag set by refreshAppointments is replaced here.
                                appointmentUiState.value = buildViewState(it)
                                // Analytics run on every emission, including the loading one;
                                // recordAppointmentTypes returns early for a loading or error row.
                                recordAppointmentTypes(it.itemStates)
                            },
                            {
                                // Errors are logged with the throwable and post no event;
                                // onFetchFinished still runs through doFinally.
                                kaiserDeviceLog.e(
                                        TAG,
                                        "Failed to load Appointments list",
                                        it
                                )
                            }
                    )
        )
    }

    /**
     * Runs the steps that need the finished list: ShowCancel for the error state, the
     * video-visit-now consent check, and opening a detail screen for an itinerary notification.
     */
    private fun onFetchFinished(
            isErrorState: Boolean,
            isShowVideoVisitNowConsent: Boolean,
            appointmentId: String,
            appointmentType: String
    ) {
        if (isErrorState) {
                navigationEvents.value =
                    SingleEvent(ShowCancel)
        }
        checkIfVVNowConsentHasToBeLaunched(isShowVideoVisitNowConsent)
        // A detail screen opens only for a non-empty id whose type matches the name of
        // APPOINTMENT_ITINERARY or VIDEO_VISIT_ITINERARY; any other type string is ignored.
        if (appointmentId.isNotEmpty() &&
                (appointmentType == PushNotificationType.APPOINTMENT_ITINERARY.name ||
                        appointmentType == PushNotificationType.VIDEO_VISIT_ITINERARY.name)
        ) {
                navigationEvents.value =
                        SingleEvent(ShowBusyDialog(false))
            // The busy dialog is hidden first; launchDetailScreen then looks the id up in the
            // loaded list and posts nothing if it is not there.
            launchDetailScreen(appointmentId)
        }
    }

    /**
     * Adds the Today header only when at least one appointment falls on today, with surgical items
     * ahead of the rest.
     */
    private fun addTodayItems(
            itemStates: ArrayList<ItemState>,
            surgicalAppointments: ArrayList<ItemState>,
            nonSurgicalAppointments: ArrayList<ItemState>
    ) {
        if (surgicalAppointments.size != 0 || nonSurgicalAppointments.size != 0) {
            itemStates.add(DayItemState(CoreR.string.today))
            itemStates.addAll(surgicalAppointments)
            itemStates.addAll(nonSurgicalAppointments)
        }
    }

    /**
     * Returns three flags for today, tomorrow and upcoming, which decide the sections
     * buildViewState will create.
     */
    @VisibleForTesting
    fun getHasTodayTomorrowAndUpcoming(viewState: AppointmentsViewState): Triple<Boolean, Boolean, Boolean> {
        val appointmentItemStates = viewState.itemStates.filterIsInstance<AppointmentItemState>()

        // With no appointment items all three flags are false, and buildViewState then only passes
        // the other items through.
        if (appointmentItemStates.isEmpty()) {
            return Triple(
                    first = false,
                    second = false,
                    third = false
            )
        }
        var hasToday = false
        var hasTomorrow = false
        var hasUpcoming = false

        // Each flag becomes true once any appointment matches; later appointments cannot set it
        // back to false.
        for (item in appointmentItemStates) {
            val date = getAppointmentZonedDateTime(item)
            hasToday = hasToday || date.isEqualDay(RelativeDates.today)
            hasTomorrow = hasTomorrow || date.isEqualDay(RelativeDates.tomorrow)
            hasUpcoming = hasUpcoming || date.isAfterThanDay(RelativeDates.tomorrow)
        }
        // When both today and tomorrow have appointments, an Upcoming section is forced and the
        // Tomorrow flag is cleared, so tomorrow's items move into Upcoming. Example: one
        // appointment today and one tomorrow gives (true, true, false) from the loop and (true,
        // false, true) after these two lines.
        hasUpcoming = hasUpcoming || (hasToday && hasTomorrow)
        hasTomorrow = hasTomorrow && !hasToday

        return Triple(
                first = hasToday,
                second = hasTomorrow,
                third = hasUpcoming
        )
    }

    /**
     * Same as addTodayItems but under the Tomorrow header; this is reached only when no
     * appointment falls on today.
     */
    private fun addTomorrowItems(
            itemStates: ArrayList<ItemState>,
            surgicalAppointments: ArrayList<ItemState>,
            nonSurgicalAppointments: ArrayList<ItemState>
    ) {
        if (surgicalAppointments.size != 0 || nonSurgicalAppointments.size != 0) {
            itemStates.add(DayItemState(CoreR.string.tomorrow))
            itemStates.addAll(surgicalAppointments)
            itemStates.addAll(nonSurgicalAppointments)
        }
    }

    /**
     * The upcoming list is already grouped by date and split into surgical and non-surgical items,
     * so it is added as is under one header.
     */
    private fun addUpcomingItems(
            itemStates: ArrayList<ItemState>,
            upcomingAppointments: ArrayList<ItemState>
    ) {
        if (upcomingAppointments.size != 0) {
            itemStates.add(DayItemState(R.string.appts_upcoming))
            itemStates.addAll(upcomingAppointments)
        }
    }

    /**
     * A null code counts as not entitled without asking the feature checker.
     */
    fun isCheckInEntitled(noCode: String?): Boolean {
        return if (noCode == null) {
            false
        } else {
            killSwitchAndEntitlementUseCase.isCheckInEntitled(noCode)
        }
    }

    /**
     * Adds every appointment in the state that falls on the same local date as time, surgical ones
     * first. Dates are compared as ISO date strings, for example "2024-05-03" against
     * "2024-05-03", so the time of day plays no part.
     */
    private fun addSameDayAppointments(
            sameDayAppointments: ArrayList<ItemState>,
            viewState: AppointmentsViewState,
            time: ZonedDateTime
    ) {
        val surgicalAppointments: ArrayList<ItemState> = viewState.itemStates
                .filterIsInstance<AppointmentItemState>()
                .filter { itemState ->
                    getAppointmentZonedDateTime(itemState)
                            .toLocalDate()
                            .toString() == time.toLocalDate().toString() &&
                            itemState.appointment.isSurgery
                } as ArrayList<ItemState>

        val nonSurgicalAppointments: ArrayList<ItemState> = viewState.itemStates
                .filterIsInstance<AppointmentItemState>()
                .filter { itemState ->
                    getAppointmentZonedDateTime(itemState)
                            .toLocalDate()
                            .toString() == time.toLocalDate().toString() &&
                            !itemState.appointment.isSurgery
                } as ArrayList<ItemState>
        sameDayAppointments.addAll(surgicalAppointments)
        sameDayAppointments.addAll(nonSurgicalAppointments)
    }

    /**
     * NCal appointments are built from the UTC date alone; others also use the appointment's own
     * time zone id, so the day an appointment falls on depends on that zone.
     */
    private fun getAppointmentZonedDateTime(item: AppointmentItemState): ZonedDateTime {
        return if (item.appointment.isNCalAppointment) {
            ZonedDateTimeUtil.new(item.appointment.appointmentUtcDate)
        } else {
            ZonedDateTimeUtil.new(item.appointment.appointmentUtcDate, item.appointment.timeZoneId)
        }
    }

    /**
     * Confirmation is offered only for non-NCal appointments the service marks confirmable that
     * are neither video-visit-now nor HCA visits and are not yet checked in.
     */
    fun isConfirmable(appointment: Appointment2): Boolean {
        return !appointment.isNCalAppointment &&
                appointment.canConfirmAppointment &&
                !appointment.isVideoVisitNow &&
                !appointment.isVideoVisitHca &&
                !isCheckedIn(appointment)
    }

    /**
     * Looks the id up among the appointments in the current view state; no event is posted when no
     * state exists or the id is not found.
     */
    fun launchDetailScreen(appointmentId: String) {
        val appointments = appointmentUiState.value?.itemStates
                ?.filterIsInstance<AppointmentItemState>()
                ?.map { it.appointment }

        appointments?.let { localAppointments ->
            AppointmentUtil.getAppointmentDetails(localAppointments, appointmentId)
                    ?.also { appointment ->
                        navigationEvents.value = SingleEvent(
                                LaunchAppointmentDetails(
                            appointment,
                            AppointmentUtil.isAppointmentUtcStartTimePassed(
                                    appointment.appointmentUtcDate,
                                    appointment.isSurgery,
                                    appointment.isNCalAppointment
                            )
                                )
                        )
                    }
        }
    }

    /**
     * Posts the BillingCommand.LaunchAppointmentsList destination with the NCal flag on the
     * separate NavigationDestination stream.
     */
    fun launchUpcomingAppointmentActivity() {
        appointmentNavEvents.value = SingleEvent(
                NavigationDestination.BillingCommand.
                    LaunchAppointmentsList(this.isNCalUser()))
    }

    /**
     * Only the inherited disposables are cleared; dataChangeSubscriptions is not touched.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Analytics are recorded and the banner dismissed before the event is chosen: ShowProgress
     * when the user has any active proxy other than self, otherwise ShowSnackBar.
     */
    fun navigateToAppointmentNotificationPreferences(isUpdateNotification: Boolean) {
        recordNotificationClick(isUpdateNotification)
        dismissNotificationBanner()
        val activeProxyList: List<Proxy> = kpSessionManager.userSession.activeProxyListWithoutSelf
        if (!activeProxyList.isEmpty()) {
            navigationEvents.value = SingleEvent(ShowProgress)
        } else {
            navigationEvents.value = SingleEvent(ShowSnackBar)
        }
    }

    /**
     * Marks the message as shown, then collapses the item at position 1 and turns off its delay.
     * It expects that item to be a DualChoiceItemState; the cast throws if the list holds
     * something else there.
     */
    fun notifyDualChoiceItem() {
        markDualChoiceMessageShown()
        val currentList = appointmentUiState.value?.itemStates?.toMutableList()

        currentList?.let { list ->
            val dualChoiceItem =
                    appointmentUiState.value?.itemStates?.get(1) as DualChoiceItemState
            // A copy is written into a fresh list and set again, so observers receive a new list.
            list[1] = dualChoiceItem.copy(
                    collapse = true,
                    shouldShowDelay = false
            )
            appointmentUiState.value = appointmentUiState.value?.copy(itemStates = list)
        }
    }

    /**
     * Aborts pending calls and marks the dual-choice message shown on every back press; the GMW
     * flow record, event and analytics are sent only when the screen was opened from GMW.
     */
    fun onBackTriggered(size: Int, isNavigatedFromGmw: Boolean) {
        abortAppointmentApiCalls()
        appointmentUseCase.setDualChoiceMessageShown()
        if (isNavigatedFromGmw) {
            appFlow.recordFlow(
                    "apptList",
                    "GMW Hub",
                    "Back button tapped"
            )
            // Tells GMW whether any appointments exist; size is whatever count the caller passes.
            GmwPublishEventBus.gmwPublishEvent(GmwPublishEvent.AppointmentsEvent(size > 0))
            recordBackClick()
        }
    }

    fun onDisclaimerIconClicked() {
        recordAnalyticClickEvent("yml:appointments:mainscreen:dual choice ppo disclaimer")
        navigationEvents.value = SingleEvent(CloseScreen)
    }

    /**
     * ERROR retries with a forced refresh, ACCESS_DENIED posts ShowPastAppointments, and null or
     * any other state does nothing.
     */
    fun onErrorActionIconClick(screenState: AppointmentsScreenState?) {
        when (screenState) {
            AppointmentsScreenState.ERROR -> fetchAppointments(isForceRefresh = true)
            AppointmentsScreenState.ACCESS_DENIED -> navigationEvents.value =
                    SingleEvent(ShowPastAppointments)
            else -> { }
        }
    }

    fun onHealthClassClick() {
        recordClickEvent("yml:appointments:newappoinmentscreen:schedule a health class")
        navigationEvents.value = SingleEvent(ShowConfirmation)
    }

    /**
     * Analytics are recorded before navigating; the flow target differs for surgery, and the event
     * carries whether the appointment's start time has already passed.
     */
    fun onItemClick(itemState: AppointmentItemState) {
        recordAppointmentTypeClick(itemState.appointment)
        if (itemState.appointment.isSurgery)
            appFlow.recordFlow(
                    "apptList",
                    "SapptDetails",
                    "Appointment List Item Clicked"
            )
        else appFlow.recordFlow(
                "apptList",
                "ApptDetails",
                "Appointment List Item Clicked"
        )

        navigationEvents.value = SingleEvent(LaunchAppointmentDetails(
            itemState.appointment,
            AppointmentUtil.isAppointmentUtcStartTimePassed(
                    itemState.appointment.appointmentUtcDate,
                    itemState.appointment.isSurgery,
                    itemState.appointment.isNCalAppointment
            )
        )
        )
    }

    /**
     * The analytics name depends on whether enterprise booking is enabled, while the branches
     * below are checked in fixed order and the first match wins.
     */
    fun onMedicalAndLabAppointmentClick() {
        if (killSwitchAndEntitlementUseCase.isEnterpriseBookingEnabled()) {
            analyticsManager.recordClickEvent("appointments-ent:choose how to get care:make an appointment")
        } else {
            recordClickEvent("yml:appointments:newappointmentscreen:makeanappointment")
        }
        // A killed create feature takes precedence over every other check; a killed enterprise
        // booking feature also posts RefreshAppointments, but without error analytics.
        if (killSwitchAndEntitlementUseCase.canCreateNewAppointmentFeatureEnabled().not()) {
            recordErrorMessageImpression(
                "nocode",
                "Create appointment feature killed"
            )

            navigationEvents.value = SingleEvent(RefreshAppointments)
        } else if (killSwitchAndEntitlementUseCase.isEnterpriseBookingKilled()) {
            navigationEvents.value = SingleEvent(RefreshAppointments)
        } else if (killSwitchAndEntitlementUseCase.isMemberEntitledToCreateAppointments().not()) {
            recordErrorMessageImpression(
                    Entitlement.KP_SCHEDULE_APPOINTMENT.toString(),
                    "Create appointment access denied"
            )
            // An unentitled member gets ShowAppointmentsList along with an impression event that
            // names the missing entitlement.
            navigationEvents.setValue(SingleEvent(ShowAppointmentsList))
        } else if (killSwitchAndEntitlementUseCase.isEnterpriseBookingEnabled()) {
            // Enterprise booking shows a dialog; otherwise the plain make-an-appointment event is
            // posted with the NCal flag.
            navigationEvents.setValue(SingleEvent(ShowDialog))
        } else {
            navigationEvents.value =
                SingleEvent(MakeAnAppointmentClick(isNCalUser()))
        }.exhaustive
    }

    fun onMoreAppointmentOptionsButtonClick() {
        recordAnalyticClickEvent("yml:appointments:mainscreen:more")
        navigationEvents.value = SingleEvent(ShowLoginPrompt)
    }

    /**
     * With the SCAL redesign on, the FAB flag is ignored and the medical-and-lab flow runs;
     * otherwise the option types are checked first.
     */
    fun onNewAppointmentButtonClick(isFABClicked: Boolean) {
        if (killSwitchAndEntitlementUseCase.isScalRedesignEnable()) {
            onMedicalAndLabAppointmentClick()
        } else {
            recordNewAppointmentClick(isFABClicked)
            checkAppointmentsOptionsAvailability()
        }
    }

    /**
     * Acts on every call, unlike dismissNotificationBanner, which acts only while the banner is
     * not yet marked dismissed.
     */
    fun onNotificationBannerDismissed() {
        analyticsManager.recordClickEvent("appointments:appointment details:dismiss")
        removeDualChoiceItem()
        appointmentUseCase.setNotificationBannerDismissed(true)
    }

    /**
     * The screen view and click are recorded first; then a killed feature, a missing entitlement
     * and success are checked in that order.
     */
    fun onPastVisitItemClick() {
        recordAppointmentsLandingScreenName()
        recordAnalyticClickEvent("yml:appointments:mainscreen:pastvisit")
        if (killSwitchAndEntitlementUseCase.isPastVisitFeatureEnabled().not()) {
            recordErrorAnalytics(
                    "nocode",
                    "PastVisits feature killed"
            )
            navigationEvents.setValue(SingleEvent(RefreshAppointments))
        } else if (killSwitchAndEntitlementUseCase.isPastVisitEntitled().not()) {
            recordErrorAnalytics(
                    Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST.toString(),
                    "PastVisits access denied"
            )
            navigationEvents.setValue(SingleEvent(ShowAppointmentsList))
        } else {
            navigationEvents.setValue(SingleEvent(NavigateToHome))
        }
    }

    fun onSearchForDocClick(dualChoiceMessageModel: DualChoiceMessageModel) {
        recordAnalyticClickEvent("yml:appointments:mainscreen:dual choice ppo search for doctor info")
        navigationEvents.value = SingleEvent(SearchForDoc(dualChoiceMessageModel))
    }

    fun onTapToOpenCodeOfConduct(title: String, url: String) {
        recordAnalyticClickEvent("appointments:mainscreen:codeofconduct")
        navigationEvents.value = SingleEvent(NavigateToCodeOfConduct(title, url))
    }

    /**
     * Passing the error state makes fetchAppointments post ShowCancel both before and after the
     * load.
     */
    fun onTapToRefreshClicked() {
        recordAnalyticClickEvent("yml:appointments:mainscreen:tap to refresh")
        fetchAppointments(isForceRefresh = true, isErrorState = true)
    }

    fun recordAnalyticClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    /**
     * Sends one appointments-load event summarising the listed items; the whole method returns
     * without sending anything if a loading or error row appears anywhere in the list.
     */
    @VisibleForTesting
    fun recordAppointmentTypes(appointmentList: List<ItemState>) {
        var productsStringBuilder = StringBuffer()
        var infoStringBuilder = StringBuffer()
        var isSurgical = false
        var checkedIn = false
        var checkInInProgress = false
        var itemStateIndex = 0
        var isNoDataItem = false
        // The return inside forEach leaves recordAppointmentTypes itself, not just this item,
        // because forEach is inline.
        appointmentList.forEach { item ->
            if (isLoadingOrErrorItem(item)) return
            // A no-data row only sets the flag; it adds nothing to the type or product strings.
            if (isNoDataItem(item)) {
                isNoDataItem = true
            } else if (item is AppointmentItemState) {
                infoStringBuilder.append(getAppointmentTypeName(item))
                productsStringBuilder.append(buildProductString(item, itemStateIndex))
                // Overwritten for each appointment, so only the last appointment's surgery flag
                // reaches recordSurgicalScreenView.
                isSurgical = item.appointment.isSurgery
                if (item.appointment.checkInStatusCode == CHECKED_IN_STATUS) {
                    checkedIn = true
                }
                if (isCheckInInProgress(item.appointment)) checkInInProgress = true
                // The separator is added after every appointment item that is not the last element
                // of the whole list. Example: types phone then video as the last two items give
                // "phone:video".
                if (itemStateIndex != appointmentList.size - 1) {
                    infoStringBuilder.append(":")
                    productsStringBuilder.append(",")
                }
            }
            // The index counts every item, headers included, so buildProductString numbers
            // appointments by list position.
            itemStateIndex++
        }

        recordSurgicalScreenView(isSurgical)

        val params = HashMap<String, String>()
        // With no data the count is omitted; otherwise it is the list size minus two, so a list of
        // five items reports "3".
        if (isNoDataItem) {
            params["apptInfo_noAppts"] = "1"
        } else {
            params["apptInfo_apptNumber"] =
                    (appointmentList.size - 2).toString()
        }
        // The events key is set only when at least one appointment is checked in or checking in.
        if (checkedIn || checkInInProgress) {
            params["&&events"] = buildEventsString(checkedIn, checkInInProgress)
        }

        val info = infoStringBuilder.toString()
        params["apptInfo_apptType"] = info
        val productInfo = productsStringBuilder.toString()
        params["&&products"] = productInfo
        params["linkInfo_name"] =
                "yml:appointments:main screen:appointments load"
        params["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("yml:appointments:main screen:appointments load", params)
    }

    fun recordAppointmentsLandingScreenName() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "yml:appointments",
                "yml:appointments:mainscreen"
        )
    }

    private fun recordClickEvent(clickEvent: String) {
        analyticsManager.recordClickEvent(clickEvent)
    }

    /**
     * Sends the same error-impression event and keys as recordErrorMessageImpression.
     */
    @VisibleForTesting
    fun recordErrorAnalytics(errorCode: String, errorServiceUri: String) {
        val eventParameters = java.util.HashMap<String, String>()
        eventParameters["linkInfo_name"] =
                "yml:appointments:main screen:error message impression"
        eventParameters["linkInfo_tap"] = "1"
        eventParameters["user_system_error_code"] = errorCode
        eventParameters["user_system_error_service_uri"] = errorServiceUri

        analyticsManager.recordEvent("yml:appointments:main screen:error message impression", eventParameters)
    }

    /**
     * Records the impression only once per login: the flag is reset before the event is recorded.
     */
    fun recordNewAppointmentPlusImpression() {
        if (analyticsManager.isAppointmentsLoadedAfterLogin()) {
            analyticsManager.resetAppointmentsLoadedAfterLogin()
            recordAnalyticClickEvent("yml:appointments:main screen:new appointment plus impression")
        }
    }

    /**
     * Called from init. An emission of true refreshes the list; false or null posts NavigateBack.
     */
    fun refreshAppointmentListScreen() {
        dataChangeSubscriptions.add(appointmentListDataChangeNotifier.getAppointmentListDataChangeObservable()
                .subscribe { isPartialResponse ->
                    if (isPartialResponse == true) {
                        refreshAppointments()
                    } else {
                        navigationEvents.setValue(SingleEvent(NavigateBack))
                    }
                })
    }

    /**
     * Clears the data-change subscription added in refreshAppointmentListScreen before the base
     * class cleanup runs.
     */
    override fun onCleared() {
        dataChangeSubscriptions.clear()
        super.onCleared()
    }

    /**
     * Marks the current state as loading, or creates a loading state when none exists, then starts
     * a forced fetch in the error state.
     */
    fun refreshAppointments() {
        recordAnalyticClickEvent("yml:appointments:mainscreen:pull to refresh")

        val loadedState = appointmentUiState.value?.copy(isLoading = true)
                ?: AppointmentsViewState(isLoading = true)
        appointmentUiState.value = loadedState
        fetchAppointments(isForceRefresh = true, isErrorState = true)
        // Runs right after the fetch is started, before its results arrive; the loading flag in
        // later states comes from buildViewState, as noted in fetchAppointments.
        appointmentUiState.value = appointmentUiState.value?.copy(isLoading = false)
    }

    /**
     * Both flags give "event336,event337", checked in only gives "event336", in progress only
     * gives "event337", and neither gives an empty string.
     */
    private fun buildEventsString(checkInCompleted: Boolean, checkInInProgress: Boolean): String {
        val eventsBuilder = StringBuffer()
        if (checkInCompleted || checkInInProgress) {
            if (checkInCompleted) {
                eventsBuilder.append(ANALYTICS_EVENT_336)
                if (checkInInProgress) {
                    eventsBuilder.append(",event337")
                }
            } else {
                eventsBuilder.append("event337")
            }
        }
        return eventsBuilder.toString()
    }

    /**
     * Same checks as onMedicalAndLabAppointmentClick but without the enterprise booking branches:
     * a killed feature posts RefreshAppointments, a missing entitlement posts
     * ShowAppointmentsList, otherwise MakeAnAppointmentClick.
     */
    @VisibleForTesting
    fun scheduleAppointment() {
        if (killSwitchAndEntitlementUseCase.canCreateNewAppointmentFeatureEnabled().not()) {
            recordErrorAnalytics(
                "nocode",
                "Create appointment feature killed"
            )

            navigationEvents.value = SingleEvent(RefreshAppointments)
        } else if (killSwitchAndEntitlementUseCase.isMemberEntitledToCreateAppointments().not()) {
            recordErrorAnalytics(
                    Entitlement.KP_SCHEDULE_APPOINTMENT.toString(),
                    "Create appointment access denied"
            )
            navigationEvents.setValue(SingleEvent(ShowAppointmentsList))
        } else {
            navigationEvents.value =
                SingleEvent(MakeAnAppointmentClick(isNCalUser()))
        }
    }

    /**
     * From the dashboard, showDrDetails chooses between ShowDashboard and find-a-doctor navigation
     * carrying the other three flags; from anywhere else a flow is recorded and ShowEmptyState
     * posted, and the login, GMW and FDLando flags go unused.
     */
    fun setBackNavigation(
            isNavigationFromDashboard: Boolean,
            isUserLoggedIn: Boolean,
            showDrDetails: Boolean,
            isNavigatedFromGmw: Boolean,
            isFDLando: Boolean
    ) {
        if (isNavigationFromDashboard) {
            if (!showDrDetails) {
                navigationEvents.value = SingleEvent(ShowDashboard)
            } else {
                navigationEvents.value =
                        SingleEvent(
                                NavigateToFindDoctor(
                                        isUserLoggedIn,
                                        isNavigatedFromGmw,
                                        isFDLando
                                )
                        )
            }
        } else {
            appFlow.recordFlow(
                    "apptList",
                    "GMW Hub",
                    "On Done Clicked"
            )
            navigationEvents.value = SingleEvent(ShowEmptyState)
        }
    }

    /**
     * Lower-cases the enum name with the default locale, for example VIDEO becomes "video".
     */
    private fun getAppointmentTypeName(item: AppointmentItemState): String {
        return item.appointment.type.name.lowercase(Locale.getDefault())
    }

    fun trackExpandClick() {
        recordAnalyticClickEvent("yml:appointments:mainscreen:dual choice ppo expand")
    }

    fun trackThreeTierExpandClick() {
        recordAnalyticClickEvent("appointments:appointments:3tinfobox")
    }

    /**
     * Rebuilds the item list from an emitted state: non-appointment items keep their order at the
     * top, then the Today, Tomorrow and Upcoming sections follow, and notification, refresh and
     * code-of-conduct items are moved to the end.
     */
    private fun buildViewState(viewsState: AppointmentsViewState): AppointmentsViewState {
        val (hasToday, hasTomorrow, hasUpcoming) = getHasTodayTomorrowAndUpcoming(viewsState)

        val itemStates = arrayListOf<ItemState>()
        val todaySurgicalAppointments = arrayListOf<ItemState>()
        val todayNonSurgicalAppointments = arrayListOf<ItemState>()
        val tomorrowSurgicalAppointments = arrayListOf<ItemState>()
        val tomorrowNonSurgicalAppointments = arrayListOf<ItemState>()
        val upcomingAppointments = arrayListOf<ItemState>()

        // Each appointment goes into at most one section; one that matches no branch, for example
        // a past-dated item, is left out of the rebuilt list.
        for (item in viewsState.itemStates) {
            if (item !is AppointmentItemState) {
                itemStates.add(item)
                continue
            }

            val time = getAppointmentZonedDateTime(item)

            // The day flags gate each branch, so when today and tomorrow both have appointments,
            // tomorrow's items fail this test and the next, and fall through to Upcoming.
            if (hasToday && time.isEqualDay(RelativeDates.today)) {
                addToSurgeryOrOther(item, todaySurgicalAppointments, todayNonSurgicalAppointments)
            } else if (hasTomorrow && time.isEqualDay(RelativeDates.tomorrow)) {
                addToSurgeryOrOther(item, tomorrowSurgicalAppointments, tomorrowNonSurgicalAppointments)
            } else if (hasUpcoming &&
                    isUpcomingAppointment(hasToday, hasTomorrow, time) &&
                    !upcomingAppointments.contains(item)) {
                // Adds the whole date's group at once; later items of the same date are then found
                // by contains and skipped, so each date appears once, surgical items first.
                addSameDayAppointments(upcomingAppointments, viewsState, time)
            }
        }
        addTodayItems(itemStates, todaySurgicalAppointments, todayNonSurgicalAppointments)
        addTomorrowItems(itemStates, tomorrowSurgicalAppointments, tomorrowNonSurgicalAppointments)
        addUpcomingItems(itemStates, upcomingAppointments)

        // Notification, refresh and code-of-conduct items are taken out and added back in that
        // order, so they always end the list below the sections.
        val errorStates = itemStates.filterIsInstance<AppointmentRefreshState>()
        val codeOfConduct = itemStates.filterIsInstance<CodeOfConductItemState>()
        val notificationStates = itemStates.filterIsInstance<ManageNotificationState>()
        itemStates.removeAll(notificationStates)
        itemStates.removeAll(errorStates)
        itemStates.removeAll(codeOfConduct)

        itemStates.addAll(notificationStates)
        itemStates.addAll(errorStates)
        itemStates.addAll(codeOfConduct)
        return viewsState.copy(itemStates = itemStates)
    }

    /**
     * The entry is numbered from index minus one. Example: index 2, type VIDEO, status 5 gives
     * ";appointment1;;eVar19=video;event336=1".
     */
    private fun buildProductString(item: AppointmentItemState, index: Int): String {
        val builder = StringBuffer()
        val entryName = String.format(";appointment%d", index - 1)
        builder.append(entryName)
        builder.append(";;eVar19=" + getAppointmentTypeName(item))
        if (isCheckInInProgress(item.appointment)) {
            builder.append(
                    ";eVar326=1|event337=1"
            )
        }
        if (item.appointment.checkInStatusCode == CHECKED_IN_STATUS) {
            builder.append(";event336=1")
        }

        return builder.toString()
    }

    /**
     * Builds a pipe-separated summary: the day of week, the type, then any status parts. Example
     * for a video-visit-now appointment with no check-in:
     * "appt_time:...|appt_type:VIDEO|appt_status:video in line".
     */
    private fun buildDisplayedDetails(appointment: Appointment2): String {
        val appointmentTimeBuilder = "appt_time:" +
                appointment.formatDayOfWeek(true)
        val appointmentTypeBuilder = "|appt_type:${appointment.type}"
        val appointmentStatusBuilder = StringBuffer()
        if (appointment.inProgressQuestionnairesCount > 0) {
            appointmentStatusBuilder.append("|appt_status:qx in progress")
        }
        // The three check-in statuses exclude each other; confirm now is added only when the
        // appointment is neither checking in nor checked in.
        if (appointment.checkInStatusCode == HOME_SCREEN_STATUS ||
                appointment.checkInStatusCode == PSOS_COMPLETED_STATUS
        ) {
            appointmentStatusBuilder.append("|appt_status:checkin not complete")
        } else if (appointment.checkInStatusCode == CHECKED_IN_STATUS) {
            appointmentStatusBuilder.append("|appt_status:checkin complete")
        } else if (isConfirmable(appointment)) {
            appointmentStatusBuilder.append("|appt_status:confirm now")
        }

        // The video statuses are added independently of the check-in statuses, so more than one
        // appt_status part can appear.
        if (appointment.isVideoVisitNow) {
            appointmentStatusBuilder.append("|appt_status:video in line")
        }
        if (appointment.isVideoVisitHca) {
            appointmentStatusBuilder.append("|appt_status:video visit hca")
        }
        if (canJoinPexipVisitNow(appointment)) {
            appointmentStatusBuilder.append("|appt_status:video join now")
        }
        return StringBuffer().append(
                appointmentTimeBuilder + appointmentTypeBuilder + appointmentStatusBuilder
        ).toString()
    }

    /**
     * A no-data row is an ErrorItemState in the NO_DATA screen state.
     */
    private fun isNoDataItem(item: ItemState): Boolean {
        return item is ErrorItemState && item.screenState == AppointmentsScreenState.NO_DATA
    }

    fun isCheckedIn(appointment: Appointment2): Boolean {
        return appointment.checkInStatusCode == CHECKED_IN_STATUS
    }

    private fun isCheckInInProgress(appointment: Appointment2): Boolean {
        return appointment.checkInStatusCode == HOME_SCREEN_STATUS || appointment.checkInStatusCode == PSOS_COMPLETED_STATUS
    }

    /**
     * The check-in status codes are compared against checkInStatusCode throughout the class.
     */
    companion object {
        private const val TAG = "Appointments:AppointmentsViewModel"
        private const val ANALYTICS_EVENT_336 = "event336"
        private const val CHECKED_IN_STATUS = 5
        private const val HOME_SCREEN_STATUS = 3
        private const val PSOS_COMPLETED_STATUS = 4

        /**
         * The only way to build the view model from outside the class; every argument is passed to
         * the private constructor in the same order.
         */
        fun create(
                appointmentUseCase: AppointmentListUseCase,
                appointmentAEMUseCase: AppointmentsRepository,
                appointmentsKillSwitchAndEntitlementUseCase: AppointmentFeatureChecker,
                analyticsManager: AnalyticsManager2,
                epicUtil: VideoVisitNowFinder,
                kpSessionManager: SessionManager,
                appFlow: AppFlow,
                appointmentsDataChangeNotifier: AppointmentChangeNotifier,
                appointmentListDataChangeNotifier: AppointmentDataChangePublisher,
                kaiserDeviceLog: KaiserDeviceLog
        ): AppointmentListViewModel {
            return AppointmentListViewModel(
                    appointmentUseCase, appointmentAEMUseCase, appointmentsKillSwitchAndEntitlementUseCase,
                    analyticsManager, epicUtil, kpSessionManager, appFlow, appointmentsDataChangeNotifier,
                    appointmentListDataChangeNotifier,
                    kaiserDeviceLog
            )
        }
    }
}

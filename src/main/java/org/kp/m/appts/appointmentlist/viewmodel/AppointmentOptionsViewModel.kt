/*
 * Supplies the appointment-creation options to a view and turns a tap on one option into a
 * navigation event. The option content comes from one of two Rx sources, chosen by
 * fetchAppointmentOptions, and is published on appointmentCreationUiLiveData. Taps enter through
 * onAppointmentCreationOptionClickListener, which routes by option id to handlers. Each handler
 * asks the feature checker what is allowed, records analytics and posts a SingleEvent on
 * navigationLiveData. These two LiveData streams are the only state the view reads.
 */
package org.kp.m.appts.appointmentlist.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appts.domain.AppointmentFeatureChecker
import org.kp.m.appts.domain.AppointmentListUseCase
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.model.AppointmentsNavigationEvent
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so instances come only from Factory.create, which passes its six
 * arguments through in the same order.
 */
class AppointmentOptionsViewModel private constructor(
    private val appointmentAEMUseCase: AppointmentsRepository,
    private val appointmentUseCase: AppointmentListUseCase,
    private val killSwitchAndEntitlementUseCase: AppointmentFeatureChecker,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val kpSessionManager: UserSessionManager
) : DisposableViewModel() {

    companion object Factory {
        fun create(
            appointmentAEMUseCase: AppointmentsRepository,
            appointmentUseCase: AppointmentListUseCase,
            appointmentsKillSwitchAndEntitlementUseCase: AppointmentFeatureChecker,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            kpSessionManager: UserSessionManager
        ): AppointmentOptionsViewModel {
            return AppointmentOptionsViewModel(
                appointmentAEMUseCase,
                appointmentUseCase,
                appointmentsKillSwitchAndEntitlementUseCase,
                analyticsManager,
                kaiserDeviceLog,
                kpSessionManager
            )
        }
    }

    /**
     * Written only from the success callbacks of the two fetch paths; the view reads it through
     * the read-only property below.
     */
    private val _appointmentCreationUiLiveData = MutableLiveData<AppointmentOptionsAemContent>()
    val appointmentCreationUiLiveData: LiveData<AppointmentOptionsAemContent>
        get() = _appointmentCreationUiLiveData
    /**
     * Every click handler writes a new SingleEvent here, and each write replaces the one before,
     * so only the latest navigation result is held.
     */
    private val _navigationLiveData = MutableLiveData<SingleEvent<AppointmentsNavigationEvent>>()
    val navigationLiveData: LiveData<SingleEvent<AppointmentsNavigationEvent>>
        get() = _navigationLiveData

    /**
     * When isMore is true, the "more" list is built by the use case, which needs the Application.
     * When it is false, the AEM-backed creation types are loaded and context is ignored.
     */
    fun fetchAppointmentOptions(isMore: Boolean, context: Application) {
        if (isMore) fetchMoreAppointmentOptions(context)
        else loadAppointmentCreationOptions()
    }

    /**
     * Clears the inherited disposables before subscribing, so subscriptions from an earlier load
     * are released before a new load starts.
     */
    fun loadAppointmentCreationOptions() {
        disposables.clear()
        fetchAppointmentTypes()
        recordScreenView("yml:appointments:newappointmentscreen")
    }

    private fun fetchAppointmentTypes() {
        // On success the emitted content replaces the LiveData value. On error only a log line is
        // written, so the view keeps whatever content it already had.
        val disposable = appointmentAEMUseCase.createAppointmentTypes()
            .subscribe({ value ->
                _appointmentCreationUiLiveData.value = value
            }, {
                kaiserDeviceLog.e("Appointments:AppointmentOptionsViewModel", "Failed to load appointment options.")
            })
        launchJobs(disposable)
    }

    fun onAppointmentCreationOptionClickListener(option: AppointmentOption) {
        // The option id must match one of these six strings exactly; any other id posts no event
        // and records no analytics.
        when (option.id) {
            "KP_Appointment" -> handleMakeAppointmentClick()
            "KP_Referrals" -> navigateToReferrals()
            "KP_EVisit" -> navigateToEVisit()
            "KP_Waitlist" -> navigateToWaitlist()
            "KP_FindCareNow" -> navigateToFindCareNow()
            "KP_HealthClass" -> handleHealthClassClick()
        }
    }

    fun onCancelClick(isMore: Boolean) {
        // Only closing the standard creation list is tracked; closing the "more" list records
        // nothing.
        if (!isMore) {
            analyticsManager.recordClickEvent("appointments: type: close")
        }
    }

    private fun fetchMoreAppointmentOptions(application: Application) {
        // Unlike loadAppointmentCreationOptions, this path records its screen view before
        // subscribing and does not clear disposables first.
        recordScreenView("yml:appointments:more")
        val disposable = appointmentUseCase.createMoreAppointmentsOptions(application)
            .subscribe(
                { _appointmentCreationUiLiveData.value = it },
                {
                    kaiserDeviceLog.e(
                        "Appointments:AppointmentOptionsViewModel",
                        "Failed to load more appointment options."
                    )
                })
        launchJobs(disposable)

    }

    private fun recordScreenView(screenName: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
            "yml:appointments", screenName
        )
    }

    private fun navigateToFindCareNow() {
        recordClickEvent("yml:appointments:newappointment:find care now")
        navigateToVideoVisitNow()
    }

    /**
     * The click label depends only on isEnterpriseBookingEnabled and is recorded before any check
     * runs. The when below takes the first true branch, in this order: creation disabled,
     * enterprise booking killed, member not entitled, enterprise booking enabled, otherwise the
     * else branch. For example, if creation is enabled, enterprise booking is not killed, the
     * member is entitled and enterprise booking is enabled, the result is ShowDialog. With the
     * same inputs but enterprise booking disabled, the else branch runs instead.
     */
    private fun handleMakeAppointmentClick() {
        if (killSwitchAndEntitlementUseCase.isEnterpriseBookingEnabled()) {
            recordClickEvent("appointments-ent:choose how to get care:make an appointment")
        } else {
            recordClickEvent("yml:appointments:newappointmentscreen:makeanappointment")
        }
        when {
            !killSwitchAndEntitlementUseCase.canCreateNewAppointmentFeatureEnabled() -> {
                recordErrorMessageImpression("nocode", "Create appointment feature killed")
                _navigationLiveData.value =
                    SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
            }
            killSwitchAndEntitlementUseCase.isEnterpriseBookingKilled() -> {
                _navigationLiveData.value =
                    SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
            }
            !killSwitchAndEntitlementUseCase.isMemberEntitledToCreateAppointments() -> {
                recordErrorMessageImpression(
                    Entitlement.KP_SCHEDULE_APPOINTMENT.toString(),
                    "Create appointment access denied"
                )
                _navigationLiveData.value =
                    SingleEvent(AppointmentsNavigationEvent.ShowAppointmentsList)
            }
            killSwitchAndEntitlementUseCase.isEnterpriseBookingEnabled() -> {
                _navigationLiveData.value =
                    SingleEvent(AppointmentsNavigationEvent.ShowDialog)
            }
            else -> {
                // If MyChart is enabled and the user's region equals the Mid-Atlantic region code,
                // the result is ShowError. Otherwise MakeAnAppointmentClick carries the result of
                // isNCalUser.
                if (killSwitchAndEntitlementUseCase.isMyChartEnabled() &&
                    kpSessionManager.user.region
                    == Region.MID_ATLANTIC.kpRegionCode
                ) {
                    _navigationLiveData.value =
                        SingleEvent(AppointmentsNavigationEvent.ShowError)
                } else {
                    _navigationLiveData.value =
                        SingleEvent(
                            AppointmentsNavigationEvent.MakeAnAppointmentClick(
                                killSwitchAndEntitlementUseCase.isNCalUser()
                            )
                        )
                }
            }
        }.exhaustive
    }

    private fun navigateToVideoVisitNow() {
        // When isFindCareNowKillSwitchEnabled returns true the video visit opens; when it returns
        // false, RefreshAppointments is posted.
        if (killSwitchAndEntitlementUseCase.isFindCareNowKillSwitchEnabled()) {
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.ShowVideoVisitNow)
        } else {
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
        }
    }

    private fun handleHealthClassClick() {
        // Users for whom isNCalUser is false get a click event and ShowDismiss. Users for whom it
        // is true go to navigateToHealthClassFlow, and no click event is recorded here.
        if (killSwitchAndEntitlementUseCase.isNCalUser()) navigateToHealthClassFlow()
        else {
            recordClickEvent("yml:appointments:newappoinmentscreen:schedule a health class")
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.ShowDismiss)
        }
    }

    private fun navigateToHealthClassFlow() {
        // Posts ShowConfirmation when isHealthClassKillSwitchEnabled returns true, otherwise
        // RefreshAppointments.
        if (killSwitchAndEntitlementUseCase.isHealthClassKillSwitchEnabled()) {
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.ShowConfirmation)
        } else _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
    }

    private fun navigateToEVisit() {
        // The click is recorded before the checks, so it is logged even when a check then fails.
        // If the feature is disabled, an impression is recorded and RefreshAppointments is posted.
        // If the member is not entitled, an impression is recorded and ShowAppointmentsList is
        // posted. Otherwise the proxy chooser opens with the "apptevisit" key.
        recordClickEvent("yml:appointments:newappointmentscreen:startanevisit")
        when {
            !killSwitchAndEntitlementUseCase.isEvisitFeatureEnabled() -> {
                recordErrorMessageImpression("nocode", "E-visits feature killed")
                _navigationLiveData.value =
                    SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
            }
            !killSwitchAndEntitlementUseCase.isMemberEntitledToEvisit()-> {
                recordErrorMessageImpression(
                    "333/823",
                    "E-visits access denied"
                )
                _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.ShowAppointmentsList)
            }
            else -> {
                _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.LaunchChooseProxy("apptevisit"))
            }
        }.exhaustive
    }

    private fun navigateToWaitlist() {
        recordClickEvent("yml:appointments:more:sooner appointment")
        // The early return stops the proxy chooser from being posted when the waitlist check
        // fails.
        if (!killSwitchAndEntitlementUseCase.isWaitListEnabled()) {
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
            return
        }
        _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.LaunchChooseProxy("waitlist"))
    }

    private fun navigateToReferrals() {
        recordClickEvent("yml:appointments:more:referrals")
        // Follows the same pattern as the waitlist: RefreshAppointments when the check fails,
        // otherwise the proxy chooser with the "referralHistory" key.
        if (!killSwitchAndEntitlementUseCase.isReferralsEnabled()) {
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.RefreshAppointments)
        }
        else {
            _navigationLiveData.value = SingleEvent(AppointmentsNavigationEvent.LaunchChooseProxy("referralHistory"))
        }
    }

    /**
     * Public, so the view can record clicks through the same analytics manager this class uses.
     */
    fun recordClickEvent(clickName: String) {
        analyticsManager.recordClickEvent(clickName)
    }

    /**
     * Builds the impression payload: the tap flag "1", a link name identical to the event name,
     * and the two arguments under the error-code and service-URI keys. Callers pass a short
     * description text as serviceUri.
     */
    private fun recordErrorMessageImpression(
        errorCode: String,
        serviceUri: String
    ) {
        val analyticsContentMap = HashMap<String, String>()
        analyticsContentMap["linkInfo_tap"] = "1"
        analyticsContentMap["linkInfo_name"] = "yml:appointments:main screen:error message impression"
        analyticsContentMap["user_system_error_code"] = errorCode
        analyticsContentMap["user_system_error_service_uri"] = serviceUri
        analyticsManager.recordEvent("yml:appointments:main screen:error message impression", analyticsContentMap)
    }
}

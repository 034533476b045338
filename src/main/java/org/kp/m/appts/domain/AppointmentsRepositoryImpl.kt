/*
 * Builds the list of new-appointment options a user may pick, and serves appointment-center,
 * check-in, dual-choice and enterprise-booking content from local stores or remote AEM sources.
 * Options come from the options cache or, failing that, from bundled JSON. Each option is kept
 * only if its id is known and the matching entitlement check passes, then it is emitted through a
 * Single. Appointment-center content is read cache-first; a successful remote result is written
 * back to the cache, so later reads skip the network. Check-in text is assembled from the cached
 * appointment center, and bundled string resources fill in any missing text.
 */
package org.kp.m.appts.domain

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.R
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalTextResponse
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.CheckInContentModel
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentBottomSheetViewType
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.local.AppointmentOptionsCache
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.data.remote.responsemodel.AppointmentCenter
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.aem.AppointmentDetailsPage
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource

/**
 * Every collaborator is injected through the constructor, and the class keeps no mutable state of
 * its own; all caching lives in the local stores.
 */
@Suppress("TooManyFunctions", "HeavyComponentInjection")
class AppointmentsRepositoryImpl @VisibleForTesting constructor(
    private val killSwitchRepo: AppointmentEntitlements,
    private val appointmentAemRepository: AppointmentAemSource,
    private val appointmentsModule: AppointmentsModule,
    private val gson: Gson,
    private val kpSessionManager: SessionManager,
    private val context: Context,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val appointmentsAemLocalRepository: AppointmentLocalStore,
    private val appointmentOptionsAemLocalRepository: AppointmentOptionsCache
) : AppointmentsRepository {

    /**
     * Wraps a throwable so remote failures reach callers as a DataResult value instead of an error
     * signal on the Single.
     */
    private fun errorResult(exception: Throwable) = DataResult.Error(exception)

    /**
     * Filters in place and keeps source order: with options [KP_Appointment, KP_EVisit, Other],
     * where only appointments are entitled, the result is [KP_Appointment]. Unknown ids are always
     * dropped, and the title is carried over unchanged.
     */
    @VisibleForTesting
    fun emitAppointmentOptions(emitter: SingleEmitter<AppointmentOptionsAemContent>) {
        // A var, because it is replaced by the filtered copy once a non-null options list is
        // found.
        var appointmentOptions = loadAppointmentOptions()
        // With a null options list, the loaded content is emitted unfiltered.
        appointmentOptions.options?.let { optionsList ->
            val followByOption = mutableListOf<AppointmentOption>()
            // The view type is set on every option, including those later dropped, because these
            // are the same objects held by the loaded content.
            optionsList.forEach { option ->
                option.viewType = AppointmentBottomSheetViewType.NEW_APPOINTMENT_OPTION
                when (option.id) {
                    "KP_Appointment" -> if (killSwitchRepo.hasEntitledForAppointment()) {
                        option.optionIconResId = R.drawable.ic_book_appt
                        followByOption.add(option)
                    }

                    "KP_EVisit" -> if (killSwitchRepo.hasEntitledForEvisit()) {
                        option.optionIconResId = R.drawable.ic_epic_evisit
                        followByOption.add(option)
                    }

                    "KP_FindCareNow" -> if (appointmentsModule.hasEntitledForFindCareNow(kpSessionManager.guId)) {
                        option.optionIconResId = R.drawable.ic_find_care_now
                        followByOption.add(option)
                    }
                    "KP_HealthClass" -> {
                        // Health classes depend on region: NCal users need the direct-schedule
                        // entitlement and other users need the health-class entitlement. Either
                        // path adds the option with the same icon.
                        val isNcalUser = kpSessionManager.user.isNCalUser
                        if (isNcalUser && appointmentsModule.hasEntitledForDirectSchedule(kpSessionManager.guId)) {
                            addHealthClassOption(option, followByOption)
                        } else if (!isNcalUser && appointmentsModule.hasEntitledForHealthClass(kpSessionManager.guId)) {
                            addHealthClassOption(option, followByOption)
                        }
                    }
                }
            }
            // The filtered list may be empty if no entitlement passes; it is still emitted as a
            // success.
            appointmentOptions = AppointmentOptionsAemContent(followByOption, appointmentOptions.title)
        }
        // An exception thrown while loading or parsing reaches subscribers as an error, because
        // this runs inside Single.create.
        emitter.onSuccess(appointmentOptions)
    }

    /**
     * Checks the unfiltered options, so this can be true even when entitlement filtering would
     * leave nothing to show.
     */
    override fun areAppointmentOptionsAvailable(): Boolean =
        !loadAppointmentOptions().options.isNullOrEmpty()

    /**
     * Work is deferred to subscription, so each subscriber reloads and re-filters the options
     * against the current entitlements.
     */
    override fun createAppointmentTypes(): Single<AppointmentOptionsAemContent> =
        Single.create { emitAppointmentOptions(it) }

    /**
     * A cached appointment center returns immediately with no remote call. Otherwise the remote
     * result is passed through; only Success results are stored, and thrown errors turn into
     * DataResult.Error, so the Single itself does not fail.
     */
    override fun fetchAEMContentForAppointmentCenter(): Single<DataResult<AppointmentCenter>> =
        appointmentsAemLocalRepository.getAppointmentCenter()?.let {
            Single.just(DataResult.Success(it))
        } ?: appointmentAemRepository.fetchAppointmentCenterAEMContent()
            .doOnSuccess {
                if (it is DataResult.Success) {
                    appointmentsAemLocalRepository.setAppointmentCenter(it.data)
                }
            }.onErrorReturn {
                errorResult(it)
            }

    override fun fetchAEMContents() {
        // The new-appointment options fetch runs only while the options cache is empty. It is
        // subscribed with no handlers, and its result is not read here.
        if (appointmentOptionsAemLocalRepository.getAppointmentOptionsResponse() == null) {
            appointmentAemRepository.fetchAemContentForNewAppointment().iOSubscribeMainThreadObserve().subscribe()
        }
        // Video-visit and dual-choice fetches are issued on every call, without a cache check.
        appointmentAemRepository.fetchAEMContentForVideoVisit()
        appointmentAemRepository.fetchAEMContentForDualChoiceAppointmentCentre()
    }

    override fun getAEMAppointmentDetailsFromSharedPref(): AppointmentDetailsPage? =
        appointmentsAemLocalRepository.getAppointmentDetailsAEMContent()

    override fun getAEMContentForAppointmentCenter(): AppointmentCenter? =
        appointmentsAemLocalRepository.getAppointmentCenter()

    /**
     * Only the "eArrival" key yields content; null or any other key returns null. If no
     * appointment center is cached, arrival is null and every field uses its bundled string.
     */
    override fun getContentFromSharedPrefs(key: String?): CheckInContentModel? {
        val appointmentCenter = appointmentsAemLocalRepository.getAppointmentCenter()
        return when (key) {
            "eArrival" -> buildCheckInContent(appointmentCenter?.eArrival)
            else -> null
        }
    }

    /**
     * Reads the appointment-centre dual-choice content from the shared-preferences AEM snapshot.
     */
    override fun getDualChoiceAppointmentData() = localAemContentPreferenceRepo.getContentFromSharedPreferences()
        .dualChoiceContent.appointmentCentre

    /**
     * Each field uses server text when arrival content exists and falls back to a bundled string
     * resource when it does not. The last three fields also fall back when their server text is
     * null or empty.
     */
    private fun buildCheckInContent(arrival: ArrivalTextResponse?): CheckInContentModel =
        CheckInContentModel(
            buttonText = arrival?.let { TextResource.fromString(arrival.checkInButton) }
                ?: TextResource.fromStringId(R.string.eci_check_in),
            eciTextEnabled = arrival?.let {
                // Joins three parts with an HTML line break and two non-breaking spaces, so "A",
                // "B" and "C" become "A<br/>&nbsp;&nbsp;B<br/>&nbsp;&nbsp;C".
                TextResource.fromString(arrival.checkInSkipTheLine + "<br/>&nbsp;&nbsp;" +
                        arrival.checkInInstructionOne + "<br/>&nbsp;&nbsp;" +
                        arrival.checkInInstructionTwo)
            } ?: TextResource.fromStringId(R.string.eci_text_enabled),
            eciTextDisabled = arrival?.let { TextResource.fromString(arrival.checkInDisabledText) }
                ?: TextResource.fromStringId(R.string.eci_text_disabled),
            eciTextButtonDisabledADA = arrival?.let { TextResource.fromString(arrival.checkInDisabledButtonAccess) }
                ?: TextResource.fromStringId(R.string.eci_pass_button_disabled_ada),
            eciTextButtonEnabledADA = arrival?.let { TextResource.fromString(arrival.checkInEnabledButtonAccess) }
                ?: TextResource.fromStringId(R.string.eci_pass_button_enabled_ada),
            ecitImHereButtonText = arrival?.let { TextResource.fromString(arrival.imHereButton) }
                ?: TextResource.fromStringId(R.string.eci_imhere_button),
            imHereDisabledButtonAccess = arrival?.let { TextResource.fromString(arrival.imHereDisabledButtonAccess) }
                ?: TextResource.fromStringId(R.string.im_here_button_disabled_ada),
            imHereDisabledText = arrival?.let { TextResource.fromString(arrival.imHereDisabledText) }
                ?: TextResource.fromStringId(R.string.im_here_disabled_text),
            imHereEnabledText = arrival?.let { TextResource.fromString(arrival.imHereEnabledText) }
                ?: TextResource.fromStringId(R.string.im_here_enabled_text),
            imHereEnabledButtonAccess = arrival?.let { TextResource.fromString(arrival.imHereEnabledButtonAccess) }
                ?: TextResource.fromStringId(R.string.im_here_button_enabled_ada),
            viewOtherWays = arrival?.let { TextResource.fromString(arrival.viewOtherWays) }
                ?: TextResource.fromStringId(R.string.eci_view_other_ways),
            qrCodeText = arrival?.let { TextResource.fromString(arrival.qrCodeText) }
                ?: TextResource.fromStringId(R.string.qr_code_text),
            qrCodeButton = arrival?.let { TextResource.fromString(arrival.qrCodeButton) }
                ?: TextResource.fromStringId(R.string.qr_code_button),
            completeCheckIn = if (arrival == null) TextResource.fromStringId(R.string.complete_checkin)
                else (if (arrival.completeCheckIn.isNullOrEmpty()) TextResource.fromStringId(R.string.complete_checkin)
                else TextResource.fromString(arrival.completeCheckIn)) ?: TextResource.fromStringId(R.string.complete_checkin),
            pastStartTimeText = if (arrival == null) TextResource.fromStringId(R.string.past_start_time)
                else (if (arrival.pastStartTimeText.isNullOrEmpty()) TextResource.fromStringId(R.string.past_start_time)
                else TextResource.fromString(arrival.pastStartTimeText))?: TextResource.fromStringId(R.string.past_start_time),
            pastStartTimeAda = if (arrival == null) TextResource.fromStringId(R.string.past_start_time_ada)
                else (if (arrival.pastStartTimeAccess.isNullOrEmpty()) TextResource.fromStringId(R.string.past_start_time_ada)
                else TextResource.fromString(arrival.pastStartTimeAccess))?: TextResource.fromStringId(R.string.past_start_time_ada)
        )

    /**
     * Returns the default enterprise-booking common content held by the local appointment store.
     */
    override fun getEnterPriseBookingCommonContent() = appointmentsAemLocalRepository.getDefaultEnterpriseBookingCommon()

    /**
     * Safe calls return null when the snapshot has no three-tier plan content.
     */
    override fun getThreeTierChoiceAppointmentData(): DualChoiceMessageModel? {
        return localAemContentPreferenceRepo.getContentFromSharedPreferences()
            .threeTierPlanContent?.appointmentCenter
    }

    // Cached options win when present and non-empty; otherwise the bundled JSON defaults are used
    private fun loadAppointmentOptions(): AppointmentOptionsAemContent {
        // The bundled JSON is parsed on every call, even when the cached value ends up being used.
        val defaultOptions = gson.fromJson(context.getString(R.string.json_new_appointment),
            AppointmentOptionsAemContent::class.java)
        return appointmentOptionsAemLocalRepository.getAppointmentOptionsResponse()?.let {
            // A cached response with null or empty options counts as absent, so the defaults are
            // used instead.
            if (it.options.isNullOrEmpty()) defaultOptions else it
        } ?: defaultOptions
    }

    /**
     * Shared by both health-class entitlement paths, so the icon and append step stay identical.
     */
    private fun addHealthClassOption(
        option: AppointmentOption,
        followByOption: MutableList<AppointmentOption>
    ) {
        option.optionIconResId = R.drawable.ic_health_class
        followByOption.add(option)
    }

    /**
     * Builds the repository with the same arguments, in the same order as the constructor.
     */
    companion object Factory {
        @VisibleForTesting
        fun create(
            killSwitchRepo: AppointmentEntitlements,
            appointmentAemRepository: AppointmentAemSource,
            appointmentsModule: AppointmentsModule,
            gson: Gson,
            kpSessionManager: SessionManager,
            context: Context,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            appointmentsAemLocalRepository: AppointmentLocalStore,
            appointmentOptionsAemLocalRepository: AppointmentOptionsCache
        ): AppointmentsRepositoryImpl {
            return AppointmentsRepositoryImpl(killSwitchRepo,
                appointmentAemRepository,
                appointmentsModule,
                gson,
                kpSessionManager,
                context,
                localAemContentPreferenceRepo,
                appointmentsAemLocalRepository,
                appointmentOptionsAemLocalRepository)
        }
    }
}

/*
 * Supplies NCal appointments and appointment reminder content. Loading appointments is delegated
 * to NCalAppointmentsFetchCallbacks: a Single listens on its apiCallObserver and then triggers a
 * refresh. abortAppointmentApiCalls cancels that coordinator's running tasks. Reminder content is
 * fetched from an AEM URL built from the user's region and the environment's English web base URL.
 */
package org.kp.m.appts.data.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.appts.base.ncal.NCalAppointmentsFetchCallbacks
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.remote.requestmodel.AppointmentRemindersAEMRequest
import org.kp.m.appts.data.remote.responsemodel.AppointmentReminders
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.content.AEMContentType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.user.Region
import org.kp.m.network.RequestExecutor

class NcalAppointmentRemoteRepository(
        private val ncalApptFetchCoordinator: NCalAppointmentsFetchCallbacks,
        private val appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        private val sessionManager: SessionManager,
        private val buildConfiguration: BuildConfiguration,
        private val remoteApiExecutor: Provider<RequestExecutor>,
        private val mobileConfig: MobileConfig) : AppointmentReminderSource {

    override fun getUpcomingAppointments(): Single<DataResult<NCalAppointmentItems>> {
        // Subscribes to apiCallObserver before calling refreshAppointments, so a result published
        // during the refresh is not missed. The first emission completes the Single, and disposing
        // the Single disposes that subscription.
        return Single.create { emitter ->
            emitter.setDisposable(ncalApptFetchCoordinator.apiCallObserver.subscribe {
                emitter.onSuccess(it)
            })
            // Passes the surgery feature flag as read at subscription time.
            ncalApptFetchCoordinator.refreshAppointments(appointmentsKillSwitchAndEntitlementRepository.isSurgeryAppointmentsFeatureEnabled)
        }
    }

    override fun abortAppointmentApiCalls() {
        ncalApptFetchCoordinator.cancelRunningTasks()
    }

    /**
     * A missing URL yields Error without sending a request. The executor is taken from the
     * Provider on each call, and request failures are not mapped to DataResult.Error.
     */
    override fun fetchAEMContentForAppointmentReminders(): Single<DataResult<AppointmentReminders>> =
        getAemContentUrl(reminderContentType)?.let { url ->
            remoteApiExecutor.get().execute<AppointmentReminders>(AppointmentRemindersAEMRequest(url, sessionManager),
                "Appointments:NcalAppointmentRemoteRepositoryImpl",
                sessionManager.guId)
                .map<DataResult<AppointmentReminders>> { DataResult.Success(it) }

        } ?: Single.just(DataResult.Error(IllegalArgumentException("Content Url is null")))

    private val reminderContentType: AEMContentType
        get() = AEMContentType.NCAL_APPOINTMENT_REMINDERS

    private val userRegion: Region
        get() = Region.lookupByKpRegionCode(sessionManager.user.region)

    /**
     * Returns null when MobileConfig has no path for this type and region.
     */
    private fun getAemContentUrl(aemContentType: AEMContentType): String? =
            mobileConfig.fetchAEMContentURLForType(aemContentType, userRegion.kpContentRegion)?.let {
                buildConfiguration.environmentConfiguration.webBaseEnglishUrl + it
            }

    companion object
}

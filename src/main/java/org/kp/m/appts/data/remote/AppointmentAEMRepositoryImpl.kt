/*
 * Loads appointment-related AEM content in several ways: a config task when the cached dual-choice
 * appointment centre content fails validation, a callback-based delegate fetch for video visit
 * instructions, and typed Single fetches for new-appointment options and the appointment center.
 * The Single methods turn stream errors into DataResult.Error, so subscribers receive a value
 * instead of an error. Only the new-appointment options are written to AppointmentOptionsCache.
 * The code of conduct is read straight from the shared-preferences content without any fetch.
 */
package org.kp.m.appts.data.remote

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.data.local.AppointmentOptionsCache
import org.kp.m.appts.data.remote.responsemodel.AppointmentCenter
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.util.aem.AemConfigurationTask
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.CodeOfConduct
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.TitleMessageUrlValidator
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.HttpError
import org.kp.m.network.KpError
import org.kp.m.network.NoContentCallback
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentAEMRepositoryImpl(
    private val aemContentDelegate: AEMContentDelegate,
    private val appointmentsModule: AppointmentsModule,
    private val aemConfigLoader: AemConfigurationTask,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val aemContentRepository: AemContentRepository,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appointmentOptionsLocalRepository: AppointmentOptionsCache
) : AppointmentAemSource {


    override fun fetchAEMContentForDualChoiceAppointmentCentre() {
        // Runs the config task only when the stored appointment centre entry fails
        // TitleMessageUrlValidator. The subscribe call passes no handlers, so nothing here uses
        // the task's result.
        if (!TitleMessageUrlValidator
                .isValidResponse(localAemContentPreferenceRepo.getContentFromSharedPreferences().dualChoiceContent.appointmentCentre)
        ) {
            aemConfigLoader.runConfigurationTask(null)
                .iOSubscribeMainThreadObserve()
                .subscribe()
        }
    }

    override fun fetchAEMContentForVideoVisit() {
        // Skips the request once the module already holds instructions, so repeated calls do not
        // fetch them again.
        if (appointmentsModule.getVideoVisitInstructions() == null) {
            aemContentDelegate.fetchAemContent(object : NoContentCallback {
                override fun onNoContentFound() {
                    kaiserDeviceLog.d("Appointments:NCalAppointmentAemRepositoryImpl", "no content found for Video visit instruction")
                }

                override fun onKpErrorResponse(kpError: KpError) {
                    kaiserDeviceLog.d("Appointments:NCalAppointmentAemRepositoryImpl", "on kp error response for Video visit instruction")
                }

                // A result that is not a ContentResult is ignored. A matching result goes to the
                // AppointmentsModule instance from getInstance, not to the injected
                // appointmentsModule.
                override fun onRequestSucceeded(o: Any) {
                    (o as? ContentResult)?.let {
                        AppointmentsModule.getInstance(kaiserDeviceLog)
                            .onContentTaskFinished(AEMContentType.VIDEO_VISIT_INSTRUCTIONS, it)
                    }
                }

                override fun onRequestFailed(httpError: HttpError) {
                    kaiserDeviceLog.d("Appointments:NCalAppointmentAemRepositoryImpl", "on request failed for Video visit instruction")
                }
            }, AEMContentType.VIDEO_VISIT_INSTRUCTIONS, false, false)
        }
    }

    override fun fetchAemContentForNewAppointment(): Single<DataResult<AppointmentOptionsAemContent>> {
        // The anonymous TypeToken subclass keeps the generic target type available at runtime,
        // which the typed fetch needs in order to produce AppointmentOptionsAemContent.
        return aemContentRepository.fetchTypedAemContent<AppointmentOptionsAemContent>(
            AEMContentType.APPT_RECEIVE_CARE,
            object : TypeToken<AppointmentOptionsAemContent>() {}.type
        )
            .doOnSuccess { dataResult: DataResult<AppointmentOptionsAemContent>? ->
                when (dataResult) {
                    is DataResult.Success -> {
                        // Only a Success result is cached; any other DataResult is logged and
                        // passed on unchanged.
                        appointmentOptionsLocalRepository.saveAppointmentOptionsResponse(dataResult.data)
                    }
                    else -> {
                        kaiserDeviceLog.d(
                            "Appointments:NCalAppointmentAemRepositoryImpl",
                            "no content found for CreateNewAppointment"
                        )
                    }
                }
            }
            .onErrorReturn {
                // Because onErrorReturn comes after doOnSuccess, the DataResult.Error built here
                // never reaches the cache step, and the Single emits it instead of failing.
                kaiserDeviceLog.e(
                    "Appointments:NCalAppointmentAemRepositoryImpl",
                    "on error response for CreateNewAppointment"
                )
                DataResult.Error(it)
            }
    }

    override fun getCodeOfConduct(): CodeOfConduct? {
        // Returns whatever is stored locally, which may be null; nothing is fetched.
        return localAemContentPreferenceRepo.getContentFromSharedPreferences().codeOfConduct
    }



    override fun fetchAppointmentCenterAEMContent(): Single<DataResult<AppointmentCenter>> {
        // Unlike the new-appointment fetch, this result is not cached; a failure is logged and
        // emitted as DataResult.Error.
        return aemContentRepository
            .fetchTypedAemContent<AppointmentCenter>(
                AEMContentType.APPOINTMENT_CENTER,
                object : TypeToken<AppointmentCenter?>() {}.type
            )
            .onErrorReturn {
                kaiserDeviceLog.e(
                    "Appointments:NCalAppointmentAemRepositoryImpl",
                    "Error processing AppointmentCenter AEM data"
                )
                DataResult.Error(it)
            }
    }

    companion object {
        /**
         * Builds the repository, passing each argument straight through in constructor order.
         */
        fun create(
            aemContentDelegate: AEMContentDelegate,
            appointsModule: AppointmentsModule,
            aemConfigLoader: AemConfigurationTask,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            aemContentRepository: AemContentRepository,
            kaiserDeviceLog: KaiserDeviceLog,
            appointmentOptionsAEMLocalRepository: AppointmentOptionsCache
        ): AppointmentAEMRepositoryImpl {
            return AppointmentAEMRepositoryImpl(
                aemContentDelegate,
                appointsModule,
                aemConfigLoader,
                localAemContentPreferenceRepo,
                aemContentRepository,
                kaiserDeviceLog,
                appointmentOptionsAEMLocalRepository
            )
        }
    }
}

/*
 * Builds the objects the appointment detail screens depend on: a procedure time view model, local,
 * remote and network strength repositories for Epic appointment details, a locations config, and a
 * private shared preferences file. The class has no fields, so nothing is shared between calls and
 * the providers can be called in any order. Most providers take their collaborators as parameters
 * and hand them straight to a constructor. The caller supplies every instance, so one Gson,
 * SessionManager or KaiserDeviceLog can be passed to several providers.
 */
package org.kp.m.appts.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository
import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailsLocalRepositoryImpl
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.NetworkStrengthRepositoryImpl
import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailsBffRemoteRepositoryImpl
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewModel
import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.locationsprovider.config.LocationsProviderConfig
import org.kp.m.locationsprovider.config.WayfindingConfig
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentDetailModule {
    /**
     * The result is typed as the base ViewModel, so callers see only lifecycle behaviour; the
     * three arguments reach the constructor in the order they are declared here.
     */
    fun provideProcedureTimeViewModel(
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        analyticsManager: AnalyticsManager2,
        appFlow: AppFlow
    ): ViewModel {
        return ProcedureTimeViewModel(appointmentsAEMLocalRepository, analyticsManager, appFlow)
    }

    /**
     * Returns the concrete local implementation behind its repository interface, so callers can be
     * given another implementation without changing their code.
     */
    fun providesEpicAppointmentDetailLocalRepository(
        databaseHelper: DatabaseAccess,
        kpSessionManager: SessionManager,
        gson: Gson,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        kaiserDeviceLog: KaiserDeviceLog
    ): EpicAppointmentDetailLocalRepository =
        EpicAppointmentDetailsLocalRepositoryImpl(
            databaseHelper,
            kpSessionManager, gson, appointmentsAEMLocalRepository, kaiserDeviceLog
        )

    /**
     * Needs both the SessionManager and the UserSessionManager, plus the Pexip environment use
     * case and build configuration; all seven are forwarded positionally to the BFF remote
     * implementation.
     */
    fun providesEpicAppointmentDetailsRemoteRepository(
        kpSessionManager: SessionManager,
        sessionManager: UserSessionManager,
        remoteApiExecutor: RequestExecutor,
        pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
        buildConfiguration: BuildConfiguration,
        gson: Gson,
        kaiserDeviceLog: KaiserDeviceLog
    ): AppointmentDetailsRemoteRepository = EpicAppointmentDetailsBffRemoteRepositoryImpl(
        kpSessionManager,
        sessionManager,
        remoteApiExecutor,
        pexipNonProdEnvironmentUseCase, buildConfiguration, gson, kaiserDeviceLog
    )

    /**
     * The Application is passed as the context, so the repository holds an application-wide
     * context rather than one tied to a single screen.
     */
    fun providesNetworkStrengthRepository(
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        context: Application,
        logger: KaiserDeviceLog,
    ): EpicNetworkStrengthRepository =
        NetworkStrengthRepositoryImpl(kpSessionManager, buildConfiguration, context, logger)

    /**
     * Returns the WayfindingConfig object itself, so every call yields the same shared instance.
     */
    fun provideLocatorConfig(): LocationsProviderConfig = WayfindingConfig

    fun providePexipSharedPreference(app: Application): SharedPreferences {
        // Android returns one SharedPreferences instance per file name within a process, and
        // MODE_PRIVATE keeps the file readable only by this app.
        return app
            .getSharedPreferences("pexipEnvironmentKey", Context.MODE_PRIVATE)
    }
}

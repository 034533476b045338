/*
 * Wires the appointment list flow backed by Epic data. A use case is built over the Epic local
 * store and API, a mapper, entitlement and AEM sources, cache metadata, settings, Gson and the
 * Application. Two view models then consume it. The use case provider returns the
 * AppointmentListUseCase that both view model providers take as an argument, so a caller builds it
 * first and passes it in. View models come from factory create functions and are returned as the
 * base ViewModel type. The class keeps no fields, so each result depends only on its arguments and
 * those factories.
 */
package org.kp.m.appts.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.EpicAppointmentStore
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.data.remote.AppointmentApi
import org.kp.m.appts.domain.AppointmentFeatureChecker
import org.kp.m.appts.domain.AppointmentListUseCase
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.domain.EpicAppointmentRepository
import org.kp.m.appts.domain.mapper.EpicAppointmentMapper
import org.kp.m.appts.util.AppointmentChangeNotifier
import org.kp.m.appts.util.VideoVisitNowFinder
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher
import org.kp.mdk.log.KaiserDeviceLog

class AppointmentViewModelModule {
    /**
     * Takes ten collaborators, including two change notifiers of different types:
     * AppointmentChangeNotifier from this module's util package and AppointmentDataChangePublisher
     * from the shared enterprise booking features. Both are passed on to the list view model.
     */
    fun provideAppointmentsViewModel(
        appointmentUseCase: AppointmentListUseCase,
        appointmentAEMUseCase: AppointmentsRepository,
        appointmentsKillSwitchAndEntitlementUseCase: AppointmentFeatureChecker,
        analyticsManager: AnalyticsManager2,
        epicUtil: VideoVisitNowFinder,
        kpSessionManager: SessionManager,
        appFlow: AppFlow,
        appointmentsDataChangeNotifier: AppointmentChangeNotifier,
        appointmentListDataChangeNotifier: AppointmentDataChangePublisher,
        kaiserDeviceLog: KaiserDeviceLog,
    ): ViewModel {

        // Arguments go to create in the same order as this method's parameters, so adding a
        // dependency means adding it at the matching position here.
        return AppointmentListViewModel.create(
            appointmentUseCase,
            appointmentAEMUseCase,
            appointmentsKillSwitchAndEntitlementUseCase,
            analyticsManager,
            epicUtil,
            kpSessionManager,
            appFlow,
            appointmentsDataChangeNotifier, appointmentListDataChangeNotifier,
            kaiserDeviceLog

        )
    }

    /**
     * The parameter order differs from the list provider: the AEM repository comes before the list
     * use case, and a UserSessionManager replaces the SessionManager.
     */
    fun provideCreateAppointmentViewModel(
        appointmentAEMUseCase: AppointmentsRepository,
        appointmentUseCase: AppointmentListUseCase,
        appointmentsKillSwitchAndEntitlementUseCase: AppointmentFeatureChecker,
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog,
        sessionManager: UserSessionManager
    ): ViewModel {
        return AppointmentOptionsViewModel.create(
            appointmentAEMUseCase,
            appointmentUseCase,
            appointmentsKillSwitchAndEntitlementUseCase,
            analyticsManager,
            kaiserDeviceLog,
            sessionManager
        )
    }

    /**
     * Gets two AEM inputs, the AppointmentAemSource and the AppointmentsRepository, alongside the
     * Epic store, API and mapper that supply the appointments themselves.
     */
    fun providesEpicAppointmentUseCase(
        epicLocalRepository: EpicAppointmentStore,
        epicAppointmentBffRemoteRepository: AppointmentApi,
        epicDataMapper: EpicAppointmentMapper,
        appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        appointmentAEMRepository: AppointmentAemSource,
        aemUseCase: AppointmentsRepository,
        cacheMetaRepository: CacheMetaDataRepository,
        context: Application,
        gson: Gson,
        settingsManager: AppSettingsStore
    ): AppointmentListUseCase {
        // The Epic repository is returned as the AppointmentListUseCase interface, so view models
        // built from it need no knowledge of Epic.
        return EpicAppointmentRepository.create(epicLocalRepository, epicAppointmentBffRemoteRepository, epicDataMapper, appointmentsKillSwitchAndEntitlementRepository, appointmentAEMRepository, aemUseCase, cacheMetaRepository, context, gson, settingsManager)
    }
}

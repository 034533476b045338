/*
 * Wires the appointment list flow backed by NCAL data. The view model providers match those of the
 * Epic module parameter for parameter. The data path a screen uses is therefore decided only by
 * the AppointmentListUseCase handed in. The use case comes from AppointmentListRepository.create
 * over an NCAL local store, a reminder source and a mapper. Notification storage and notification
 * settings, entitlement and AEM sources, settings, cache metadata, the session manager and Gson
 * are also passed in. The class keeps no fields, so providers may be called in any order once
 * their inputs exist. The use case must be built before either view model.
 */
package org.kp.m.appts.di

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.local.NCALAppointmentStore
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.data.remote.AppointmentReminderSource
import org.kp.m.appts.domain.AppointmentFeatureChecker
import org.kp.m.appts.domain.AppointmentListRepository
import org.kp.m.appts.domain.AppointmentListUseCase
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.domain.mapper.AppointmentsMapper
import org.kp.m.appts.util.AppointmentChangeNotifier
import org.kp.m.appts.util.VideoVisitNowFinder
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher
import org.kp.mdk.log.KaiserDeviceLog

class NCalAppointmentModule {
    /**
     * Receives an AppointmentListUseCase rather than building one, so the same method serves
     * whichever use case the caller built from providesNCalAppointmentUseCase.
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
        // Forwards all ten collaborators positionally in the order of this method's parameters,
        // matching the Epic module's list provider.
        return AppointmentListViewModel.create(
            appointmentUseCase, appointmentAEMUseCase,
            appointmentsKillSwitchAndEntitlementUseCase,
            analyticsManager, epicUtil, kpSessionManager, appFlow, appointmentsDataChangeNotifier, appointmentListDataChangeNotifier,
            kaiserDeviceLog
        )
    }

    /**
     * The AEM repository precedes the list use case here, and a UserSessionManager is passed
     * instead of the SessionManager.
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
            kaiserDeviceLog, sessionManager
        )
    }

    /**
     * Takes fifteen dependencies, including AppointmentsModule itself and two entitlement inputs
     * of different types, AppointmentEntitlements and EntitlementRepository. Unlike the Epic use
     * case, it needs no Application context. It adds the notification store, notification
     * settings, the AEM local store and the SessionManager.
     */
    fun providesNCalAppointmentUseCase(
        appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
        appointmentsModule: AppointmentsModule,
        notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
        ncalLocalRepository: NCALAppointmentStore,
        ncalRemoteRepository: AppointmentReminderSource,
        ncalDataMapper: AppointmentsMapper,
        appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        appointmentAEMRepository: AppointmentAemSource,
        aemUseCase: AppointmentsRepository,
        settingsManager: AppSettingsStore,
        cacheMetaRepository: CacheMetaDataRepository,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        kpSessionManager: SessionManager,
        gson: Gson,
        entitlementsManager: EntitlementRepository
    ): AppointmentListUseCase {
        // Arguments follow this method's parameter order. Settings come before cache metadata
        // here, the reverse of the Epic use case.
        return AppointmentListRepository.create(
            appointmentNotificationLocalRepository,
            appointmentsModule,
            notificationSettingsProviderUseCase,
            ncalLocalRepository,
            ncalRemoteRepository,
            ncalDataMapper,
            appointmentsKillSwitchAndEntitlementRepository,
            appointmentAEMRepository,
            aemUseCase, settingsManager, cacheMetaRepository, appointmentsAEMLocalRepository, kpSessionManager, gson, entitlementsManager
        )
    }
}

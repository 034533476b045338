/*
 * Supplies Dagger bindings for the GMW feature's screens. It has one @Singleton MyCareTeamApi,
 * built from the KP_SESSION session manager, request executor and build configuration. The rest
 * are unscoped providers that each construct one view model and return it as a plain ViewModel.
 * Dagger resolves every provider argument by type and qualifier, so the order of a provider's
 * parameters is free, but the arguments inside each constructor call must follow that view model's
 * constructor order. The shared MyCareTeamApi instance goes to the primary care doctor and hub
 * view models.
 */
package org.kp.m.gmw.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamApi
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamRemoteRepositoryImpl
import org.kp.m.gmw.usecase.GmwContentUseCases
import org.kp.m.gmw.usecase.GmwHubUseCase
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.usecase.GmwTaskUseCase2
import org.kp.m.gmw.viewmodel.GMWContactInfoViewModel
import org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel
import org.kp.m.gmw.viewmodel.GmwHubSurveyViewModel
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel
import org.kp.m.gmw.viewmodel.GmwReviewMemberIdViewModel
import org.kp.m.gmw.viewmodel.GmwRxTransferViewModel
import org.kp.m.gmw.viewmodel.GmwScheduleAppointmentViewModel
import org.kp.m.gmw.viewmodel.GmwWebViewModel
import org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Has no members of its own; every binding lives in the companion object, so the providers are
 * reached without an instance of this abstract class.
 */
@Module
abstract class GmwViewModelModule {

    @Module
    @Suppress("TooManyFunctions")
    companion object {
        @JvmStatic
        @Singleton
        @Provides
        fun provideMyCareTeamRepository(
            @Named("KP_SESSION")
            kpSessionManager: SessionManager,
            remoteApiExecutor: RequestExecutor,
            buildConfiguration: BuildConfiguration
        ): MyCareTeamApi = MyCareTeamRemoteRepositoryImpl(kpSessionManager, remoteApiExecutor, buildConfiguration)

        /**
         * Builds PrimaryCareDoctorViewModel with the shared MyCareTeamApi and the KP_SESSION
         * session manager; buildConfiguration is passed first and the rest follow in declared
         * order, which must track the constructor's signature.
         */
        @Provides
        fun providePCDVm(
            buildConfiguration: BuildConfiguration,
            myCareTeamRepository: MyCareTeamApi,
            gmwProfileSetUpUseCase: GmwContentUseCases,
            gmwTaskUseCase: GmwTaskUseCase,
            @Named("KP_SESSION")
            kpSessionManager: SessionManager,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel =
            PrimaryCareDoctorViewModel(
                buildConfiguration,
                myCareTeamRepository, gmwProfileSetUpUseCase, gmwTaskUseCase, kpSessionManager, connectivityService, analyticsManager, kaiserDeviceLog
            )

        /**
         * The leanest setup view model: only the content and task use cases plus analytics, with
         * no connectivity, session or repository access.
         */
        @Provides
        fun provideVm(setUpUseCaseImpl: GmwContentUseCases, gmwTaskUseCaseImpl: GmwTaskUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            GmwProfileSetUpViewModel(setUpUseCaseImpl, gmwTaskUseCaseImpl, analyticsManager)

        /**
         * Among these providers, only the hub provider takes GmwHubUseCase and AppFlow; it also
         * receives the shared MyCareTeamApi and the KP_SESSION session manager.
         */
        @Provides
        fun provideGmwVm(
            setUpUseCaseImpl: GmwHubUseCase,
            gmwTaskUseCaseImpl: GmwTaskUseCase2,
            connectivityService: NetworkConnectivity,
            @Named("KP_SESSION")
            kpSessionManager: SessionManager,
            myCareTeamRepository: MyCareTeamApi,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow
        ): ViewModel =
            GmwHubViewModel(
                setUpUseCaseImpl,
                gmwTaskUseCaseImpl,
                connectivityService,
                kpSessionManager,
                myCareTeamRepository,
                buildConfiguration,
                kaiserDeviceLog,
                analyticsManager,
                appFlow
            )

        /**
         * The survey view model shares GmwTaskUseCase2 with the hub rather than the GmwTaskUseCase
         * used by the other task screens.
         */
        @Provides
        fun provideSurveyGmwVm(
            gmwTaskUseCaseImpl: GmwTaskUseCase2,
            connectivityService: NetworkConnectivity,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel =
            GmwHubSurveyViewModel(gmwTaskUseCaseImpl, connectivityService, kaiserDeviceLog)

        /**
         * The contact info and review member id providers take the same four dependencies and pass
         * them in the same order.
         */
        @Provides
        fun provideContactInfoVm(
            gmwTaskUseCase: GmwTaskUseCase,
            gmwProfileSetUpUseCase: GmwContentUseCases,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2
        ): ViewModel =
            GMWContactInfoViewModel(
                gmwTaskUseCase,
                gmwProfileSetUpUseCase,
                connectivityService,
                analyticsManager
            )

        @Provides
        fun provideGmwReviewMemberIdVm(
            gmwTaskUseCaseImpl: GmwTaskUseCase,
            gmwProfileSetUpUseCase: GmwContentUseCases,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2
        ): ViewModel =
            GmwReviewMemberIdViewModel(
                gmwTaskUseCaseImpl,
                gmwProfileSetUpUseCase,
                connectivityService,
                analyticsManager
            )

        /**
         * The call order differs from the parameter list: task use case, content use case,
         * connectivity, KP_SESSION session manager, analytics, then build configuration.
         */
        @Provides
        fun provideGmwBenefitSummaryVm(
            gmwProfileSetUpUseCase: GmwContentUseCases,
            @Named("KP_SESSION")
            kpSessionManager: SessionManager,
            gmwTaskUseCase: GmwTaskUseCase,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2,
            buildConfiguration: BuildConfiguration
        ): ViewModel =
            GmwBenefitSummaryViewModel(
                gmwTaskUseCase,
                gmwProfileSetUpUseCase,
                connectivityService,
                kpSessionManager,
                analyticsManager,
                buildConfiguration
            )

        /**
         * Needs no use cases, session or connectivity; this view model is built from build
         * configuration and analytics alone.
         */
        @Provides
        fun provideGmwHarringtonHealthVm(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager2
        ): ViewModel =
            GmwWebViewModel(buildConfiguration, analyticsManager)

        /**
         * Same dependencies as the benefit summary provider minus build configuration, passed in
         * the same order.
         */
        @Provides
        fun provideGmwScheduleAppointmentVm(
            gmwProfileSetUpUseCase: GmwContentUseCases,
            @Named("KP_SESSION")
            kpSessionManager: SessionManager,
            gmwTaskUseCase: GmwTaskUseCase,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2
        ): ViewModel =
            GmwScheduleAppointmentViewModel(
                gmwTaskUseCase,
                gmwProfileSetUpUseCase,
                connectivityService,
                kpSessionManager,
                analyticsManager
            )

        /**
         * Unscoped like the other view model providers, so each request for this binding yields a
         * new GmwRxTransferViewModel.
         */
        @Provides
        fun provideGmwRxTransferVm(
            gmwProfileSetUpUseCase: GmwContentUseCases,
            gmwTaskUseCase: GmwTaskUseCase,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2
        ): ViewModel =
            GmwRxTransferViewModel(
                gmwTaskUseCase,
                gmwProfileSetUpUseCase,
                connectivityService,
                analyticsManager
            )
    }
}

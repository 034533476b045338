/*
 * Supplies Dagger bindings for the login feature: its view models, plus helpers such as
 * SharedPreferences, MobileConfig and the session button config provider. Each view-model method
 * returns the bare ViewModel type. Only the class-keyed map of providers reaching
 * providesViewModelFactory lets ViewModelFactory2 tell those view models apart. The member access
 * blocker binding is built as a chain: remote repository, then use case, then view model.
 */
package org.kp.m.login.di

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.login.ProgressHandler2 as ProgressHandler
import org.kp.m.login.ciam.viewmodel.FrontDoorTransparentViewModel
import org.kp.m.login.data.viewmodel.CareAwayViewModel
import org.kp.m.login.globalconsent.usecase.GlobalConsentUseCase
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentViewModel
import org.kp.m.login.memberaccessblocker.repository.remote.BlockerContentRemoteRepository
import org.kp.m.login.memberaccessblocker.repository.remote.MemberAccessBlockerRemoteRepository
import org.kp.m.login.memberaccessblocker.usecase.MemberAccessBlockerContentUseCase
import org.kp.m.login.memberaccessblocker.usecase.MemberAccessBlockerUseCase
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewModel
import org.kp.m.login.paperlessprompt.usecase.PaperlessPromptUseCase
import org.kp.m.login.paperlessprompt.viewmodel.PaperlessPromptViewModel
import org.kp.m.login.pemdashboard.usecase.PEMDashboardUseCase
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel
import org.kp.m.login.presentation.viewmodel.LoginViewModel as SelfRegistrationWebViewModel
import org.kp.m.login.presentation.viewmodel.UrgentAlertsViewModel
import org.kp.m.login.signin.viewmodel.LoginViewModel
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RequestExecutor
import org.kp.mobile.session.DefaultButtonConfigProvider
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.AlertsUseCase
import org.kp.m.session.usecase.SessionUseCase
import org.kp.mdk.log.KaiserDeviceLog

@Module
abstract class LoginProvidersModule {
    @Module
    companion object {
        /**
         * No method here has a scope annotation, so Dagger calls it again on every injection;
         * whether an object is reused is left to calls such as getInstance.
         */
        @Provides
        fun provideGlobalConsentViewModel(
            globalConsentUseCase: GlobalConsentUseCase,
            buildConfiguration: BuildConfiguration,
        ): ViewModel = GlobalConsentViewModel(globalConsentUseCase, buildConfiguration)

        /**
         * Returns the LoginModule.getInstance() result, the same source provideLoginViewModel
         * calls directly instead of taking a LoginModule parameter.
         */
        @Provides
        fun providesLoginModule(): LoginModule = LoginModule.getInstance()

        /**
         * Despite the method name, this binds an UrgentAlertsViewModel built from the alerts use
         * case and logger.
         */
        @Provides
        fun providesLoginFragmentViewModel(
            importantAlertUseCase: AlertsUseCase,
            logger: KaiserDeviceLog
        ): ViewModel = UrgentAlertsViewModel.create(importantAlertUseCase, logger)

        /**
         * Binds the signin LoginViewModel; the arguments follow the parameter order except that
         * LoginModule.getInstance() is inserted third, so edits must keep the constructor
         * positions.
         */
        @Provides
        fun provideLoginViewModel(
            loginUseCase: SessionUseCase,
            commonsConfig: UserFeatureConfig,
            sessionManager: SessionManager,
            loginWrapper: SessionFacade,
            loginButtonHandler: SessionButtonConfigProvider,
            navigator: Navigator,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow,
            locationStatusUseCase: LocationProviderUseCase,
            myChartSessionManager: MyChartSessionManager
        ): ViewModel = LoginViewModel(
            loginUseCase,
            commonsConfig,
            LoginModule.getInstance(),
            sessionManager,
            loginWrapper,
            loginButtonHandler,
            navigator,
            kaiserDeviceLog,
            traceManager, analyticsManager, appFlow, locationStatusUseCase, myChartSessionManager
        )

        /**
         * Creates a plain ProgressHandler2, imported under the alias ProgressHandler, on every
         * injection.
         */
        @Provides
        fun provideProgressHandler(): ProgressHandler = ProgressHandler()

        /**
         * Takes the dependencies of provideLoginViewModel minus UserFeatureConfig, but passes them
         * in another order, led by the SessionFacade and button config provider; LoginModule
         * arrives as a parameter, supplied by providesLoginModule.
         */
        @Provides
        fun provideFrontDoorTransparentViewModel(
            loginUseCase: SessionUseCase,
            sessionManager: SessionManager,
            loginWrapper: SessionFacade,
            loginButtonHandler: SessionButtonConfigProvider,
            navigator: Navigator,
            loginModule: LoginModule,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow,
            locationStatusUseCase: LocationProviderUseCase,
            myChartSessionManager: MyChartSessionManager
        ): ViewModel = FrontDoorTransparentViewModel(
            loginWrapper,
            loginButtonHandler,
            loginUseCase,
            navigator,
            sessionManager,
            loginModule,
            kaiserDeviceLog,
            traceManager,
            analyticsManager, appFlow, locationStatusUseCase, myChartSessionManager
        )

        /**
         * SelfRegistrationWebViewModel is an import alias for the presentation-layer
         * LoginViewModel, keeping it apart from the signin LoginViewModel that has the same simple
         * name.
         */
        @Provides
        fun provideKpSelfRegistrationWebViewModel(
            buildConfiguration: BuildConfiguration,
            loginWrapper: SessionFacade,
            loginButtonHandler: SessionButtonConfigProvider,
            loginUseCase: SessionUseCase,
            navigator: Navigator,
            kpSessionManager: SessionManager,
            loginModule: LoginModule,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow,
            locationStatusUseCase: LocationProviderUseCase,
            myChartSessionManager: MyChartSessionManager
        ): ViewModel = SelfRegistrationWebViewModel(
            buildConfiguration,
            loginWrapper,
            loginButtonHandler,
            loginUseCase,
            navigator,
            kpSessionManager,
            loginModule,
            kaiserDeviceLog,
            traceManager, analyticsManager, appFlow, locationStatusUseCase, myChartSessionManager
        )

        @Provides
        fun providesViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }

        /**
         * This method and providesLoginButtonHandler both need the Application itself to be bound
         * in the component.
         */
        @Provides
        fun provideSharedPreference(
            context: Application
        ): SharedPreferences {
            return SharedPrefsHelper.getCommonSharedPrefs(context)
        }

        /**
         * MobileConfig comes from getInstance with the logger, and provideFetchAemContentUseCase
         * consumes whatever instance this returns.
         */
        @Provides
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
            return MobileConfig.getInstance(kaiserDeviceLog)
        }

        @Provides
        fun providePaperlessPromptViewModel(
            buildConfiguration: BuildConfiguration,
            paperlessPromptUseCase: PaperlessPromptUseCase
        ): ViewModel =
            PaperlessPromptViewModel(buildConfiguration, paperlessPromptUseCase)

        /**
         * The SessionButtonConfigProvider injected into the three login-flow view models is this
         * DefaultButtonConfigProvider built from the Application.
         */
        @Provides
        fun providesLoginButtonHandler(
            context: Application
        ): SessionButtonConfigProvider = DefaultButtonConfigProvider(context)

        /**
         * Among the view models built here, only this one takes NetworkConnectivity.
         */
        @Provides
        fun providePEMViewModel(
            pemDashboardUseCase: PEMDashboardUseCase,
            connectivityService: NetworkConnectivity,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog,
            kpSessionManager: SessionManager,
        ) : ViewModel =
            PemDashboardViewModel(pemDashboardUseCase, connectivityService, analyticsManager, logger, kpSessionManager)

        /**
         * Despite the method name, this binds the member access blocker remote repository; Gson
         * and RequestExecutor must be bound elsewhere in the graph.
         */
        @Provides
        fun provideFetchAemContentRepo(
            kpSessionManager: SessionManager,
            remoteApiExecutor: RequestExecutor,
            gson: Gson,
            logger: KaiserDeviceLog,
        ): MemberAccessBlockerRemoteRepository =
            BlockerContentRemoteRepository.create(kpSessionManager, remoteApiExecutor, gson, logger)

        /**
         * Consumes the repository from provideFetchAemContentRepo and the MobileConfig from
         * provideKPMobileConfig, passing BuildConfiguration before the session manager, the
         * reverse of the parameter order.
         */
        @Provides
        fun provideFetchAemContentUseCase(
            fetchBlockerAemContentRemoteRepository: MemberAccessBlockerRemoteRepository,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            mobileConfig: MobileConfig
        ): MemberAccessBlockerUseCase =
            MemberAccessBlockerContentUseCase.create(
                fetchBlockerAemContentRemoteRepository,
                buildConfiguration,
                kpSessionManager,
                mobileConfig
            )

        /**
         * Builds the view model at the end of the blocker chain from the use case bound just
         * above.
         */
        @Provides
        fun provideMemberAccessBlockerViewModel(
            fetchBlockerAemContentUseCase: MemberAccessBlockerUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            commonsConfig: UserFeatureConfig,
        ): ViewModel =
            MemberAccessBlockerViewModel.create(
                fetchBlockerAemContentUseCase,
                analyticsManager,
                kpSessionManager,
                commonsConfig
            )

        /**
         * CareAwayViewModel starts its content fetch in its own init, so each call here begins a
         * new care-away content fetch.
         */
        @Provides
        fun providesCareAwayViewModel(
            aemContentDelegate: AEMContentDelegate,
            sessionManager: SessionManager,
            logger: KaiserDeviceLog
        ): ViewModel =
            CareAwayViewModel(aemContentDelegate, sessionManager, logger)
    }
}

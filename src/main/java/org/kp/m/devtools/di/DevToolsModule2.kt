/*
 * Dagger module for the developer tools screens. Its companion object supplies the shared pieces:
 * settings store, a private preferences file, the session manager and a combined log provider.
 * Each dev-tools ViewModel is registered into one multibound map, keyed by its class through
 * ViewModelKey2. The last provider hands that map of Providers to ViewModelFactory2.create, and
 * activities pass the factory to ViewModelProvider. The log view models take their API and device
 * log repositories straight from KaiserLogComponentProvider rather than as injected parameters.
 */
package org.kp.m.devtools.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel
import org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailViewModel
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel
import org.kp.m.devtools.logs.ApiAndDeviceLogsProvider
import org.kp.m.devtools.logs.LogsRepository
import org.kp.m.devtools.logs.viewmodel.LogsViewModel
import org.kp.m.devtools.notificationtakeoverdate.usecase.DebugTakeOverDateSetter
import org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel
import org.kp.m.devtools.wayfinding.viewmodel.WayfindingConfigViewModel
import org.kp.m.devtools.webtools.viewmodel.WebToolsViewModel
import org.kp.m.network.NetworkConnectivity
import org.kp.m.core.access.FeatureOverrides
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

@Module
abstract class DevToolsModule2 {

    companion object instance {

        @Provides
        fun providesSettingsManager(context: Context, logger: KaiserDeviceLog): AppSettingsStore =
            SettingsManagerImpl.getInstance(context, logger)

        /**
         * Any SharedPreferences injected from this graph resolves to this dev-tools file in
         * private mode; LogsViewModel is the consumer here.
         */
        @Provides
        fun providesLogLevelPreferences(app: Application): SharedPreferences =
            app.getSharedPreferences("kp_pref_dev_tools", Context.MODE_PRIVATE)

        /**
         * The same SessionManager binding serves DevToolsViewModel and ApiLogDetailViewModel.
         */
        @Provides
        fun providesKpSessionManager(): SessionManager {
            return KpSessionManager.getInstance()
        }

        /**
         * Wraps both log repositories in one LogsRepository, which LogsViewModel receives as its
         * ApiAndDeviceLogsProvider next to the separate repositories.
         */
        @Provides
        fun providesAllLogsUseCase(): ApiAndDeviceLogsProvider {
            return LogsRepository(
                KaiserLogComponentProvider.provideApiLogLocalRepository(),
                KaiserLogComponentProvider.provideDeviceLogLocalRepository()
            )
        }

        /**
         * None of these map entries carry a scope annotation, so Dagger calls the function again
         * each time its Provider is asked for a view model.
         */
        @Provides
        @IntoMap
        @ViewModelKey2(DevToolsViewModel::class)
        fun provideAllDevToolsViewModel(
            buildConfiguration: BuildConfiguration,
            sessionManager: SessionManager
        ): ViewModel {
            return DevToolsViewModel.create(buildConfiguration, sessionManager)
        }

        @Provides
        @IntoMap
        @ViewModelKey2(ApiLogViewModel::class)
        fun provideApiLogViewModel(
            buildConfiguration: BuildConfiguration,
            connectivityService: NetworkConnectivity,
            logger: KaiserDeviceLog,
            kpSessionManager: UserSessionManager
        ): ViewModel {
            return ApiLogViewModel(
                KaiserLogComponentProvider.provideApiLogLocalRepository(),
                buildConfiguration,
                connectivityService,
                logger,
                kpSessionManager
            )
        }

        /**
         * Takes SessionManager, bound in this module, while the list screen above takes
         * UserSessionManager.
         */
        @Provides
        @IntoMap
        @ViewModelKey2(ApiLogDetailViewModel::class)
        fun provideApiLogDetailsViewModel(
            buildConfiguration: BuildConfiguration,
            connectivityService: NetworkConnectivity,
            logger: KaiserDeviceLog,
            kpSessionManager: SessionManager
        ): ViewModel {
            return ApiLogDetailViewModel(
                KaiserLogComponentProvider.provideApiLogLocalRepository(),
                buildConfiguration,
                connectivityService,
                logger,
                kpSessionManager
            )
        }

        /**
         * Argument order matters: the device log repository comes first, then the API log
         * repository.
         */
        @Provides
        @IntoMap
        @ViewModelKey2(DeviceLogViewModel::class)
        fun provideDeviceLogViewModel(
            buildConfiguration: BuildConfiguration,
            connectivityService: NetworkConnectivity,
            logger: KaiserDeviceLog,
            sessionManager: UserSessionManager
        ): ViewModel {
            return DeviceLogViewModel(
                KaiserLogComponentProvider.provideDeviceLogLocalRepository(),
                KaiserLogComponentProvider.provideApiLogLocalRepository(),
                buildConfiguration,
                connectivityService,
                logger,
                sessionManager
            )
        }

        @Provides
        @IntoMap
        @ViewModelKey2(CrashLogViewModel::class)
        fun provideCrashLogViewModel(
            logger: KaiserDeviceLog
        ): ViewModel {
            return CrashLogViewModel(logger)
        }

        /**
         * The preferences argument is the dev-tools file from providesLogLevelPreferences.
         */
        @Provides
        @IntoMap
        @ViewModelKey2(LogsViewModel::class)
        fun provideAllLogsViewModel(
            buildConfiguration: BuildConfiguration,
            preferences: SharedPreferences,
            connectivityService: NetworkConnectivity,
            sessionManager: UserSessionManager,
            allLogsUseCaseImpl: ApiAndDeviceLogsProvider,
            logger: KaiserDeviceLog
        ): ViewModel {
            return LogsViewModel.create(
                buildConfiguration,
                KaiserLogComponentProvider.provideDeviceLogLocalRepository(),
                KaiserLogComponentProvider.provideApiLogLocalRepository(),
                preferences,
                connectivityService,
                sessionManager,
                allLogsUseCaseImpl,
                logger
            )
        }

        @Provides
        @IntoMap
        @ViewModelKey2(AppFlowViewModel::class)
        fun provideAppFlowViewModel(): ViewModel {
            return AppFlowViewModel()
        }

        @Provides
        @IntoMap
        @ViewModelKey2(WebToolsViewModel::class)
        fun provideDeveloperToolsViewModel(developerConfig: DeveloperConfig): ViewModel {
            return WebToolsViewModel
                .create(developerConfig)
        }

        @Provides
        @IntoMap
        @ViewModelKey2(WayfindingConfigViewModel::class)
        fun provideWayfindingConfigViewModel(developerConfig: DeveloperConfig): ViewModel {
            return WayfindingConfigViewModel(developerConfig)
        }

        @Provides
        @IntoMap
        @ViewModelKey2(FeatureToggleViewModel::class)
        fun provideFeatureFlagToggleViewModel(featureToggleManager: FeatureOverrides): ViewModel {
            return FeatureToggleViewModel
                .create(featureToggleManager)
        }

        @Provides
        @IntoMap
        @ViewModelKey2(NotificationTakeOverDateViewModel::class)
        fun provideNotificationTakeOverDateViewModel(
            notificationTakeOverDateUseCase: DebugTakeOverDateSetter
        ): ViewModel {
            return NotificationTakeOverDateViewModel(notificationTakeOverDateUseCase)
        }

        @Provides
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }
    }
}

/*
 * Dagger bindings for core services: the network request executor, preference files,
 * DeveloperConfig, the Room core database and its DAO, and the logger, config, kill switch and
 * feature store objects. Every provider lives in the companion object, and most hand back an
 * existing getInstance result or object rather than building state. @Reusable lets Dagger cache a
 * result but does not promise a single instance, so shared state rests on those underlying objects
 * and files.
 */
package org.kp.m.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import org.kp.kpnetworking.dispatcher.RequestDispatcher
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.core.repository.local.CoreDataDao
import org.kp.m.core.repository.local.CoreDatabase
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.HeaderValidator
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RemoteApiImpl
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserAPILog
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

@Module
abstract class CoreModule {

    companion object{

        @Provides
        @Reusable
        @JvmStatic
        fun provideRemoteApiExecutor(
            connectivityService: NetworkConnectivity,
            requestHandler: RequestDispatcher,
            dataValidator: HeaderValidator,
            remoteRequestConfig: KpNetworkConfig,
            analyticsManager: AnalyticsManager2,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog,
            kaiserAPILog: KaiserAPILog
        ): RequestExecutor {
            // Arguments are passed in the order create expects; reordering same-typed ones would
            // swap them silently.
            return RemoteApiImpl.create(connectivityService, requestHandler, dataValidator, remoteRequestConfig, analyticsManager, gson, kaiserDeviceLog, kaiserAPILog)
        }

        @Provides
        @Reusable
        fun providesFeatureTogglePreferences(app: Application): SharedPreferences {
            // Android caches SharedPreferences by file name within a process, so every caller
            // opening this private file gets the same object.
            return app.getSharedPreferences("kp_pref_dev_tools", Context.MODE_PRIVATE)
        }

        @Provides
        @Reusable
        fun providesDeveloperPreferences(app: Application): SharedPreferences {
            return app.getSharedPreferences("kp_pref_dev_tools", Context.MODE_PRIVATE)
        }

        @Provides
        @Reusable
        fun providesDeveloperConfig(preferences: SharedPreferences): DeveloperConfig {
            return DeveloperConfig(preferences)
        }

        @Provides
        @Reusable
        fun providesKillSwitch(): KillSwitch {
            // Returns the KillSwitch object itself, so every injection point shares it.
            return KillSwitch
        }

        @Provides
        @Reusable
        fun providesAEMPreferences(app: Application): SharedPreferences {
            // A separate file from the developer-tools one, so keys stored here never collide with
            // developer keys.
            return app.getSharedPreferences("AemContentSharedPreference", Context.MODE_PRIVATE)
        }

        @Provides
        @Reusable
        @JvmName("provideCoreDatabase")
        internal fun provideCoreDatabase(context: Context): CoreDatabase = Room.databaseBuilder(
            context.applicationContext, CoreDatabase::class.java, "core_database.db"
        ).fallbackToDestructiveMigration()
            .build()

        @Provides
        @Reusable
        fun provideGson(): Gson = Gson()

        @Provides
        @Reusable
        @JvmName("providesCoreDataDao")
        internal fun providesCoreDataDao(coreDatabase: CoreDatabase): CoreDataDao = coreDatabase.coreDataDao()

        @Provides
        @Reusable
        fun providesKillSwitchManager(): FeatureStore = FeatureStore

        @Provides
        @Reusable
        fun provideRemoteRequestConfig(): KpNetworkConfig {
            // Exposes the KpNetworkConfig2 instance under its KpNetworkConfig supertype, which
            // provideRemoteApiExecutor receives.
            return KpNetworkConfig2.getInstance()
        }

        @Provides
        @Reusable
        fun provideLogger(): KaiserDeviceLog {
            // Both loggers come from KaiserLogComponentProvider and are passed into
            // provideRemoteApiExecutor.
            return KaiserLogComponentProvider.getKaiserDeviceLog()
        }

        @Provides
        @Reusable
        fun provideApiLogger(): KaiserAPILog {
            return KaiserLogComponentProvider.getKaiserAPILog()
        }
    }
}

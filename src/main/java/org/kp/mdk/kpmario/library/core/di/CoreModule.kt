package org.kp.mdk.kpmario.library.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractorImpl
import org.kp.mdk.kpmario.library.core.local.EnvironmentLocalRepositoryImpl
import org.kp.mdk.kpmario.library.core.local.LocalEnvironmentStore
import org.kp.mdk.kpmario.library.core.remote.EnvironmentRemoteRepositoryImpl
import org.kp.mdk.kpmario.library.core.remote.EnvironmentRepository
import org.kp.mdk.kpmario.library.core.remote.NetworkMonitor
import org.kp.mdk.kpmario.library.core.remote.RequestExecutor
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProviderImpl

/***
 * The Dagger module that provides the core dependencies for the KPMario SDK.
 *
 * This module defines all the necessary components for environment management,
 * including repositories, interactors, networking, and schedulers.
 *
 * The module is responsible for:
 * - Providing environment-related interactors and repositories
 * - Configuring remote API access for environment configurations
 * - Setting up shared preferences for local storage
 * - Configuring RxJava schedulers
 */
@Module(includes = [RequestHandlerModule::class, SharedModule::class])
class CoreModule{

    /***
     * Provides a SharedPreferences instance for local environment data storage.
     * @return SharedPreferences instance for environment data storage
     */
    @Provides
    @EnvironmentScope
    fun provideEnvironmentSharedPreferences(
        application: Application
    ): SharedPreferences {
        // MODE_PRIVATE limits the file to this app. Because of @EnvironmentScope, the file is
        // opened once per component, and every consumer shares the same instance.
        return application.getSharedPreferences(
            SharedPreferenceFiles.ENVIRONMENT.key,
            Context.MODE_PRIVATE
        )
    }

    /***
     * Provides a configured Gson instance for JSON serialization/deserialization.
     * Used for converting between JSON and Java objects when interacting with remote APIs
     * and local storage.
     */
    @Provides
    @EnvironmentScope
    fun provideGson(): Gson = GsonBuilder().create()

    /***
     * Provides the LocalEnvironmentStore for managing local environment data storage.
     */
    @Provides
    @EnvironmentScope
    fun provideEnvironmentLocalRepository(
        environmentSharedPreferences: SharedPreferences,
        gson: Gson
    ): LocalEnvironmentStore {
        // Receives the scoped preferences and Gson, so local reads and writes go through the same
        // file as every other consumer.
        return EnvironmentLocalRepositoryImpl.create(
            environmentSharedPreferences,
            gson
        )
    }

    /***
     * Provides the EnvironmentRepository for accessing remote API endpoints.
     */
    @Provides
    @EnvironmentScope
    fun provideEnvironmentRemoteRepository(
        requestHandlerWrapper: RequestExecutor,
        gson: Gson,
        connectivityService: NetworkMonitor,
    ): EnvironmentRepository {
        // Shares the Gson instance with local storage, so remote results and persisted
        // environments use one serialization setup.
        return EnvironmentRemoteRepositoryImpl.create(
            requestHandlerWrapper,
            gson,
            connectivityService
        )
    }

    /***
     * Provides the EnvironmentInteractor for managing environment operations.
     */
    @Provides
    @EnvironmentScope
    fun provideEnvironmentInteractor(
        environmentLocalRepository: LocalEnvironmentStore,
        environmentRemoteRepository: EnvironmentRepository
    ): EnvironmentInteractor {
        // The scope matters here: EnvironmentManager and any caller of setCurrentEnvironment must
        // share one interactor. An unscoped binding would hand each caller its own instance, and
        // observers would miss updates.
        return EnvironmentInteractorImpl.create(
            environmentLocalRepository,
            environmentRemoteRepository
        )
    }

    /***
     * Provides the SchedulerProvider for RxJava scheduler management.
     */
    @Provides
    @EnvironmentScope
    fun provideSchedulersProvider(): SchedulerProvider = SchedulerProviderImpl.create()

}

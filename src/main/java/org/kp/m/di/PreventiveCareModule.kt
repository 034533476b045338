/*
 * Provides the preventive care gap repository for activity components. It also provides the mapper
 * that turns preventive care data into a DataResult of a dashboard section with its list items.
 * Unlike the other modules it is a concrete class whose providers are instance methods, so Dagger
 * needs an instance of the module to call them.
 */
package org.kp.m.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.m.dashboard.view.Section
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.preventivecare.model.PreventiveCareData
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.preventivecare.mapper.PreventiveCareMapper
import org.kp.m.dashboard.preventivecare.repository.remote.request.PreventiveCareGapRemoteApi
import org.kp.m.dashboard.preventivecare.repository.remote.request.PreventiveCareGapsRepositoryImpl
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor

@Module
@InstallIn(ActivityComponent::class)
class PreventiveCareModule {

    @Provides
    fun providesPreventiveCareGapsRepository(
        remoteApiExecutor: RequestExecutor,
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        remoteRequestConfig: KpNetworkConfig,
        gson: Gson
    ): PreventiveCareGapRemoteApi {
        // Returns the implementation under PreventiveCareGapRemoteApi. Besides the executor,
        // session manager and build configuration, it also takes the network config and Gson.
        return PreventiveCareGapsRepositoryImpl(
            remoteApiExecutor,
            kpSessionManager,
            buildConfiguration,
            remoteRequestConfig,
            gson
        )
    }

    @Provides
    fun providesPreventiveListDataMapper(
        userUseCase: PreventiveCareFeatures,
        kpSessionManager: SessionManager
    ): Transformer2<PreventiveCareData, DataResult<Pair<Section, List<Any>>>> {
        // The mapper's item list is typed List<Any>, so whoever reads it has to check each item's
        // type.
        return PreventiveCareMapper(userUseCase, kpSessionManager)
    }
}

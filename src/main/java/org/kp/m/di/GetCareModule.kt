/*
 * Binds two get-care pieces for activity components. The first is a transformer that turns a
 * DataResult of the get-care response into a DataResult holding a dashboard section and its UI
 * models. The second is the local repository.
 */
package org.kp.m.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import org.kp.m.commons.Transformer2
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.getcare.repository.local.GetCareCache
import org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository
import org.kp.m.dashboard.getcare.usecase.GetCareTransformer

@Module
@InstallIn(ActivityComponent::class)
abstract class GetCareModule {

    companion object {
        /**
         * JvmStatic makes this a static method on the module class, so Dagger can call it without
         * going through the companion instance.
         */
        @JvmStatic
        @Provides
        fun providesGetCareDataMapper(buildConfiguration: BuildConfiguration): Transformer2<DataResult<GetCareResponse>, DataResult<Pair<Section, List<DashboardUiModel>>>> {
            // The build configuration from the graph is the only input the transformer is given
            // here.
            return GetCareTransformer(buildConfiguration)
        }

        /**
         * Returns the GetCareCache object rather than building a new object, although this module is
         * installed per activity.
         */
        @JvmStatic
        @Provides
        fun providesGetCareLocalRepo(): GetCareLocalRepository {
            return GetCareCache
        }
    }
}

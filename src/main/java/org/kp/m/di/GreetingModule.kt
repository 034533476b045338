/*
 * Provides a new GreetingSectionMapper on each injection in activity code, typed as a transformer
 * from a String to a DataResult carrying a dashboard section and its UI models.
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
import org.kp.m.dashboard.greeting.usecase.GreetingSectionMapper

@Module
@InstallIn(ActivityComponent::class)
abstract class GreetingModule {

    companion object {
        @JvmStatic
        @Provides
        fun providesGreetingDataMapper(): Transformer2<String, DataResult<Pair<Section, List<DashboardUiModel>>>> {
            return GreetingSectionMapper()
        }
    }
}

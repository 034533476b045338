/*
 * Supplies a new DashboardPromptTiming for each injection in activity-level code; the provider is
 * unscoped, so two injections in one activity get separate instances.
 */
package org.kp.m.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import org.kp.m.dashboard.util.DashboardPromptTiming

@Module
@InstallIn(ActivityComponent::class)
abstract class DashboardDateTimeModule {

    companion object {

        @Provides
        fun provideDashboardDateTimeUtil(): DashboardPromptTiming {
            return DashboardPromptTiming()
        }
    }
}

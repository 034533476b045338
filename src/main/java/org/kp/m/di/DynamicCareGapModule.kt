/*
 * Gives activity-level code a new ResurfaceTimingChecker on every injection, built with no
 * arguments; nothing is scoped, so instances are not shared even within one activity.
 */
package org.kp.m.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceTimingChecker

@Module
@InstallIn(ActivityComponent::class)
abstract class DynamicCareGapModule {

    companion object {

        @Provides
        fun provideDynamicCareGapDateTimeUtil(): ResurfaceTimingChecker {
            return ResurfaceTimingChecker()
        }
    }
}

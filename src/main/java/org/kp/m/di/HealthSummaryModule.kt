/*
 * Supplies the medical record business layer and the flu-shot season utility to activity-level
 * code, with each one built anew on every injection.
 */
package org.kp.m.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil
import org.kp.m.mmr.business.MedicalRecordBusiness
import org.kp.m.mmr.business.bff.BffHealthRepository
import org.kp.mdk.log.KaiserDeviceLog

@Module
@InstallIn(ActivityComponent::class)
abstract class HealthSummaryModule {
    companion object {
        @Provides
        fun provideAbstractHealthSummaryDelegate(
            context: Context,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog
        ): MedicalRecordBusiness {
            // Callers asking for MedicalRecordBusiness get BffHealthRepository, built from the
            // context, build configuration and device log in the graph.
            return BffHealthRepository(context, buildConfiguration, kaiserDeviceLog)
        }

        @Provides
        fun provideCareGapZonedDateTimeUtil(): FluShotSeasonUtil {
            return FluShotSeasonUtil()
        }
    }
}

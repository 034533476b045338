/*
 * A Dagger module that supplies the QualtricsManager binding as a QualtricsManager2. It is built
 * from the injected context, build configuration, session manager and platform config provider,
 * plus the Qualtrics SDK instance and the KillSwitch object.
 */
package org.kp.m.qualtrics.di

import android.content.Context
import com.qualtrics.digital.Qualtrics
import dagger.Module
import dagger.Provides
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.data.persistence.PlatformConfigStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.qualtrics.QualtricsManager2
import org.kp.m.core.usersession.usecase.UserSessionManager

@Module
@Suppress("unused")
class QualtricsModule {
    @Provides
    fun providesPlatformConfigRepository(): PlatformConfigProvider {
        // The shared PlatformConfigStore instance serves as the provider.
        return PlatformConfigStore.instance
    }

    @Provides
    fun providesQualtrics(
        appContext: Context,
        buildConfiguration: BuildConfiguration,
        sessionManager: UserSessionManager,
        platformConfigRepository: PlatformConfigProvider
    ): QualtricsManager {
        // Qualtrics.instance() and KillSwitch are taken directly rather than injected, and with no
        // scope annotation each injection gets a new QualtricsManager2.
        return QualtricsManager2(appContext, buildConfiguration, sessionManager, Qualtrics.instance(), KillSwitch, platformConfigRepository)
    }
}

/*
 * Dagger bindings for the MyChart session, proxy, feature and notification interfaces, each taken
 * from a getInstance call that receives the injected KaiserDeviceLog. The feature loader needs the
 * SessionManager, and the notification processor needs both the SessionManager and the
 * ProxyManager. Dagger therefore resolves those two providers first and passes their results on.
 */
package org.kp.m.core.di.kpmychart

import dagger.Module
import dagger.Provides
import dagger.Reusable
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.m.epicmychart.feature.MyChartFeatureManager
import org.kp.m.epicmychart.notification.DeepLinkNotificationManager
import org.kp.m.epicmychart.notification.NotificationProcessor
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.m.epicmychart.proxy.ProxyManagerImpl
import org.kp.m.epicmychart.session.SessionManager
import org.kp.m.epicmychart.session.SessionManagerImpl
import org.kp.mdk.log.KaiserDeviceLog

/**
 * As a Kotlin object, the module holds its providers without a companion or any instance state.
 */
@Module
object MyChartModule {

    @Provides
    @Reusable
    fun providesMyChartSessionManager(deviceLog: KaiserDeviceLog): SessionManager {
        return SessionManagerImpl.getInstance(deviceLog)
    }

    @Provides
    @Reusable
    fun providesMyChartProxyManager(deviceLog: KaiserDeviceLog): ProxyManager {
        return ProxyManagerImpl.getInstance(deviceLog)
    }

    @Provides
    @Reusable
    fun providesMyChartFeatureManager(
        sessionManager: SessionManager,
        deviceLog: KaiserDeviceLog
    ): FeatureLoader {
        return MyChartFeatureManager.getInstance(sessionManager, deviceLog)
    }

    @Provides
    @Reusable
    fun providesMyChartNotificationManager(
        sessionManager: SessionManager,
        myChartProxyManager: ProxyManager,
        deviceLog: KaiserDeviceLog
    ): NotificationProcessor {
        return DeepLinkNotificationManager.getInstance(
            sessionManager,
            myChartProxyManager,
            deviceLog
        )
    }
}

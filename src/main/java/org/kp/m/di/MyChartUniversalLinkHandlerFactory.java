package org.kp.m.di;

import org.kp.m.fcm.mychartuniversallink.repository.local.MyChartLinkLocalSource;
import org.kp.m.fcm.mychartuniversallink.usecase.MyChartDeepLinkConverter;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This class is abstract and has no get(). Callers pass the log and an already built
 * MyChartLinkLocalSource to the static method, which rejects a null handler.
 */
public abstract class MyChartUniversalLinkHandlerFactory implements dagger.internal.Factory {
    public static MyChartDeepLinkConverter providesMyChartUniversalLinkHandler(KaiserDeviceLog kaiserDeviceLog, MyChartLinkLocalSource myChartMapLinkProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMyChartUniversalLinkHandler(kaiserDeviceLog, myChartMapLinkProvider));
    }
}

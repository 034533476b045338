package org.kp.m.di;

import org.kp.m.fcm.mychartuniversallink.repository.local.MyChartMapLinkProvider;
import org.kp.m.fcm.mychartuniversallink.usecase.MyChartUniversalLinkHandler;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This class is abstract and has no get(). Callers pass the log and an already built
 * MyChartMapLinkProvider to the static method, which rejects a null handler.
 */
public abstract class MyChartUniversalLinkHandlerFactory implements dagger.internal.Factory {
    public static MyChartUniversalLinkHandler providesMyChartUniversalLinkHandler(KaiserDeviceLog kaiserDeviceLog, MyChartMapLinkProvider myChartMapLinkProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesMyChartUniversalLinkHandler(kaiserDeviceLog, myChartMapLinkProvider));
    }
}

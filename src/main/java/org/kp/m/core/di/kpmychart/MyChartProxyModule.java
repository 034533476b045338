/*
 * Builds the proxy manager from the log alone, through the shared module instance. A null result
 * throws.
 */
package org.kp.m.core.di.kpmychart;

import dagger.internal.Preconditions;

import org.kp.m.epicmychart.proxy.ProxyManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyChartProxyModule implements dagger.internal.Factory {

    public static ProxyManager providesMyChartProxyManager(KaiserDeviceLog log) {
        return Preconditions.checkNotNullFromProvides(MyChartModule.INSTANCE.providesMyChartProxyManager(log));
    }
}

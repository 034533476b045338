/*
 * Builds the session manager from the log through the shared module instance. A null result throws
 * a NullPointerException.
 */
package org.kp.m.core.di.kpmychart;

import dagger.internal.Preconditions;

import org.kp.m.epicmychart.session.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyChartSessionModule implements dagger.internal.Factory {

    public static SessionManager providesMyChartSessionManager(final KaiserDeviceLog log) {
        return Preconditions.checkNotNullFromProvides(MyChartModule.INSTANCE.providesMyChartSessionManager(log));
    }
}

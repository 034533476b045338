/*
 * Static entry point for the feature loader. It forwards the session manager and log to the shared
 * module instance and, through checkNotNullFromProvides, throws a NullPointerException rather than
 * return null.
 */
package org.kp.m.core.di.kpmychart;

import dagger.internal.Preconditions;

import org.kp.m.epicmychart.feature.FeatureLoader;
import org.kp.m.epicmychart.session.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MyChartFeatureModule implements dagger.internal.Factory {

    public static FeatureLoader providesMyChartFeatureManager(final SessionManager sessionManager,
                                                              final KaiserDeviceLog log) {
        return Preconditions.checkNotNullFromProvides(
                MyChartModule.INSTANCE.providesMyChartFeatureManager(sessionManager, log));
    }
}

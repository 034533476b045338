/*
 * Passes a request executor, build configuration, session manager and logger to
 * CommonsModule.providesAlertRepository and throws NullPointerException if it yields null. Only
 * the static form exists, so callers resolve the dependencies themselves, as the commons component
 * does on each injection.
 */
package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.repository.alerts.AlertsRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AlertRepositoryFactory implements Factory<AlertsRepository> {
    public static AlertsRepository providesAlertRepository(CommonsModule commonsModule, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, UserSessionManager userSessionManager, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(commonsModule.providesAlertRepository(requestExecutor, buildConfiguration, userSessionManager, kaiserDeviceLog));
    }
}

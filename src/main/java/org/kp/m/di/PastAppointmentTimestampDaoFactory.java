/*
 * Provides the past-appointments timestamp DAO to Dagger from the Application and the device log.
 * get resolves and casts both providers each time, then passes them through the static method to
 * AppModule.Companion, whose result is null-checked.
 */
package org.kp.m.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.dashboard.repository.local.PastAppointmentsTimestampDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PastAppointmentTimestampDaoFactory implements Factory {
    /**
     * Read as the Application, and mdkLoggerProvider supplies the device log.
     */
    public final Provider userObjectsUtilProvider;
    public final Provider mdkLoggerProvider;

    public PastAppointmentTimestampDaoFactory(Provider userObjectsUtilProvider, Provider mdkLoggerProvider) {
        this.userObjectsUtilProvider = userObjectsUtilProvider;
        this.mdkLoggerProvider = mdkLoggerProvider;
    }

    @Override
    public PastAppointmentsTimestampDao get() {
        // The provider order must match the cast order, so a swapped binding fails here with
        // ClassCastException.
        return provideDashboardPastAppointmentTimestampModelDao((Application)userObjectsUtilProvider.get(), (KaiserDeviceLog)mdkLoggerProvider.get());
    }

    public static PastAppointmentTimestampDaoFactory create(Provider userObjectsUtilProvider, Provider mdkLoggerProvider) {
        return new PastAppointmentTimestampDaoFactory(userObjectsUtilProvider, mdkLoggerProvider);
    }

    public static PastAppointmentsTimestampDao provideDashboardPastAppointmentTimestampModelDao(Application userObjectsUtil, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDashboardPastAppointmentTimestampModelDao(userObjectsUtil, kaiserDeviceLog));
    }
}

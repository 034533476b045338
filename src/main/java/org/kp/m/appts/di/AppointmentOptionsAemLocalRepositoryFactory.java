/*
 * Supplies the AppointmentOptionsCache for Dagger by calling AppointmentsDiModule's
 * providesAppointmentOptionsAEMLocalRepository and rejecting a null result.
 * AppointmentAemUseCaseFactory casts its optionsLocalRepository value to this same type.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.data.local.AppointmentOptionsCache;

public final class AppointmentOptionsAemLocalRepositoryFactory implements Factory {
    public final AppointmentsDiModule provider;

    public AppointmentOptionsAemLocalRepositoryFactory(AppointmentsDiModule provider) {
        this.provider = provider;
    }

    @Override
    public AppointmentOptionsCache get() {
        return providesAppointmentOptionsAEMLocalRepository(provider);
    }

    public static AppointmentOptionsAemLocalRepositoryFactory create(AppointmentsDiModule provider) {
        return new AppointmentOptionsAemLocalRepositoryFactory(provider);
    }

    public static AppointmentOptionsCache providesAppointmentOptionsAEMLocalRepository(AppointmentsDiModule instance) {
        // A null from the module raises a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.providesAppointmentOptionsAEMLocalRepository());
    }
}

/*
 * Supplies the AppointmentDataChangePublisher for Dagger by asking AppointmentsDiModule for it and
 * rejecting a null result. The module is the only input, so neither get() nor the static method
 * needs providers.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;

public final class AppointmentListDataChangeNotifierFactory implements Factory {
    public final AppointmentsDiModule provider;

    public AppointmentListDataChangeNotifierFactory(AppointmentsDiModule provider) {
        this.provider = provider;
    }

    @Override
    public AppointmentDataChangePublisher get() {
        // Calls the module again on each get(); whether the same publisher comes back depends on
        // the module method.
        return providesAppointmentListDataChangeNotifier(provider);
    }

    public static AppointmentListDataChangeNotifierFactory create(AppointmentsDiModule provider) {
        return new AppointmentListDataChangeNotifierFactory(provider);
    }

    public static AppointmentDataChangePublisher providesAppointmentListDataChangeNotifier(AppointmentsDiModule instance) {
        // A null from the module raises a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.providesAppointmentListDataChangeNotifier());
    }
}

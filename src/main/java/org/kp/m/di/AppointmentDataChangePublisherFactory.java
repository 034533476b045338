/*
 * Supplies the appointment change notifier from the app module's companion method, which takes no
 * inputs, so one shared factory instance serves every request. get() and the static provide method
 * take the same path.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.util.AppointmentChangeNotifier;

public final class AppointmentDataChangePublisherFactory implements Factory<AppointmentChangeNotifier> {

    /**
     * The holder class is initialised the first time it is touched, so INSTANCE is built only when
     * create() first asks for it.
     */
    public abstract static class InstanceHolder {
        public static final AppointmentDataChangePublisherFactory INSTANCE = new AppointmentDataChangePublisherFactory();

        public static AppointmentDataChangePublisherFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AppointmentDataChangePublisherFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AppointmentChangeNotifier providesAppointmentDataChangePublisherObject() {
        // A null returned by the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAppointmentDataChangePublisherObject());
    }

    @Override
    public AppointmentChangeNotifier get() {
        return providesAppointmentDataChangePublisherObject();
    }
}

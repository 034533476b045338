/*
 * Dagger factory for the AppointmentDataChangePublisher. It has no dependencies, so create()
 * returns one shared stateless instance, and get() just forwards to FindDoctorModule, throwing
 * NullPointerException on a null result.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;

public final class AppointmentListDataChangeNotifierFactory implements Factory {
    @Override
    public AppointmentDataChangePublisher get() {
        return providesAppointmentListDataChangeNotifier();
    }

    public static AppointmentListDataChangeNotifierFactory create() {
        return AppointmentListDataChangeNotifierHolder.getInstance();
    }

    public static AppointmentDataChangePublisher providesAppointmentListDataChangeNotifier() {
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesAppointmentListDataChangeNotifier());
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once and
     * thread-safely on the first getInstance() call.
     */
    public abstract static class AppointmentListDataChangeNotifierHolder {
        public static final AppointmentListDataChangeNotifierFactory INSTANCE = new AppointmentListDataChangeNotifierFactory();
        public static AppointmentListDataChangeNotifierFactory getInstance() {
            return INSTANCE;
        }
    }
}

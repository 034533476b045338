/*
 * Dagger-style factory that returns a new VideoVisitAppointmentFinder on each get(); create()
 * hands out one shared factory held in a nested holder class.
 */
package org.kp.m.appts.util;

import dagger.internal.Factory;

public final class AppointmentsProviderFactory implements Factory {

    @Override
    public VideoVisitAppointmentFinder get() {
        return newInstance();
    }

    public static AppointmentsProviderFactory create() {
        return Holder.getFactory();
    }

    public static VideoVisitAppointmentFinder newInstance() {
        return new VideoVisitAppointmentFinder();
    }

    public abstract static class Holder {
        /**
         * Created once when Holder is first loaded, so every create() call returns this same
         * factory.
         */
        public static final AppointmentsProviderFactory factory = new AppointmentsProviderFactory();

        public static AppointmentsProviderFactory getFactory() {
            return factory;
        }
    }
}

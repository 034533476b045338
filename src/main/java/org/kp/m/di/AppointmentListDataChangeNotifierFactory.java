/*
 * Supplies the data change publisher from the app module's companion method. Because nothing is
 * injected, create() hands back one shared instance, and get() and the static method share a
 * single path.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher;

public final class AppointmentListDataChangeNotifierFactory implements Factory<MyChartDataChangePublisher> {

    /**
     * Java initialises this nested class on first use only, which defers building INSTANCE until
     * create() runs.
     */
    public abstract static class InstanceHolder {
        public static final AppointmentListDataChangeNotifierFactory INSTANCE = new AppointmentListDataChangeNotifierFactory();

        public static AppointmentListDataChangeNotifierFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AppointmentListDataChangeNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MyChartDataChangePublisher providesAppointmentListDataChangeNotifier() {
        // The Dagger check turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAppointmentListDataChangeNotifier());
    }

    @Override
    public MyChartDataChangePublisher get() {
        return providesAppointmentListDataChangeNotifier();
    }
}

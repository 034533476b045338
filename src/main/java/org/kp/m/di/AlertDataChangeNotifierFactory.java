/*
 * Supplies a DashboardDataRepository from AppModule.Companion.providesAlertDataChangeNotifier and
 * rejects a null result. The factory holds no state, so one instance is shared.
 */
package org.kp.m.di;

import org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository;

public final class AlertDataChangeNotifierFactory implements dagger.internal.Factory {

    public static abstract class InstanceHolder {
        public static final AlertDataChangeNotifierFactory INSTANCE = new AlertDataChangeNotifierFactory();

        public static AlertDataChangeNotifierFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AlertDataChangeNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DashboardDataRepository providesAlertDataChangeNotifier() {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers of get() never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAlertDataChangeNotifier());
    }

    @Override // javax.inject.Provider
    public DashboardDataRepository get() {
        return providesAlertDataChangeNotifier();
    }
}

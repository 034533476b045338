/*
 * Supplies the covid vaccination record NavigationLauncher from NavigationModule.INSTANCE. The
 * factory has no state, so one shared instance is kept in InstanceHolder and created when that
 * holder class is first used.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToCovidVaccinationRecordActivityFactory implements Factory<NavigationLauncher> {

    public abstract static class InstanceHolder {
        public static final NavigationToCovidVaccinationRecordActivityFactory instance = new NavigationToCovidVaccinationRecordActivityFactory();

        public static NavigationToCovidVaccinationRecordActivityFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToCovidVaccinationRecordActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToCovidVaccinationRecordActivity() {
        NavigationLauncher provideNavigationToCovidVaccinationRecordActivity = NavigationModule.INSTANCE.provideNavigationToCovidVaccinationRecordActivity();
        // Throws NullPointerException if the module method returns null.
        Preconditions.checkNotNullFromProvides(provideNavigationToCovidVaccinationRecordActivity);
        return provideNavigationToCovidVaccinationRecordActivity;
    }

    @Override
    public NavigationLauncher get() {
        // Delegates to the static method, so every get() returns whatever the module returns.
        return provideNavigationToCovidVaccinationRecordActivity();
    }
}

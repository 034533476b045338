/*
 * Supplies the health care reminder NavigationLauncher, which NavigationModule maps to
 * HealthCareReminderActivity.Router. Like the other navigation factories it takes no providers,
 * and create() returns the lazily created instance from InstanceHolder.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToLaunchHealthCareReminderActivityFactory implements Factory<NavigationLauncher> {

    /**
     * Abstract, so it cannot be instantiated; it only holds the static instance, which is created
     * on first use of the holder.
     */
    public abstract static class InstanceHolder {
        public static final NavigationToLaunchHealthCareReminderActivityFactory instance = new NavigationToLaunchHealthCareReminderActivityFactory();

        public static NavigationToLaunchHealthCareReminderActivityFactory getInstance() {
            return instance;
        }
    }

    public static NavigationToLaunchHealthCareReminderActivityFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher provideNavigationToLaunchHealthCareReminderActivity() {
        NavigationLauncher provideNavigationToLaunchHealthCareReminderActivity = NavigationModule.INSTANCE.provideNavigationToLaunchHealthCareReminderActivity();
        // A null launcher is turned into a NullPointerException.
        Preconditions.checkNotNullFromProvides(provideNavigationToLaunchHealthCareReminderActivity);
        return provideNavigationToLaunchHealthCareReminderActivity;
    }

    @Override
    public NavigationLauncher get() {
        return provideNavigationToLaunchHealthCareReminderActivity();
    }
}

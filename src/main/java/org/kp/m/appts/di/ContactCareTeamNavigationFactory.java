/*
 * Hands the contact-care-team launcher from AppointmentNavigationModule to Dagger after a not-null
 * check. With no inputs, one shared factory instance serves every create() call.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ContactCareTeamNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return provideNavigationToContactCareTeamActivity();
    }

    /**
     * Initialized by the JVM on first access only, so the single instance is created lazily and
     * without locking.
     */
    private static final class InstanceHolder {
        private static final ContactCareTeamNavigationFactory INSTANCE = new ContactCareTeamNavigationFactory();
    }

    public static ContactCareTeamNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher provideNavigationToContactCareTeamActivity() {
        return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToContactCareTeamActivity());
    }
}

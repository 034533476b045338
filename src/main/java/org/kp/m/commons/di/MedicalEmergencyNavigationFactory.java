package org.kp.m.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

/**
 * Stateless factory. get() ignores instance state and always returns the medical-emergency
 * navigator singleton.
 */
public final class MedicalEmergencyNavigationFactory implements Factory<NavigationLauncher> {

    @Override
    public NavigationLauncher get() {
        return providesMedicalEmergencyActivity();
    }

    public static MedicalEmergencyNavigationFactory create() {
        return InstanceHolder.getInstance();
    }

    public static NavigationLauncher providesMedicalEmergencyActivity() {
        return Preconditions.checkNotNullFromProvides(NavigationModule.instance.providesMedicalEmergencyActivity());
    }

    /**
     * The holder defers creating the shared factory until create() is first called. Class
     * initialisation makes that creation happen once, even when several threads call create() at
     * the same time.
     */
    public abstract static class InstanceHolder {
        public static final MedicalEmergencyNavigationFactory instance = new MedicalEmergencyNavigationFactory();

        public static MedicalEmergencyNavigationFactory getInstance() {
            return instance;
        }
    }
}

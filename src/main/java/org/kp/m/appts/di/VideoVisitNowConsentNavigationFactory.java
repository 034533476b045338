/*
 * Hands the video-visit consent launcher from AppointmentNavigationModule,
 * PexipLegalConsentActivity's companion, to Dagger after checking it is not null. create() returns
 * one shared instance because the factory has no inputs.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class VideoVisitNowConsentNavigationFactory implements Factory {
    @Override
    public NavigationLauncher get() {
        return providesNavigationToVideoVisitNowConsent();
    }

    /**
     * The JVM initializes this holder on first use only, so exactly one instance exists, created
     * lazily without locking.
     */
    private static final class InstanceHolder {
        private static final VideoVisitNowConsentNavigationFactory INSTANCE = new VideoVisitNowConsentNavigationFactory();
    }

    public static VideoVisitNowConsentNavigationFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationLauncher providesNavigationToVideoVisitNowConsent() {
        return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToVideoVisitNowConsent());
    }
}

/*
 * Provides an AwarenessManager from the Application. get() fetches the Application, and
 * provideAwarenessManager passes it to the Companion of ArrivalViewModelModule, throwing
 * NullPointerException if that returns null.
 */
package org.kp.m.arrivalnotification.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mcoe.kplocationawareness.AwarenessManager;

public final class AwarenessManagerFactory implements Factory {
    public final Provider applicationProvider;

    @Override
    public AwarenessManager get() {
        // Only an Application is accepted here. Any other Context bound to this provider fails the
        // cast.
        return provideAwarenessManager((Application) this.applicationProvider.get());
    }

    public AwarenessManagerFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AwarenessManagerFactory create(Provider applicationProvider) {
        return new AwarenessManagerFactory(applicationProvider);
    }

    public static AwarenessManager provideAwarenessManager(Application application) {
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.Companion.provideAwarenessManager(application));
    }
}

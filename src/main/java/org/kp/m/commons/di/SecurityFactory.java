/*
 * Supplies a FingerprintAvailability by passing the Application from applicationProvider to
 * CommonsSettingsModule.providesSecurity. The factory keeps the module and the provider. Each
 * get() asks the provider for the Application at that moment and then calls the static
 * providesSecurity, which does the module call and the null check.
 */
package org.kp.m.commons.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.FingerprintAvailability;

public final class SecurityFactory implements Factory<FingerprintAvailability> {
    public final CommonsSettingsModule module;

    public final Provider<Application> applicationProvider;

    public SecurityFactory(
            CommonsSettingsModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FingerprintAvailability get() {
        // The provider is read on every get() rather than once in the constructor, so the
        // Application is resolved only when a FingerprintAvailability is requested.
        return providesSecurity(
                module, applicationProvider.get());
    }

    public static SecurityFactory create(
            CommonsSettingsModule module,
            Provider<Application> applicationProvider) {
        return new SecurityFactory(module, applicationProvider);
    }

    public static FingerprintAvailability providesSecurity(
            CommonsSettingsModule instance, Application context) {
        // Throws a NullPointerException if the module's providesSecurity returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesSecurity(context));
    }
}

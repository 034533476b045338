/*
 * Supplies the secured user SharedPreferences for an Application by delegating to
 * SessionModule.Providers, rejecting a null result.
 */
package org.kp.m.core.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecuredPreferencesProvider implements Factory<SharedPreferences> {
    public final Provider<Application> applicationProvider;

    public SecuredPreferencesProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Resolves the application and calls the module method on every get; single-instance behavior
     * comes only from the DoubleCheck wrapper in the component.
     */
    @Override
    public SharedPreferences get() {
        return providesSecuredUserPreferences(applicationProvider.get());
    }

    public static SecuredPreferencesProvider create(Provider<Application> applicationProvider) {
        return new SecuredPreferencesProvider(applicationProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
     */
    public static SharedPreferences providesSecuredUserPreferences(Application application) {
        return Preconditions.checkNotNullFromProvides(SessionModule.Providers.providesSecuredUserPreferences(application));
    }
}

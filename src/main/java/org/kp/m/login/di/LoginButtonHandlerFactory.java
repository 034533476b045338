/*
 * Supplies a SessionButtonConfigProvider built from the Application: get() resolves the
 * application provider and passes it to the LoginProvidersModule companion's
 * providesLoginButtonHandler. A null result raises NullPointerException. No instance is kept, so
 * repeated get() calls reach the companion each time.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.session.SessionButtonConfigProvider;

public final class LoginButtonHandlerFactory implements Factory<SessionButtonConfigProvider> {
    public final Provider<Application> applicationProvider;

    public LoginButtonHandlerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override public SessionButtonConfigProvider get() {
        return providesLoginButtonHandler(applicationProvider.get());
    }

    public static LoginButtonHandlerFactory create(Provider<Application> applicationProvider) {
        return new LoginButtonHandlerFactory(applicationProvider);
    }

    /**
     * Callable directly when the Application is already resolved.
     */
    public static SessionButtonConfigProvider providesLoginButtonHandler(Application application) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.providesLoginButtonHandler(application));
    }
}

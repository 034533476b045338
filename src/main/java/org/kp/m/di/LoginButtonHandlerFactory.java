/*
 * Provides the session button configuration to Dagger from the Application alone. It resolves its
 * single provider on each get and delegates to AppModule.Companion through a null-checked static
 * method.
 */
package org.kp.m.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mobile.session.SessionButtonConfigProvider;

public final class LoginButtonHandlerFactory implements Factory {
    /**
     * Its value is cast to Application in get before being handed to the module.
     */
    public final Provider securePrefsProvider;

    public LoginButtonHandlerFactory(Provider securePrefsProvider) {
        this.securePrefsProvider = securePrefsProvider;
    }

    @Override
    public SessionButtonConfigProvider get() {
        return providesLoginButtonHandler((Application)securePrefsProvider.get());
    }

    public static LoginButtonHandlerFactory create(Provider securePrefsProvider) {
        return new LoginButtonHandlerFactory(securePrefsProvider);
    }

    public static SessionButtonConfigProvider providesLoginButtonHandler(Application securePrefs) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLoginButtonHandler(securePrefs));
    }
}

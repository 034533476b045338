/*
 * Supplies LoginModule to Dagger with no dependencies, using one factory instance held in a nested
 * holder class. get delegates to the static method, which null-checks what AppModule.Companion
 * returns.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.login.LoginModule;

public final class LoginModuleFactory implements Factory {
    @Override
    public LoginModule get() {
        return providesLoginModule();
    }

    public static LoginModuleFactory create() {
        return LoginModuleHolder.getInstance();
    }

    public static LoginModule providesLoginModule() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLoginModule());
    }

    public abstract static class LoginModuleHolder {
        /**
         * Set once when the holder class is initialized, so every create call shares it.
         */
        public static final LoginModuleFactory INSTANCE = new LoginModuleFactory();

        public static LoginModuleFactory getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Supplies the LoginModule as a Dagger factory with no dependencies. A single shared factory
 * object comes from the holder through create. get calls the static provides method, which asks
 * the LoginProvidersModule companion for the module and throws if the result is null.
 */
package org.kp.m.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.login.LoginModule;

public final class LoginModuleFactory implements Factory<LoginModule> {

    public abstract static class LoginModuleFactoryHolder {
        public static final LoginModuleFactory INSTANCE = new LoginModuleFactory();

        public static LoginModuleFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LoginModuleFactory create() {
        return LoginModuleFactoryHolder.getInstance();
    }

    public static LoginModule providesLoginModule() {
        // This runs on each get call, and it returns whatever object the companion hands back.
        return (LoginModule) Preconditions.checkNotNullFromProvides(LoginProvidersModule.Companion.providesLoginModule());
    }

    @Override
    public LoginModule get() {
        return providesLoginModule();
    }
}

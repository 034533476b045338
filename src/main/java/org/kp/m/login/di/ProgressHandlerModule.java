/*
 * Its one static method fetches a ProgressHandler2 from the LoginProvidersModule companion,
 * throwing NullPointerException on null; the abstract class itself cannot be instantiated
 * directly.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.login.ProgressHandler2;

public abstract class ProgressHandlerModule implements Factory<ProgressHandler2> {
    public static ProgressHandler2 provideProgressHandler() {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideProgressHandler());
    }
}

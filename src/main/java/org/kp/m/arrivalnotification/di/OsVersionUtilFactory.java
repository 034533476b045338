/*
 * Provides OsVersionUtils from the Companion of ArrivalViewModelModule, with no inputs and a null
 * check on the result. create() hands out one shared factory object through InstanceHolder.
 */
package org.kp.m.arrivalnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mobile.core.OsVersionUtils;

public final class OsVersionUtilFactory implements Factory {

    @Override
    public OsVersionUtils get() {
        return provideOsVersionUtil();
    }

    public static OsVersionUtilFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Nothing is cached here; each call asks the module again.
     */
    public static OsVersionUtils provideOsVersionUtil() {
        return Preconditions.checkNotNullFromProvides(ArrivalViewModelModule.Companion.provideOsVersionUtil());
    }

    public abstract static class InstanceHolder {
        public static final OsVersionUtilFactory INSTANCE = new OsVersionUtilFactory();

        public static OsVersionUtilFactory getInstance() {
            return INSTANCE;
        }
    }
}

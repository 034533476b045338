/*
 * Supplies the header validator through Dagger by delegating each get() to the stored module; the
 * static method lets a caller skip the factory and pass a module directly.
 */
package org.kp.m.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.network.HeaderValidator;

public final class DataValidatorFactory implements Factory {
    public final NetworkModule networkModule;

    @Override // javax.inject.Provider
    public HeaderValidator get() {
        return provideDataValidator(this.networkModule);
    }

    public DataValidatorFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public static DataValidatorFactory create(NetworkModule networkModule) {
        return new DataValidatorFactory(networkModule);
    }

    public static HeaderValidator provideDataValidator(NetworkModule networkModule) {
        // A null from the module makes checkNotNullFromProvides throw instead of injecting null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideDataValidator());
    }
}

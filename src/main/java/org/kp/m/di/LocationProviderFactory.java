/*
 * Provides LocationProvider to Dagger from a Context and the device log. Both providers are
 * resolved and cast on every get call, then passed through the static method to
 * AppModule.Companion. A null result from the module raises NullPointerException.
 */
package org.kp.m.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.util.LocationProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocationProviderFactory implements Factory {
    public final Provider contextProvider;
    public final Provider deviceLogProvider;

    public LocationProviderFactory(Provider contextProvider, Provider deviceLogProvider) {
        this.contextProvider = contextProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public LocationProvider get() {
        // Each get asks both providers again, and the casts throw ClassCastException if a binding
        // has another type.
        return providesLocationProvider((Context)contextProvider.get(), (KaiserDeviceLog)deviceLogProvider.get());
    }

    public static LocationProviderFactory create(Provider contextProvider, Provider deviceLogProvider) {
        return new LocationProviderFactory(contextProvider, deviceLogProvider);
    }

    public static LocationProvider providesLocationProvider(Context context, KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLocationProvider(context, deviceLog));
    }
}

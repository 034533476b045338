/*
 * Dagger factory for NetworkMonitorImpl. get() reads the injected Application provider on every
 * call and passes the result to newInstance, so each call returns a new monitor; the static create
 * and newInstance build the factory or a monitor directly.
 */
package org.kp.mdk.kpmario.library.core.remote;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements Factory<NetworkMonitorImpl> {
    public final Provider<Application> provider;

    public NetworkMonitorFactory(Provider<Application> provider) {
        this.provider = provider;
    }

    public static NetworkMonitorFactory create(Provider<Application> provider) {
        return new NetworkMonitorFactory(provider);
    }

    public static NetworkMonitorImpl newInstance(Application context) {
        return new NetworkMonitorImpl(context);
    }

    @Override
    public NetworkMonitorImpl get() {
        return newInstance(this.provider.get());
    }
}

/*
 * Dagger factory that builds a FingerprintLocalRepositoryImpl from an app settings store, a
 * session manager, a fingerprint availability object and a device log. get() resolves all four
 * providers when called and passes them to newInstance, which calls the repository constructor, so
 * each get() returns a new object. create() mirrors the constructor for callers that hold only
 * providers, and newInstance serves callers that already hold the dependencies.
 */
package org.kp.m.settings.accountsecurity.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.FingerprintAvailability;
import org.kp.m.commons.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class FingerprintLocalSourceFactory implements Factory<FingerprintLocalRepositoryImpl> {
    public final Provider<SessionManager> commonsProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<FingerprintAvailability> fingerprintAvailabilityProvider;
    /**
     * This provider supplies the AppSettingsStore, which is passed first to the repository
     * constructor.
     */
    public final Provider<AppSettingsStore> remoteProvider;

    @Override
    public FingerprintLocalRepositoryImpl get() {
        // The order must match newInstance: store, session, availability, log. All four types
        // differ, so a swapped argument is caught at compile time.
        return newInstance((AppSettingsStore) this.remoteProvider.get(), (SessionManager) this.commonsProvider.get(), (FingerprintAvailability) this.fingerprintAvailabilityProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public FingerprintLocalSourceFactory(Provider<AppSettingsStore> remoteProvider, Provider<SessionManager> commonsProvider, Provider<FingerprintAvailability> fingerprintAvailabilityProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.remoteProvider = remoteProvider;
        this.commonsProvider = commonsProvider;
        this.fingerprintAvailabilityProvider = fingerprintAvailabilityProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static FingerprintLocalSourceFactory create(Provider<AppSettingsStore> remoteProvider, Provider<SessionManager> commonsProvider, Provider<FingerprintAvailability> fingerprintAvailabilityProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new FingerprintLocalSourceFactory(remoteProvider, commonsProvider, fingerprintAvailabilityProvider, deviceLogProvider);
    }

    public static FingerprintLocalRepositoryImpl newInstance(AppSettingsStore appSettingsStore, SessionManager sessionManager, FingerprintAvailability fingerprintAvailability, KaiserDeviceLog kaiserDeviceLog) {
        return new FingerprintLocalRepositoryImpl(appSettingsStore, sessionManager, fingerprintAvailability, kaiserDeviceLog);
    }
}

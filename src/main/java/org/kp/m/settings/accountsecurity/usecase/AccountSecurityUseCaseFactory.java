/*
 * Dagger factory that builds an AccountSecurityUseCaseImpl from an access level provider, the
 * fingerprint local source, a session facade and a device log. get() resolves each provider when
 * called and forwards the values to newInstance, which calls the implementation constructor, so
 * every get() returns a new use case. The constructor, create() and newInstance share the access,
 * fingerprint, session, log parameter order.
 */
package org.kp.m.settings.accountsecurity.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.settings.accountsecurity.repository.local.FingerprintLocalSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AccountSecurityUseCaseFactory implements Factory<AccountSecurityUseCaseImpl> {
    public final Provider<AccessLevelProvider> accessProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    /**
     * This provider is typed to the FingerprintLocalSource interface, so whatever binding supplies
     * it decides the concrete class the use case receives.
     */
    public final Provider<FingerprintLocalSource> localRepositoryProvider;
    /**
     * This provider supplies the SessionFacade, which is passed third to the use case.
     */
    public final Provider<SessionFacade> loginWrapperProvider;

    @Override
    public AccountSecurityUseCaseImpl get() {
        // The four argument types differ, so a reordering mistake here fails at compile time
        // rather than producing wrong wiring at runtime.
        return newInstance((AccessLevelProvider) this.accessProvider.get(), (FingerprintLocalSource) this.localRepositoryProvider.get(), (SessionFacade) this.loginWrapperProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public AccountSecurityUseCaseFactory(Provider<AccessLevelProvider> accessProvider, Provider<FingerprintLocalSource> localRepositoryProvider, Provider<SessionFacade> loginWrapperProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.accessProvider = accessProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.loginWrapperProvider = loginWrapperProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static AccountSecurityUseCaseFactory create(Provider<AccessLevelProvider> accessProvider, Provider<FingerprintLocalSource> localRepositoryProvider, Provider<SessionFacade> loginWrapperProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new AccountSecurityUseCaseFactory(accessProvider, localRepositoryProvider, loginWrapperProvider, deviceLogProvider);
    }

    public static AccountSecurityUseCaseImpl newInstance(AccessLevelProvider accessLevelProvider, FingerprintLocalSource fingerprintLocalSource, SessionFacade sessionFacade, KaiserDeviceLog kaiserDeviceLog) {
        return new AccountSecurityUseCaseImpl(accessLevelProvider, fingerprintLocalSource, sessionFacade, kaiserDeviceLog);
    }
}

/*
 * Builds the device log ViewModel with the same four inputs the API log ViewModel uses: build
 * configuration, network connectivity, device log and user session manager. On each get() the four
 * providers are resolved in turn and their values passed to DevToolsModule2's shared instance,
 * whose result must be non-null. Each create() returns a fresh factory bound to the given
 * providers, so no state is shared between factories.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DeviceLogViewModelFactory implements Factory<ViewModel> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    public final Provider<NetworkConnectivity> networkProvider;
    public final Provider<UserSessionManager> userSessionUseCaseProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        // The order matches provideDeviceLogViewModel (configuration, network, log, session), not
        // the field order. Swapping network and log would not compile, since their types differ.
        return provideDeviceLogViewModel(this.configurationProvider.get(), this.networkProvider.get(), this.logProvider.get(), this.userSessionUseCaseProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public DeviceLogViewModelFactory(Provider<BuildConfiguration> configurationProvider, Provider<NetworkConnectivity> networkProvider, Provider<KaiserDeviceLog> logProvider, Provider<UserSessionManager> userSessionUseCaseProvider) {
        this.configurationProvider = configurationProvider;
        this.networkProvider = networkProvider;
        this.logProvider = logProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    }

    public static DeviceLogViewModelFactory create(Provider<BuildConfiguration> configurationProvider, Provider<NetworkConnectivity> networkProvider, Provider<KaiserDeviceLog> logProvider, Provider<UserSessionManager> userSessionUseCaseProvider) {
        return new DeviceLogViewModelFactory(configurationProvider, networkProvider, logProvider, userSessionUseCaseProvider);
    }

    public static ViewModel provideDeviceLogViewModel(BuildConfiguration buildConfiguration, NetworkConnectivity networkConnectivity, KaiserDeviceLog kaiserDeviceLog, UserSessionManager userSessionManager) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideDeviceLogViewModel(buildConfiguration, networkConnectivity, kaiserDeviceLog, userSessionManager));
    }
}

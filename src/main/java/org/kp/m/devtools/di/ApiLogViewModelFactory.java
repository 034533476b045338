/*
 * Builds the API log ViewModel from four injected dependencies: the build configuration, network
 * connectivity, the device log and the user session manager. Each get() resolves all four
 * providers at that moment and passes the values to DevToolsModule2's shared instance, which does
 * the construction. A null result is rejected. Unlike the navigation factories, create() makes a
 * new factory each time, since each one holds its own providers.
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

public final class ApiLogViewModelFactory implements Factory<ViewModel> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    public final Provider<NetworkConnectivity> networkProvider;
    public final Provider<UserSessionManager> userSessionUseCaseProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Arguments go in the module's parameter order (configuration, network, log, session),
        // which differs from the order the fields are declared in, so any reordering here must
        // follow provideApiLogViewModel's signature.
        return provideApiLogViewModel(this.configurationProvider.get(), this.networkProvider.get(), this.logProvider.get(), this.userSessionUseCaseProvider.get());
    }

    public ApiLogViewModelFactory(Provider<BuildConfiguration> configurationProvider, Provider<NetworkConnectivity> networkProvider, Provider<KaiserDeviceLog> logProvider, Provider<UserSessionManager> userSessionUseCaseProvider) {
        this.configurationProvider = configurationProvider;
        this.networkProvider = networkProvider;
        this.logProvider = logProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    }

    public static ApiLogViewModelFactory create(Provider<BuildConfiguration> configurationProvider, Provider<NetworkConnectivity> networkProvider, Provider<KaiserDeviceLog> logProvider, Provider<UserSessionManager> userSessionUseCaseProvider) {
        return new ApiLogViewModelFactory(configurationProvider, networkProvider, logProvider, userSessionUseCaseProvider);
    }

    public static ViewModel provideApiLogViewModel(BuildConfiguration buildConfiguration, NetworkConnectivity networkConnectivity, KaiserDeviceLog kaiserDeviceLog, UserSessionManager userSessionManager) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideApiLogViewModel(buildConfiguration, networkConnectivity, kaiserDeviceLog, userSessionManager));
    }
}

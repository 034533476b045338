/*
 * Creates the view model on demand: the constructor stores five providers, and each get() pulls
 * one value from every provider and passes them to WhatsNewModule.provideVm. Dependencies are
 * resolved again on every call, and nothing is cached here. A null from provideVm becomes a
 * NullPointerException.
 */
package org.kp.m.whatsnew.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.FingerprintAvailability;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.mdk.log.KaiserDeviceLog;

public final class WhatsNewViewModelProvider implements Factory<ViewModel> {
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<KillSwitch> killSwitchProvider;
    public final Provider<KaiserDeviceLog> loggerProvider;
    /**
     * networkStateProvider supplies FingerprintAvailability, and timeoutPolicyProvider supplies
     * AppSettingsStore.
     */
    public final Provider<FingerprintAvailability> networkStateProvider;
    public final Provider<AppSettingsStore> timeoutPolicyProvider;

    /**
     * The five parameter types all differ, so passing providers in the wrong position fails to
     * compile rather than wiring the wrong value.
     */
    public WhatsNewViewModelProvider(Provider<KillSwitch> killSwitchProvider, Provider<FingerprintAvailability> networkStateProvider, Provider<AppSettingsStore> timeoutPolicyProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> loggerProvider) {
        this.killSwitchProvider = killSwitchProvider;
        this.networkStateProvider = networkStateProvider;
        this.timeoutPolicyProvider = timeoutPolicyProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static WhatsNewViewModelProvider create(Provider<KillSwitch> killSwitchProvider, Provider<FingerprintAvailability> networkStateProvider, Provider<AppSettingsStore> timeoutPolicyProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> loggerProvider) {
        return new WhatsNewViewModelProvider(killSwitchProvider, networkStateProvider, timeoutPolicyProvider, analyticsProvider, loggerProvider);
    }

    public static ViewModel provideVm(KillSwitch killSwitch, FingerprintAvailability networkState, AppSettingsStore timeoutPolicy, AnalyticsManager2 analyticsManager2, KaiserDeviceLog logger) {
        return Preconditions.checkNotNullFromProvides(WhatsNewModule.provideVm(killSwitch, networkState, timeoutPolicy, analyticsManager2, logger));
    }

    @Override
    public ViewModel get() {
        // Providers are read in constructor order; with the component's providers, each get() asks
        // the core component again for the kill switch, analytics manager and logger.
        return provideVm(this.killSwitchProvider.get(), this.networkStateProvider.get(), this.timeoutPolicyProvider.get(), this.analyticsProvider.get(), this.loggerProvider.get());
    }
}

/*
 * Supplies the eyewear prescription data tile view model, typed as ViewModel, from
 * MmrModule.provideDataTileEyeWearPrescriptionViewModel. It holds four providers: build
 * configuration, session manager, analytics and kill switch. They are resolved only when get()
 * runs and are then passed, with the module, to the static provide method. Each get() call
 * resolves every provider and calls the module again, so whether instances are reused depends on
 * the providers and the module, not on this class.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.killswitch.KillSwitch;

public final class DataTileEyeWearPrescriptionViewModelFactory implements Factory<ViewModel> {
    public final MmrModule module;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<AnalyticsManager> analyticsProvider;
    /**
     * Kill switch provider; get() resolves it last, after the other three.
     */
    public final Provider<KillSwitch> killswitchProvider;

    public DataTileEyeWearPrescriptionViewModelFactory(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> sessionManagerProvider, Provider<AnalyticsManager> analyticsProvider, Provider<KillSwitch> killswitchProvider) {
        this.module = mmrModule;
        this.configurationProvider = configurationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.killswitchProvider = killswitchProvider;
    }

    public static DataTileEyeWearPrescriptionViewModelFactory create(MmrModule mmrModule, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> sessionManagerProvider, Provider<AnalyticsManager> analyticsProvider, Provider<KillSwitch> killswitchProvider) {
        return new DataTileEyeWearPrescriptionViewModelFactory(mmrModule, configurationProvider, sessionManagerProvider, analyticsProvider, killswitchProvider);
    }

    public static ViewModel provideDataTileEyeWearPrescriptionViewModel(MmrModule mmrModule, BuildConfiguration buildConfiguration, SessionManager sessionManager, AnalyticsManager analyticsManager2, KillSwitch killSwitch) {
        ViewModel provideDataTileEyeWearPrescriptionViewModel = mmrModule.provideDataTileEyeWearPrescriptionViewModel(buildConfiguration, sessionManager, analyticsManager2, killSwitch);
        // A null from the module raises NullPointerException here rather than reaching the caller.
        Preconditions.checkNotNullFromProvides(provideDataTileEyeWearPrescriptionViewModel);
        return provideDataTileEyeWearPrescriptionViewModel;
    }

    @Override
    public ViewModel get() {
        // Arguments are evaluated left to right, so a failing provider skips the providers after
        // it and the module call.
        return provideDataTileEyeWearPrescriptionViewModel(this.module, (BuildConfiguration) this.configurationProvider.get(), (SessionManager) this.sessionManagerProvider.get(), (AnalyticsManager) this.analyticsProvider.get(), (KillSwitch) this.killswitchProvider.get());
    }
}

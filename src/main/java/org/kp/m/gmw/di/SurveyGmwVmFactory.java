/*
 * Creates the survey ViewModel from a GmwTaskUseCase2, NetworkConnectivity and a device log
 * through GmwViewModelModule.Companion.provideSurveyGmwVm. It is the only ViewModel factory here
 * without an AnalyticsManager2. Providers are kept from construction, and all three are read on
 * every get() call.
 */
package org.kp.m.gmw.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.gmw.usecase.GmwTaskUseCase2;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SurveyGmwVmFactory implements Factory {
    public final Provider gmwTaskUseCase2Provider;
    public final Provider networkProvider;
    public final Provider deviceLogProvider;

    public SurveyGmwVmFactory(Provider gmwTaskUseCase2Provider, Provider networkProvider, Provider deviceLogProvider) {
        this.gmwTaskUseCase2Provider = gmwTaskUseCase2Provider;
        this.networkProvider = networkProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static SurveyGmwVmFactory create(Provider gmwTaskUseCase2Provider, Provider networkProvider, Provider deviceLogProvider) {
        return new SurveyGmwVmFactory(gmwTaskUseCase2Provider, networkProvider, deviceLogProvider);
    }

    public static ViewModel provideSurveyGmwVm(GmwTaskUseCase2 gmwTaskUseCase2, NetworkConnectivity networkConnectivity, KaiserDeviceLog deviceLog) {
        ViewModel v = GmwViewModelModule.Companion.provideSurveyGmwVm(gmwTaskUseCase2, networkConnectivity, deviceLog);
        // Rejects a null ViewModel with an exception.
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public ViewModel get() {
        // The order must match provideSurveyGmwVm's parameters, and a wrongly bound provider fails
        // in its cast here.
        return provideSurveyGmwVm((GmwTaskUseCase2)this.gmwTaskUseCase2Provider.get(), (NetworkConnectivity)this.networkProvider.get(), (KaiserDeviceLog)this.deviceLogProvider.get());
    }
}

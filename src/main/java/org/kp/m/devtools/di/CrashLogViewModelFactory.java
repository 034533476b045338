/*
 * Builds the crash log ViewModel from the device log, which is fetched from its provider on each
 * get() and handed to DevToolsModule2's shared instance.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class CrashLogViewModelFactory implements Factory<ViewModel> {
    public final Provider<KaiserDeviceLog> logProvider;

    @Override // javax.inject.Provider
    public ViewModel get() {
        // The log is looked up on each call rather than stored, so the provider's own scoping
        // decides whether ViewModels share one log.
        return provideCrashLogViewModel(this.logProvider.get());
    }

    public CrashLogViewModelFactory(Provider<KaiserDeviceLog> logProvider) {
        this.logProvider = logProvider;
    }

    public static CrashLogViewModelFactory create(Provider<KaiserDeviceLog> logProvider) {
        return new CrashLogViewModelFactory(logProvider);
    }

    public static ViewModel provideCrashLogViewModel(KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideCrashLogViewModel(kaiserDeviceLog));
    }
}

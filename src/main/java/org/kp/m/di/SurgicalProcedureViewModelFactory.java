/*
 * Builds the surgical procedure ViewModel from the device log alone, through
 * AppModule.Companion.provideSurgicalProcedureViewModel, and rejects a null ViewModel.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import org.kp.mdk.log.KaiserDeviceLog;

public final class SurgicalProcedureViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider kaiserDeviceLogProvider;

    /**
     * Stores the log provider without calling it, so the log is not resolved until get().
     */
    public SurgicalProcedureViewModelFactory(javax.inject.Provider kaiserDeviceLogProvider) {
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    public static SurgicalProcedureViewModelFactory create(javax.inject.Provider kaiserDeviceLogProvider) {
        return new SurgicalProcedureViewModelFactory(kaiserDeviceLogProvider);
    }

    public static ViewModel provideSurgicalProcedureViewModel(KaiserDeviceLog kaiserDeviceLog) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSurgicalProcedureViewModel(kaiserDeviceLog));
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Resolves the log on each call and builds through the static method, so each get() makes
        // a new module call.
        return provideSurgicalProcedureViewModel((KaiserDeviceLog) this.kaiserDeviceLogProvider.get());
    }
}

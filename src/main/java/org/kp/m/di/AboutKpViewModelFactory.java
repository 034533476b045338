/*
 * Produces the about screen's ViewModel for dependency injection. get() pulls a use case and a
 * device log from their providers, hands them to the app module and rejects a null result.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.dashboard.profilesettings.aboutkp.usecase.AboutKpUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AboutKpViewModelFactory implements Factory<ViewModel> {
    public final Provider<KaiserDeviceLog> logProvider;
    public final Provider<AboutKpUseCase> useCaseProvider;

    /**
     * Takes the use case before the log, the reverse of the field order. create() keeps the same
     * order.
     */
    public AboutKpViewModelFactory(Provider<AboutKpUseCase> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
        this.useCaseProvider = useCaseProvider;
        this.logProvider = logProvider;
    }

    public static AboutKpViewModelFactory create(Provider<AboutKpUseCase> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
        return new AboutKpViewModelFactory(useCaseProvider, logProvider);
    }

    /**
     * Dagger's null check throws a NullPointerException if the module returns null, so callers
     * always receive a ViewModel.
     */
    public static ViewModel provideAboutKpViewModel(AboutKpUseCase aboutKpUseCase, KaiserDeviceLog kaiserDeviceLog) {
        return (ViewModel) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAboutKpViewModel(aboutKpUseCase, kaiserDeviceLog));
    }

    @Override
    public ViewModel get() {
        return provideAboutKpViewModel(this.useCaseProvider.get(), this.logProvider.get());
    }
}

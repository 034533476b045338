/*
 * Produces the terms-and-conditions ViewModel from a use case and a logger through CommonsModule.
 * It is typed only as ViewModel, so it can be stored in a map of ViewModel providers. Each get()
 * resolves a new use case and asks the module for a view model, and a null result throws
 * NullPointerException.
 */
package org.kp.m.commons.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.termsandconditions.usecase.TermsAndConditionsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class TermsViewModelFactory implements Factory<ViewModel> {
    public final Provider loggerProvider;
    public final CommonsModule module;
    public final Provider useCaseProvider;

    /**
     * In the commons component this is the value for the TermsAndConditionsViewModel key, so it
     * runs every time that map entry's provider is invoked.
     */
    @Override
    public ViewModel get() {
        return provideTermsAndConditionsInfoViewModel(this.module, (TermsAndConditionsUseCase) this.useCaseProvider.get(), (KaiserDeviceLog) this.loggerProvider.get());
    }

    public TermsViewModelFactory(CommonsModule commonsModule, Provider useCaseProvider, Provider loggerProvider) {
        this.module = commonsModule;
        this.useCaseProvider = useCaseProvider;
        this.loggerProvider = loggerProvider;
    }

    public static TermsViewModelFactory create(CommonsModule commonsModule, Provider useCaseProvider, Provider loggerProvider) {
        return new TermsViewModelFactory(commonsModule, useCaseProvider, loggerProvider);
    }

    public static ViewModel provideTermsAndConditionsInfoViewModel(CommonsModule commonsModule, TermsAndConditionsUseCase termsAndConditionsUseCase, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(commonsModule.provideTermsAndConditionsInfoViewModel(termsAndConditionsUseCase, kaiserDeviceLog));
    }
}

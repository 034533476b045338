/*
 * Supplies the picker screen's ViewModel on demand. Each get() fetches the interactor and
 * schedulers from the providers and asks EnvironmentViewModelModule to build the ViewModel.
 * create() stores its arguments without building anything.
 */
package org.kp.mdk.kpmario.library.environment.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;

public final class EnvironmentPickerViewModelFactory implements Factory<ViewModel> {
    public final EnvironmentViewModelModule module;
    public final Provider<EnvironmentInteractor> interactorProvider;
    public final Provider<SchedulerProvider> schedulersProvider;

    public EnvironmentPickerViewModelFactory(
            final EnvironmentViewModelModule module,
            final Provider<EnvironmentInteractor> interactorProvider, final Provider<SchedulerProvider> schedulersProvider) {

        this.module = module;
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * There is no caching, so each call asks both providers and the module again and can return a
     * different ViewModel.
     */
    @Override
    public ViewModel get() {
        return provideEnvironmentPickerViewModel(
                module, interactorProvider.get(), schedulersProvider.get());
    }

    public static EnvironmentPickerViewModelFactory create(
            EnvironmentViewModelModule module,
            Provider<EnvironmentInteractor> interactorProvider, Provider<SchedulerProvider> schedulersProvider) {
        return new EnvironmentPickerViewModelFactory(
                module, interactorProvider, schedulersProvider);
    }

    /**
     * Can be called without a factory instance, and get() goes through it. If the module returns a
     * null ViewModel, this throws NullPointerException.
     */
    public static ViewModel provideEnvironmentPickerViewModel(
            EnvironmentViewModelModule instance, EnvironmentInteractor interactor, SchedulerProvider schedulers) {
        return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentPickerViewModel(interactor, schedulers));
    }
}

/*
 * Supplies the details screen's ViewModel on demand. Each get() pulls the current interactor and
 * schedulers from the two providers and asks EnvironmentViewModelModule to build the ViewModel.
 * create() only stores its arguments, so nothing is built until get() runs.
 */
package org.kp.mdk.kpmario.library.environment.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;

public final class EnvironmentDetailsViewModelFactory implements Factory<ViewModel> {
    public final EnvironmentViewModelModule module;
    public final Provider<EnvironmentInteractor> interactorProvider;
    public final Provider<SchedulerProvider> schedulersProvider;

    public EnvironmentDetailsViewModelFactory(
            final EnvironmentViewModelModule module,
            final Provider<EnvironmentInteractor> interactorProvider, final Provider<SchedulerProvider> schedulersProvider) {

        this.module = module;
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Nothing is cached. Two get() calls make two lookups in each provider and two module calls,
     * so each call can return a different ViewModel.
     */
    @Override
    public ViewModel get() {
        return provideEnvironmentDetailsViewModel(
                module, interactorProvider.get(), schedulersProvider.get());
    }

    public static EnvironmentDetailsViewModelFactory create(
            EnvironmentViewModelModule module,
            Provider<EnvironmentInteractor> interactorProvider, Provider<SchedulerProvider> schedulersProvider) {
        return new EnvironmentDetailsViewModelFactory(
                module, interactorProvider, schedulersProvider);
    }

    /**
     * Can be called without a factory instance, and get() goes through it. If the module returns a
     * null ViewModel, this throws NullPointerException.
     */
    public static ViewModel provideEnvironmentDetailsViewModel(
            EnvironmentViewModelModule instance, EnvironmentInteractor interactor, SchedulerProvider schedulers) {
        return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentDetailsViewModel(interactor, schedulers));
    }
}

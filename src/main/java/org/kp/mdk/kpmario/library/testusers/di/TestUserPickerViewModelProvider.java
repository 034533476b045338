/*
 * Supplies the test user picker's ViewModel on demand. Each get() fetches the interactor and
 * schedulers from the providers and asks TestUserPickerModule to build the ViewModel. create()
 * only stores its arguments, so nothing is built until get() runs.
 */
package org.kp.mdk.kpmario.library.testusers.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;

public final class TestUserPickerViewModelProvider implements Factory<ViewModel> {
    public final TestUserPickerModule module;
    public final Provider<EnvironmentInteractor> interactorProvider;
    public final Provider<SchedulerProvider> schedulersProvider;

    public TestUserPickerViewModelProvider(
            final TestUserPickerModule module,
            final Provider<EnvironmentInteractor> interactorProvider, final Provider<SchedulerProvider> schedulersProvider) {

        this.module = module;
        this.interactorProvider = interactorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * There is no caching, so repeated calls ask both providers and the module again and can
     * return different ViewModels.
     */
    @Override
    public ViewModel get() {
        return provideTestUserPickerViewModel(
                module, interactorProvider.get(), schedulersProvider.get());
    }

    public static TestUserPickerViewModelProvider create(
            TestUserPickerModule module,
            Provider<EnvironmentInteractor> interactorProvider, Provider<SchedulerProvider> schedulersProvider) {
        return new TestUserPickerViewModelProvider(
                module, interactorProvider, schedulersProvider);
    }

    /**
     * Can be called without a factory instance, and get() goes through it. If the module returns a
     * null ViewModel, this throws NullPointerException.
     */
    public static ViewModel provideTestUserPickerViewModel(
            TestUserPickerModule instance, EnvironmentInteractor interactor, SchedulerProvider schedulers) {
        return Preconditions.checkNotNullFromProvides(instance.provideTestUserPickerViewModel(interactor, schedulers));
    }
}

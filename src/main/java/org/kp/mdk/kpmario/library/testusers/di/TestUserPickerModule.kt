/*
 * Supplies the picker's dependencies to Dagger: a TestUserPickerViewModel built from the
 * environment interactor and scheduler provider, and a ViewModelFactory2 built from the injected
 * map of ViewModel providers, which the activity hands to ViewModelProviders.
 */
package org.kp.mdk.kpmario.library.testusers.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel

@Module
class TestUserPickerModule {

    @Provides
    fun provideTestUserPickerViewModel(
        environmentInteractor: EnvironmentInteractor,
        schedulersProvider: SchedulerProvider
    ): ViewModel {
        return TestUserPickerViewModel.create(environmentInteractor, schedulersProvider)
    }

    @Provides
    fun providesViewModelFactory(
        viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelFactory2 {
        return ViewModelFactory2.create(viewModels)
    }
}

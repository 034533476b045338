/*
 * Dagger module that adds the details and picker view models to a map keyed by their class and
 * hands that map to a factory. Each entry is a Provider, so a view model is built only when the
 * factory asks for its class. Both view models take the same interactor and scheduler
 * dependencies.
 */
package org.kp.mdk.kpmario.library.environment.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import org.kp.mdk.kpmario.library.core.di.ViewModelFactory2
import org.kp.mdk.kpmario.library.core.di.ViewModelKey
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel

@Module class EnvironmentViewModelModule {
  @Provides
  @IntoMap
  @ViewModelKey(EnvironmentDetailsViewModel::class)
  fun provideEnvironmentDetailsViewModel(
    environmentInteractor: EnvironmentInteractor,
    schedulersProvider: SchedulerProvider
  ): ViewModel {
    return EnvironmentDetailsViewModel.create(environmentInteractor, schedulersProvider)
  }

  @Provides
  @IntoMap
  @ViewModelKey(EnvironmentPickerViewModel::class)
  fun provideEnvironmentPickerViewModel(
    environmentInteractor: EnvironmentInteractor,
    schedulersProvider: SchedulerProvider
  ): ViewModel {
    return EnvironmentPickerViewModel.create(environmentInteractor, schedulersProvider)
  }

  @Provides
  fun providesViewModelFactory(viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>,
    Provider<ViewModel>>): ViewModelFactory2 = ViewModelFactory2.create(viewModels)
}

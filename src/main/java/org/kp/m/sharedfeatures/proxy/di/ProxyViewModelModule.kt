/*
 * Registers ProxyPickerViewModel in a Dagger multibound map keyed by its class, then builds
 * ViewModelFactory2 from that map. A ViewModelProvider given this factory creates the view model
 * from an injected ProxyPickerUseCase.
 */
package org.kp.m.sharedfeatures.proxy.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.ViewModelKey
import org.kp.m.sharedfeatures.proxy.usecase.ProxyPickerUseCase
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel

@Module
abstract class ProxyViewModelModule {

  @Module
  companion object {
    @Provides
    @IntoMap
    @ViewModelKey(ProxyPickerViewModel::class)
    fun provideProxyPickerViewModel(proxyPickerUseCase: ProxyPickerUseCase): ViewModel {
      return ProxyPickerViewModel(proxyPickerUseCase)
    }

    @Provides
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
      return ViewModelFactory2.create(viewModels)
    }
  }
}

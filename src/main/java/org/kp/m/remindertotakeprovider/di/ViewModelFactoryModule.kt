package org.kp.m.remindertotakeprovider.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.core.di.ViewModelFactory2

/**
 * Builds the view-model factory of the reminders-to-take screens from the component's view-model
 * map.
 */
object ViewModelFactoryModule {
    @JvmStatic
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 =
        ViewModelFactory2.create(viewModels)
}

package org.kp.mdk.kpmario.library.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/***
 * ViewModelFactory is responsible for creating and providing ViewModel instances.
 * It uses Dagger's multibinding feature to collect all available ViewModels of various types.
 *
 * @param viewModels A map of ViewModel class to ViewModel provider
 */
class ViewModelFactory2 private constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /***
     * Creates or provides an instance of the requested ViewModel class. If the
     * requested class is not found in the ViewModels map, null is returned.
     *
     * @param modelClass The class of the ViewModel to be returned
     * @return An instance of the requested ViewModel class
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        viewModels[modelClass]?.get() as T

    companion object {
        /**
         * Keys are matched by exact class, so asking for a subclass or supertype of a bound
         * ViewModel finds no entry. Each create call invokes the provider, so the binding's scope
         * decides whether instances are shared.
         */
        fun create(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>) = ViewModelFactory2(
            viewModels
        )
    }
}

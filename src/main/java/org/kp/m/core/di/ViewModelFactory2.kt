package org.kp.m.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates ViewModels from the Dagger multibinding map of ViewModel class to provider.
 * Built only through create; models are looked up by their exact class key.
 */
class ViewModelFactory2 private constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = viewModels[modelClass]
            ?: throw IllegalArgumentException("No ViewModel bound for $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }

    companion object {
        @JvmStatic
        fun create(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2(viewModels)
        }
    }
}

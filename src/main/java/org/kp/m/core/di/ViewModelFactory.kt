/*
 * Creates ViewModels from a map of Provider objects keyed by ViewModel class, and can only be
 * built through the create factory method.
 */
package org.kp.m.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory private constructor(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact requested class is looked up; no subclass or interface key is searched.
        val creator = viewModels[modelClass]
        @Suppress("UNCHECKED_CAST")
        return creator?.get() as T
    }

    companion object {
        fun create(viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory {
            return ViewModelFactory(
                viewModels
            )
        }
    }
}

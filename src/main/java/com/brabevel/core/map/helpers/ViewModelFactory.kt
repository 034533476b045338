/*
 * Builds view models for a ViewModelProvider. Only SearchViewModel is supported, created with no
 * arguments, and any other class throws IllegalArgumentException.
 */
package com.brabevel.core.map.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brabevel.core.map.viewmodels.search.SearchViewModel

@Suppress("UNCHECKED_CAST")
internal class ViewModelFactory  : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass == SearchViewModel::class.java -> SearchViewModel() as T

        else -> throw IllegalArgumentException("${modelClass.name} -> Unknown ViewModel class")
    }
}

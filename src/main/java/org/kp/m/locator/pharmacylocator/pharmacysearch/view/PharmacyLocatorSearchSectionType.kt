/*
 * Maps each section type of the pharmacy search list to the view holder that draws it.
 * LOCATOR_SEARCH_ITEM, the only constant, inflates its item binding and gives the holder the
 * shared view model.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.view

import android.view.LayoutInflater
import android.view.ViewGroup

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.locator.databinding.PharmacySearchItemBinding
import org.kp.m.locator.pharmacylocator.pharmacysearch.view.viewholder.PharmacySearchViewHolder
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel

enum class PharmacyLocatorSearchSectionType {

    LOCATOR_SEARCH_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacySearchViewModel): BindingViewHolder<Any?> {
            // The parent is passed for layout parameters only; RecyclerView attaches the view
            // itself.
            val binding = PharmacySearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacySearchViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup, viewModel: PharmacySearchViewModel): BindingViewHolder<Any?>
}

/*
 * Supplies view holders for the filter list. The single FILTER_ITEM constant inflates the
 * filtering item layout and wraps it in a SearchViewHolder bound to the filters view model.
 */
package org.kp.m.coverageandcosts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.coverageandcosts.databinding.ItemFilteringBinding
import org.kp.m.coverageandcosts.view.viewholder.SearchViewHolder
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel

enum class PopularSearchesFiltersViewType {
    FILTER_ITEM{
        override fun createViewHolder(parent: ViewGroup, viewModel: PopularSearchesFiltersViewModel): BindingViewHolder<Any?> {
            val binding = ItemFilteringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SearchViewHolder(binding, viewModel)
        }
    };
    /**
     * Each constant must supply its own holder factory; the parent is used only for context and
     * layout params, without attaching.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: PopularSearchesFiltersViewModel): BindingViewHolder<Any?>
}

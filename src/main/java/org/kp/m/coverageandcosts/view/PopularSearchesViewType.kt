/*
 * Maps each row kind in the popular-searches list to the layout binding it inflates and the view
 * holder that wraps it. A caller picks a constant and calls createViewHolder with the list's
 * parent and the shared CostForCareServicesViewModel. Each constant inflates its own binding from
 * the parent's context and hands both the binding and the view model to its holder. All five
 * holders receive the same view model instance, so row interactions route back to one place.
 */
package org.kp.m.coverageandcosts.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.coverageandcosts.databinding.FilterRemovalItemBinding
import org.kp.m.coverageandcosts.databinding.ItemPopularSearchesInfoBinding
import org.kp.m.coverageandcosts.databinding.ItemShowingFilterResultsBinding
import org.kp.m.coverageandcosts.databinding.McePopularSearchesItemBinding
import org.kp.m.coverageandcosts.databinding.ServicesDetailedItemBinding
import org.kp.m.coverageandcosts.view.viewholder.ActionViewHolder
import org.kp.m.coverageandcosts.view.viewholder.ActionRowViewHolder as MceViewHolder
import org.kp.m.coverageandcosts.view.viewholder.FooterViewHolder
import org.kp.m.coverageandcosts.view.viewholder.InfoItemViewHolder
import org.kp.m.coverageandcosts.view.viewholder.InfoViewHolder
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.mobile.core.BindingViewHolder

enum class PopularSearchesViewType {
    POPULAR_SEARCHES_INFO {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: CostForCareServicesViewModel
        ): BindingViewHolder<Any?> {
            // Inflating with attachToParent false uses the parent only for layout parameters and
            // leaves attaching the row view to the caller.
            val binding = ItemPopularSearchesInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FooterViewHolder(binding, viewModel)
        }
    },

    POPULAR_SEARCHES_SERVICE_DETAILED {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: CostForCareServicesViewModel
        ): BindingViewHolder<Any?> {
            val binding = ServicesDetailedItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return InfoViewHolder(binding, viewModel)
        }
    },

    POPULAR_SEARCH_SHOWING_RESULT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: CostForCareServicesViewModel
        ): BindingViewHolder<Any?> {
            val binding = ItemShowingFilterResultsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return InfoItemViewHolder(binding, viewModel)
        }
    },

    POPULAR_SEARCH_REMOVE_FILTERS_LAYOUT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: CostForCareServicesViewModel
        ): BindingViewHolder<Any?> {
            val binding = FilterRemovalItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The filter-removal row is backed by ActionViewHolder, while the MCE row below uses
            // ActionRowViewHolder under the local alias MceViewHolder; these are two different
            // classes.
            return ActionViewHolder(binding, viewModel)
        }
    },
    POPULAR_SEARCHES_MCE_LAYOUT {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: CostForCareServicesViewModel
        ): BindingViewHolder<Any?> {
            val binding = McePopularSearchesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MceViewHolder(binding, viewModel)
        }
    };

    /**
     * Abstract, so every constant must supply its own override, and a new row kind without one
     * does not compile. Returning BindingViewHolder<Any?> lets a caller treat every holder the
     * same, whichever binding it wraps.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: CostForCareServicesViewModel
    ): BindingViewHolder<Any?>
}

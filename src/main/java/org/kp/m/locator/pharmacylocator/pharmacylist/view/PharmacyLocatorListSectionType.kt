/*
 * Lists the row kinds of the pharmacy list and builds a view holder for each one. Every constant
 * inflates its own layout binding and wraps it, together with the shared view model, in a
 * PharmacyLocatorListViewHolder. The adapter looks constants up by ordinal, so the declaration
 * order here is also the view type numbering.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.databinding.ItemPharmacyBottomViewBinding
import org.kp.m.locator.databinding.PharmacyListItemBinding3
import org.kp.m.locator.databinding.ShowMoreButtonBinding
import org.kp.m.locator.pharmacylocator.pharmacylist.view.viewholder.PharmacyLocatorListViewHolder
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel

enum class PharmacyLocatorListSectionType {
    LOCATOR_LIST_ITEM {
        // All three sections share PharmacyLocatorListViewHolder, and only the inflated layout
        // differs, so each layout binds through the same viewModel and viewState variables.
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyListViewModel): BindingViewHolder<ViewTypeItem> {
            // Inflating with attachToParent false leaves attaching the row to the RecyclerView,
            // which expects a view that has no parent yet.
            val binding = PharmacyListItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyLocatorListViewHolder(binding, viewModel)
        }
    },
    FOOTER_VIEW {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyListViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = ItemPharmacyBottomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyLocatorListViewHolder(binding, viewModel)
        }
    },
    SHOW_MORE_BUTTON {
        override fun createViewHolder(parent: ViewGroup, viewModel: PharmacyListViewModel): BindingViewHolder<ViewTypeItem> {
            val binding = ShowMoreButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PharmacyLocatorListViewHolder(binding, viewModel)
        }
    };

    /**
     * Every constant must override this, so a new section cannot compile without choosing its
     * layout and holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: PharmacyListViewModel): BindingViewHolder<ViewTypeItem>
}

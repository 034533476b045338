/*
 * Maps each kind of immunization row to the ViewHolder that renders it. Every constant inflates
 * its own generated binding class against the parent ViewGroup and wraps it in the matching
 * holder. The empty and list-item holders receive the ViewModel; the loading holder ignores it. A
 * caller picks a constant and calls createViewHolder with the parent to get a fresh holder.
 */
package org.kp.m.mmr.immunization.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.mmr.databinding.EmptyImmunizationItemBinding
import org.kp.mmr.databinding.ImmunizationListItemBinding
import org.kp.mmr.databinding.ImmunizationLoadingBinding
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel

/**
 * ViewType declaration for ViewHolders that will be utilized on the Immunization list
 */
internal enum class ImmunizationViewType {
    EMPTY_ITEM {
        override fun createViewHolder(
            viewModel: ImmunizationViewModel,
            parent: ViewGroup
        ): BindingViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            // The row is inflated with attachToRoot false, so its view is not added to parent
            // here; the parent list adds the holder's view itself when it shows the row.
            val binding: EmptyImmunizationItemBinding = EmptyImmunizationItemBinding.inflate(
                inflater, parent, false
            )
            return ImmunizationEmptyViewHolder(viewModel, binding)
        }
    },
    LOADING {
        override fun createViewHolder(
            viewModel: ImmunizationViewModel,
            parent: ViewGroup
        ): BindingViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ImmunizationLoadingBinding = ImmunizationLoadingBinding.inflate(
                inflater, parent, false
            )
            return ImmunizationLoadingViewHolder(binding)
        }
    },
    IMMUNIZATION_LIST_ITEM {
        override fun createViewHolder(
            viewModel: ImmunizationViewModel,
            parent: ViewGroup
        ): BindingViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ImmunizationListItemBinding = ImmunizationListItemBinding.inflate(
                inflater, parent, false
            )
            return ImmunizationListItemViewHolder(viewModel, binding)
        }
    };

    /**
     * Each constant overrides this, so any new constant must supply its own layout inflation and
     * holder construction.
     */
    abstract fun createViewHolder(
        viewModel: ImmunizationViewModel,
        parent: ViewGroup
    ): BindingViewHolder<*>
}

/*
 * Maps each row kind of the faster-ways list to its layout binding and view holder: HEADER uses
 * the secondary holder, LINKS the tertiary and EVISITS_DESCRIPTION the primary. The adapter stores
 * a constant's ordinal as the RecyclerView view type and indexes values() with it to call
 * createViewHolder, so the declaration order fixes those integers: HEADER 0, LINKS 1,
 * EVISITS_DESCRIPTION 2.
 */
package org.kp.m.messages.fasterwaystogetcare.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.messages.databinding.FasterWaysEvisitsDescriptionBinding
import org.kp.m.messages.databinding.FasterWaysGetCareHeaderBinding
import org.kp.m.messages.databinding.ItemFasterWaysToGetCareLinksBinding
import org.kp.m.messages.fasterwaystogetcare.view.viewholder.FasterWaysToGetCarePrimaryViewHolder
import org.kp.m.messages.fasterwaystogetcare.view.viewholder.FasterWaysToGetCareSecondaryViewHolder
import org.kp.m.messages.fasterwaystogetcare.view.viewholder.FasterWaysToGetCareTertiaryViewHolder
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel

enum class FasterWaysToGetCareViewType {

    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: FasterWaysToGetCareViewModel
        ): BindingViewHolder<Any?> {
            // Inflates with attachToParent false, since RecyclerView attaches the row itself.
            val binding = FasterWaysGetCareHeaderBinding.inflate(layoutInflater, parent, false)
            return FasterWaysToGetCareSecondaryViewHolder(binding,viewModel)
        }
    },
    LINKS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: FasterWaysToGetCareViewModel
        ): BindingViewHolder<Any?> {
            val binding = ItemFasterWaysToGetCareLinksBinding.inflate(layoutInflater, parent, false)
            return FasterWaysToGetCareTertiaryViewHolder(binding,viewModel)
        }
    },
    EVISITS_DESCRIPTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: FasterWaysToGetCareViewModel
        ): BindingViewHolder<Any?> {
            val binding = FasterWaysEvisitsDescriptionBinding.inflate(layoutInflater, parent, false)
            return FasterWaysToGetCarePrimaryViewHolder(binding,viewModel)
        }
    };

    /**
     * Each constant must inflate its binding against parent and return a holder that also holds
     * the view model.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: FasterWaysToGetCareViewModel
    ): BindingViewHolder<Any?>
}

/*
 * Maps each row kind to the code that builds its view holder. Every constant inflates its own
 * layout binding and wraps it in a holder that shares the one view model passed in. The view model
 * casts each row's viewType to this enum, and the diff callback matches rows by it, so a row kind
 * needs a constant here.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.settings.databinding.ItemMrnConfirmationImageBinding
import org.kp.m.settings.databinding.ItemMrnExpandableViewBinding
import org.kp.m.settings.databinding.ItemMrnKpwaViewBinding
import org.kp.m.settings.instantmrnsuccess.view.viewholder.ExpandableItemViewHolder
import org.kp.m.settings.instantmrnsuccess.view.viewholder.HeaderImageTitleViewHolder
import org.kp.m.settings.instantmrnsuccess.view.viewholder.KpwaItemViewHolder
import org.kp.mobile.core.BindingViewHolder

enum class InstantMRNSuccessViewType {
    INSTANT_MRN_HEADER_IMAGE_TITLE {
        override fun createViewHolder(
            parent: ViewGroup,
            instantMRNSuccessViewModel: InstantMRNSuccessViewModel
        ): BindingViewHolder<*> {
            val binding = ItemMrnConfirmationImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HeaderImageTitleViewHolder(binding, instantMRNSuccessViewModel)
        }
    },
    INSTANT_MRN_HEADER_EXPANDABLE_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            instantMRNSuccessViewModel: InstantMRNSuccessViewModel
        ): BindingViewHolder<*> {
            val binding = ItemMrnExpandableViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ExpandableItemViewHolder(binding, instantMRNSuccessViewModel)
        }
    },
    INSTANT_MRN_KPWA_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            instantMRNSuccessViewModel: InstantMRNSuccessViewModel
        ): BindingViewHolder<*> {
            val binding = ItemMrnKpwaViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KpwaItemViewHolder(binding, instantMRNSuccessViewModel)
        }
    };

    /**
     * Abstract, so every constant must supply its own factory and a caller can build a holder
     * straight from the constant, without a when over the types.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        instantMRNSuccessViewModel: InstantMRNSuccessViewModel
    ): BindingViewHolder<*>
}

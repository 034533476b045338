/*
 * Maps each front-card row kind to a view holder. Each constant inflates its binding against
 * parent and wraps it with the DmcFrontCardViewModel it is given. Holders are typed for
 * ViewTypeItem rather than a front-card state class. DEDUCTIBLE_LABEL and POCKET_LABEL share
 * FooterDetailsBinding inside FrontCardViewHolder, and the other four constants use
 * FrontCardBindingViewHolder, with EMPTY and LABEL inflating the same label layout.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dmc.databinding.FooterDetailsBinding
import org.kp.m.dmc.databinding.ItemDmcFrontCardHeaderBinding
import org.kp.m.dmc.databinding.ItemDmcFrontCardLabelBinding
import org.kp.m.dmc.databinding.ItemDmcFrontCardValueBinding
import org.kp.m.dmc.memberidcard.details.view.viewholders.FrontCardBindingViewHolder
import org.kp.m.dmc.memberidcard.details.view.viewholders.FrontCardViewHolder

enum class FrontCardItemType {
    DEDUCTIBLE_LABEL {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: DmcFrontCardViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = FooterDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Both footer kinds share FooterDetailsBinding and FrontCardViewHolder, so only the
            // constant tells them apart, and changing the footer layout changes both rows.
            return FrontCardViewHolder(binding, viewModel)
        }
    },
    POCKET_LABEL {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: DmcFrontCardViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = FooterDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FrontCardViewHolder(binding, viewModel)
        }
    },
    EMPTY {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: DmcFrontCardViewModel
        ): BindingViewHolder<ViewTypeItem> {
            // EMPTY inflates the same label layout as LABEL and differs from it only by its
            // constant.
            val binding = ItemDmcFrontCardLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FrontCardBindingViewHolder(binding, viewModel)
        }
    },
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: DmcFrontCardViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ItemDmcFrontCardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FrontCardBindingViewHolder(binding, viewModel)
        }
    },
    LABEL {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: DmcFrontCardViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ItemDmcFrontCardLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FrontCardBindingViewHolder(binding, viewModel)
        }
    },
    VALUE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: DmcFrontCardViewModel
        ): BindingViewHolder<ViewTypeItem> {
            val binding = ItemDmcFrontCardValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FrontCardBindingViewHolder(binding, viewModel)
        }
    };

    /**
     * Returns BindingViewHolder<ViewTypeItem>, so FrontCardViewHolder and
     * FrontCardBindingViewHolder must both fit that type, and viewModel goes unchanged into each
     * holder.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: DmcFrontCardViewModel): BindingViewHolder<ViewTypeItem>
}

/*
 * Lists every row kind of the dynamic care-gaps detail screen. For each kind it inflates that
 * kind's data-binding layout and wraps it in the matching view holder. Each constant overrides the
 * single abstract createViewHolder, so adding a kind means adding a constant with its own binding
 * and holder. Declaration order fixes each constant's ordinal.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel
import org.kp.m.databinding.CareGapUnavailableRowBinding
import org.kp.m.databinding.CareGapsDetailFooterStateBinding
import org.kp.m.databinding.DynamicCareGapDetailRowBinding
import org.kp.m.databinding.DynamicCareGapDetailTagBinding
import org.kp.m.databinding.DynamicCareGapsDetailAboutStateBinding
import org.kp.m.databinding.ItemDynamicCareDapsDetailHeaderStateBinding

enum class DynamicCareGapsDetailViewType {
    HEADER_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DynamicCareGapsDetailViewModel
        ): BindingViewHolder<Any?> {
            // attachToRoot is false throughout because the recycler view attaches each holder's
            // root view itself.
            val header = ItemDynamicCareDapsDetailHeaderStateBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            // Header, footer and tag holders take only the binding, so rows of these kinds get no
            // view model reference.
            return PlainItemViewHolder(header)
        }
    },
    ROW_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DynamicCareGapsDetailViewModel
        ): BindingViewHolder<Any?> {
            val row = DynamicCareGapDetailRowBinding.inflate(layoutInflater, parent, false)
            // Row, about and unavailable-row holders are given the shared view model passed into
            // createViewHolder.
            return SingleLineItemViewHolder(row, viewModel)
        }
    },
    FOOTER_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DynamicCareGapsDetailViewModel
        ): BindingViewHolder<Any?> {
            val footer = CareGapsDetailFooterStateBinding.inflate(layoutInflater, parent, false)
            return BasicItemViewHolder(footer)
        }
    },
    ABOUT_DETAIL_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DynamicCareGapsDetailViewModel
        ): BindingViewHolder<Any?> {
            val about =
                DynamicCareGapsDetailAboutStateBinding.inflate(layoutInflater, parent, false)
            return ActionSubBodyViewHolder(about, viewModel)
        }
    },
    TAG_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DynamicCareGapsDetailViewModel
        ): BindingViewHolder<Any?> {
            val tag =
                DynamicCareGapDetailTagBinding.inflate(layoutInflater, parent, false)
            return DynamicCareGapsBasicViewHolder(tag)
        }
    },
    SCHEDULING_UNAVAILABLE_ROW_STATE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DynamicCareGapsDetailViewModel
        ): BindingViewHolder<Any?> {
            val header = CareGapUnavailableRowBinding.inflate(layoutInflater, parent, false)
            return LineCountAwareViewHolder(header, viewModel)
        }
    };

    /**
     * Every constant returns its holder as BindingViewHolder<Any?>, so callers see one type
     * whatever layout backs it.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: DynamicCareGapsDetailViewModel
    ): BindingViewHolder<Any?>
}

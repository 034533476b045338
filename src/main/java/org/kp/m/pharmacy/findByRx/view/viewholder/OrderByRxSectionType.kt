package org.kp.m.pharmacy.findByRx.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.pharmacy.databinding.ItemRxOrderFooterBinding
import org.kp.m.pharmacy.databinding.ItemSearchNoResultBinding
import org.kp.m.pharmacy.databinding.MedicationCardRowBinding
import org.kp.m.pharmacy.databinding.SearchRxOrderItemBinding
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel

/**
 * Each constant pairs a section with its layout and view holder, so a new section needs its own
 * constant and createViewHolder.
 */
enum class OrderByRxSectionType {

    /**
     * Section to display Order by Number layout
     */
    SEARCH_RX_ORDER_BY_NUMBER {
        override fun createViewHolder(parent: ViewGroup, viewModel: OrderByRxViewModel): BindingViewHolder<Any?> {
            // attachToRoot is false because RecyclerView attaches the item view itself. Attaching
            // it here as well would fail once the view already has a parent.
            val binding = SearchRxOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FindByRxViewHolder(binding, viewModel)
        }
    },

    /**
     * Section to display RX Order drug detail layout
     */
    RX_ORDER_DRUG_DETAIL {
        override fun createViewHolder(parent: ViewGroup, viewModel: OrderByRxViewModel): BindingViewHolder<Any?> {
            val binding = MedicationCardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The view model is passed as the card's MedicationListActionListener, so
            // OrderByRxViewModel must implement that interface.
            return MedicationCardViewHolder(binding, viewModel)
        }
    },

    /**
     * Section to display Order by RX footer help layout
     */
    ORDER_BY_RX_FOOTER_HELP {
        override fun createViewHolder(parent: ViewGroup, viewModel: OrderByRxViewModel): BindingViewHolder<Any?> {
            val binding = ItemRxOrderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OrderByRxFooterViewHolder(binding, viewModel)
        }
    },

    /**
     * Section to display no result found layout
     */
    SEARCH_NO_RESULT {
        override fun createViewHolder(parent: ViewGroup, viewModel: OrderByRxViewModel): BindingViewHolder<Any?> {
            val binding = ItemSearchNoResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The no-result row gets no view model because it only shows item state.
            return SearchNoResultViewHolder(binding)
        }
    };

    /**
     * The method to create ViewHolder based on view type.
     *
     * @return The view holder for this section
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: OrderByRxViewModel): BindingViewHolder<Any?>
}

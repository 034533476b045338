/*
 * Maps each section of the delivery address list to the view holder that draws it. Every constant
 * inflates its own binding with attachToParent false, as RecyclerView attaches item views itself,
 * and wraps it in a distinct view holder class. ADDRESS_OPTION, NEW_ADDRESS and NO_ADDRESS hand
 * the screen's view model to their holder. HEADER, TOP_ROUNDED and BOTTOM_VIEW receive it but do
 * not pass it on. Since the method is abstract, adding a constant forces a holder factory for it.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DeliveryAddressBottomViewBinding
import org.kp.m.pharmacy.databinding.DeliveryAddressOptionBinding
import org.kp.m.pharmacy.databinding.DeliveryAddressRequireBinding
import org.kp.m.pharmacy.databinding.DeliveryAddressTopRoundedHeaderBinding
import org.kp.m.pharmacy.databinding.ItemDeliveryAddressHeaderBinding
import org.kp.m.pharmacy.databinding.NewDeliveryAddressItemBinding
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.DeliveryAddressViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.ItemStateViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.HeaderViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.NoAddressViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.PlaceholderViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.SelectAddressViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel

/**
 * [AddressSectionType] defines sections visible in Delivery Address screen
 */
enum class AddressSectionType {
    /**
     * One row per saved address, bound with the view model.
     */
    ADDRESS_OPTION {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            addressViewModel: DeliveryAddressListViewModel
        ): RecyclerView.ViewHolder {
            return DeliveryAddressViewHolder(
                DeliveryAddressOptionBinding.inflate(layoutInflater, parent, false),
                addressViewModel
            )
        }
    },
    /**
     * Row for adding a new address; its holder gets the view model.
     */
    NEW_ADDRESS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            addressViewModel: DeliveryAddressListViewModel
        ): RecyclerView.ViewHolder {
            return SelectAddressViewHolder(
                NewDeliveryAddressItemBinding.inflate(layoutInflater, parent, false),
                addressViewModel
            )
        }
    },
    /**
     * Shown in place of address rows, with access to the view model.
     */
    NO_ADDRESS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            addressViewModel: DeliveryAddressListViewModel
        ): RecyclerView.ViewHolder {
            return NoAddressViewHolder(
                DeliveryAddressRequireBinding.inflate(layoutInflater, parent, false),
                addressViewModel
            )

        }
    },
    /**
     * Header holder built from the binding alone.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            addressViewModel: DeliveryAddressListViewModel
        ): RecyclerView.ViewHolder {
            return HeaderViewHolder(
                ItemDeliveryAddressHeaderBinding.inflate(layoutInflater, parent, false)
            )
        }
    },
    /**
     * Rounded top piece wrapped in a placeholder holder; the view model argument goes unused.
     */
    TOP_ROUNDED {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: DeliveryAddressListViewModel
        ): RecyclerView.ViewHolder {
            return PlaceholderViewHolder(
                DeliveryAddressTopRoundedHeaderBinding.inflate(layoutInflater, parent, false)
            )
        }
    },
    /**
     * Bottom section using the item state holder, again without the view model.
     */
    BOTTOM_VIEW {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            addressViewModel: DeliveryAddressListViewModel
        ): RecyclerView.ViewHolder {
            return ItemStateViewHolder(
                DeliveryAddressBottomViewBinding.inflate(layoutInflater, parent, false)
            )
        }
    };

    /**
     * Defines section specific view components
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        addressViewModel: DeliveryAddressListViewModel
    ): RecyclerView.ViewHolder
}

/*
 * Renders the mixed rows of the delivery address list, where each row is an
 * AddressSectionTypeProvider whose section type decides its view holder. The ordinal of the
 * section type serves as the view type, and onCreateViewHolder maps it back through
 * AddressSectionType.values() and lets that enum constant create the holder with the view model.
 * Binding then casts each row to the item state its holder expects.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.DeliveryAddressViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.ItemStateViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.HeaderViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.NoAddressViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.PlaceholderViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.view.viewholder.SelectAddressViewHolder
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressBottomViewItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressOptionItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NewAddressItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NoAddressItemState

class DeliveryAddressListAdapter(
    val addressViewModel: DeliveryAddressListViewModel
) : ListAdapter<AddressSectionTypeProvider, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is turned back into the enum constant in onCreateViewHolder; for example, a
        // row whose section type has ordinal 2 gets its holder from values()[2].
        return getItem(position).deliveryAddressSectionType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val interactionListener = getItem(position)
        // Each branch casts the row to the state class its holder takes, so the holder a section
        // type creates and the row class carrying that type must match, or the cast fails.
        // Placeholder rows bind nothing, and any other holder class throws.
        when (holder) {
            is PlaceholderViewHolder -> {
            }
            is DeliveryAddressViewHolder -> {
                holder.bind(interactionListener as AddressOptionItemState)
            }

            is SelectAddressViewHolder -> {
                holder.bind(interactionListener as NewAddressItemState)
            }

            is ItemStateViewHolder -> {
                holder.bind(interactionListener as AddressBottomViewItemState)
            }
            is HeaderViewHolder -> {
                holder.bind(interactionListener as HeaderItemState)
            }
            is NoAddressViewHolder -> {
                holder.bind(interactionListener as NoAddressItemState)
            }
            else -> {
                throw IllegalArgumentException("Unknown view holder at position $position")
            }
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view model goes to every created holder, and the enum constant alone decides which
        // holder class is built for the view type.
        return AddressSectionType.values()[viewType].createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            addressViewModel
        )
    }
}

/*
 * Holds a fixed rounded-top row: it has no bind method and stores no binding, so nothing changes
 * per position.
 */
package org.kp.m.pharmacy.deliveryaddresslist.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import org.kp.m.pharmacy.databinding.DeliveryAddressTopRoundedHeaderBinding

internal class PlaceholderViewHolder(
    binding: DeliveryAddressTopRoundedHeaderBinding
) : RecyclerView.ViewHolder(binding.root)

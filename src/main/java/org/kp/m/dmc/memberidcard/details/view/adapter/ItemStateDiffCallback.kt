/*
 * Decides when co-brand logo rows match and when a matched row needs rebinding.
 */
package org.kp.m.dmc.memberidcard.details.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState

class ItemStateDiffCallback : DiffUtil.ItemCallback<CoBrandLogoItemState>() {
    override fun areContentsTheSame(oldItem: CoBrandLogoItemState, newItem: CoBrandLogoItemState): Boolean {
        return oldItem.logoUrl == newItem.logoUrl
    }

    override fun areItemsTheSame(oldItem: CoBrandLogoItemState, newItem: CoBrandLogoItemState): Boolean {
        // Rows match only when both lists hold the very same object instance. A rebuilt object
        // with the same logoUrl counts as a removed row and an inserted row.
        return oldItem === newItem
    }
}

/*
 * Lets DiffUtil treat any two rows that share a view type as the same item, then rebind only when
 * equality reports changed contents.
 */
package org.kp.m.pharmacy.landingscreen.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class LandingScreenDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem == newItem
}

/*
 * Treats rows with the same view type as the same row and redraws a row only when its old and new
 * items are unequal.
 */
package org.kp.m.settings.accountsecurity.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class AccountSecurityDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {

    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem == newItem
}

/*
 * Decides row identity by section type alone and row change by equals, so two items sharing a
 * section type are treated as the same row.
 */
package org.kp.m.pharmacy.orderconfirmation.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

class OrderConfirmationDiffCallback : DiffUtil.ItemCallback<ViewTypeItem>() {
    override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem.viewType == newItem.viewType
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem): Boolean {
        return oldItem == newItem
    }
}

package org.kp.m.core.view

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import org.kp.m.core.view.itemstate.ViewTypeItem

inline fun <reified T : ViewTypeItem> getGenericAsyncDifferConfig(): AsyncDifferConfig<T> {
    val genericCallback = object : DiffUtil.ItemCallback<T>() {
        // Items match by view type; contents are compared with the item's equality check.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.viewType == newItem.viewType
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
    // The differ compares lists on a background executor and delivers results on the main thread.
    return AsyncDifferConfig.Builder(genericCallback).build()
}

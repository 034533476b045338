package com.brabevel.core.map.views.helper_views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a [BaseRecyclerViewAdapter]; bindItem shows the item in it.
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: T? = null
        private set

    /** Calls the listener with this row's position when the row is tapped. */
    fun setItemClickListener(listener: (Int) -> Unit) {
        itemView.setOnClickListener { listener(bindingAdapterPosition) }
    }

    open fun bindItem(item: T) {
        this.item = item
    }
}

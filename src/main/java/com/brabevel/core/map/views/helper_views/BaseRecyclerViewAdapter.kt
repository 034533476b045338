/*
 * Keeps its own mutable copy of the items and lets a subclass build the rows. RecyclerView asks
 * onCreateViewHolder for a row, which hands off to createNewViewHolder, and then onBindViewHolder
 * passes the item at that position to bindItem. setItems swaps the whole list and redraws every
 * row.
 */
package com.brabevel.core.map.views.helper_views

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of items, each shown by the view holder createNewViewHolder makes.
 */
abstract class BaseRecyclerViewAdapter<T>(items: List<T> = emptyList()) : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {
    /**
     * A copy of the constructor's list, so later changes to the caller's list don't reach the
     * adapter.
     */
    protected val items: MutableList<T> = items.toMutableList()

    abstract fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> =
        createNewViewHolder(parent, viewType)

    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder<T>, position: Int) {
        viewHolder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns null instead of throwing when the position is outside the list, e.g. -1 or the size.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    /** The items that match the filter. */
    fun getItems(filter: (T) -> Boolean): List<T> = items.filter(filter)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

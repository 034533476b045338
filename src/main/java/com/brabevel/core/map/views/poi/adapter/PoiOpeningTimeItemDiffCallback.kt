package com.brabevel.core.map.views.poi.adapter

import androidx.recyclerview.widget.DiffUtil

internal class PoiOpeningTimeItemDiffCallback : DiffUtil.ItemCallback<PoiOpeningTimesItem>() {
    override fun areContentsTheSame(
        oldItem: PoiOpeningTimesItem,
        newItem: PoiOpeningTimesItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PoiOpeningTimesItem, newItem: PoiOpeningTimesItem): Boolean {
        // Identity, not equality. Equal items from a new list count as different rows, so they are
        // removed and re-inserted.
        return oldItem === newItem
    }
}

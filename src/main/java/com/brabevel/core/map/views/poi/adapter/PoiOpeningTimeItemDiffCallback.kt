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
        // Equality, not identity. Equal items from a new list count as the same rows, so they are
        // kept in place.
        return oldItem == newItem
    }
}

package com.brabevel.core.map.views.poi.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brabevel.core.map.models.PoiDetailButton

internal class PoiItemDiffCallback : DiffUtil.ItemCallback<PoiDetailButton>() {
    override fun areContentsTheSame(oldItem: PoiDetailButton, newItem: PoiDetailButton): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PoiDetailButton, newItem: PoiDetailButton): Boolean {
        // Equality, not identity. A rebuilt list of equal buttons keeps its rows in place.
        return oldItem == newItem
    }
}

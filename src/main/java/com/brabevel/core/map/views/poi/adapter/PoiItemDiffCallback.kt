package com.brabevel.core.map.views.poi.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brabevel.core.map.models.PoiDetailButton

internal class PoiItemDiffCallback : DiffUtil.ItemCallback<PoiDetailButton>() {
    override fun areContentsTheSame(oldItem: PoiDetailButton, newItem: PoiDetailButton): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PoiDetailButton, newItem: PoiDetailButton): Boolean {
        // Identity, not equality. A rebuilt list of equal buttons is diffed as removals and
        // inserts rather than unchanged rows.
        return oldItem === newItem
    }
}

package com.brabevel.core.map.views.poi.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.core.util.Utils

/**
 * Leaves a gap between the buttons of the point of interest detail view.
 */
class SpacesItemDecoration(private val spaceInPx: Int = Utils.dpToPx(8)) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spaceInPx
        }
    }
}

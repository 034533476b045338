/*
 * Shows day and opening-times rows through a ListAdapter, whose diff callback treats equal items
 * as the same row. Each bind looks up the row's two text views and posts the real update to the
 * row's queue. There, the value text is aligned and given a minimum width before both texts are
 * set.
 */
package com.brabevel.core.map.views.poi.adapter

import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brabevel.core.R
import com.brabevel.core.util.Utils

internal class PoiOpeningTimesAdapter :
    ListAdapter<PoiOpeningTimesItem, PoiOpeningTimesAdapter.PoiOpeningTimesViewHolder>(
        PoiOpeningTimeItemDiffCallback()
    ) {

    inner class PoiOpeningTimesViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {

        private fun applyOpeningTimeViews(
            poiOpeningTimesItem: PoiOpeningTimesItem,
            poiOpeningTimesViewHolder: PoiOpeningTimesViewHolder,
            poiOpeningTimesValueText: TextView,
            poiOpeningTimeDayText: TextView
        ) {
            // Compared with the localized closed string. Only an exact match centers the text; any
            // other value, including a differently worded closed label, is aligned to the end.
            if (poiOpeningTimesItem.openingTimesInformation == poiOpeningTimesViewHolder.itemView.context.getString(
                    R.string.poi_closed_text
                )
            ) {
                poiOpeningTimesValueText.gravity = Gravity.CENTER
            } else {
                poiOpeningTimesValueText.gravity = (Gravity.END)
            }
            // The minimum width follows the device clock setting: 120 dp for 12-hour time and 90
            // dp for 24-hour time, converted by Utils.dpToPx, so the value column has the same
            // width in every row of one list.
            if (!DateFormat.is24HourFormat(poiOpeningTimesViewHolder.itemView.context)) {
                poiOpeningTimesValueText.minWidth =
                    Utils.dpToPx(120)
            } else {
                poiOpeningTimesValueText.minWidth =
                    Utils.dpToPx(90)
            }
            poiOpeningTimeDayText.text = poiOpeningTimesItem.day
            poiOpeningTimesValueText.text = poiOpeningTimesItem.openingTimesInformation
        }

        fun bind(poiOpeningTimesItem: PoiOpeningTimesItem) {

            // The views are looked up on every bind rather than kept in the holder.
            val poiOpeningTimeDayText = itemView.findViewById<TextView>(R.id.poiOpeningTimeDayText)
            val poiOpeningTimesValueText =
                itemView.findViewById<TextView>(R.id.poiOpeningTimesValueText)

            val poiOpeningTimesViewHolder = this

            itemView.post {
                applyOpeningTimeViews(
                    poiOpeningTimesItem,
                    poiOpeningTimesViewHolder,
                    poiOpeningTimesValueText,
                    poiOpeningTimeDayText
                )
            }
        }
    }

    /**
     * getItem reads from the list last passed to submitList.
     */
    override fun onBindViewHolder(holder: PoiOpeningTimesViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiOpeningTimesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PoiOpeningTimesViewHolder(
        inflater.inflate(R.layout.poi_opening_times_item, parent, false)
        )
    }
}

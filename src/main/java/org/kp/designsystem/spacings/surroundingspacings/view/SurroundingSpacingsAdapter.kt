/*
 * Feeds surrounding spacing entries into a RecyclerView. setSurroundingSpacings replaces the
 * backing list and redraws everything, onCreateViewHolder inflates one data-bound row per holder,
 * and onBindViewHolder hands the entry at a position to that holder.
 */
package org.kp.designsystem.spacings.surroundingspacings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemSurroundingSpacingBinding

class SurroundingSpacingsAdapter : RecyclerView.Adapter<SurroundingSpacingsViewHolder>() {

    private val items: MutableList<SurroundingSpacings> = mutableListOf()

    /**
     * Clearing before adding makes repeated calls replace the list rather than append to it, and
     * notifyDataSetChanged redraws every row.
     */
    fun setSurroundingSpacings(values: Array<SurroundingSpacings>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from the position rather than the entry, so the same entry gets a different id if
     * the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurroundingSpacingsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSurroundingSpacingBinding.inflate(layoutInflater, parent, false)

        return SurroundingSpacingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SurroundingSpacingsViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    private fun getItem(position: Int): SurroundingSpacings = items[position]
}

/*
 * Feeds a RecyclerView with text appearance rows: each row is inflated from the item layout,
 * wrapped in a TextAppearanceViewHolder and bound to the entry at its position.
 */
package org.kp.designsystem.textappearances.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemTextAppearanceBinding

class TextAppearancesAdapter : RecyclerView.Adapter<TextAppearanceViewHolder>() {
    var textAppearances: MutableList<TextAppearanceProvider> = mutableListOf()

    override fun onBindViewHolder(holder: TextAppearanceViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextAppearanceViewHolder {
        val binding = ItemTextAppearanceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextAppearanceViewHolder(binding)
    }

    fun getItem(position: Int) = textAppearances[position]
    override fun getItemCount() = textAppearances.size

    /**
     * Each row's id is simply its position in the list.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Replaces the whole list in place and redraws every row; the array's entries are copied into
     * the list, so later changes to the array are not seen.
     */
    fun setTextAppearances(values: Array<out TextAppearanceProvider>) {
        textAppearances.clear()
        textAppearances.addAll(values)
        notifyDataSetChanged()
    }
}

/*
 * Feeds Colors entries to a RecyclerView. setColors replaces the backing list and refreshes every
 * row, and each new row inflates ItemColorBinding and hands its entry to ColorViewHolder.bindData.
 */
package org.kp.designsystem.colors.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemColorBinding

/**
 * @property colors A list containing enum references to our color definitions.
 */
class ColorsAdapter : RecyclerView.Adapter<ColorViewHolder>() {

    private val colors = ArrayList<Colors>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemColorBinding.inflate(layoutInflater, parent, false)
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    fun getItem(position: Int): Colors {
        return colors[position]
    }

    /**
     * The id equals the position, so ids move with the items whenever the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Copies the array into the list, so later changes to the array don't show; duplicates are
     * kept and an empty array leaves no rows.
     */
    fun setColors(values: Array<Colors>) {
        colors.apply {
            clear()
            addAll(values)
        }

        // Refreshes every row, because the new list may differ anywhere.
        notifyDataSetChanged()
    }
}

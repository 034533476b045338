/*
 * Supplies vertical spacing entries to a RecyclerView, one VerticalSpacingBinding row each.
 * setVerticalSpacings swaps the whole list and triggers a full redraw. Binding then passes the
 * entry at each position to VerticalSpacingsViewHolder.
 */
package org.kp.designsystem.spacings.verticalspacings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.VerticalSpacingBinding

class VerticalSpacingsAdapter : RecyclerView.Adapter<VerticalSpacingsViewHolder>() {

    private val items: MutableList<VerticalSpacings> = mutableListOf()

    /**
     * Clearing first makes this a replacement, so an empty array leaves the list with no rows.
     */
    fun setVerticalSpacings(values: Array<VerticalSpacings>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalSpacingsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VerticalSpacingBinding.inflate(layoutInflater, parent, false)

        return VerticalSpacingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VerticalSpacingsViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    private fun getItem(position: Int): VerticalSpacings = items[position]
}

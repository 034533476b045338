/*
 * Keeps a replaceable list of HorizontalSpacings entries and presents each one as a data-bound
 * row. setVerticalSpacings loads the list, onCreateViewHolder inflates
 * ItemHorizontalSpacingBinding into a new holder, and onBindViewHolder forwards getItem's entry to
 * that holder's bindData.
 */
package org.kp.designsystem.spacings.horizontalspacings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemHorizontalSpacingBinding

class HorizontalSpacingsAdapter : RecyclerView.Adapter<HorizontalSpacingsViewHolder>() {
    private val items = mutableListOf<HorizontalSpacings>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalSpacingsViewHolder {
        val binding = ItemHorizontalSpacingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorizontalSpacingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HorizontalSpacingsViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Accepts HorizontalSpacings. Clearing before adding makes each call replace the rows, and
     * notifyDataSetChanged rebinds every visible one.
     */
    fun setVerticalSpacings(values: Array<HorizontalSpacings>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): HorizontalSpacings {
        return items[position]
    }
}

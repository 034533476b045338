/*
 * Keeps a replaceable list of LineSpacings entries and shows each one as a data-bound row.
 * setLineSpacings fills the list. RecyclerView then reads getItemCount and builds holders around
 * inflated ItemLineSpacingBinding views, and onBindViewHolder hands getItem's entry to the
 * holder's bindData.
 */
package org.kp.designsystem.linespacings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemLineSpacingBinding

class LineSpacingsAdapter : RecyclerView.Adapter<LineSpacingsViewHolder>() {
    private val items = mutableListOf<LineSpacings>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineSpacingsViewHolder {
        val binding = ItemLineSpacingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LineSpacingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LineSpacingsViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * Clearing first means each call replaces the rows instead of appending to them;
     * notifyDataSetChanged then rebinds all visible rows.
     */
    fun setLineSpacings(values: Array<LineSpacings>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): LineSpacings {
        return items[position]
    }
}

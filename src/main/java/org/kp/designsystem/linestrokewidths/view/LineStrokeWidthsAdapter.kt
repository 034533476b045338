/*
 * Holds a replaceable list of LineStrokeWidths and turns each entry into a data-bound row.
 * setLineStrokeWidths loads the list, onCreateViewHolder wraps an inflated
 * ItemLineStrokeWidthBinding in a holder, and onBindViewHolder passes the entry at that position
 * to bindData.
 */
package org.kp.designsystem.linestrokewidths.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemLineStrokeWidthBinding

class LineStrokeWidthsAdapter : RecyclerView.Adapter<LineStrokeWidthsViewHolder>() {
    private val items = mutableListOf<LineStrokeWidths>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineStrokeWidthsViewHolder {
        val binding = ItemLineStrokeWidthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LineStrokeWidthsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LineStrokeWidthsViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    fun setLineStrokeWidths(values: Array<LineStrokeWidths>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    /**
     * Reads the list directly, so a position outside 0 until getItemCount() throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): LineStrokeWidths {
        return items[position]
    }
}

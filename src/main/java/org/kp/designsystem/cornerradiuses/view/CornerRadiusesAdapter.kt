/*
 * Feeds the corner radius entries into a RecyclerView: the fragment fills it once through
 * setCornerRadiuses, and each row inflates its own data-bound layout and hands its entry to a
 * CornerRadiusesViewHolder.
 */
package org.kp.designsystem.cornerradiuses.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.designsystem.databinding.ItemCornerRadiusBinding

class CornerRadiusesAdapter() :
    RecyclerView.Adapter<CornerRadiusesViewHolder>() {

    private val items = mutableListOf<CornerRadiuses>()

    override fun getItemCount(): Int = items.size

    /**
     * The id is the row's position, so an entry's id only holds while the list keeps its order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CornerRadiusesViewHolder {
        val binding = ItemCornerRadiusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CornerRadiusesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CornerRadiusesViewHolder, position: Int) {
        holder.bindData(getRadiusAt(position))
    }

    /**
     * Replaces the whole list and redraws every row; an empty array leaves the list blank.
     */
    fun setCornerRadiuses(values: Array<CornerRadiuses>) {
        this.items.clear()
        this.items.addAll(values)
        notifyDataSetChanged()
    }

    private fun getRadiusAt(position: Int) = items[position]
}

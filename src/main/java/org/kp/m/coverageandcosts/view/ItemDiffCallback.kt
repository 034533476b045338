/*
 * Decides list diffs for PositionAware items: items that are equal count as the same item, and
 * items with equal position count as having the same contents.
 */
package org.kp.m.coverageandcosts.view

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.coverageandcosts.viewmodel.PositionAware

internal class ItemDiffCallback : DiffUtil.ItemCallback<PositionAware>() {

    override fun areContentsTheSame(oldItem: PositionAware, newItem: PositionAware): Boolean {
        return oldItem.position == newItem.position
    }

    override fun areItemsTheSame(oldItem: PositionAware, newItem: PositionAware): Boolean {
        return oldItem == newItem
    }
}

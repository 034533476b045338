/*
 * Tells DiffUtil that two rows are the same item only when the states are equal, and that their
 * contents match whenever their labels match.
 */
package org.kp.m.gmw.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState

class ItemStateDiffCallback : DiffUtil.ItemCallback<HealthNeedItemViewState>() {

    override fun areItemsTheSame(oldItem: HealthNeedItemViewState, newItem: HealthNeedItemViewState): Boolean =
            oldItem == newItem

    override fun areContentsTheSame(oldItem: HealthNeedItemViewState, newItem: HealthNeedItemViewState): Boolean =
            oldItem.label == newItem.label
}

/*
 * Tells DiffUtil that two task rows are the same item only when the states are equal, and that
 * their contents match whenever their titles match.
 */
package org.kp.m.gmw.view.adapter

import androidx.recyclerview.widget.DiffUtil
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState

class TaskItemDiffCallback : DiffUtil.ItemCallback<GmwHubViewState>() {

    override fun areItemsTheSame(oldItem: GmwHubViewState, newItem: GmwHubViewState): Boolean =
            oldItem == newItem

    override fun areContentsTheSame(oldItem: GmwHubViewState, newItem: GmwHubViewState): Boolean =
            oldItem.title == newItem.title
}

/*
 * Renders ClickToChatItemState items and lets each item's ItemStateType create its own view
 * holder. The enum ordinal serves as the RecyclerView view type and is turned back into the enum
 * in onCreateViewHolder. List diffs are computed with ClickToChatDiffCallback through
 * AsyncDifferConfig.
 */
package org.kp.m.memberserviceschat.clicktochat.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.memberserviceschat.clicktochat.view.viewholder.ClickToChatItemViewHolder
import org.kp.m.memberserviceschat.clicktochat.viewmodel.ClickToChatViewModel
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatIntentItemState
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatItemState
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ItemStateType

class ClickToChatAdapter(val clickToChatViewModel: ClickToChatViewModel) : ListAdapter<ClickToChatItemState, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(
        ClickToChatDiffCallback()
    ).build()
) {
    /**
     * The ordinal round-trips through ItemStateType.values()[viewType], so the two methods must
     * keep using the same enum.
     */
    override fun getItemViewType(position: Int) = getItem(position).itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemStateType.values()[viewType].createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            clickToChatViewModel
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = getItem(position)
        // Only ClickToChatItemViewHolder is bound, and its item is cast to
        // ClickToChatIntentItemState, so pairing it with another item type throws
        // ClassCastException; any other holder throws IllegalArgumentException.
        when (holder) {
            is ClickToChatItemViewHolder -> holder.bindItems(viewItem as ClickToChatIntentItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }
}

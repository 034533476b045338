/*
 * Spinner adapter over subscriber and proxy name item states. getView builds the closed spinner's
 * shown item with ProxyItemViewHolder, and getDropDownView builds each open-list row with
 * ProxyDropdownViewHolder. Each call inflates a new binding, ignores convertView, and binds the
 * item at that position. Both need the parent's context to inflate.
 */
package org.kp.m.carecompanion.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import org.kp.m.carecompanion.databinding.ItemProxyDropdownBinding
import org.kp.m.carecompanion.databinding.ItemProxySelectedBinding
import org.kp.m.carecompanion.view.viewholder.ProxyDropdownViewHolder
import org.kp.m.carecompanion.view.viewholder.ProxyItemViewHolder
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState

class SubscriberProxyAdapter(subscriberOrProxyItemStates: List<SubscriberOrProxyNameItemState>) :
    BaseAdapter() {
    /**
     * Keeps the list it was given, so positions here match the positions the spinner reports to
     * its listener.
     */
    private var items = subscriberOrProxyItemStates

    /**
     * Returns only the name string, not the whole item state.
     */
    override fun getItem(position: Int): String {
        return items[position].name
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A null parent or context skips this block and reaches the throw below.
        parent?.context?.let { context ->
            return ProxyItemViewHolder(
                ItemProxySelectedBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            ).apply {
                bindData(items[position])
            }.itemView
        }
        // Reached only when there is no context to inflate with.
        throw RuntimeException("Context not found")
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Same context rule as getView, but builds the open-list row layout.
        parent?.context?.let { context ->
            return ProxyDropdownViewHolder(
                ItemProxyDropdownBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            ).apply {
                bindData(items[position])
            }.itemView
        }
        throw RuntimeException("Context not found")
    }
}

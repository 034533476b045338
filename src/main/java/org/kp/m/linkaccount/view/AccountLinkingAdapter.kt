/*
 * Shows the linking screen's ViewTypeItem list and computes updates off the main thread with
 * AccountItemDiffCallback. Each item's viewType must be an AccountLinkSectionType. getItemViewType
 * turns it into its ordinal, and onCreateViewHolder maps that ordinal back to the section type,
 * which builds the holder and hands it the shared view model.
 */
package org.kp.m.linkaccount.view

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel

class AccountLinkingAdapter(private val linkAccountViewModel: LinkAccountViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(
        AsyncDifferConfig.Builder(AccountItemDiffCallback()).build()
    ) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val data = getItem(position)
        holder.bindData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        AccountLinkSectionType.values()[viewType].createViewHolder(parent, linkAccountViewModel)

    /**
     * An item whose viewType is not an AccountLinkSectionType makes this cast throw
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as AccountLinkSectionType).ordinal
}

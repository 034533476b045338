/*
 * Feeds ViewTypeItem rows into a RecyclerView. getItemViewType turns each item's
 * AccountSecurityViewType into its ordinal, and onCreateViewHolder maps that ordinal back through
 * values() to build the matching holder with the shared view model. List updates are diffed in the
 * background by AccountSecurityDiffCallback.
 */
package org.kp.m.settings.accountsecurity.view

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewType
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class AccountSecurityAdapter(
    private val accountSecurityViewModel: AccountSecurityViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(
        AsyncDifferConfig.Builder(AccountSecurityDiffCallback()).build()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) = holder.bindData(getItem(position))

    /**
     * Unchecked because each entry returns BindingViewHolder<*>. The cast holds while the item at
     * a position matches its view type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AccountSecurityViewType.values()[viewType].createViewHolder(
            parent = parent,
            instantMRNSuccessViewModel = accountSecurityViewModel) as BindingViewHolder<ViewTypeItem>

    /**
     * IDs follow position, so a row's ID changes when rows shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * An item whose viewType is not an AccountSecurityViewType throws ClassCastException here.
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as AccountSecurityViewType).ordinal
}

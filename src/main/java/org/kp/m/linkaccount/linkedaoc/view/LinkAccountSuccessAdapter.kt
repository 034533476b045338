/*
 * Renders the success-screen sections in a RecyclerView, choosing each row's layout from the
 * item's LinkAccountSuccessSectionType and diffing list updates off the main thread.
 */
package org.kp.m.linkaccount.linkedaoc.view

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel

internal class LinkAccountSuccessAdapter ( private val linkAccountViewModel: LinkedAccountSuccessViewModel) :
    androidx.recyclerview.widget.ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(
        AsyncDifferConfig.Builder(
            LinkAccountSuccessDiffCallback()
        ).build()
    ) {


    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // The view type is the enum ordinal set by getItemViewType, so values()[viewType] recovers
        // the constant; for example, ordinal 1 yields ACCOUNT_LINK_ITEM.
        val mUpdateHeaderViewType = LinkAccountSuccessSectionType.values()[viewType]
        return mUpdateHeaderViewType.createViewHolder(parent, linkAccountViewModel)
    }

    /**
     * Every item's viewType must be a LinkAccountSuccessSectionType, or this cast throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position).viewType as LinkAccountSuccessSectionType).ordinal

}

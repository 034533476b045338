/*
 * This adapter shows the email-card rows in a RecyclerView. Each item's viewType is cast to
 * EmailCardViewType, whose ordinal becomes the RecyclerView view type. That enum constant then
 * creates each holder and gives it the view model.
 */
package org.kp.m.dmc.emailcard.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel

class EmailCardAdapter(private val viewModel: EmailCardViewModel) :
ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    /**
     * Ids equal positions, so an item's id changes whenever items move or are inserted before it.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as EmailCardViewType).ordinal

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val viewholderItem = getItem(position)
        holder.bindData(viewholderItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        EmailCardViewType.values()[viewType].createViewHolder(parent, viewModel)
}

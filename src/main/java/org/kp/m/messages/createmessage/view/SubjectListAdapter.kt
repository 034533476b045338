/*
 * Binds subject rows for the bottom sheet's list. Each item's view type is encoded as the ordinal
 * of a SubjectViewType, and onCreateViewHolder decodes that ordinal back into the enum constant
 * that builds the holder.
 */
package org.kp.m.messages.createmessage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.messages.createmessage.view.viewholder.SubjectViewType
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class SubjectListAdapter(private val viewModel: SubjectSelectionViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val dataItem = getItem(position)
        holder.bindData(dataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // Reverses getItemViewType: ordinal 0 maps back to SUBJECT_ITEM, which inflates a
        // SubjectViewHolder bound to the shared view model.
        return SubjectViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if an item's viewType is not a SubjectViewType.
        return (getItem(position).viewType as SubjectViewType).ordinal
    }
}

/*
 * Binds help items to a RecyclerView by turning each item's MfaHelpViewType into its ordinal as
 * the Android view type, and turning that ordinal back into the enum to create holders.
 */
package org.kp.m.settings.mfahelp.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class MfaHelpAdapter(
    private val viewModel: MfaHelpViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val dataModel = getItem(position)
        holder.bindData(dataModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        val viewTypesValues = MfaHelpViewType.values()
        // Reverses getItemViewType; with HELP_ITEM_TYPE as the only constant, every row gets type
        // 0 and an MfaHelpViewHolder.
        return viewTypesValues[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // If an item's viewType is not an MfaHelpViewType, this cast throws a ClassCastException.
        val viewType = getItem(position).viewType as MfaHelpViewType
        return viewType.ordinal
    }
}

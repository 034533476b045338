/*
 * Renders the MFA list, diffing each submitted list with the shared generic differ config. An
 * item's view type is the ordinal of its enum viewType, which onCreateViewHolder maps back to an
 * MfaSectionType to build the holder, and every holder receives the view model.
 */
package org.kp.m.settings.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel

class MfaListAdapter(val viewModel: MfaEnrollmentViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)
        return MfaSectionType.values()[viewType].createViewHolder(inflater, parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an item whose viewType is BODY gives ordinal 0, and values()[0] is BODY again.
        return (getItem(position).viewType as Enum<*>).ordinal
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }
}

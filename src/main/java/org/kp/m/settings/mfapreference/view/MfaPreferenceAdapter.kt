/*
 * Shows the preference sections in a diffing list. It turns each item's viewType enum into its
 * ordinal and maps that ordinal back to a MfaPreferenceSectionType, which builds a holder sharing
 * the view model.
 */
package org.kp.m.settings.mfapreference.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel

internal class MfaPreferenceAdapter(private val viewModel: MfaPreferenceViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    /**
     * The cast requires viewType to be an enum whose ordinals match MfaPreferenceSectionType. For
     * example, BODY has ordinal 0, which resolves through values()[0].
     */
    override fun getItemViewType(position: Int): Int = (getItem(position).viewType as Enum<*>).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        MfaPreferenceSectionType.values()[viewType].createViewHolder(LayoutInflater.from(parent.context), parent, viewModel)

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        // Each holder binds the item itself.
        holder.bindData(item)
    }
}

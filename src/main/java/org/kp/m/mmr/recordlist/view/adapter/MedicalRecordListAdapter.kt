/*
 * Shows a list of mixed view-type items. Each item's view type enum maps to an int through its
 * ordinal, which picks the holder factory, and the view model passed in is handed to each holder
 * that needs it. Diffing runs on a background thread through the configured callback.
 */
package org.kp.m.mmr.recordlist.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel

internal class MedicalRecordListAdapter(
    val medicalRecordItemsListViewModel: MedicalRecordItemsListViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<*>>(
    AsyncDifferConfig.Builder(MedicalRecordDiffCallback()).build()
) {

    /**
     * The holder's type parameter is unknown here, so the cast lets any item reach bindData. A
     * mismatched item and holder fail only inside bindData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {

        val item = getItem(position)
        (holder as BindingViewHolder<Any?>).bindData(item)
    }

    /**
     * The viewType is the ordinal returned below, so indexing values() gets back the same
     * constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        MedicalRecordItemViewType.values()[viewType].createViewHolder(parent, medicalRecordItemsListViewModel)

    /**
     * Every item's viewType must be a MedicalRecordItemViewType, or this cast throws.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as MedicalRecordItemViewType).ordinal
}

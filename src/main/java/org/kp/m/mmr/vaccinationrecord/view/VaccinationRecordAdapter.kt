/*
 * Shows a list of ViewTypeItem rows in a RecyclerView, diffing each submitted list with
 * VaccinationRecordDiffCallback through AsyncDifferConfig. Every row's viewType is a
 * VaccinationRecordViewType, whose ordinal serves as the RecyclerView view type;
 * onCreateViewHolder turns the ordinal back into the enum constant, which builds the holder with
 * the shared view model.
 */
package org.kp.m.mmr.vaccinationrecord.view

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.vaccinationrecord.view.viewholder.VaccinationRecordViewType
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel

internal class VaccinationRecordAdapter constructor(private val viewModel: VaccinationRecordViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(
        AsyncDifferConfig.Builder(VaccinationRecordDiffCallback()).build()
    ) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // The ordinal from getItemViewType indexes values() directly, so the two methods must use
        // the same enum.
        return VaccinationRecordViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if any item carries a viewType that is not a
        // VaccinationRecordViewType.
        return (getItem(position).viewType as VaccinationRecordViewType).ordinal
    }
}

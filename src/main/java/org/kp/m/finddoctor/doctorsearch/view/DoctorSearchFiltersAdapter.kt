/*
 * Shows doctor-search filter items in a RecyclerView and diffs list updates through the shared
 * async differ config. getItemViewType turns each item's enum view type into its ordinal.
 * onCreateViewHolder turns that ordinal back into a DoctorSearchFiltersViewType constant, which
 * builds the holder with the view model. Every submitted item's viewType must therefore be a
 * constant of that enum.
 */
package org.kp.m.finddoctor.doctorsearch.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchFiltersViewType
import org.kp.m.finddoctor.doctorsearch.view.viewholder.FilterViewHolder
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchFilterItemState
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mdk.log.KaiserDeviceLog

class DoctorSearchFiltersAdapter constructor(
    private val viewModel: DoctorSearchResultViewModel,
    private val kaiserDeviceLog: KaiserDeviceLog
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(getGenericAsyncDifferConfig()) {

    companion object {}

    override fun getItemViewType(position: Int): Int {
        // The cast throws ClassCastException if an item's viewType is not an enum, and the ordinal
        // returned here is the index onCreateViewHolder reads.
        return (getItem(position).viewType as Enum<*>).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is FilterViewHolder -> {
                holder.bindData(data as DoctorSearchFilterItemState)
            }
            else -> {
                // An unrecognised holder is only logged, so the row stays unbound instead of
                // crashing.
                kaiserDeviceLog.i("sharedfeatures:DoctorSearchFiltersAdapter", "Unknown view holder")
            }
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An ordinal outside the declared constants throws ArrayIndexOutOfBoundsException.
        val viewTypeValue = DoctorSearchFiltersViewType.values()[viewType]

        val inflater = LayoutInflater.from(parent.context)
        return viewTypeValue.createViewHolder(parent, inflater, viewModel)
    }
}

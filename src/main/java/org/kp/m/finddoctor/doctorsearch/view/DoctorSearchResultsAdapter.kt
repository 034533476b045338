/*
 * Shows doctor search results in a RecyclerView: profiles, locations, additional info, load-more
 * and end rows, more-locations rows and several no-result layouts. Items arrive through
 * ListAdapter submission and are diffed with the shared async differ config. getItemViewType turns
 * an item's enum viewType into its ordinal, and onCreateViewHolder maps that ordinal back to a
 * DoctorSearchResultViewType constant that creates the holder with the view model.
 * onBindViewHolder then casts each item to the state class its holder expects.
 */
package org.kp.m.finddoctor.doctorsearch.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.kp.m.finddoctor.doctorsearch.view.viewholder.AdditionalInfoViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.EndResultViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.HospitalInfoViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.LoadMoreViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.MoreLocationsViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.NoResultHeaderViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.NoResultItemsViewHolder
import org.kp.m.finddoctor.doctorsearch.view.viewholder.NoResultViewHolder
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchAdditionalInfoItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchEndResultItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLocationItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultHeaderItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchNoResultItemsItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchListItemState
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchProfileItemState
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class DoctorSearchResultsAdapter constructor(
    private val viewModel: DoctorSearchResultViewModel
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(getGenericAsyncDifferConfig()) {

    override fun getItemViewType(position: Int): Int {
        // Take an item at position 0 whose viewType is the DoctorSearchResultViewType constant
        // declared third: this returns 2, and onCreateViewHolder then reads values()[2].
        return (getItem(position).viewType as Enum<*>).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The holder's class decides the cast, so an item must carry the state type that matches
        // the holder its view type created. A mismatch throws ClassCastException at bind time.
        when (holder) {
            is NoResultViewHolder -> {
                holder.bindData(data as DoctorSearchListItemState)
            }
            is DoctorSearchResultViewHolder -> {
                holder.bindData(data as DoctorSearchProfileItemState)
            }
            is HospitalInfoViewHolder -> {
                holder.bindData(data as DoctorSearchLocationItemState)
            }
            is AdditionalInfoViewHolder -> {
                holder.bindData(data as DoctorSearchAdditionalInfoItemState)
            }
            is LoadMoreViewHolder -> {
                holder.bindData(data as DoctorSearchLoadMoreItemState)
            }
            is EndResultViewHolder -> {
                holder.bindData(data as DoctorSearchEndResultItemState)
            }
            is NoResultHeaderViewHolder -> {
                holder.bindData(data as DoctorSearchNoResultHeaderItemState)
            }
            is NoResultItemsViewHolder -> {
                holder.bindData(data as DoctorSearchNoResultItemsItemState)
            }
            is MoreLocationsViewHolder -> {
                // This holder receives the broader DoctorSearchItemState type rather than a
                // row-specific state.
                holder.bindData(data as DoctorSearchItemState)
            }
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values() is indexed by declaration order, so an ordinal outside the enum throws
        // ArrayIndexOutOfBoundsException.
        val viewTypeValue = DoctorSearchResultViewType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return viewTypeValue.createViewHolder(parent, inflater, viewModel)
    }
}

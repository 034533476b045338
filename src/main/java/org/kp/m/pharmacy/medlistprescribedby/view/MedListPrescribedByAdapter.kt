/*
 * Turns the view model's list of ViewTypeItem sections into RecyclerView rows. Each item's section
 * enum serves as the view type: getItemViewType sends out its ordinal, and onCreateViewHolder
 * turns that ordinal back into the enum to build the holder.
 */
package org.kp.m.pharmacy.medlistprescribedby.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medlistprescribedby.view.viewholder.ClinicianViewHolder
import org.kp.m.pharmacy.medlistprescribedby.view.viewholder.DoctorViewHolder
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianItemState
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState.PrescribingClinicianOptionsItemState

class MedListPrescribedByAdapter(
    private val medListPrescribedByViewModel: MedListPrescribedByViewModel
) : ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(
    MedListPrescribedByDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // Every item's viewType must be a MedListPrescribedBySectionType, or this cast throws. For
        // example, a CHECKBOX_OPTIONS item reports ordinal 1.
        return (getItem(position).viewType as MedListPrescribedBySectionType).ordinal
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The holder class decides which item-state cast is used. A CHECKBOX_OPTIONS item reaches
        // a DoctorViewHolder and must be a PrescribingClinicianOptionsItemState, or a
        // ClassCastException follows.
        when (holder) {
            is ClinicianViewHolder -> holder.bindViewItems(currentItem as PrescribingClinicianItemState)
            is DoctorViewHolder -> holder.bindViewItems(currentItem as PrescribingClinicianOptionsItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses the ordinal from getItemViewType, so view type 1 maps back to
        // CHECKBOX_OPTIONS.
        val sectionType = MedListPrescribedBySectionType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return sectionType.createViewHolder(parent, inflater, medListPrescribedByViewModel)
    }
}

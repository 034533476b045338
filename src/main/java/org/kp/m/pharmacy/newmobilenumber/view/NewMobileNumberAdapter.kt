/*
 * Shows the screen's rows, a list of ViewTypeItem, using NewMobileNumberSectionType as the single
 * map between item, view type and holder. getItemViewType turns each item's section type into its
 * enum ordinal. onCreateViewHolder turns that ordinal back into the enum and lets it build the
 * holder with the view model. onBindViewHolder casts the item to the state type its holder
 * expects.
 */
package org.kp.m.pharmacy.newmobilenumber.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.newmobilenumber.view.viewholder.NewMobileNumberSectionType
import org.kp.m.pharmacy.newmobilenumber.view.viewholder.NewMobileNumberViewHolder
import org.kp.m.pharmacy.newmobilenumber.view.viewholder.SaveButtonViewHolder
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.NewMobileNumberItemState
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.SaveButtonItemState

class NewMobileNumberAdapter constructor(val viewModel: NewMobileNumberViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(getGenericAsyncDifferConfig()) {
    override fun getItemViewType(position: Int): Int {
        // Every item's viewType must be a NewMobileNumberSectionType, or this cast throws
        // ClassCastException.
        return (getItem(position).viewType as NewMobileNumberSectionType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is NewMobileNumberViewHolder -> {
                // Assumes the item at this position is the state paired with the holder. A
                // mismatch throws ClassCastException, and an unknown holder reaches the
                // IllegalArgumentException branch.
                item as NewMobileNumberItemState
                holder.bind(item)
            }
            is SaveButtonViewHolder -> {
                item as SaveButtonItemState
                holder.bind(item)
            }
            else -> throw IllegalArgumentException("Unknown view holder at position $position")
        }.getExhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses the ordinal from getItemViewType: for example, viewType 1 selects the second
        // declared constant, so the enum's order must stay the same between the two calls.
        val newMobileNumberSectionType = NewMobileNumberSectionType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return newMobileNumberSectionType.createViewHolder(parent, layoutInflater, viewModel)
    }
}

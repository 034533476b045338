/*
 * Shows a list of ViewTypeItem sections in a RecyclerView by turning each item's section type into
 * a view type number and back again. getItemViewType maps the item's
 * PhoneNumberMismatchSectionType to its ordinal. onCreateViewHolder looks that ordinal up in the
 * enum to build the holder, passing it the shared view model. onBindViewHolder then casts the item
 * to the state class that holder expects.
 */
package org.kp.m.settings.phonenumbermismatch.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.settings.phonenumbermismatch.view.viewholder.HeadingViewHolder
import org.kp.m.settings.phonenumbermismatch.view.viewholder.PhoneNumberOptionsViewHolder
import org.kp.m.settings.phonenumbermismatch.view.viewholder.SubmitButtonViewHolder
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.HeadingItemState
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.PhoneNumberOptionsItemState
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class PhoneNumberMismatchAdapter(val viewModel: PhoneNumberMismatchViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(
        getGenericAsyncDifferConfig<ViewTypeItem>()
    ) {
    /**
     * The cast throws ClassCastException if an item's viewType is not a
     * PhoneNumberMismatchSectionType. The ordinal returned here (HEADER 0, PHONE_NUMBER_OPTIONS 1,
     * SUBMISSION_BUTTON 2) is the viewType onCreateViewHolder later receives.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position).viewType as PhoneNumberMismatchSectionType).ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each holder needs its matching item state. A mismatched item throws ClassCastException
        // at the cast, and any other holder type throws IllegalArgumentException.
        when (holder) {
            is HeadingViewHolder -> holder.bind(item as HeadingItemState)
            is PhoneNumberOptionsViewHolder -> holder.bind(item as PhoneNumberOptionsItemState)
            is SubmitButtonViewHolder -> holder.bind(item as SubmitItemState)
            else ->
                throw IllegalArgumentException("Unknown view holder at position $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType, so viewType 1 gives PHONE_NUMBER_OPTIONS; both methods rely on
        // the same constant order.
        val sectionType = PhoneNumberMismatchSectionType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)
        return sectionType.createViewHolder(parent, inflater, viewModel)
    }
}

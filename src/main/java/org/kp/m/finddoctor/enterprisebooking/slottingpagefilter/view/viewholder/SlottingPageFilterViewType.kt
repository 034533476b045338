/*
 * Turns the adapter's integer view type back into a row factory. The adapter sends each constant's
 * ordinal and indexes values() with it, so SELECT_DAYS_OF_THE_WEEK maps to 0 and builds the days
 * row.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.ItemSlottingPageFilterDaysOfTheWeekBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel

enum class SlottingPageFilterViewType {
    SELECT_DAYS_OF_THE_WEEK {
        // Returns the holder as BindingViewHolder<*>, which the adapter then casts unchecked to
        // BindingViewHolder<ViewTypeItem>.
        override fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<*> {
            val binding = ItemSlottingPageFilterDaysOfTheWeekBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SelectDaysViewHolder(binding, viewModel)
        }
    };

    /**
     * Reordering constants changes their ordinals, which stay consistent only because the same
     * adapter both produces and reads them.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewModel: SlottingPageFilterViewModel): BindingViewHolder<*>
}

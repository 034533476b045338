/*
 * Maps each row kind of the doctor-search list to a factory that inflates that row's layout and
 * wraps it in a view holder holding the view model. The adapter uses each constant's ordinal as
 * its view type, so the order of the constants matters.
 */
package org.kp.m.finddoctor.presentation.adapter.searchDoctor

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.PopularSearchItemBinding
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel

enum class PopularSearchViewType {
    SEARCH_ITEM {
        override fun createViewHolder(parent: ViewGroup, searchDoctorViewModel: SearchDoctorViewModel):
                BindingViewHolder<*> {
            // Passing false for attach lets the RecyclerView add the row itself, while the parent
            // still supplies the layout params.
            val binding = PopularSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PopularSearchViewHolder(binding, searchDoctorViewModel)
        }
    };

    internal abstract fun createViewHolder(
        parent: ViewGroup,
        searchDoctorViewModel: SearchDoctorViewModel
    ): BindingViewHolder<*>
}

/*
 * Binds one popular-search row by setting the item's content and the shared search view model on
 * the generated binding. Pending bindings run at once, so the row shows the new data before the
 * recycler lays it out.
 */
package org.kp.m.finddoctor.presentation.adapter.searchDoctor

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.databinding.PopularSearchItemBinding
import org.kp.m.finddoctor.model.PopularSearch
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel

internal class PopularSearchViewHolder(val binding: PopularSearchItemBinding,
                                       private val searchDoctorViewModel: SearchDoctorViewModel) :
    BindingViewHolder<PopularSearch>(binding) {
    override fun bindData(dataModel: PopularSearch) {
        binding.popularSearchContent = dataModel.popularSearchAEMContent
        binding.viewModel = searchDoctorViewModel
        binding.executePendingBindings()
    }
}

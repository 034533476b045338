/*
 * Binds a section title row by setting the title item state on its binding and applying it at
 * once, so a recycled header never shows a previous title.
 */
package org.kp.m.dashboard.covidresource.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceSectionTitleItemState

class SectionViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<CovidResourceSectionTitleItemState>(binding) {

    override fun bindData(dataModel: CovidResourceSectionTitleItemState) {
        with(dataModel) {
            // Data binding variable id of the section item state
            binding.setVariable(57, this)
            binding.executePendingBindings()
        }
    }
}

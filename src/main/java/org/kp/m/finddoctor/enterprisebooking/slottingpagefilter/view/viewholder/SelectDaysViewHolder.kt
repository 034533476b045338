/*
 * Renders the days-of-the-week row, which is the only row SlottingPageFilterAdapter can create
 * through SlottingPageFilterViewType. The holder gets the shared view model at construction, and
 * each bind then supplies a fresh SlottingPageFilterDaysViewState.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemSlottingPageFilterDaysOfTheWeekBinding
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.SlottingPageFilterDaysViewState

class SelectDaysViewHolder(
    private val binding: ItemSlottingPageFilterDaysOfTheWeekBinding,
    private val viewModel: SlottingPageFilterViewModel
) : BindingViewHolder<SlottingPageFilterDaysViewState>(binding) {

    init {
        // Attaching the view model in init means recycled holders keep it across rebinds, since
        // every row uses the same instance.
        binding.viewModel = viewModel
    }

    /**
     * Replaces state on each rebind; executePendingBindings runs the bindings immediately so
     * the recycled row is measured with current day data.
     */
    override fun bindData(dataModel: SlottingPageFilterDaysViewState) {
        binding.run {
            setVariable(BindingVariables.state, dataModel)
            executePendingBindings()
        }
    }
}

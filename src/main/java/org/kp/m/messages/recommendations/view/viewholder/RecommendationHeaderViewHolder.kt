/*
 * Binds a header row of the recommendations list by handing its layout the shared
 * RecommendationsViewModel and that row's item state.
 */
package org.kp.m.messages.recommendations.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.RecommendationsHeaderBinding
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel

class RecommendationHeaderViewHolder(
    private val binding: RecommendationsHeaderBinding,
    private val recommendationsViewModel: RecommendationsViewModel
) : BindingViewHolder<Any?>(binding) {

    /**
     * The cast throws if the adapter passes null or anything other than a ViewTypeItem.
     */
    override fun bindData(data: Any?) = (bindData(data as ViewTypeItem))

    fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.viewModel, recommendationsViewModel)
        binding.setVariable(BindingVariables.itemState, dataModel)
        // Applies both variables immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}

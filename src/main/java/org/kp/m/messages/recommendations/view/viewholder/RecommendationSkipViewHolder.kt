/*
 * Binds the skip-and-continue row at the end of the recommendations list to the shared
 * RecommendationsViewModel and its item state.
 */
package org.kp.m.messages.recommendations.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.SkipRecommendationsBinding
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel

class RecommendationSkipViewHolder(
    private val binding: SkipRecommendationsBinding,
    private val recommendationsViewModel: RecommendationsViewModel
) : BindingViewHolder<Any?>(binding) {

    /**
     * Throws if the given data is null or not a ViewTypeItem.
     */
    override fun bindData(data: Any?) = (bindData(data as ViewTypeItem))

    fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.viewModel, recommendationsViewModel)
        binding.setVariable(BindingVariables.itemState, dataModel)
        // Evaluates the bindings immediately.
        binding.executePendingBindings()
    }
}

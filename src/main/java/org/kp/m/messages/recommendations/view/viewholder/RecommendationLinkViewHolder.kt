/*
 * Binds one recommendation link row; every row shares the same RecommendationsViewModel and gets
 * its own ViewTypeItem as item state.
 */
package org.kp.m.messages.recommendations.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.RecommendationLinksItemBinding
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel

class RecommendationLinkViewHolder(
    private val binding: RecommendationLinksItemBinding,
    private val recommendationsViewModel: RecommendationsViewModel
) : BindingViewHolder<Any?>(binding) {

    /**
     * Untyped adapter data is cast here, so null or any other type throws.
     */
    override fun bindData(data: Any?) = (bindData(data as ViewTypeItem))

    fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.viewModel, recommendationsViewModel)
        binding.setVariable(BindingVariables.itemState, dataModel)
        // Forces the binding to evaluate now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}

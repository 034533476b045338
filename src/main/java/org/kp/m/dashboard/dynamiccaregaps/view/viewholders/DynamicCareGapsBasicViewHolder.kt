/*
 * Binds a row whose layout gets only its item. No view model is set here, and each bindData call
 * writes the item and applies it at once.
 */
package org.kp.m.dashboard.dynamiccaregaps.view.viewholders

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.databinding.DynamicCareGapDetailTagBinding

internal class DynamicCareGapsBasicViewHolder(
    private val binding: DynamicCareGapDetailTagBinding
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        with(binding) {
            // generated BR id of the item variable
            setVariable(136, dataModel)
            executePendingBindings()
        }
    }
}

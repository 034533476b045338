/*
 * Binds one category row in a list: the shared CategoryViewModel is set on the row's binding once,
 * at construction, and each bindData call swaps in that row's item and flushes the binding at once
 * so the row shows current data.
 */
package org.kp.m.messages.categories.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.categories.viewmodel.CategoryViewModel
import org.kp.m.messages.databinding.MessageCategoryItemBinding

class CategoryViewHolder(val binding: MessageCategoryItemBinding, viewModel:CategoryViewModel) : BindingViewHolder<ViewTypeItem>(binding){
    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.dataModel, dataModel)
        binding.executePendingBindings()
    }
}

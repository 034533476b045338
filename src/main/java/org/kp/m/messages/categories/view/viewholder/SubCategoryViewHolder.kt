/*
 * Binds one subcategory row in a list: the shared SubCategoryViewModel is set on the row's binding
 * once, at construction, and each bindData call swaps in the row's item and flushes the binding
 * immediately so the row shows current data.
 */
package org.kp.m.messages.categories.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel
import org.kp.m.messages.databinding.MessageSubcategoryItemBinding

class SubCategoryViewHolder(val binding: MessageSubcategoryItemBinding, viewModel:SubCategoryViewModel) : BindingViewHolder<ViewTypeItem>(binding){
    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.dataModel, dataModel)
        binding.executePendingBindings()
    }

}

/*
 * Pairs each sub-category row type with the code that builds its holder: SUBCATEGORY_ITEM inflates
 * the sub-category row binding without attaching it to the parent and wraps it, with
 * SubCategoryViewModel, in a SubCategoryViewHolder. It is the sub-category counterpart of
 * CategoryViewType.
 */
package org.kp.m.messages.categories.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.messages.categories.view.viewholder.SubCategoryViewHolder
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel
import org.kp.m.messages.databinding.MessageSubcategoryItemBinding

enum class SubCategoryViewType {
    SUBCATEGORY_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: SubCategoryViewModel
        ): BindingViewHolder<Any?> {
            val binding = MessageSubcategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SubCategoryViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: SubCategoryViewModel
    ): BindingViewHolder<Any?>
}

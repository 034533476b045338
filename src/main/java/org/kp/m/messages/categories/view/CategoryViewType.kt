/*
 * Turns a category row type into its view holder: each constant inflates its own row binding,
 * unattached to the parent, and wraps it together with the view model. CategoryAdapter uses the
 * constant's ordinal as the RecyclerView view type, so CATEGORY_ITEM, the sole constant, is 0.
 */
package org.kp.m.messages.categories.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.messages.categories.view.viewholder.CategoryViewHolder
import org.kp.m.messages.categories.viewmodel.CategoryViewModel
import org.kp.m.messages.databinding.MessageCategoryItemBinding

enum class CategoryViewType {
    CATEGORY_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: CategoryViewModel
        ): BindingViewHolder<Any?> {
            val binding = MessageCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoryViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: CategoryViewModel
    ): BindingViewHolder<Any?>
}

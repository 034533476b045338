/*
 * Screen state for the category picker: the rows to show.
 */
package org.kp.m.messages.categories.viewmodel

import org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState

data class CategoryViewState(
        val itemCategoryList: List<CategoryItemState>
)

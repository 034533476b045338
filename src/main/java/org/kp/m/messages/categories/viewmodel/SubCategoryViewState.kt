/*
 * Screen state for the subcategory picker: the rows to show.
 */
package org.kp.m.messages.categories.viewmodel

import org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState

data class SubCategoryViewState(
        val itemSubCategoryList: List<SubCategoryItemState>
)

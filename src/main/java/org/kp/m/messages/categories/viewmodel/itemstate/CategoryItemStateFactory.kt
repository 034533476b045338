/*
 * Turns category and subcategory response lists into row states for a single-choice list. Each
 * function walks its input in order and marks as selected only the row whose position equals
 * selectedIndex. It then picks the selected or unselected radio icon, text color and spoken
 * description to match. The output keeps the input's order and length, so each row's index equals
 * its list position.
 */
@file:JvmName("CategoryItemStateFactory")

package org.kp.m.messages.categories.viewmodel.itemstate

import org.kp.app.messages.R
import org.kp.m.messages.categories.repository.remote.responsemodel.Category2
import org.kp.m.messages.categories.repository.remote.responsemodel.SubCategory
import org.kp.m.core.textresource.TextResource

/**
 * For categories, the accessibility label comes from categoryADA. For example, three categories
 * with selectedIndex 1 give rows 0 and 2 unselected and row 1 selected, while a selectedIndex of
 * -1 or 3 selects none.
 */
fun formCategoryItemState(categories: List<Category2>, selectedIndex: Int): List<CategoryItemState> {
    val categoryItemStateList = mutableListOf<CategoryItemState>()

    categories.forEachIndexed { index, category ->
        val isSelected = index == selectedIndex
        var stateIcon = if (isSelected) R.drawable.ic_radio_round_selected else R.drawable.ic_radio_round_unselected
        var textColor = if (isSelected) org.kp.mobile.core.R.color.blue_mild_kp else org.kp.mobile.core.R.color.black

        val contentDescription = if (isSelected) TextResource.Factory.fromStringId(R.string.ada_tab_selected)
        else TextResource.Factory.fromStringId(R.string.ada_tab_not_selected)

        categoryItemStateList.add(CategoryItemState(index,
                category.name,
                stateIcon,
                textColor,
                contentDescription,
                category.categoryADA,
                isSelected))
    }

    return categoryItemStateList
}

/**
 * Takes selectedIndex first, the reverse of the category function's parameter order; an empty
 * subcategory list yields an empty result.
 */
fun formSubCategoryItemState(selectedIndex: Int, subcategories: List<SubCategory>): List<SubCategoryItemState> {
    val subCategoryItemStateList = mutableListOf<SubCategoryItemState>()

    subcategories.forEachIndexed { index, subCategory ->
        val isSelected = index == selectedIndex
        var stateIcon = if (isSelected) R.drawable.ic_radio_round_selected else R.drawable.ic_radio_round_unselected
        var textColor = if (isSelected) org.kp.mobile.core.R.color.blue_mild_kp else org.kp.mobile.core.R.color.black

        val contentDescription = if (isSelected) TextResource.Factory.fromStringId(R.string.ada_tab_selected)
        else TextResource.Factory.fromStringId(R.string.ada_tab_not_selected)

        subCategoryItemStateList.add(SubCategoryItemState(index,
                subCategory.name,
                stateIcon,
                textColor,
                contentDescription,
                subCategory.name,
                isSelected))
    }
    return subCategoryItemStateList
}

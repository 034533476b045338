/*
 * Holds the display state for one category row: its position, label, radio icon, text color,
 * spoken selection text, accessibility label and selection flag, tagged with the category row view
 * type.
 */
package org.kp.m.messages.categories.viewmodel.itemstate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.messages.categories.view.CategoryViewType
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

data class CategoryItemState(val index: Int, val category: String?, @DrawableRes val stateIcon: Int, @ColorRes val textColor: Int,
                             val contentDescription : TextResource, val adaDescription : String?, val isSelected :Boolean) : ViewTypeItem {
    override val viewType: CategoryViewType = CategoryViewType.CATEGORY_ITEM
}

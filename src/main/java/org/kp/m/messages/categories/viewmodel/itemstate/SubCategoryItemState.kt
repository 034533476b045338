/*
 * Holds the display state for one subcategory row, with the same fields as a category row and the
 * subcategory row view type.
 */
package org.kp.m.messages.categories.viewmodel.itemstate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.m.messages.categories.view.SubCategoryViewType
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SubCategoryItemState(val index: Int, val subcategory: String?, @DrawableRes val stateIcon : Int, @ColorRes val textColor: Int, val contentDescription: TextResource,
                             val adaDescription : String?, val isSelected :Boolean) : ViewTypeItem {

    /**
     * Fixed for every instance, so all subcategory rows report one view type.
     */
    override val viewType: SubCategoryViewType = SubCategoryViewType.SUBCATEGORY_ITEM

}

/*
 * One-shot events from the subcategory picker: close, or a chosen subcategory's index and text.
 */
package org.kp.m.messages.categories.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class SubCategoryViewEvent : ViewModelMarker{
    object OnCloseSubCategoryEvent: SubCategoryViewEvent()
    data class OnSubCategorySelectedEvent(val selectedIndex:Int,val subCategoryText:String): SubCategoryViewEvent()
}

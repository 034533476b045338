/*
 * One-shot events from the category picker: a chosen category, or close.
 */
package org.kp.m.messages.categories.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class CategoryViewEvent : ViewModelMarker{
    /**
     * hideSubCategory carries the chosen category's isOther flag.
     */
    data class OnCategorySelectedEvent(val selectedIndex:Int,val categoryText:String,val hideSubCategory:Boolean): CategoryViewEvent()
    object OnCloseCategoryEvent: CategoryViewEvent()
}

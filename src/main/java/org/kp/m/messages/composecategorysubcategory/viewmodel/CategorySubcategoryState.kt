/*
 * Two view model states, Initial and Cleared, with nothing else in them.
 */
package org.kp.m.messages.composecategorysubcategory.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class CategorySubcategoryState : ViewModelMarker {
    object Initial : CategorySubcategoryState()

    object Cleared : CategorySubcategoryState()
}

/*
 * Navigation event that carries the chosen sort text back to the previous screen.
 */
package org.kp.m.pharmacy.sortlist.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class SortListNavigation : ViewModelMarker {
    data class NavigateToPreviousScreen(val sortTypeSelected: String) : SortListNavigation()
}

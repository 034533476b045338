/*
 * Holds the loading and error flags and the ordered rows the adapter shows; the rows default to an
 * empty list.
 */
package org.kp.m.settings.phonenumbermismatch.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class PhoneNumberMismatchScreenState(
    val isLoading: Boolean,
    val isError: Boolean,
    val sectionList: List<ViewTypeItem> = emptyList()
)

/*
 * Immutable screen state whose fields both default to null.
 */
package org.kp.m.locator.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class DepartmentDetailsViewState(
    val departmentDescription: String? = null,
    val phoneNumbersList: List<ViewTypeItem>? = null,
)

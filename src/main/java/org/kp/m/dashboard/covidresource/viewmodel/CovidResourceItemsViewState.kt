/*
 * Holds the rows a covid resource list shows, plus a footer flag and an optional source model.
 */
package org.kp.m.dashboard.covidresource.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.home.model.GetCareModel

data class CovidResourceItemsViewState(
    val getCareItemStateList: List<ViewTypeItem>,
    val showFooter: Boolean = false,
    val getCareModel: GetCareModel? = null
)

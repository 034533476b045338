/*
 * A row in the popular searches list. Its view type chooses the layout, and it can carry a search
 * response, the removable tags shown with it and a service count that may be set after creation.
 * By default it has no response, no tags and no count.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse
import org.kp.m.coverageandcosts.view.PopularSearchesViewType

data class SearchItemState(
    override val viewType: PopularSearchesViewType,
    val searchItem: FinalResponse? = null,
    val removalTagsList: List<RemoveTagItemState> = emptyList(),
    var servicesCount: Int? = null
) : ViewTypeItem

package org.kp.m.messages.fasterwaystogetcare.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * A snapshot of the rows to render; the view model replaces it whole on each fetch.
 */
data class FasterWaysToGetCareViewState(val fasterWaysToGetCareList: List<ViewTypeItem>)

/*
 * Holds the complete row list the recommendations screen renders.
 */
package org.kp.m.messages.recommendations.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class RecommendationViewState(val filteredQuickLinksList: List<ViewTypeItem>)

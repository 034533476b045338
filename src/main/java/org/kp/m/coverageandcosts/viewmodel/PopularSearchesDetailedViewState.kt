/*
 * Holds the single search item, possibly null, that the detail screen shows.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.view.SearchItem

data class PopularSearchesDetailedViewState (val searchItem : SearchItem?)

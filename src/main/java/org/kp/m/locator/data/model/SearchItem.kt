/*
 * Describes a search entry by display text and key; unless told otherwise, it is an unselected,
 * popular department search.
 */
package org.kp.m.locator.data.model

data class SearchItem(
    val displayText: String,
    val searchKey: String,
    val quickLinkSearchType: QuickLinkSearchType = QuickLinkSearchType.DEPARTMENT,
    val isSelected: Boolean = false,
    val isPopularSearch: Boolean = true
)

/*
 * Wraps one popular-search content entry as a list item whose view type defaults to SEARCH_ITEM
 * unless another is given.
 */
package org.kp.m.finddoctor.model

import org.kp.m.finddoctor.presentation.adapter.searchDoctor.PopularSearchViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PopularSearch(
    val popularSearchAEMContent: PopularSearchAEMContent,
    override val viewType: PopularSearchViewType = PopularSearchViewType.SEARCH_ITEM
) : ViewTypeItem

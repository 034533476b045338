/*
 * Wraps a center and language as a list item whose view type defaults to LANGUAGE, so callers
 * normally supply only the two strings.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.viewholder.SlottingPageFilterLanguageViewType

data class LanguageItemState(
    override val viewType: SlottingPageFilterLanguageViewType = SlottingPageFilterLanguageViewType.LANGUAGE,
    val center: String?,
    val language: String?
) : ViewTypeItem

/*
 * Turns a GetCareModel's subsections into the flat row list for the covid resource screen.
 * Subsections are grouped by groupingHeader, and each group yields one heading row followed by its
 * resource rows. A row's position within its group picks its corner rounding and whether a
 * separator shows. getLoadingViewState builds a list holding only a loading row.
 */
package org.kp.m.dashboard.covidresource.viewmodel.util

import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.covidresource.CovidResourceTargetIcon
import org.kp.m.dashboard.covidresource.getCovidResourceIcon
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceItemsViewState
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceItemState
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceLoadingItemState
import org.kp.m.dashboard.covidresource.viewmodel.itemstate.CovidResourceSectionTitleItemState
import org.kp.m.dashboard.getcare.view.SubSection
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.domain.isNotKpBlank

@Suppress("LongMethod")
fun getCovidResourceItemStateList(subsection: List<SubSection>): List<ViewTypeItem> {
    val list = mutableListOf<ViewTypeItem>()
    subsection.mapIndexed { index, it ->
        val target = it.target
        // Every row but the last in its group shows a separator, so a group of three gets true,
        // true, false.
        val showSeparator = index != subsection.lastIndex

        // Round only the outer corners of the group
        val background = when {
            // A lone row rounds all four corners, using the core module's drawable instead of the
            // carecompanion ones.
            subsection.size == 1 -> R.drawable.background_rounded_corner_white
            index == 0 -> org.kp.m.carecompanion.R.drawable.background_white_top_rounded_corner
            index == subsection.lastIndex ->
                org.kp.m.carecompanion.R.drawable.background_white_bottom_rounded_corner
            else -> org.kp.m.carecompanion.R.drawable.background_white
        }

        // A null or unrecognised icon name leaves iconName empty, and that empty name is still
        // passed to getCovidResourceIcon.
        val iconName =
            CovidResourceTargetIcon.getValueOf(it.subSectionIcon ?: "")?.iconName ?: ""
        list.add(
            CovidResourceItemState(
                title = it.subSectionHeader,
                icon = getCovidResourceIcon(iconName),
                contentDescription = it.subSectionHeader,
                isSeparatorVisible = showSeparator,
                target = target,
                linkUrl = it.linkInfo ?: "",
                postText = it.postText,
                endPoint = it.endPoint ?: "",
                linkInfo = it.linkTitle ?: "",
                background = background
            )
        )
    }
    return list
}

/**
 * Always returns exactly one heading row, so every group starts with a SECTION item; a heading
 * rejected by isNotKpBlank still yields a row, marked invisible.
 */
fun getHeaderViewState(sectionHeading: String?): List<ViewTypeItem> {
    val list = mutableListOf<ViewTypeItem>()
    if (sectionHeading.isNotKpBlank()) {
        list.add(CovidResourceSectionTitleItemState(sectionHeading ?: "", true))
    } else {
        list.add(CovidResourceSectionTitleItemState(sectionHeading ?: "", false))
    }
    return list
}

@Suppress("MaxLineLength")
fun GetCareModel.toCovidResourceItemsViewState(): CovidResourceItemsViewState {
    // groupBy keeps groups in the order each header first appears and gathers non-adjacent
    // matches, so headers A, B, A give group A with two rows, then B.
    val items: List<ViewTypeItem> = this.subSection.groupBy {
        it.groupingHeader
    }.flatMap { (sectionHeading, list) ->
        getHeaderViewState(sectionHeading) + getCovidResourceItemStateList(list)
    }
    // Only the items are set, so showFooter stays false and getCareModel stays null.
    return CovidResourceItemsViewState(items)
}

fun getLoadingViewState() = CovidResourceItemsViewState(
    listOf(CovidResourceLoadingItemState())
)

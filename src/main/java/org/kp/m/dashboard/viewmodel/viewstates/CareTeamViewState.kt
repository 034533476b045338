/*
 * Carries the dashboard care-team list plus the count shown on its "view more" row, and finds
 * where the view-less and view-more rows sit in that list.
 */
package org.kp.m.dashboard.viewmodel.viewstates

import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel

data class CareTeamViewState(
    val homeList: List<DashboardUiModel>,
    val viewMoreCount: Int
) {
    /**
     * Uses indexOf, so it matches by equals against a VIEW_LESS row with count 0 and gives -1 when
     * there is none. It is recomputed on every read.
     */
    val lessItemIndex
        get() = homeList.indexOf(DashboardUiModel.ViewMoreUiModel(ViewMoreType.VIEW_LESS, 0))
    /**
     * Matches only a VIEW_MORE row whose count equals viewMoreCount. With viewMoreCount 3, a
     * VIEW_MORE row holding 5 is not found, and the result is -1.
     */
    val viewMoreItemIndex
        get() = homeList.indexOf(DashboardUiModel.ViewMoreUiModel(ViewMoreType.VIEW_MORE, viewMoreCount))
}

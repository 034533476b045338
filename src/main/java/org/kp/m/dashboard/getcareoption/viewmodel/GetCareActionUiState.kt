/*
 * Immutable state for the get-care screen, holding the list of cards to render plus a wait time
 * and advice content, both of which are nullable.
 */
package org.kp.m.dashboard.getcareoption.viewmodel

import org.kp.m.dashboard.getcare.usecase.WaitTime
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel
import org.kp.m.getadvice.data.model.GetAdviceContentResponse

data class GetCareActionUiState(
    val dashboardUiList: List<DashboardUiModel>,
    val waitTime: WaitTime?,
    val getAdviceResponse: GetAdviceContentResponse?
)

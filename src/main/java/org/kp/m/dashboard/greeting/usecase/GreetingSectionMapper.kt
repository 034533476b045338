/*
 * Wraps a greeting string into a greeting section holding that string as its only item, and always
 * reports it as a Success.
 */
package org.kp.m.dashboard.greeting.usecase

import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel

class GreetingSectionMapper : Transformer2<String, DataResult<Pair<Section, List<DashboardUiModel>>>> {
    override fun transform(from: String): DataResult<Pair<Section, List<DashboardUiModel>>> = with(ArrayList<DashboardUiModel>()) {
        addAll(listOf(DashboardUiModel.GreetingUiModel(from)))
        DataResult.Success(Section.GREETING to this)
    }
}

/*
 * Turns the cached urgent alerts into the dashboard's IMPORTANT_ALERT section. The P1 alert, the
 * first P2 message and the second P2 message are each passed through the builder extensions, and
 * every one that builds is appended in that order. Instances come only from create, typed as the
 * Transformer2 interface. The result is always Success: a null response or no valid alerts yields
 * an empty list, not an error.
 */
package org.kp.m.dashboard.importantalert.usecase

import org.kp.m.commons.Transformer2
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.dynatrace.TraceManager

/**
 * The constructor is private; both collaborators exist only to be handed to buildP2UiModel.
 */
class ImportantAlertMapperImpl private constructor(
    private val entitlementsManager: EntitlementRepository,
    private val traceManager: TraceManager
) : Transformer2<MobileUrgentAlerts?, DataResult<Pair<Section, List<DashboardUiModel>>>> {

    companion object {
        fun create(
            entitlementsManager: EntitlementRepository,
            traceManager: TraceManager
        ): Transformer2<MobileUrgentAlerts?, DataResult<Pair<Section, List<DashboardUiModel>>>> {
            return ImportantAlertMapperImpl(
                entitlementsManager,
                traceManager
            )
        }
    }

    /**
     * At most three models are produced. For example, an invalid P1 with two valid P2 messages
     * gives a list of the two P2 models.
     */
    override fun transform(response: MobileUrgentAlerts?): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val importantAlertUiModels = mutableListOf<DashboardUiModel>()
        response?.let {
            it.p1Alert?.let { p1Alert -> p1Alert.buildP1UiModel()?.let { p1UiModel -> importantAlertUiModels.add(p1UiModel) } }
            it.p2AlertFirstMessage?.let { p2AlertMessage ->
                p2AlertMessage.buildP2UiModel(
                    entitlementsManager,
                    traceManager
                )?.let { p2AlertFirstMsgP2UiModel -> importantAlertUiModels.add(p2AlertFirstMsgP2UiModel) }
            }
            it.p2AlertSecondMessage?.let { p2AlertMessage ->
                p2AlertMessage.buildP2UiModel(
                    entitlementsManager,
                    traceManager
                )?.let { p2AlertSecondMsgP2UiModel -> importantAlertUiModels.add(p2AlertSecondMsgP2UiModel) }
            }
        }
        return DataResult.Success(Pair(Section.IMPORTANT_ALERT, importantAlertUiModels))
    }
}

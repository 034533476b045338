/*
 * Reads the cached alerts synchronously, maps them, and wraps the already-mapped result in a
 * Single for callers that expect a reactive source.
 */
package org.kp.m.dashboard.importantalert.usecase

import io.reactivex.Single
import org.kp.m.commons.Transformer2
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.session.repository.local.MobileAlertsLocalSource

/**
 * Fetches important alert data from the locally cached mobile alerts.
 */
class ImportantAlertRepositoryImpl(
    private val mapper: Transformer2<MobileUrgentAlerts?, DataResult<Pair<Section, List<DashboardUiModel>>>>,
    private val importantAlertLocalRepository: MobileAlertsLocalSource
) : ImportantAlertUseCase {

    /**
     * Single.just takes a value computed beforehand, so the cache read and mapping run when this
     * method is called, not on subscription. An exception from either is thrown here rather than
     * emitted as an error.
     */
    override fun fetchP1AndP2Alert(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        val cachedMobileUrgentAlerts = importantAlertLocalRepository.getMobileAlerts()
        return Single.just(mapper.transform(cachedMobileUrgentAlerts))
    }
}

package org.kp.m.session.usecase

import io.reactivex.Observable
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.Optional
import org.kp.mobile.core.toOptional
import org.kp.m.session.repository.local.MobileAlertsLocalSource

class ImportantAlertUseCaseImpl private constructor(
    private val importantAlertLocalRepository: MobileAlertsLocalSource,
    private val sessionManager: SessionManager
) : AlertsUseCase {

    companion object {
        fun create(
            importantAlertLocalRepository: MobileAlertsLocalSource,
            sessionManager: SessionManager
        ): AlertsUseCase =
            ImportantAlertUseCaseImpl(importantAlertLocalRepository, sessionManager)
    }

    /**
     * Each change re-reads the stored alerts, and login state is checked at emission time, not at
     * subscription. Logged-in users always get NONE, so alerts show only before login.
     */
    override fun p1AndP2AlertsObservable(): Observable<Optional<MobileAlerts>> {
        return importantAlertLocalRepository.mobileAlertsChangedObservable
            .map {
                if (sessionManager.isLoggedIn()) {
                    Optional.NONE
                } else {
                    importantAlertLocalRepository.mobileAlerts.toOptional()
                }
            }
    }
}

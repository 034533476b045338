/*
 * Exposes important mobile alerts as a stream that emits again each time the local alert source
 * reports a change. Instances come only from create, which hands back the AlertsUseCase interface.
 */
package org.kp.m.session.usecase

import io.reactivex.Observable
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.Optional2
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
     * Login state is read at each emission rather than at subscription. A logged-in user gets
     * None, and otherwise the stored alerts are wrapped by toOptional.
     */
    override fun p1AndP2AlertsObservable(): Observable<Optional2> {
        return importantAlertLocalRepository.mobileAlertsChangedObservable
            .map {
                if (sessionManager.isLoggedIn()) {
                    Optional2.None
                } else {
                    importantAlertLocalRepository.mobileAlerts.toOptional()
                }
            }
    }
}

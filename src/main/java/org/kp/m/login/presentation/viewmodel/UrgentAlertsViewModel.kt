/*
 * Exposes the current valid P1 urgent alert as LiveData. The subscription starts at construction
 * and receives alert updates from the use case's observable. Each update is mapped to its P1
 * alert, or to null when that alert fails validation.
 */
package org.kp.m.login.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.commons.model.urgentalert.P1Alert
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts
import org.kp.m.commons.model.urgentalert.UrgentAlertUtils
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.Optional2
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.toNullable
import org.kp.m.session.usecase.AlertsUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Instances come only from create, since the constructor is private.
 */
class UrgentAlertsViewModel private constructor(private val useCase: AlertsUseCase, private val logger: KaiserDeviceLog) : DisposableViewModel() {

    companion object {
        private const val TAG = "Login:LoginFragmentViewModel"

        fun create(
            importantAlertUseCase: AlertsUseCase,
            logger: KaiserDeviceLog
        ): UrgentAlertsViewModel {
            return UrgentAlertsViewModel(importantAlertUseCase, logger)
        }
    }

    init {
        subscribeUrgentAlerts()
    }

    private val mutableUrgentAlerts = MutableLiveData<P1Alert?>()

    val urgentAlerts: LiveData<P1Alert?> = mutableUrgentAlerts

    private fun subscribeUrgentAlerts() {
        disposables.add(
            useCase.p1AndP2AlertsObservable()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { alerts -> updateUrgentAlert(alerts) },
                    { logger.e(TAG, "Failed to fetch Urgent Alerts", it) }
                )
        )
    }

    private fun updateUrgentAlert(alertsOptional: Optional2) {
        when (val alerts = alertsOptional.toNullable<MobileUrgentAlerts>()) {
            // An empty Optional2 leaves the last published value unchanged, so a previously shown
            // alert stays.
            null -> return
            else -> {
                // An invalid P1 alert publishes null, which clears any alert shown before. Setting
                // value directly requires the main thread.
                mutableUrgentAlerts.value = if (UrgentAlertUtils.isValidAlert(alerts.p1Alert)) {
                    alerts.p1Alert
                } else {
                    null
                }
            }
        }
    }
}

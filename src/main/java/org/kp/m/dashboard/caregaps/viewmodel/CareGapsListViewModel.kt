/*
 * Keeps the use case, analytics, session, connectivity, survey and logging dependencies it is
 * given in private fields. It exposes three LiveData holders, one each for list items, errors and
 * loading state.
 */
package org.kp.m.dashboard.caregaps.viewmodel

import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase
import org.kp.m.network.NetworkConnectivity
import org.kp.m.qualtrics.QualtricsManager
import org.kp.mdk.log.KaiserDeviceLog

class CareGapsListViewModel(
    private val careGapsUsecase: DashboardCareGapsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
    private val connectivityService: NetworkConnectivity,
    private val qualtricsProvider: QualtricsManager,
    private val logger: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * All three are typed as Any, so observers must cast what they receive. A MutableLiveData
     * built with no argument holds null until a value is set or posted.
     */
    val itemsLiveData: MutableLiveData<Any> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Any> = MutableLiveData()

    companion object
}

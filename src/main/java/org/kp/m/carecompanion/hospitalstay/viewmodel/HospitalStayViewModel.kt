/*
 * Holds a proxy name as view state and, when asked, emits a SetCurrentPerson event for the MyChart
 * proxy with that name; setProxyName must run before setProxyAsCurrentPerson, which reads that
 * state.
 */
package org.kp.m.carecompanion.hospitalstay.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class HospitalStayViewModel(
    private val libraryAPIAccess: MyChartLibraryManager,
    private val appFlow: AppFlow
) : BaseViewModel2<Any, Any>() {

    fun setProxyAsCurrentPerson() {
        (mutableViewState.value as HospitalStayViewState?)?.proxyName?.let { proxyName ->
            libraryAPIAccess.myChartProxyList.firstOrNull { it.name.equals(proxyName, true) }
                ?.let {
                    appFlow.recordFlow(
                        "HospitalStay",
                        "HospitalStay",
                        "Api: Get MyChart Proxy List and setProxyAsCurrentPerson-> Success"
                    )
                    mutableViewEvents.value = SingleEvent(HospitalStayAction.SetCurrentPerson(it))
                }
        }
    }

    fun setProxyName(proxyName: String?) {
        // Replaces the whole state object.
        mutableViewState.value = HospitalStayViewState(proxyName = proxyName)
    }
}

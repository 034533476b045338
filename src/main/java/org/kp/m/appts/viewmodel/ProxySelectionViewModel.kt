/*
 * Chooses which proxies to offer for a given appointment feature key. The proxy map is read from
 * the session once, at construction, into proxyListLiveData. getProxiesByAppointmentType runs each
 * proxy through the entitlement check that matches the key and collects the ones that pass with
 * addProxy, which keeps the user's own entry first. For the e-visit key it may also publish a
 * navigation event to the MyChart e-visit through navigationEventLiveData.
 */
package org.kp.m.appts.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.appointmentdetail.epic.viewmodel.AppointmentDetailEvent
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserLogComponentProvider

class ProxySelectionViewModel(
    private val kpSessionManager: SessionManager = KpSessionManager.getInstance(),
    private val appointmentsModule: AppointmentsModule = AppointmentsModule.getInstance(
        KaiserLogComponentProvider.getKaiserDeviceLog()
    ),
    private val entitlementsManager: EntitlementRepository = EntitlementStore.getInstance()
) : ViewModel() {
    /**
     * A null value here makes getProxiesByAppointmentType return an empty list.
     */
    private val proxyListLiveData = MutableLiveData<HashMap<String, Proxy>>()
    private val navigationEventMutableLiveData = MutableLiveData<SingleEvent<AppointmentDetailEvent>>()
    val navigationEventLiveData: LiveData<SingleEvent<AppointmentDetailEvent>>
        get() = navigationEventMutableLiveData

    init {
        proxyListLiveData.value = kpSessionManager.userSession.proxyList
    }

    /**
     * Unknown keys fall into the empty else branch and yield an empty list. Proxies other than the
     * user's own come out in the map's iteration order, which HashMap does not fix.
     */
    fun getProxiesByAppointmentType(appointmentType: String): List<Proxy> {
        val proxyList = mutableListOf<Proxy>()
        proxyListLiveData.value?.values?.let { proxies ->
            val proxiesList = proxies.toList()
            proxies.forEach { proxy ->
                when (appointmentType) {
                    "apptevisit" -> {
                        //Navigate to My chart if the user is selft and has only one proxy
                        postEVisitNavigationEvent(proxiesList)
                        addProxy(proxy, proxyList, isEVisitEntitled(proxy))
                    }

                    "pastVisit" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForPastVisit(proxy.relationshipId)
                        )
                    }

                    "referralHistory" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForReferralsHistory(proxy.relationshipId)
                        )
                    }

                    "kpathscheduleahealthclass" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForHealthClass(proxy.relationshipId)
                        )
                    }

                    "waitlist" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForWaitlist(proxy.relationshipId)
                        )
                    }

                    "videoVisitNow" -> {
                        // Only the user's own entry is considered for video visit now, and its
                        // entitlement check takes no relationshipId, so other proxies are never
                        // added for this key.
                        if (proxy.isSelf) {
                            addProxy(
                                proxy,
                                proxyList,
                                appointmentsModule.isVideoVisitNowEntitled()
                            )
                        } else Unit
                    }

                    "kpathfindcarenow" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForFindCareNow(proxy.relationshipId)
                        )
                    }

                    "kpathmakeanappointment" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForAppointment(proxy.relationshipId)
                        )
                    }

                    "directScheduling" -> {
                        addProxy(
                            proxy,
                            proxyList,
                            appointmentsModule.hasEntitledForDirectSchedule(proxy.relationshipId)
                        )
                    }

                    else -> {}
                }.exhaustive
            }
        }
        return proxyList
    }

    /**
     * A proxy whose proxyId equals the session guId goes to index 0, and any other is appended.
     * For example, adding A, then the user's own S, then B gives [S, A, B]. Nothing is added when
     * shouldAdd is false.
     */
    @VisibleForTesting
    fun addProxy(proxy: Proxy, proxyList: MutableList<Proxy>, shouldAdd: Boolean) {
        if (shouldAdd) {
            if (proxy.proxyId == kpSessionManager.guId) proxyList.add(
                0,
                proxy
            ) else proxyList.add(proxy)
        }
    }

    /**
     * Sets LaunchMyChartEVisit only when the list has exactly one entry, that entry's proxyId is
     * the session guId, and isEVisitEnabled holds for that guId. In any other case the event is
     * left as it was.
     */
    fun postEVisitNavigationEvent(proxyList: List<Proxy>) {
        if (proxyList.size == 1) {
            // means user is self
            if (proxyList[0].proxyId == kpSessionManager.guId) {
                if (isEVisitEnabled(kpSessionManager.guId)) {
                    // means has access to my chart
                    navigationEventMutableLiveData.value =
                        SingleEvent(AppointmentDetailEvent.LaunchMyChartEVisit(proxyList[0]))
                }
            }
        }
    }

    /**
     * Requires both the e-visit 3.0 flag and MyChart e-visit being enabled for this relationship.
     */
    fun isEVisitEnabled(relationshipId: String): Boolean {
        return appointmentsModule.isEVisit30Enabled &&
                appointmentsModule.isMyChartEVisitEnabled(relationshipId)
    }

    /**
     * True when the relationship has the 3.0 e-visit entitlement, or when it has both the EPIC and
     * the MOBILE 1.0 entitlements. One 1.0 entitlement alone is not enough.
     */
    @VisibleForTesting
    fun isEVisitEntitled(proxy: Proxy): Boolean {
        return appointmentsModule.isEVisit30Entitled(proxy.relationshipId) ||
                (entitlementsManager.hasEntitlement(
                    proxy.relationshipId,
                    Entitlement.E_VISIT_1_0_EPIC
                ) &&
                        entitlementsManager.hasEntitlement(
                            proxy.relationshipId,
                            Entitlement.E_VISIT_1_0_MOBILE
                        ))
    }
}

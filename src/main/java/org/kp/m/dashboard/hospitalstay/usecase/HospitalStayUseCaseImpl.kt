/*
 * Answers the dashboard's hospital-stay (bedside) eligibility questions by reading the current
 * session's active proxy list each time a method is called and checking each proxy against two
 * entitlement sources. EntitlementRepository gives the per-user HOSPITAL_STAY entitlement used by
 * the list, count and relation-id lookups. EntitlementChecker supplies the kill switch and the
 * proxy-or-self check. The four proxy-list checks skip teen proxies. isEntitledForHospitalStay
 * layers the feature access level on top of the proxy-or-self check.
 */
package org.kp.m.dashboard.hospitalstay.usecase

import org.kp.m.commons.SessionManager
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.ProxyRelation

class HospitalStayUseCaseImpl(
    private val kpSessionManager: SessionManager,
    private val entitleManager: EntitlementRepository,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val featureAccessManager: AccessLevelProvider
) : HospitalStayUseCase {

    override fun checkKillSwitchForHospitalStay() =
        killSwitchAndEntitlementRepository.checkKillSwitchForHospitalStay()

    override fun hasBedsideProxies(): Boolean {
        // true when more than one non-teen proxy is entitled to hospital stay
        return kpSessionManager.userSession
            .activeProxyList
            .filter {
                entitleManager.hasEntitlementForUser(it.relationshipId, Entitlement.HOSPITAL_STAY) && !it.isTeen()
            }
            .size > 1
    }

    /**
     * Applies the same filter as hasBedsideProxies but returns the proxies themselves, in
     * activeProxyList order; the list is empty when no adult proxy is entitled.
     */
    override fun getEntitledUserList() = kpSessionManager.userSession
        .activeProxyList
        .filter {
            entitleManager.hasEntitlementForUser(it.relationshipId, Entitlement.HOSPITAL_STAY) && !it.isTeen()
        }

    /**
     * Unlike the other list checks, this one asks EntitlementChecker rather than
     * EntitlementRepository, and stops at the first adult proxy that passes.
     */
    override fun hasProxyOrSelfEntitledToBedside(): Boolean {
        return kpSessionManager.userSession
            .activeProxyList
            .any {
                killSwitchAndEntitlementRepository.isProxyOrSelfEntitledForHospitalStay(
                    it.relationshipId
                ) && !it.isTeen()
            }
    }

    /**
     * Returns the first proxy whose id matches, or null if no proxy has that id, the matching one
     * is a teen, or it lacks HOSPITAL_STAY.
     */
    override fun getBedsideEntitledAdultProxyByRelationId(relationId: String): Proxy? {
        return kpSessionManager
            .userSession
            .activeProxyList
            .find {
                it.relationshipId == relationId &&
                    !it.isTeen() &&
                    entitleManager.hasEntitlementForUser(it.relationshipId, Entitlement.HOSPITAL_STAY)
            }
    }

    /**
     * Because && short-circuits, the proxy scan runs only when the feature access level is
     * GRANTED.
     */
    override fun isEntitledForHospitalStay() =
        featureAccessManager.getAccessLevel(Feature.HOSPITAL_STAY) == FeatureAccessLevel.GRANTED &&
            hasProxyOrSelfEntitledToBedside()

    /**
     * Only the self proxy is checked, and no teen test is applied here.
     */
    override fun isSelfEntitledToBedside() =
        killSwitchAndEntitlementRepository.isProxyOrSelfEntitledForHospitalStay(
            kpSessionManager.userSession.selfProxy.relationshipId
        )

    override fun hasOneAdultAtleast(): Boolean {
        val delegates = kpSessionManager.userSession.getDelegatesMap()
        // An empty delegate map counts as having an adult.
        if (delegates.isEmpty()) return true
        // True when some active proxy has at least one delegate whose relation is not TEEN;
        // proxies missing from the map are skipped. For example, delegates {A: [TEEN]} with active
        // proxy A gives false.
        return kpSessionManager.userSession.activeProxyList.find { proxy ->
            delegates[proxy.relationshipId]?.find {
                !ProxyRelation.TEEN.isRelated(it.relation)
            } != null
        } != null
    }
}

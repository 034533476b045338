/*
 * Builds the list of proxies the picker offers for a given picker type. fetchProxies reads the
 * proxies from the local repository, and filterProxies walks them in order. For each proxy it asks
 * the entitlement repository, usually by the proxy's relationshipId, whether the feature tied to
 * that type is allowed. Approved proxies go through addProxyToList, which puts the session user's
 * own entry first. An empty source list gives an empty result, and the repository is read again on
 * every call.
 */
package org.kp.m.sharedfeatures.proxy.usecase

import org.kp.m.commons.SessionManager
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.sharedfeatures.proxy.repository.local.LocalProxyRepository

class ProxyPickerUseCaseImpl(
  val proxyPickerLocalRepository: LocalProxyRepository,
  val kpSessionManager: SessionManager,
  val entitlementsManager: EntitlementRepository
) : ProxyPickerUseCase {

  override fun fetchProxies(proxyPickerType: ProxyPickerType): List<Proxy> {
    val proxies = proxyPickerLocalRepository.fetchProxies()
    return filterProxies(proxyPickerType, proxies)
  }

  /**
   * Adds only a proxy that has the entitlement: the one whose proxyId equals the session guId at
   * index 0, the others appended in source order, so [A, Me, B] becomes [Me, A, B].
   */
  private fun addProxyToList(proxy: Proxy, filteredProxyList: MutableList<Proxy>, isProxyHasEntitlement: Boolean) {
    if (isProxyHasEntitlement) {
      if (proxy.proxyId == kpSessionManager.guId) {
        filteredProxyList.add(0, proxy)
      } else {
        filteredProxyList.add(proxy)
      }
    }
  }

  /**
   * The when is used as an expression through exhaustive, so a ProxyPickerType value without a
   * branch here fails to compile. Each proxy is checked on its own, and a proxy that fails its
   * check is left out.
   */
  private fun filterProxies(type: ProxyPickerType, proxyList: List<Proxy>): List<Proxy> {
    val filteredProxyList = mutableListOf<Proxy>()
    proxyList.forEach { proxy ->
      when (type) {
        ProxyPickerType.APPT_VIDEO_VISIT_NOW -> {
          // Video visit now offers only the proxy marked isSelf. Every other proxy is skipped
          // before any entitlement lookup.
          if (!proxy.isSelf) return@forEach
          // Both checks are against the signed-in user's own entitlements, not the proxy's
          // relationshipId, and both must hold. With only the mobile entitlement the result is
          // empty.
          val isProxyHasEntitlement = entitlementsManager.hasEntitlementForSelf(Entitlement.VIDEO_VISIT_NOW_MOBILE) &&
            entitlementsManager.hasEntitlementForSelf(Entitlement.VIDEO_VISIT_NOW_EPIC)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_PAST_VISIT -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_MESSAGES -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.KP_EPIC_OUTBOX)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }
        ProxyPickerType.APPT_EVISIT -> {
          addProxyToList(proxy, filteredProxyList, hasEvisitEntitlement(proxy))
        }

        ProxyPickerType.APPT_WAITLIST -> {
          // Waitlist and referral history use hasEntitlementForWaitListOrReferral instead of
          // hasEntitlement.
          val isProxyHasEntitlement = entitlementsManager.hasEntitlementForWaitListOrReferral(proxy.relationshipId, Entitlement.KP_ENCOUNTER_WAITLIST)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_REFERRAL_HISTORY -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlementForWaitListOrReferral(proxy.relationshipId, Entitlement.KP_ENCOUNTER_REFERRALS_HISTORY)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_DIRECT_SCHEDULING -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.KP_SCHEDULE_APPOINTMENT)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_KPATH_FIND_CARE_NOW -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.KP_FIND_CARE_NOW)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_KPATH_MAKE_AN_APPOINTMENT -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.KP_MAKE_SCHEDULE_APPOINTMENT)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.APPT_KPATH_MAKE_SCHEDULE_A_HEALTH_CLASS -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.KP_MAKE_SCHEDULE_HEALTHCLASS_APPOINTMENT)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        ProxyPickerType.COVID_STATUS -> {
          val isProxyHasEntitlement = entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.MYCHART_COVID_VACCINE_APPOINTMENT)
          addProxyToList(proxy, filteredProxyList, isProxyHasEntitlement)
        }

        // The menu makes no entitlement check. Every proxy is listed, and the session user's entry
        // is moved to the front.
        ProxyPickerType.MENU -> addProxyToList(proxy, filteredProxyList, true)
      }.exhaustive
    }
    return filteredProxyList
  }

  /**
   * Passes when E-visit 3.0 mobile is granted, or when both 1.0 entitlements are. For example, 1.0
   * Epic alone fails, while 1.0 Epic plus 1.0 mobile passes.
   */
  private fun hasEvisitEntitlement(proxy: Proxy): Boolean {
    return entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.E_VISIT_3_0_MOBILE) ||
      (
        entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.E_VISIT_1_0_EPIC) &&
          entitlementsManager.hasEntitlement(proxy.relationshipId, Entitlement.E_VISIT_1_0_MOBILE)
        )
  }
}

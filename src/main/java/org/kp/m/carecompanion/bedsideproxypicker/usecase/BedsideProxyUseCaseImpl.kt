/*
 * Builds the picker's data. It reads the session's active proxies and keeps those entitled to
 * hospital stay that are not teen relations. It pairs them with the AEM header content cached in
 * shared preferences and wraps the result in an already-completed Single. All of this work runs
 * when the method is called, not when the Single is subscribed.
 */
package org.kp.m.carecompanion.bedsideproxypicker.usecase

import io.reactivex.Single
import javax.inject.Inject
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.ProxyRelation

class BedsideProxyUseCaseImpl @Inject constructor(
    private val kpSessionManager: SessionManager,
    private val entitleManager: EntitlementRepository,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : BedsideProxyContentUseCase {

    /**
     * Null when no bedside content, or no proxy-list entry inside it, is stored.
     */
    private fun getBedsideProxyListContent() =
        localAemContentPreferenceRepo.getContentFromSharedPreferences().bedsideContent?.bedsideContentForProxyListScreen

    override fun getBedsideProxyAndAemContent(): Single<BedsideModel> {
        // Only proxies entitled to hospital stay, excluding teens
        val list = kpSessionManager.getUserSession().activeProxyList.filter {
            entitleManager.hasEntitlementForUser(it.relationshipId, Entitlement.HOSPITAL_STAY) && !ProxyRelation.TEEN.isRelated(it.relation)
        }
        val headersubheadermodel = getBedsideProxyListContent()
        // Single.just holds values that are already computed, so the list reflects the session at
        // call time.
        return Single.just(BedsideModel(list, headersubheadermodel))
    }
}

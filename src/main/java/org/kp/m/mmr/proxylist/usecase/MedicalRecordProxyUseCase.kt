/*
 * Builds the list of proxies whose medical records the signed-in user can open, each tagged with a
 * feature access level. fetchProxies checks in order. A region deprecated by the MMR kill switch
 * yields AccessDenied with AEM deprecation copy. A user without HCO_FEATURES yields AccessDenied
 * NOT_ENTITLED. Anyone else gets Success with every active proxy. Per-proxy access comes from
 * entitlement checks on each proxy's relationship id, either for the record type matched by
 * featureId or for any of a fixed entitlement set. The deprecation and user checks run when
 * fetchProxies is called; the proxy list is read only when the Single is subscribed.
 */
package org.kp.m.mmr.proxylist.usecase

import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.mmr.proxylist.usecase.model.ProxyItemModel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.mobile.core.aem.FeatureContentKey
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo

class MedicalRecordProxyUseCase(
    private val kpSessionManager: SessionManager,
    private val entitlementManager: EntitlementRepository,
    private val killSwitch: KillSwitch,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : ProxyListUseCase {

    /**
     * Read from the session on every access, never cached.
     */
    override val relationshipId: String
        get() = kpSessionManager.userSession.getSelfProxy().relationshipId

    override fun fetchProxies(featureId: String): Single<DataResult<List<ProxyItemModel>>> {
        // Deprecation wins over entitlement, so a deprecated region shows deprecation copy even to
        // an unentitled user.
        return when {
            isMMRFeatureDeprecated() -> fetchDeprecatedProxies()
            !isLoggedInUserEntitled() -> Single.create(::emitNotEntitled)
            else -> Single.create { emitter -> emitProxiesForFeature(this, featureId, emitter) }
        }
    }

    override fun isProxyWithRelationshipIdValid(relationshipId: String): Single<Boolean> {
        // The proxy lookup runs on subscription, not when this method is called. The result is
        // true exactly when the session finds a proxy for the id.
        return Single.create { emitter ->
            emitter.onSuccess(
                kpSessionManager.userSession.getProxyByRelId(
                    relationshipId
                ) != null
            )
        }
    }

    override fun isMMRFeatureDeprecated(): Boolean {
        // Keyed by the "MMR" feature name plus the user's region, so the feature can be deprecated
        // in some regions only.
        val region = kpSessionManager.user.region
        return killSwitch.isFeatureDeprecated(
            "MMR",
            region
        )
    }

    private fun fetchDeprecatedProxies(): Single<DataResult<List<ProxyItemModel>>> {
        // A failed AEM lookup falls back to a default FeatureAccessCopy, so the caller still
        // receives AccessDenied with a DEPRECATED level instead of an error.
        return localAemContentPreferenceRepo.getDeprecatedAemContent(FeatureContentKey.MY_MEDICAL_RECORDS)
            .onErrorReturn { FeatureAccessCopy() }
            .map {
                DataResult.AccessDenied(
                    emptyList<ProxyItemModel>(),
                    FeatureAccess(FeatureAccessLevel.DEPRECATED, it)
                )
            }
    }

    /**
     * User-level gate: it checks HCO_FEATURES against the session guId, not a proxy relationship
     * id.
     */
    override fun isLoggedInUserEntitled(): Boolean {
        return entitlementManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.HCO_FEATURES
        )
    }

    /**
     * Called from the Single.create lambda with this instance passed explicitly. It emits only
     * Success; no path here emits a denial.
     */
    private fun emitProxiesForFeature(
        useCase: MedicalRecordProxyUseCase,
        featureId: String,
        emitter: SingleEmitter<DataResult<List<ProxyItemModel>>>
    ) {
        emitter.onSuccess(DataResult.Success(useCase.getProxiesForFeature(featureId)))
    }

    /**
     * A featureIntentMode matching a MedicalRecordItemInfoModel id grants each proxy holding that
     * model's entitlement or its myChart entitlement. An empty or unknown mode falls back to the
     * any-entitlement check. Example: a proxy holding only the myChart entitlement is still
     * GRANTED.
     */
    private fun getProxiesForFeature(featureIntentMode: String): List<ProxyItemModel> {
        val proxyList = kpSessionManager.userSession.getActiveProxyList()
        val medicalRecordItemInfoModel: MedicalRecordItemInfoModel? =
            MedicalRecordItemInfoModel.values().find { it.id == featureIntentMode }
        return if (featureIntentMode.isNotEmpty() && medicalRecordItemInfoModel != null) {
            proxyList.map { proxy ->
                ProxyItemModel(
                    proxy,
                    FeatureAccess(
                        if (hasModelEntitlement(
                                proxy,
                                medicalRecordItemInfoModel
                            )
                        ) FeatureAccessLevel.GRANTED else FeatureAccessLevel.NOT_ENTITLED
                    )
                )
            }
        } else {
            getAllProxiesWithAccess()
        }
    }

    /**
     * Proxies without access are marked NOT_ENTITLED rather than filtered out, so the result size
     * always equals the active proxy count.
     */
    private fun getAllProxiesWithAccess(): List<ProxyItemModel> {
        val proxyList = kpSessionManager.userSession.getActiveProxyList()
        return proxyList.map {
            val access = if (hasAnyEntitlement(it.relationshipId)) {
                FeatureAccessLevel.GRANTED
            } else {
                FeatureAccessLevel.NOT_ENTITLED
            }
            ProxyItemModel(it, FeatureAccess(access))
        }
    }

    private fun hasAnyEntitlement(relationshipId: String): Boolean {
        // any stops at the first held entitlement. A proxy holding KP_ALLERGIES costs one lookup;
        // a proxy holding none of the eleven costs eleven.
        return listOf(
            Entitlement.KP_ALLERGIES,
            Entitlement.KP_HEALTH_CARE_REMINDERS,
            Entitlement.KP_IMMUNIZATIONS,
            Entitlement.KP_LETTERS,
            Entitlement.KP_ONGOING_HEALTH_CONDITIONS,
            Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST,
            Entitlement.KP_PERSONAL_ACTION_PLAN,
            Entitlement.KP_QUESTIONNAIRES,
            Entitlement.KP_SHARE_EVERYWHERE,
            Entitlement.KP_TEST_RESULTS,
            Entitlement.KP_UPCOMING_TEST
        ).any {
            entitlementManager.hasEntitlement(
                relationshipId,
                it
            )
        }
    }

    private fun hasModelEntitlement(proxy: Proxy, model: MedicalRecordItemInfoModel): Boolean {
        // Short-circuit OR: the myChart entitlement is queried only when the primary model
        // entitlement is missing.
        return entitlementManager.hasEntitlement(
            proxy.relationshipId,
            model.entitlement
        ) || entitlementManager.hasEntitlement(proxy.relationshipId, model.myChartEntitlement)
    }

    companion object {
        /**
         * Passed as a function reference to Single.create. It emits an empty list with
         * NOT_ENTITLED, so subscribers see a denial rather than an error.
         */
        private fun emitNotEntitled(emitter: SingleEmitter<DataResult<List<ProxyItemModel>>>) {
            emitter.onSuccess(
                DataResult.AccessDenied(
                    emptyList(),
                    FeatureAccess(FeatureAccessLevel.NOT_ENTITLED)
                )
            )
        }
    }
}

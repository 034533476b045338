package org.kp.m.mmr.proxylist.usecase

import io.reactivex.Single
import org.kp.m.mmr.proxylist.usecase.model.ProxyItemModel
import org.kp.mobile.core.DataResult

/**
 * The medical-records proxy list's use case, as its view model and module call it: the signed-in
 * member's relationship id, the proxies entitled to a record feature, and the checks the list makes
 * before it shows them.
 */
interface ProxyListUseCase {
    val relationshipId: String

    fun fetchProxies(featureId: String): Single<DataResult<List<ProxyItemModel>>>

    fun isProxyWithRelationshipIdValid(relationshipId: String): Single<Boolean>

    fun isMMRFeatureDeprecated(): Boolean

    fun isLoggedInUserEntitled(): Boolean
}

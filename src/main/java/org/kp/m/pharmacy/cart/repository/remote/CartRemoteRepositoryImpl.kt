/*
 * Fetches the benefit indicators for every member involved in the pharmacy cart. The member list
 * comes from the session's sorted proxies followed by the cart's someone-else members, and is sent
 * with the user's region. The request goes out through the shared executor, and each response it
 * emits is wrapped in DataResult.Success.
 */
package org.kp.m.pharmacy.cart.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.MemberType
import org.kp.m.pharmacy.cart.repository.remote.requestmodel.BenefitIndicatorRequest
import org.kp.m.pharmacy.cart.repository.remote.requestmodel.BenefitIndicatorRequestModel
import org.kp.m.pharmacy.cart.repository.remote.requestmodel.MemberInfo
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.getSomeoneElseMembers

class CartRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val shoppingCart: ShoppingCartState,
    private val gson: Gson
) : CartMemberBenefitRemoteSource {

    companion object

    private fun buildRequestModel(): BenefitIndicatorRequestModel {
        // Proxies come first, then cart members. For example, a self proxy, one other proxy and
        // one someone-else cart member give three entries: SUBSCRIBER with the guId, PROXY with
        // the relationshipId, and SOME_ONE_ELSE with the MRN.
        val memberBenefitInfo = buildProxyMemberInfo() + buildSomeoneElseMemberInfo()
        val userRegion = kpSessionManager.getUser().region
        return BenefitIndicatorRequestModel(memberBenefitInfo, userRegion)
    }

    private fun buildProxyMemberInfo(): List<MemberInfo> {
        // The self entry is identified by the session guId and not by a relationshipId, since it
        // is the signed-in subscriber.
        return kpSessionManager.userSession.sortedProxyList.map { proxy ->
            if (proxy.isSelf) {
                MemberInfo(
                    MemberType.SUBSCRIBER.type,
                    kpSessionManager.guId
                )
            } else {
                MemberInfo(
                    MemberType.PROXY.type,
                    proxy.relationshipId
                )
            }
        }
    }

    private fun buildSomeoneElseMemberInfo(): List<MemberInfo> {
        // These members come from the current cart state, so the request reflects the cart at the
        // moment it is built.
        val someoneElseMembers = shoppingCart.shoppingCartList.getSomeoneElseMembers()
        return someoneElseMembers.map {
            MemberInfo(MemberType.SOME_ONE_ELSE.type, it.mrnValue)
        }
    }

    override fun requestMemberBenefitIndicator(): Single<DataResult<BenefitIndicatorResponse>> {

        val req = BenefitIndicatorRequest(
            kpSessionManager,
            buildConfiguration,
            buildRequestModel(),
            gson
        )

        // The string tags this call's origin, and the guId is passed along with the request.
        return remoteApiExecutor.execute<BenefitIndicatorResponse>(
            req,
            "Pharmacy:CartRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map {
            DataResult.Success(it)
        }
    }
}
